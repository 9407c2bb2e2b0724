/*
 * Abstract binding for a card layout, holding ten views as public final fields. These are the root
 * ConstraintLayout, a carbon ConstraintLayout, a divider View, two LinearLayouts and five
 * TextViews. The constructor forwards the binding component, root and local field count to
 * ViewDataBinding and copies each view reference, so every field is fixed once built.
 * LayoutCoviselfBindingImpl decides which mapped slot feeds each parameter.
 */
package com.lorvetro.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class LayoutCoviselfBinding extends ViewDataBinding {

    public final android.widget.TextView labelText;

    public final android.widget.LinearLayout labelLayout;

    public final android.widget.TextView detailText;

    public final androidx.constraintlayout.widget.ConstraintLayout cardRootLayout;

    public final carbon.widget.ConstraintLayout cardLayout;

    public final android.view.View dividerView;

    public final android.widget.TextView subtitleText;

    public final android.widget.TextView titleText;

    public final android.widget.LinearLayout infoLayout;

    public final android.widget.TextView valueText;

    /**
     * Parameter order is the contract with the impl: swapping two parameters of the same type
     * would still compile but bind the wrong views.
     */
    protected LayoutCoviselfBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView labelText
        , android.widget.LinearLayout labelLayout
        , android.widget.TextView detailText
        , androidx.constraintlayout.widget.ConstraintLayout cardRootLayout
        , carbon.widget.ConstraintLayout cardLayout
        , android.view.View dividerView
        , android.widget.TextView subtitleText
        , android.widget.TextView titleText
        , android.widget.LinearLayout infoLayout
        , android.widget.TextView valueText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelText = labelText;
        this.labelLayout = labelLayout;
        this.detailText = detailText;
        this.cardRootLayout = cardRootLayout;
        this.cardLayout = cardLayout;
        this.dividerView = dividerView;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.infoLayout = infoLayout;
        this.valueText = valueText;
    }

}
