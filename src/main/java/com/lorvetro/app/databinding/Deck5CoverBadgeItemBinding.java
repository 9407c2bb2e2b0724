/*
 * Declares the single ImageView of the badge item binding, which the subclass passes in and this
 * constructor stores after handing the rest to ViewDataBinding.
 */
package com.lorvetro.app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class Deck5CoverBadgeItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView badgeImage;

  protected Deck5CoverBadgeItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView badgeImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.badgeImage = badgeImage;
  }
}
