/*
 * Abstract data-binding base that holds a single CustomNativeView and a protected NativeViewModel
 * set by a subclass; the constructor forwards only the binding component, root and local field
 * count to ViewDataBinding.
 */
package com.lorvetro.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lorvetro.app.ui.customView.CustomNativeView;
import com.lorvetro.app.ui.customView.NativeViewModel;

public abstract class ActivityNativeViewBinding extends ViewDataBinding {
  public final CustomNativeView nativeView;

  protected NativeViewModel viewModel;

  protected ActivityNativeViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomNativeView nativeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nativeView = nativeView;
  }
}
