/*
 * Wraps a layout whose root is an ImageMagazinePageView; it binds no child views, and getRoot
 * returns that root.
 */
package com.solnotra.sdk.magazine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.solnotra.sdk.magazine.R;
import com.solnotra.sdk.magazine.ui.imagemagazine.magazinepage.ImageMagazinePageView;

public final class MagazinesdkItemImageMagazinePageViewBinding implements ViewBinding {
    private final ImageMagazinePageView rootView;

    private MagazinesdkItemImageMagazinePageViewBinding(ImageMagazinePageView rootView) {
        this.rootView = rootView;
    }

    @Override
    public ImageMagazinePageView getRoot() {
        return this.rootView;
    }

    /**
     * Only the null check and the cast guard the input; a root of another type throws
     * ClassCastException.
     */
    public static MagazinesdkItemImageMagazinePageViewBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new MagazinesdkItemImageMagazinePageViewBinding((ImageMagazinePageView) rootView);
    }

    /**
     * The new view is attached to parent only when attachToParent is true, and parent must then be
     * non-null. Either way, the new root is bound and returned.
     */
    public static MagazinesdkItemImageMagazinePageViewBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.magazinesdk_item_image_magazine_page_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
