/*
 * Abstract ViewDataBinding for a recent-search row, holding a LinearLayout container and one label
 * TextView. A concrete subclass finds both views and passes them, with the root and the
 * observable-field count, through the protected constructor.
 */
package com.lorvetro.app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemRecentSearchBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView labelText;

    protected ItemRecentSearchBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout container, TextView labelText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.labelText = labelText;
    }
}
