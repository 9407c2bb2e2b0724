/*
 * Holds the root FrameLayout of the payment card layout as a typed field.
 * ActivityPaymentCardBindingImpl passes it in from slot 0 of its bindings array.
 */
package com.lorvetro.app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityPaymentCardBinding extends ViewDataBinding {
  public final FrameLayout rootFrame;

  protected ActivityPaymentCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout rootFrame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootFrame = rootFrame;
  }
}
