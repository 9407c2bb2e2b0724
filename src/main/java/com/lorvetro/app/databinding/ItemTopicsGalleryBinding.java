/*
 * Abstract binding for a gallery item that exposes its single ImageView as a public final field,
 * assigned once in the constructor.
 */
package com.lorvetro.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItemTopicsGalleryBinding extends ViewDataBinding {

    public final android.widget.ImageView galleryImage;

    protected ItemTopicsGalleryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView galleryImage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.galleryImage = galleryImage;
    }

}
