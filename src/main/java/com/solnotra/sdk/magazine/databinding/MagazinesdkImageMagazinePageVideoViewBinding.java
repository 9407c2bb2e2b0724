/*
 * Binds the video page layout's nine required views under a ConstraintLayout root: two toggle
 * buttons, a thumbnail, a Flow, an image, two FrameLayout containers, a TextureView and an overlay
 * image. inflate creates the layout, optionally attaches it, and calls bind. bind looks each view
 * up by id in the order the fields are declared and stops at the first one missing. The
 * constructor stores every reference once, and callers then read the public fields directly.
 */
package com.solnotra.sdk.magazine.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ToggleButton;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnotra.sdk.magazine.R;
import com.solnotra.sdk.magazine.customview.CustomImageView;

public final class MagazinesdkImageMagazinePageVideoViewBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ToggleButton firstToggle;

    public final ToggleButton secondToggle;

    public final ImageView thumbnail;

    public final Flow controlsFlow;

    public final CustomImageView image;

    public final FrameLayout firstContainer;

    public final TextureView videoTexture;

    public final FrameLayout secondContainer;

    public final ImageView overlayImage;

    private MagazinesdkImageMagazinePageVideoViewBinding(ConstraintLayout rootView,
            ToggleButton firstToggle, ToggleButton secondToggle, ImageView thumbnail,
            Flow controlsFlow, CustomImageView image, FrameLayout firstContainer,
            TextureView videoTexture, FrameLayout secondContainer, ImageView overlayImage) {
        this.rootView = rootView;
        this.firstToggle = firstToggle;
        this.secondToggle = secondToggle;
        this.thumbnail = thumbnail;
        this.controlsFlow = controlsFlow;
        this.image = image;
        this.firstContainer = firstContainer;
        this.videoTexture = videoTexture;
        this.secondContainer = secondContainer;
        this.overlayImage = overlayImage;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * All nine lookups must succeed. The root must also be a ConstraintLayout, or the cast at the
     * return throws ClassCastException.
     */
    public static MagazinesdkImageMagazinePageVideoViewBinding bind(View rootView) {
        int id = R.id.first_toggle;
        // Each break leaves id set to the lookup that failed, so the error names that view. For
        // example, if both toggles are found but there is no thumbnail, id is R.id.thumbnail when
        // control leaves the block.
        missingId: {
            ToggleButton firstToggle = ViewBindings.findChildViewById(rootView, id);
            if (firstToggle == null)
                break missingId;
            id = R.id.second_toggle;
            ToggleButton secondToggle = ViewBindings.findChildViewById(rootView, id);
            if (secondToggle == null)
                break missingId;
            id = R.id.thumbnail;
            ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
            if (thumbnail == null)
                break missingId;
            id = R.id.controls_flow;
            // The Flow is located by id like any ordinary child view, and a missing one fails the
            // binding the same way.
            Flow controlsFlow = ViewBindings.findChildViewById(rootView, id);
            if (controlsFlow == null)
                break missingId;
            // The primary_image id fills the field named image. Further down, the secondary_image
            // id fills overlayImage, which is read as a plain ImageView, not a CustomImageView.
            id = R.id.primary_image;
            CustomImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null)
                break missingId;
            id = R.id.first_container;
            FrameLayout firstContainer = ViewBindings.findChildViewById(rootView, id);
            if (firstContainer == null)
                break missingId;
            id = R.id.video_texture;
            TextureView videoTexture = ViewBindings.findChildViewById(rootView, id);
            if (videoTexture == null)
                break missingId;
            id = R.id.second_container;
            FrameLayout secondContainer = ViewBindings.findChildViewById(rootView, id);
            if (secondContainer == null)
                break missingId;
            id = R.id.secondary_image;
            ImageView overlayImage = ViewBindings.findChildViewById(rootView, id);
            if (overlayImage == null)
                break missingId;
            return new MagazinesdkImageMagazinePageVideoViewBinding((ConstraintLayout)rootView,
                    firstToggle, secondToggle, thumbnail, controlsFlow, image, firstContainer,
                    videoTexture, secondContainer, overlayImage);
        }
        // Reached only after a break; turns the failing id into its resource name for the
        // NullPointerException message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static MagazinesdkImageMagazinePageVideoViewBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater receives the parent for layout parameters but does not attach the view.
        // Attaching happens below when attachToParent is true, which then requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.magazinesdk_image_magazine_page_video_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
