/*
 * Exposes the single separator view of a grey divider layout, which the subclass passes to the
 * protected constructor.
 */
package com.lorvetro.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class WarmGreySeparatorBinding extends ViewDataBinding {
  public final View separator;

  protected WarmGreySeparatorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View separator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.separator = separator;
  }
}
