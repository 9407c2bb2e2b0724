/*
 * Holds the five views of a stock list item, two ImageViews and three TextViews, as public final
 * fields. It declares no bindable variables; the constructor only passes the binding component,
 * root and local field count up to ViewDataBinding and stores the views.
 */
package com.lorvetro.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemStocksBinding extends ViewDataBinding {
    public final ImageView leadingIcon;
    public final TextView titleText;
    public final ImageView trailingIcon;
    public final TextView subtitleText;
    public final TextView valueText;
    protected ItemStocksBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView leadingIcon, TextView titleText, ImageView trailingIcon, TextView subtitleText
            , TextView valueText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leadingIcon = leadingIcon;
        this.titleText = titleText;
        this.trailingIcon = trailingIcon;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
    }
}
