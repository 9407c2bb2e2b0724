/*
 * Abstract binding base that keeps one public, final RelativeLayout reference and an
 * ImageGalleryViewModel slot that subclasses fill.
 */
package com.lorvetro.app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lorvetro.app.ui.customView.ImageGalleryViewModel;

public abstract class ViewRelevancyOnboardingItemBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  protected ImageGalleryViewModel mViewModel;

  protected ViewRelevancyOnboardingItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    // Stored after the parent constructor has recorded the root and the field count.
    this.rootLayout = rootLayout;
  }
}
