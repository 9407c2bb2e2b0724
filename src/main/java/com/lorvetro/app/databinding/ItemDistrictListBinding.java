/*
 * Declares the binding type for a district list item that exposes a FrameLayout and a district
 * name TextView, both supplied by a subclass.
 */
package com.lorvetro.app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemDistrictListBinding extends ViewDataBinding {
  @NonNull
  public final TextView districtName;

  @NonNull
  public final FrameLayout frameLayout;

  protected ItemDistrictListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameLayout, TextView districtName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.districtName = districtName;
  }
}
