/*
 * Holds the single FrameLayout of its layout as a public final field, set once in the constructor.
 * The constructor also passes the binding component, root and observed-field count to
 * ViewDataBinding.
 */
package com.lorvetro.app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class CardRelevancyBinding extends ViewDataBinding {
  public final FrameLayout rootLayout;

  protected CardRelevancyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }
}
