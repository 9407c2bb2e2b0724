/*
 * Holds the views of a video player layout: a container, an ExoPlayer PlayerView, thumbnail and
 * overlay images, a play/pause button and progress indicators. It also holds a @Bindable
 * MultiVideoPlayerViewModel slot for subclasses that bind these views.
 */
package com.lorvetro.app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.lorvetro.app.ui.customView.multiVideoPlayer.MultiVideoPlayerViewModel;

public abstract class MultiVideoPlayerBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout playerContainer;

  @NonNull
  public final ImageView thumbnailView;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final ImageView overlayImage;

  @NonNull
  public final android.widget.ImageView playPauseButton;

  @NonNull
  public final android.widget.ProgressBar progressBar;

  @NonNull
  public final android.widget.ImageView videoThumbnail;

  @Bindable
  protected MultiVideoPlayerViewModel mViewModel;

  /**
   * Stores each view passed in by the subclass and hands _localFieldCount to the base class, which
   * uses it to size the observable registration slots.
   */
  protected MultiVideoPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout playerContainer, ImageView thumbnailView, PlayerView playerView,
      ProgressBar loadingProgress, ImageView overlayImage, android.widget.ImageView playPauseButton, android.widget.ProgressBar progressBar, android.widget.ImageView videoThumbnail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.playerContainer = playerContainer;
    this.thumbnailView = thumbnailView;
    this.playerView = playerView;
    this.loadingProgress = loadingProgress;
    this.overlayImage = overlayImage;
    this.playPauseButton = playPauseButton;
    this.progressBar = progressBar;
    this.videoThumbnail = videoThumbnail;
  }
}
