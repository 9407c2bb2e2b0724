/*
 * Declares the three card views and the BaseCustomCardViewModel slot that CustomCardBindingImpl
 * fills. The constructor hands _bindingComponent, _root and _localFieldCount to ViewDataBinding,
 * where the count bounds how many observables the subclass may register, and stores the views as
 * given.
 */
package com.lorvetro.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lorvetro.app.ui.customView.CustomErrorView;
import com.lorvetro.app.ui.customView.NonSkippableViewLayout;
import com.lorvetro.app.ui.customView.cardView.BaseCustomCardViewModel;
import com.lorvetro.app.ui.customView.webview.CustomCardWebView;

public abstract class CustomCardBinding extends ViewDataBinding {
  protected BaseCustomCardViewModel mViewModel;

  public final CustomErrorView errorView;

  public final NonSkippableViewLayout nonSkippableLayout;

  public final CustomCardWebView webView;

  protected CustomCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomCardWebView webView, CustomErrorView errorView,
      NonSkippableViewLayout nonSkippableLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorView = errorView;
    this.nonSkippableLayout = nonSkippableLayout;
    this.webView = webView;
  }
}
