/*
 * Binds the gallery card layout's six required child views to typed final fields under a
 * FrameLayout root. inflate builds the layout and hands it to bind, which looks each view up by id
 * in a fixed order and fails on the first one absent. The private constructor sets every field
 * once, so a binding exists only when all six views were found.
 */
package com.solnotra.sdk.magazine.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.ViewSwitcher;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.solnotra.sdk.magazine.R;
import com.solnotra.sdk.magazine.customview.CustomImageView;

public final class MagazinesdkGalleryMagazineCardViewBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final CustomImageView primaryImage;

    public final ProgressBar progressBar;

    public final PlayerView playerView;

    public final ViewSwitcher viewSwitcher;

    public final TextureView textureView;

    public final CustomImageView secondaryImage;

    private MagazinesdkGalleryMagazineCardViewBinding(FrameLayout rootView, CustomImageView primaryImage, ProgressBar progressBar, PlayerView playerView, ViewSwitcher viewSwitcher, TextureView textureView, CustomImageView secondaryImage) {
        this.rootView = rootView;
        this.primaryImage = primaryImage;
        this.progressBar = progressBar;
        this.playerView = playerView;
        this.viewSwitcher = viewSwitcher;
        this.textureView = textureView;
        this.secondaryImage = secondaryImage;
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    /**
     * Checks primaryImage, progressBar, playerView, viewSwitcher, textureView and secondaryImage
     * in that order. The root itself must be a FrameLayout, or the cast at the return throws
     * ClassCastException.
     */
    public static MagazinesdkGalleryMagazineCardViewBinding bind(View rootView) {
        int id = R.id.primary_image;
        // A break out of this labelled block skips the return and falls to the error path, with id
        // still holding the id whose lookup just gave null. For example, a layout without the
        // progress bar leaves id at R.id.progress_bar, and the message names that resource.
        missingId: {
            CustomImageView primaryImage = ViewBindings.findChildViewById(rootView, id);
            if (primaryImage == null)
                break missingId;
            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null)
                break missingId;
            id = R.id.player_view;
            PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
            if (playerView == null)
                break missingId;
            id = R.id.view_switcher;
            ViewSwitcher viewSwitcher = ViewBindings.findChildViewById(rootView, id);
            if (viewSwitcher == null)
                break missingId;
            id = R.id.video_texture;
            TextureView textureView = ViewBindings.findChildViewById(rootView, id);
            if (textureView == null)
                break missingId;
            id = R.id.secondary_image;
            CustomImageView secondaryImage = ViewBindings.findChildViewById(rootView, id);
            if (secondaryImage == null)
                break missingId;
            return new MagazinesdkGalleryMagazineCardViewBinding((FrameLayout)rootView, primaryImage, progressBar, playerView, viewSwitcher, textureView, secondaryImage);
        }
        // Turns the numeric id into its resource name so the exception text is readable; this is
        // reached only after a break.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static MagazinesdkGalleryMagazineCardViewBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attachToRoot false gives the root the parent's layout parameters
        // without adding it. Adding happens below only on request, so parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.magazinesdk_gallery_magazine_card_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
