/*
 * Base binding for a magazine card layout; it declares no views and no variables.
 */
package com.lorvetro.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class CardNativeMagazineBinding extends ViewDataBinding {
  protected CardNativeMagazineBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
