/*
 * Holds a title TextView, a ConstraintLayout root and an ImageView of an item layout as public
 * final fields. With no bindable variables, the constructor passes the binding arguments up to
 * ViewDataBinding and only stores the three views.
 */
package com.lorvetro.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ItemTopicOnboardingBinding extends ViewDataBinding {
    public final TextView titleText;
    public final ConstraintLayout rootLayout;
    public final ImageView imageView;
    protected ItemTopicOnboardingBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView titleText, ConstraintLayout rootLayout, ImageView imageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.rootLayout = rootLayout;
        this.imageView = imageView;
    }
}
