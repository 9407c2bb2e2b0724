/*
 * Declares the views and the CustomWebViewModel slot that CustomWebViewBindingImpl fills after
 * looking the views up. The constructor only passes _bindingComponent, _root and _localFieldCount
 * to ViewDataBinding and stores each view unchanged. The subclass must therefore match the
 * parameter order, not the field order.
 */
package com.lorvetro.app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.lorvetro.app.ui.customView.CustomErrorView;
import com.lorvetro.app.ui.customView.webview.CustomWebViewModel;
import com.lorvetro.app.ui.customView.webview.VideoEnabledWebView;

public abstract class CustomWebViewBinding extends ViewDataBinding {
  protected CustomWebViewModel mViewModel;

  public final RelativeLayout actionBarLayout;

  public final ImageView backButton;

  public final FrameLayout container;

  public final ImageView closeButton;

  public final CustomErrorView errorView;

  @NonNull
  public final Toolbar toolbar;

  public final TextView titleView;

  @NonNull
  public final VideoEnabledWebView webView;

  public final View webViewFrame;
  /**
   * Stored from the last constructor parameter, which the subclass fills from its final bindings
   * slot.
   */
  public final android.view.View divider;

  protected CustomWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomErrorView errorView, FrameLayout container, TextView titleView, ImageView backButton,
      ImageView closeButton, RelativeLayout actionBarLayout, VideoEnabledWebView webView,
      View webViewFrame, Toolbar toolbar
        , android.view.View divider
    ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.actionBarLayout = actionBarLayout;
    this.backButton = backButton;
    this.container = container;
    this.closeButton = closeButton;
    this.errorView = errorView;
    this.toolbar = toolbar;
    this.titleView = titleView;
    this.webView = webView;
    this.webViewFrame = webViewFrame;
  }
}
