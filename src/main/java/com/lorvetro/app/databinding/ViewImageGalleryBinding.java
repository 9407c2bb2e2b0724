/*
 * Declares the views an image gallery binding exposes (a loading indicator, a touchable image view
 * and the root container), plus the ImageGalleryViewModel slot that a subclass fills when a model
 * is set. The constructor only stores the views it is handed.
 */
package com.lorvetro.app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lorvetro.app.ui.customView.AppLoadingIndicator;
import com.lorvetro.app.ui.customView.ImageGalleryViewModel;
import com.lorvetro.app.ui.customView.TouchImageView;

public abstract class ViewImageGalleryBinding extends ViewDataBinding {
  @NonNull
  public final AppLoadingIndicator loadingIndicator;

  @NonNull
  public final TouchImageView imageView;

  @NonNull
  public final RelativeLayout container;

  /**
   * Written by the subclass's setViewModel and read when the container is clicked; it may be null.
   */
  protected ImageGalleryViewModel viewModel;

  protected ViewImageGalleryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppLoadingIndicator loadingIndicator, TouchImageView imageView, RelativeLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingIndicator = loadingIndicator;
    this.imageView = imageView;
    this.container = container;
  }
}
