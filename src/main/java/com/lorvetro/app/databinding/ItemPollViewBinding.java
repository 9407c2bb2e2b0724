/*
 * Abstract ViewDataBinding holding one ImageView reference, which a concrete subclass supplies
 * through the protected constructor along with the root and the observable-field count.
 */
package com.lorvetro.app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemPollViewBinding extends ViewDataBinding {

    @NonNull
    public final ImageView image;

    protected ItemPollViewBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView image) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
    }
}
