/*
 * Holds typed references to every view of the video magazine card layout. inflate creates the
 * layout without attaching it, adds it to the parent only when asked, and then calls bind. bind
 * looks up each required id in a fixed order and either constructs the binding or throws, naming
 * the first id it could not find. The fields are final and set only in the private constructor, so
 * a binding exists only once every view has been found.
 */
package com.solnotra.sdk.magazine.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ToggleButton;
import android.widget.ViewFlipper;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.solnotra.sdk.magazine.R;
import com.solnotra.sdk.magazine.customview.CustomImageView;

/**
 * Binds the video magazine card layout: a FrameLayout root with the player, thumbnail, progress
 * bars, navigation areas, mute toggle and action-click layer, all required.
 */
public final class MagazinesdkVideoMagazineCardViewBinding implements ViewBinding {
    /**
     * Exposed through getRoot. bind casts the given view to FrameLayout, so binding a different
     * root type throws ClassCastException.
     */
    private final FrameLayout rootView;

    public final ConstraintLayout cardView;

    public final ViewFlipper viewFlipper;

    /**
     * Both the player view and the texture view are required, so the layout must contain both for
     * bind to succeed.
     */
    public final PlayerView playerView;

    public final TextureView textureView;

    public final CustomImageView imageThumbnail;

    public final ImageView viewActionClick;

    /**
     * These three are typed as plain View; only their ids and order are known here.
     */
    public final View viewPrevious;

    public final View viewPlayPause;

    public final View viewNext;

    public final LinearLayout containerProgressBar;

    /**
     * The guidelines are looked up like the other views, so removing one from the layout makes
     * bind throw.
     */
    public final Guideline guidelineAudioLeft;

    public final Guideline guidelineAudioBottom;

    public final FrameLayout containerMute;

    public final ToggleButton toggleMute;

    public final ProgressBar loadingProgressBar;

    /**
     * Every argument is non-null, because bind only reaches this constructor after each lookup has
     * succeeded.
     */
    private MagazinesdkVideoMagazineCardViewBinding(FrameLayout rootView, ConstraintLayout cardView,
            ViewFlipper viewFlipper, PlayerView playerView, TextureView textureView,
            CustomImageView imageThumbnail, ImageView viewActionClick, View viewPrevious,
            View viewPlayPause, View viewNext, LinearLayout containerProgressBar,
            Guideline guidelineAudioLeft, Guideline guidelineAudioBottom, FrameLayout containerMute,
            ToggleButton toggleMute, ProgressBar loadingProgressBar) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.viewFlipper = viewFlipper;
        this.playerView = playerView;
        this.textureView = textureView;
        this.imageThumbnail = imageThumbnail;
        this.viewActionClick = viewActionClick;
        this.viewPrevious = viewPrevious;
        this.viewPlayPause = viewPlayPause;
        this.viewNext = viewNext;
        this.containerProgressBar = containerProgressBar;
        this.guidelineAudioLeft = guidelineAudioLeft;
        this.guidelineAudioBottom = guidelineAudioBottom;
        this.containerMute = containerMute;
        this.toggleMute = toggleMute;
        this.loadingProgressBar = loadingProgressBar;
    }

    @Override
    public FrameLayout getRoot() {
        // Returns the outer FrameLayout, not cardView.
        return this.rootView;
    }

    /**
     * The layout is always inflated with attachToParent false so that the parent's layout params
     * still apply; the view is then added by hand. When attachToParent is true, parent must be
     * non-null, or addView throws.
     */
    public static MagazinesdkVideoMagazineCardViewBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.magazinesdk_video_magazine_card_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MagazinesdkVideoMagazineCardViewBinding bind(View rootView) {
        // id always holds the id currently being looked up, so the throw after the block can name
        // the view that failed.
        int id = R.id.card_view;
        // Any break leaves this labeled block, skips the return and falls through to the throw.
        missingId: {
            // findChildViewById searches the views under rootView for this id.
            ConstraintLayout cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null)
                break missingId;
            id = R.id.view_flipper;
            ViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, id);
            if (viewFlipper == null)
                break missingId;
            id = R.id.player_view;
            PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
            if (playerView == null)
                break missingId;
            id = R.id.texture_view;
            TextureView textureView = ViewBindings.findChildViewById(rootView, id);
            if (textureView == null)
                break missingId;
            id = R.id.image_thumbnail;
            CustomImageView imageThumbnail = ViewBindings.findChildViewById(rootView, id);
            if (imageThumbnail == null)
                break missingId;
            id = R.id.view_action_click;
            ImageView viewActionClick = ViewBindings.findChildViewById(rootView, id);
            if (viewActionClick == null)
                break missingId;
            id = R.id.view_previous;
            View viewPrevious = ViewBindings.findChildViewById(rootView, id);
            if (viewPrevious == null)
                break missingId;
            id = R.id.view_play_pause;
            View viewPlayPause = ViewBindings.findChildViewById(rootView, id);
            if (viewPlayPause == null)
                break missingId;
            id = R.id.view_next;
            View viewNext = ViewBindings.findChildViewById(rootView, id);
            if (viewNext == null)
                break missingId;
            id = R.id.container_progress_bar;
            LinearLayout containerProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (containerProgressBar == null)
                break missingId;
            id = R.id.guideline_audio_left;
            Guideline guidelineAudioLeft = ViewBindings.findChildViewById(rootView, id);
            if (guidelineAudioLeft == null)
                break missingId;
            id = R.id.guideline_audio_bottom;
            Guideline guidelineAudioBottom = ViewBindings.findChildViewById(rootView, id);
            if (guidelineAudioBottom == null)
                break missingId;
            id = R.id.container_mute;
            FrameLayout containerMute = ViewBindings.findChildViewById(rootView, id);
            if (containerMute == null)
                break missingId;
            id = R.id.toggle_mute;
            ToggleButton toggleMute = ViewBindings.findChildViewById(rootView, id);
            if (toggleMute == null)
                break missingId;
            id = R.id.loading_progress_bar;
            ProgressBar loadingProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (loadingProgressBar == null)
                break missingId;
            // Reached only when all fifteen lookups have succeeded.
            return new MagazinesdkVideoMagazineCardViewBinding((FrameLayout) rootView, cardView,
                    viewFlipper, playerView, textureView, imageThumbnail, viewActionClick,
                    viewPrevious, viewPlayPause, viewNext, containerProgressBar, guidelineAudioLeft,
                    guidelineAudioBottom, containerMute, toggleMute, loadingProgressBar);
        }
        // getResourceName gives the full name, for example "package:id/toggle_mute", which is more
        // readable in the crash message than the number.
        String resourceName = rootView.getResources().getResourceName(id);
        // A NullPointerException is thrown even though no null was dereferenced; it signals that
        // the layout does not match this binding.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
