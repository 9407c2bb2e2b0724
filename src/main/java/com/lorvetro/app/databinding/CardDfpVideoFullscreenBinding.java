/*
 * Holds typed references to fourteen views of a fullscreen video card layout, plus the view model
 * that a subclass binds to them. A subclass resolves the views from the inflated layout and passes
 * them to the constructor in a fixed order. The fields are final, so each is set once and stays
 * for the binding's lifetime, and each view is reached through a field rather than a lookup by id.
 */
package com.lorvetro.app.databinding;

import android.view.View;
import android.widget.TextView;

import com.lorvetro.app.ui.customView.DFPFullScreenVideoCardVM;

public abstract class CardDfpVideoFullscreenBinding extends androidx.databinding.ViewDataBinding {
    public final android.widget.ImageView mImage;
    public final android.view.View mOverlay;
    public final TextView mLabel;
    public final carbon.widget.LinearLayout mContainer;
    public final com.lorvetro.app.ui.customView.NonSkippableViewLayout mNonSkippableView;
    public final android.widget.FrameLayout mFrame;
    public final android.widget.ImageView mIcon;
    public final com.lorvetro.app.ui.customView.videoPlayer.VideoPlayerView mVideoPlayer;
    public final com.lorvetro.app.ui.customView.CustomImageView mCustomImage;
    public final android.widget.ImageView backgroundImage;
    public final android.widget.ImageView bottomBackgroundImage;
    public final android.widget.TextView ctaButton;
    public final android.view.View ctaDefaultBackground;
    public final android.view.View videoContainer;
    /**
     * Protected so the subclass's setViewModel can assign it; it stays null until a model is set.
     */
    protected DFPFullScreenVideoCardVM mViewModel;

    /**
     * _localFieldCount tells the superclass how many observed objects this binding tracks; the
     * subclass passes 1 for its view model. Each view parameter goes to the field of the same
     * name, so passing views in the wrong order would bind the wrong views even when the types
     * match.
     */
    protected CardDfpVideoFullscreenBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView mImage
        , android.view.View mOverlay
        , TextView mLabel
        , carbon.widget.LinearLayout mContainer
        , com.lorvetro.app.ui.customView.NonSkippableViewLayout mNonSkippableView
        , android.widget.FrameLayout mFrame
        , android.widget.ImageView mIcon
        , com.lorvetro.app.ui.customView.videoPlayer.VideoPlayerView mVideoPlayer
        , com.lorvetro.app.ui.customView.CustomImageView mCustomImage
        , android.widget.ImageView backgroundImage
        , android.widget.ImageView bottomBackgroundImage
        , android.widget.TextView ctaButton
        , android.view.View ctaDefaultBackground
        , android.view.View videoContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    this.backgroundImage = backgroundImage;
    this.bottomBackgroundImage = bottomBackgroundImage;
    this.ctaButton = ctaButton;
    this.ctaDefaultBackground = ctaDefaultBackground;
    this.videoContainer = videoContainer;
        this.mImage = mImage;
        this.mOverlay = mOverlay;
        this.mLabel = mLabel;
        this.mContainer = mContainer;
        this.mNonSkippableView = mNonSkippableView;
        this.mFrame = mFrame;
        this.mIcon = mIcon;
        this.mVideoPlayer = mVideoPlayer;
        this.mCustomImage = mCustomImage;
    }

}
