/*
 * Holds the FrameLayout overlayContainer of a layout binding. The constructor assigns it once and
 * passes the local field count chosen by the subclass on to ViewDataBinding.
 */
package com.lorvetro.app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentOverlayDetailBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout overlayContainer;

  protected FragmentOverlayDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout overlayContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.overlayContainer = overlayContainer;
  }
}
