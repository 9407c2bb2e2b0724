/*
 * Base binding for an animated full-screen card. It holds the DFPFullScreenAnimatedCardViewModel
 * and three views: rootLayout, which is the layout's root FrameLayout, a NonSkippableViewLayout
 * and a VideoPlayerView. CardDfpFullscreenAnimatedBindingImpl passes all three in from its
 * bindings array.
 */
package com.lorvetro.app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.lorvetro.app.ui.customView.NonSkippableViewLayout;
import com.lorvetro.app.ui.customView.cardView.DFPFullScreenAnimatedCardViewModel;
import com.lorvetro.app.ui.customView.videoPlayer.VideoPlayerView;

public abstract class CardDfpFullscreenAnimatedBinding extends ViewDataBinding {

    protected DFPFullScreenAnimatedCardViewModel mViewModel;

    public final FrameLayout rootLayout;
    public final NonSkippableViewLayout nonSkippableLayout;
    public final VideoPlayerView videoPlayerView;

    protected CardDfpFullscreenAnimatedBinding(Object bindingComponent, View view, int viewCount
            , FrameLayout rootLayout
            , NonSkippableViewLayout nonSkippableLayout
            , VideoPlayerView videoPlayerView
    ) {
        super(bindingComponent, view, viewCount);
        this.rootLayout = rootLayout;
        this.nonSkippableLayout = nonSkippableLayout;
        this.videoPlayerView = videoPlayerView;
    }
}
