/*
 * Declares the binding type for a news item that exposes an image, a title and a divider view. A
 * subclass supplies all three through the protected constructor.
 */
package com.lorvetro.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemDiscoverNewsBinding extends ViewDataBinding {
  @NonNull
  public final View dividerView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView titleText;

  /**
   * The parameters come in image, title, divider order, which differs from the field order, so
   * subclasses must pass the views in this order.
   */
  protected ItemDiscoverNewsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, TextView titleText, View dividerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.titleText = titleText;
    this.dividerView = dividerView;
  }

}
