/*
 * Exposes one ImageView as a final field, set once from the subclass constructor.
 */
package com.lorvetro.app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageBackdropBinding extends ViewDataBinding {
  public final ImageView backdropImage;

  protected ImageBackdropBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backdropImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backdropImage = backdropImage;
  }
}
