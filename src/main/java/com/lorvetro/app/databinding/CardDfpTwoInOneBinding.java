/*
 * Holds final references to the eleven views of a two-in-one card layout, a mix of image, video
 * player, text and container widgets, together with the view model they serve. A concrete subclass
 * locates the views and passes them in once through the protected constructor, so these fields
 * never change afterward. The view model is the only mutable reference and stays null until a
 * setter assigns it.
 */
package com.lorvetro.app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lorvetro.app.ui.customView.CustomImageView;
import com.lorvetro.app.ui.customView.NonSkippableViewLayout;
import com.lorvetro.app.ui.customView.cardView.DFPTwoInOneCardViewModel;
import com.lorvetro.app.ui.customView.videoPlayer.VideoPlayerView;

public abstract class CardDfpTwoInOneBinding extends ViewDataBinding {

    public final ImageView backgroundImage;

    public final View overlayView;

    public final ImageView playButton;

    public final ConstraintLayout clickableLayout;

    public final TextView actionText;

    public final ConstraintLayout infoLayout;

    public final NonSkippableViewLayout nonSkippableLayout;

    public final FrameLayout adContainer;

    public final ImageView muteButton;

    public final VideoPlayerView videoPlayer;

    /**
     * This is the app's CustomImageView rather than a plain ImageView, unlike the other image
     * fields.
     */
    public final CustomImageView thumbnailImage;

    /**
     * Protected and mutable so the subclass setter can replace it; click routing reads it at click
     * time.
     */
    protected DFPTwoInOneCardViewModel viewModel;

    protected CardDfpTwoInOneBinding(Object dataBindingComponent,
                                     View root,
                                     int localFieldCount,
                                     ImageView backgroundImage,
                                     View overlayView,
                                     ImageView playButton,
                                     ConstraintLayout clickableLayout,
                                     TextView actionText,
                                     ConstraintLayout infoLayout,
                                     NonSkippableViewLayout nonSkippableLayout,
                                     FrameLayout adContainer,
                                     ImageView muteButton,
                                     VideoPlayerView videoPlayer,
                                     CustomImageView thumbnailImage) {
        // localFieldCount tells the superclass how many observable slots to allocate; the subclass
        // passes 1, for the view model.
        super(dataBindingComponent, root, localFieldCount);
        this.backgroundImage = backgroundImage;
        this.overlayView = overlayView;
        this.playButton = playButton;
        this.clickableLayout = clickableLayout;
        this.actionText = actionText;
        this.infoLayout = infoLayout;
        this.nonSkippableLayout = nonSkippableLayout;
        this.adContainer = adContainer;
        this.muteButton = muteButton;
        this.videoPlayer = videoPlayer;
        this.thumbnailImage = thumbnailImage;
    }
}
