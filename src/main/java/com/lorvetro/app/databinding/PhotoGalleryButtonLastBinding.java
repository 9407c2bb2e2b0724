/*
 * Declares a photo gallery button's views (an icon, a text and the container root) as public final
 * fields, which subclasses fill through the constructor.
 */
package com.lorvetro.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.lorvetro.app.ui.customView.cardView.NewsCardViewModel;

public abstract class PhotoGalleryButtonLastBinding extends ViewDataBinding {

    public final ImageView galleryIcon;
    public final RelativeLayout container;
    public final TextView galleryText;
    /**
     * Holds the bound NewsCardViewModel; the subclass reads it when the container is clicked.
     */
    protected NewsCardViewModel model;

    protected PhotoGalleryButtonLastBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView galleryIcon
        , RelativeLayout container
        , TextView galleryText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.galleryIcon = galleryIcon;
        this.container = container;
        this.galleryText = galleryText;
    }
}
