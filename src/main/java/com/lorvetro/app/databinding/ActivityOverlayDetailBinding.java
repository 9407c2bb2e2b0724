/*
 * Holds typed references to a FragmentContainerView and an ImageView for a layout with no binding
 * variables. ActivityOverlayDetailBindingImpl supplies both from its mapped bindings array.
 */
package com.lorvetro.app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class ActivityOverlayDetailBinding extends ViewDataBinding {
  public final FragmentContainerView fragmentContainer;

  public final ImageView overlayImage;

  /**
   * _localFieldCount arrives as 0 from the subclass, since nothing here is observed.
   */
  protected ActivityOverlayDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView fragmentContainer, ImageView overlayImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
    this.overlayImage = overlayImage;
  }
}
