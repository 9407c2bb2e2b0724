/*
 * Holds one final reference to a separator View, assigned once from whatever view a subclass
 * passes to the constructor.
 */
package com.lorvetro.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LightGreySeparatorBinding extends ViewDataBinding {
  @NonNull
  public final View separatorView;

  protected LightGreySeparatorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull View separatorView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.separatorView = separatorView;
  }
}
