/*
 * Holds the container frame and YouTubePlayerView of a player layout, along with the
 * YoutubeViewModel that the subclass stores. The container and player are final and come through
 * the protected constructor. The view model is protected so the subclass can assign it.
 */
package com.lorvetro.app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.lorvetro.app.ui.customView.youtube.YoutubeViewModel;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public abstract class YoutubePlayerViewBinding extends ViewDataBinding {
  public final FrameLayout container;

  public final YouTubePlayerView playerView;

  protected YoutubeViewModel mViewModel;

  protected YoutubePlayerViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, YouTubePlayerView playerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.playerView = playerView;
  }
}
