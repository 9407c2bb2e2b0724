/*
 * Declares the views a video player layout exposes: an ExoPlayer PlayerView, a TextureView,
 * thumbnail and overlay images, play and mute controls, seek bars, progress bars and frame
 * containers. It also holds a NonYTPlayerViewModel slot for a subclass to set. The constructor
 * only stores the thirteen views it is given, one per parameter; it neither inflates nor looks up
 * any view itself.
 */
package com.lorvetro.app.databinding;

import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.lorvetro.app.ui.customView.nonYTPlayer.NonYTPlayerViewModel;

public abstract class ViewNonYtPlayerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView thumbnailImage;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageButton playButton;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final TextureView textureView;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final ImageView overlayImage;

  @NonNull
  public final FrameLayout controlsContainer;

  @NonNull
  public final android.widget.ImageView muteButton;

  @NonNull
  public final android.widget.SeekBar videoProgressBar;

  @NonNull
  public final android.widget.FrameLayout videoThumbnailContainer;

  @NonNull
  public final android.widget.ImageView imageVideoButton;

  @NonNull
  public final android.widget.ProgressBar loadingBar;

  /**
   * Holds the model that a subclass binds; this class only declares it and never reads it.
   */
  protected NonYTPlayerViewModel viewModel;

  protected ViewNonYtPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView thumbnailImage, ProgressBar progressBar, ImageButton playButton,
      PlayerView playerView, TextureView textureView, SeekBar seekBar, ImageView overlayImage,
      FrameLayout controlsContainer, android.widget.ImageView muteButton, android.widget.SeekBar videoProgressBar, android.widget.FrameLayout videoThumbnailContainer, android.widget.ImageView imageVideoButton, android.widget.ProgressBar loadingBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.thumbnailImage = thumbnailImage;
    this.progressBar = progressBar;
    this.playButton = playButton;
    this.playerView = playerView;
    this.textureView = textureView;
    this.seekBar = seekBar;
    this.overlayImage = overlayImage;
    this.controlsContainer = controlsContainer;
    this.muteButton = muteButton;
    this.videoProgressBar = videoProgressBar;
    this.videoThumbnailContainer = videoThumbnailContainer;
    this.imageVideoButton = imageVideoButton;
    this.loadingBar = loadingBar;
  }
}
