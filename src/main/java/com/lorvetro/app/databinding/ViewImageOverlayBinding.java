/*
 * Exposes the single ImageView of an image overlay layout; the constructor stores it after the
 * base class is set up with the root and the observed-field count.
 */
package com.lorvetro.app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ViewImageOverlayBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  protected ViewImageOverlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
  }
}
