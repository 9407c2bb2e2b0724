/*
 * Abstract binding for an image card that exposes six views as public final fields: a divider
 * View, two ImageViews and three TextViews. The constructor forwards the base arguments to
 * ViewDataBinding and copies each reference once. The generated impl chooses the slot for each
 * parameter.
 */
package com.lorvetro.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class LayoutSensitiveImageBinding extends ViewDataBinding {

    public final android.view.View dividerView;

    public final android.widget.ImageView primaryImage;

    public final android.widget.ImageView secondaryImage;

    public final android.widget.TextView subtitleText;

    public final android.widget.TextView footerText;

    public final android.widget.TextView titleText;

    /**
     * The two ImageViews and the three TextViews share types, so the parameter order alone decides
     * which view each field holds.
     */
    protected LayoutSensitiveImageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View dividerView
        , android.widget.ImageView primaryImage
        , android.widget.ImageView secondaryImage
        , android.widget.TextView subtitleText
        , android.widget.TextView footerText
        , android.widget.TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dividerView = dividerView;
        this.primaryImage = primaryImage;
        this.secondaryImage = secondaryImage;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
        this.titleText = titleText;
    }

}
