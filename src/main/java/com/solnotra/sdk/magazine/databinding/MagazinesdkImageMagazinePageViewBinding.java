/*
 * Binds the page view layout, a ConstraintLayout root that holds a content ConstraintLayout and
 * two ImageViews. bind checks each view by id and throws on the first one absent.
 */
package com.solnotra.sdk.magazine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnotra.sdk.magazine.R;

public final class MagazinesdkImageMagazinePageViewBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ConstraintLayout contentLayout;

    public final ImageView firstImage;

    public final ImageView secondImage;

    private MagazinesdkImageMagazinePageViewBinding(ConstraintLayout rootView,
            ConstraintLayout contentLayout, ImageView firstImage, ImageView secondImage) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Three lookups run in order: page_layout, first_image, second_image. The root must itself be
     * a ConstraintLayout for the final cast.
     */
    public static MagazinesdkImageMagazinePageViewBinding bind(View rootView) {
        // The page_layout id is stored in the field named contentLayout.
        int id = R.id.page_layout;
        // A break carries the failing id to the error path. With first_image missing, id is
        // R.id.first_image and the message names that resource.
        missingId: {
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null)
                break missingId;
            id = R.id.first_image;
            ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
            if (firstImage == null)
                break missingId;
            id = R.id.second_image;
            ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
            if (secondImage == null)
                break missingId;
            return new MagazinesdkImageMagazinePageViewBinding((ConstraintLayout)rootView, contentLayout,
                    firstImage, secondImage);
        }
        // Runs only after a break, since the success path returns inside the block.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static MagazinesdkImageMagazinePageViewBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflates unattached, then adds the view to the parent only when asked, which then
        // requires a non-null parent, then binds.
        View root = inflater.inflate(R.layout.magazinesdk_image_magazine_page_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
