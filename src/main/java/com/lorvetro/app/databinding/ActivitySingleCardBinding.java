/*
 * Holds the single frame container of a card screen, which ActivitySingleCardBindingImpl fills
 * from slot 0. It has no variables.
 */
package com.lorvetro.app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ActivitySingleCardBinding extends ViewDataBinding {

  public final FrameLayout container;

  protected ActivitySingleCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

}
