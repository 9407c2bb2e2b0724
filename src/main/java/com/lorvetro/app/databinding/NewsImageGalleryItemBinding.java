/*
 * Declares the views of a gallery item, a thumbnail image set between left and right containers.
 * It also holds the protected view model that the subclass fills in setViewModel and reads when a
 * tap arrives.
 */
package com.lorvetro.app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.lorvetro.app.ui.customView.imageGallery.NewsImageGalleryItemVM;

public abstract class NewsImageGalleryItemBinding extends ViewDataBinding {
  protected NewsImageGalleryItemVM viewModel;

  public final ImageView thumbnailImage;

  /**
   * Serves as a tap target, which the subclass wires to the view model's previous action.
   */
  public final FrameLayout leftContainer;

  /**
   * Serves as a tap target, which the subclass wires to the view model's next action.
   */
  public final FrameLayout rightContainer;

  protected NewsImageGalleryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView thumbnailImage, FrameLayout leftContainer, FrameLayout rightContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.thumbnailImage = thumbnailImage;
    this.leftContainer = leftContainer;
    this.rightContainer = rightContainer;
  }
}
