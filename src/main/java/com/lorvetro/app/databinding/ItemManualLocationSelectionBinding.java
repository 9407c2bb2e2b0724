/*
 * Base data binding for a manual location selection item that exposes only the location name
 * TextView, supplied by a subclass.
 */
package com.lorvetro.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemManualLocationSelectionBinding extends ViewDataBinding {
  public final TextView tvLocationName;

  protected ItemManualLocationSelectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvLocationName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvLocationName = tvLocationName;
  }
}
