/*
 * Holds the screen's single custom web view, filled from slot 0, and a view model reference that
 * the subclass sets.
 */
package com.lorvetro.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lorvetro.app.ui.activities.WebViewActivityVM;
import com.lorvetro.app.ui.customView.webview.CustomWebView;

public abstract class ActivityWebViewBinding extends ViewDataBinding {

  public final CustomWebView webView;

  /**
   * setViewModel stores this reference without observing it or requesting a rebind.
   */
  protected WebViewActivityVM viewModel;

  protected ActivityWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
  }

}
