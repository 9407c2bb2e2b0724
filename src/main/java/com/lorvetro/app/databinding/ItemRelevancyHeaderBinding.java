/*
 * Abstract ViewDataBinding that keeps one TextView reference; a concrete subclass supplies it, the
 * root and the observable-field count through the protected constructor.
 */
package com.lorvetro.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemRelevancyHeaderBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleText;

    protected ItemRelevancyHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
    }
}
