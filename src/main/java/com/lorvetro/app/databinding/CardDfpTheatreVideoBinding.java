/*
 * Exposes the theatre video card's thumbnail, clickable layout, non-skippable wrapper and video
 * player as final fields, along with the view model bound to them. A concrete subclass hands the
 * views in once through the protected constructor. The view model is assigned afterward and is
 * null until then.
 */
package com.lorvetro.app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lorvetro.app.ui.customView.NonSkippableViewLayout;
import com.lorvetro.app.ui.customView.cardView.DFPTheatreCardViewModel;
import com.lorvetro.app.ui.customView.videoPlayer.VideoPlayerView;

public abstract class CardDfpTheatreVideoBinding extends ViewDataBinding {

    public final ImageView thumbnailImage;

    public final ConstraintLayout clickableLayout;

    /**
     * Not final, since each new view model replaces it; click handling reads it at click time.
     */
    protected DFPTheatreCardViewModel viewModel;

    public final NonSkippableViewLayout nonSkippableLayout;

    public final VideoPlayerView videoPlayer;

    protected CardDfpTheatreVideoBinding(Object dataBindingComponent,
                                         View root,
                                         int localFieldCount,
                                         ImageView thumbnailImage,
                                         ConstraintLayout clickableLayout,
                                         NonSkippableViewLayout nonSkippableLayout,
                                         VideoPlayerView videoPlayer) {
        super(dataBindingComponent, root, localFieldCount);
        this.thumbnailImage = thumbnailImage;
        this.clickableLayout = clickableLayout;
        this.nonSkippableLayout = nonSkippableLayout;
        this.videoPlayer = videoPlayer;
    }
}
