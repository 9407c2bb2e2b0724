/*
 * Abstract data-binding base for the native image slider screen. It holds the slider's images,
 * layouts, texts, dividers and gallery pager as final fields, plus a protected view model that a
 * subclass sets and reads when handling clicks.
 */
package com.lorvetro.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.lorvetro.app.ui.activities.NativeImageSliderActivityViewModel;
import com.lorvetro.app.ui.customView.ImageGalleryViewPager;

public abstract class ActivityNativeImageSliderBinding extends ViewDataBinding {
  public final ImageView imageOne;

  public final ImageView imageTwo;

  public final RelativeLayout layoutOne;

  public final RelativeLayout layoutTwo;

  public final RelativeLayout layoutThree;

  public final TextView textOne;

  public final TextView textTwo;

  public final TextView textThree;

  public final View dividerOne;

  public final View dividerTwo;

  public final ImageGalleryViewPager gallery;

  /**
   * Null until the subclass's setViewModel runs; click handling checks for null before using it.
   */
  protected NativeImageSliderActivityViewModel viewModel;

  /**
   * The subclass passes the views in declaration order, already cast from its bindings array.
   */
  protected ActivityNativeImageSliderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageOne, ImageView imageTwo, RelativeLayout layoutOne,
      RelativeLayout layoutTwo, RelativeLayout layoutThree, TextView textOne, TextView textTwo,
      TextView textThree, View dividerOne, View dividerTwo, ImageGalleryViewPager gallery) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.layoutOne = layoutOne;
    this.layoutTwo = layoutTwo;
    this.layoutThree = layoutThree;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.dividerOne = dividerOne;
    this.dividerTwo = dividerTwo;
    this.gallery = gallery;
  }
}
