/*
 * Binds a layout whose root is itself a CustomImageView, so the binding needs no child lookups.
 */
package com.solnotra.sdk.magazine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.solnotra.sdk.magazine.R;
import com.solnotra.sdk.magazine.customview.CustomImageView;

public final class MagazinesdkImageMagazinePageImageViewBinding implements ViewBinding {
    private final CustomImageView rootView;

    public final CustomImageView image;

    private MagazinesdkImageMagazinePageImageViewBinding(CustomImageView rootView,
            CustomImageView image) {
        this.rootView = rootView;
        this.image = image;
    }

    @Override
    public CustomImageView getRoot() {
        return this.rootView;
    }

    /**
     * Rejects a null root at once. Any other view that is not a CustomImageView fails the cast
     * below with ClassCastException.
     */
    public static MagazinesdkImageMagazinePageImageViewBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // image and rootView are the same object, so getRoot() and image refer to one view.
        CustomImageView image = (CustomImageView) rootView;
        return new MagazinesdkImageMagazinePageImageViewBinding((CustomImageView) rootView, image);
    }

    public static MagazinesdkImageMagazinePageImageViewBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates unattached, attaches only when asked, then binds the new root.
        View root = inflater.inflate(R.layout.magazinesdk_image_magazine_page_image_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
