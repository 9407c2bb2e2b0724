/*
 * Base type for the video-news card binding. It holds thirteen card views, each assigned once in
 * the constructor: thumbnail and video player, playback controls and seek bar, avatar, text fields
 * and the bottom bar. The constructor stores the given references and passes localFieldCount on to
 * ViewDataBinding; it sets no listeners or values. mModel holds the VideoNewsCardViewModel for
 * subclasses to assign and read.
 */
package com.lorvetro.app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.lorvetro.app.ui.customView.BottomBarView;
import com.lorvetro.app.ui.customView.MaxLinesTextView;
import com.lorvetro.app.ui.customView.cardView.VideoNewsCardViewModel;
import com.lorvetro.app.ui.customView.videoPlayer.VideoPlayerView;

public abstract class CardVideoNewsBinding extends ViewDataBinding {
    /**
     * Protected and non-final, so it stays null until a subclass stores a model in it.
     */
    protected VideoNewsCardViewModel mModel;

    /**
     * Arguments arrive in the same order as the fields below. A subclass's super call must keep
     * this order, because several arguments share a type, such as the three LinearLayouts and the
     * two ImageButtons.
     */
    protected CardVideoNewsBinding(Object bindingComponent, View root, int localFieldCount
            , BottomBarView bottomBar
            , ImageButton playButton
            , ImageView thumbnailImage
            , ImageButton fullscreenButton
            , LinearLayout controlsLayout
            , LinearLayout infoLayout
            , ShapeableImageView avatarImage
            , TextView titleText
            , TextView sourceText
            , SeekBar progressBar
            , MaxLinesTextView descriptionText
            , LinearLayout footerLayout
            , VideoPlayerView videoPlayer
    ) {
        super(bindingComponent, root, localFieldCount);
        this.bottomBar = bottomBar;
        this.playButton = playButton;
        this.thumbnailImage = thumbnailImage;
        this.fullscreenButton = fullscreenButton;
        this.controlsLayout = controlsLayout;
        this.infoLayout = infoLayout;
        this.avatarImage = avatarImage;
        this.titleText = titleText;
        this.sourceText = sourceText;
        this.progressBar = progressBar;
        this.descriptionText = descriptionText;
        this.footerLayout = footerLayout;
        this.videoPlayer = videoPlayer;
    }
    public final BottomBarView bottomBar;
    public final ImageButton playButton;
    public final ImageView thumbnailImage;
    public final ImageButton fullscreenButton;
    public final LinearLayout controlsLayout;
    public final LinearLayout infoLayout;
    public final ShapeableImageView avatarImage;
    public final TextView titleText;
    public final TextView sourceText;
    public final SeekBar progressBar;
    public final MaxLinesTextView descriptionText;
    public final LinearLayout footerLayout;
    public final VideoPlayerView videoPlayer;
}
