/*
 * Base data binding for a list loading row. It exposes the root RelativeLayout, an
 * AppLoadingIndicator and a plain View field, all filled by a subclass through the protected
 * constructor.
 */
package com.lorvetro.app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.lorvetro.app.ui.customView.AppLoadingIndicator;

public abstract class ItemListLoadingBinding extends ViewDataBinding {
  public final RelativeLayout rlRoot;

  public final AppLoadingIndicator spinnerLoading;
  public final android.view.View loadingIndicator;

  /**
   * Parameter order fixes which mapped slot lands in which field; the order of the assignments
   * inside does not matter.
   */
  protected ItemListLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rlRoot, AppLoadingIndicator spinnerLoading
        , android.view.View loadingIndicator
    ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingIndicator = loadingIndicator;
    this.rlRoot = rlRoot;
    this.spinnerLoading = spinnerLoading;
  }
}
