/*
 * Holds four view references for a ViewDataBinding layout. A concrete subclass locates the views
 * and passes them through the protected constructor, together with the binding component, the root
 * and the observable-field count. The constructor stores the views in public final fields that
 * callers read directly.
 */
package com.lorvetro.app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemOptionItemValueBinding extends ViewDataBinding {

    @NonNull
    public final ImageView icon;

    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final FrameLayout iconFrame;

    @NonNull
    public final TextView valueText;

    protected ItemOptionItemValueBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView icon, RelativeLayout container, FrameLayout iconFrame, TextView valueText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.container = container;
        this.iconFrame = iconFrame;
        this.valueText = valueText;
    }
}
