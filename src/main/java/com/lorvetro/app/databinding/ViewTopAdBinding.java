/*
 * Abstract binding base holding a ShapeableImageView and an ImageView from a top ad layout, with
 * no view-model field; the constructor stores both views as given.
 */
package com.lorvetro.app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class ViewTopAdBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView adImage;

  @NonNull
  public final ImageView adBadgeImage;

  protected ViewTopAdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView adImage, ImageView adBadgeImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adImage = adImage;
    this.adBadgeImage = adBadgeImage;
  }
}
