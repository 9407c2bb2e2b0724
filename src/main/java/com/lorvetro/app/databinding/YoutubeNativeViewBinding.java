/*
 * Holds the views of a YouTube thumbnail layout: a thumbnail image, a play icon image, an overlay
 * frame and a container frame. It also keeps the view model that the subclass binds. That field is
 * protected so the subclass can set it and read it in its click handler.
 */
package com.lorvetro.app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.lorvetro.app.ui.customView.youtube.YoutubeNativeViewModel;

public abstract class YoutubeNativeViewBinding extends ViewDataBinding {
  public final ImageView thumbnail;

  public final FrameLayout overlay;

  public final ImageView playIcon;

  public final FrameLayout container;

  protected YoutubeNativeViewModel mViewModel;

  protected YoutubeNativeViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView thumbnail, FrameLayout overlay, ImageView playIcon, FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.thumbnail = thumbnail;
    this.overlay = overlay;
    this.playIcon = playIcon;
    this.container = container;
  }
}
