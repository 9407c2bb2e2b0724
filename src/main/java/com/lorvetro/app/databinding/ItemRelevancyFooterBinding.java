/*
 * Abstract ViewDataBinding exposing a single LinearLayout, which a concrete subclass hands in
 * through the protected constructor with the root and the observable-field count.
 */
package com.lorvetro.app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemRelevancyFooterBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout container;

    protected ItemRelevancyFooterBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }
}
