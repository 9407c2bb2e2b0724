/*
 * Holds typed handles to a video player layout: an ExoPlayer PlayerView, a FrameLayout, cover,
 * overlay and thumbnail images, and a progress bar, plus a protected VideoPlayerViewModel field. A
 * subclass passes the views through the protected constructor, whose parameter order (thumbnail
 * first, then playerFrame) differs from the field order, so positional callers must follow the
 * signature.
 */
package com.lorvetro.app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.lorvetro.app.ui.customView.CustomImageView;
import com.lorvetro.app.ui.customView.videoPlayer.VideoPlayerViewModel;

public abstract class VideoPlayerViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ImageView overlayImage;

  @NonNull
  public final FrameLayout playerFrame;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final CustomImageView thumbnail;

  protected VideoPlayerViewModel mViewModel;

  protected VideoPlayerViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomImageView thumbnail, FrameLayout playerFrame, ImageView coverImage,
      ImageView overlayImage, PlayerView playerView, ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverImage = coverImage;
    this.overlayImage = overlayImage;
    this.playerFrame = playerFrame;
    this.playerView = playerView;
    this.progressBar = progressBar;
    this.thumbnail = thumbnail;
  }
}
