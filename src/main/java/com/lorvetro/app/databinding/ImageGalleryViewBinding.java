/*
 * Exposes ten views of an image gallery as final fields: the pager, an indicator row, left and
 * right arrows, touch areas and frames, a page-count text and a bottom bar. A subclass passes
 * these in once through the constructor. An NewsImageGalleryVM is kept in a protected field for
 * the subclass to set as its variable.
 */
package com.lorvetro.app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.lorvetro.app.ui.customView.ImageGalleryViewPager;
import com.lorvetro.app.ui.customView.imageGallery.NewsImageGalleryVM;

public abstract class ImageGalleryViewBinding extends ViewDataBinding {
  public final ImageGalleryViewPager galleryViewPager;

  public final LinearLayout indicatorContainer;

  public final ImageView leftArrow;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  public final View leftTouchArea;

  public final FrameLayout leftArea;

  public final FrameLayout rightArea;

  public final TextView pageCountText;

  public final ImageView rightArrow;

  public final View rightTouchArea;

  public final FrameLayout bottomBar;

  /**
   * Not set by the constructor; it stays null until a subclass assigns it.
   */
  protected NewsImageGalleryVM viewModel;

  /**
   * Argument order decides the fields. The left and right views share types, so swapping a left
   * and right argument compiles but mirrors the gallery controls.
   */
  protected ImageGalleryViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageGalleryViewPager galleryViewPager, LinearLayout indicatorContainer, ImageView leftArrow,
      View leftTouchArea, FrameLayout leftArea, FrameLayout rightArea, TextView pageCountText,
      ImageView rightArrow, View rightTouchArea, FrameLayout bottomBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.galleryViewPager = galleryViewPager;
    this.indicatorContainer = indicatorContainer;
    this.leftArrow = leftArrow;
    this.leftTouchArea = leftTouchArea;
    this.leftArea = leftArea;
    this.rightArea = rightArea;
    this.pageCountText = pageCountText;
    this.rightArrow = rightArrow;
    this.rightTouchArea = rightTouchArea;
    this.bottomBar = bottomBar;
  }
}
