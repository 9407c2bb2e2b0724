/*
 * Holds a RelativeLayout root, an AppLoadingIndicator and a message TextView for a loading row as
 * public fields. It declares no bindable variables; its constructor passes the binding arguments
 * up and only stores the views.
 */
package com.lorvetro.app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.lorvetro.app.ui.customView.AppLoadingIndicator;

public abstract class ItemTagListLoadingBinding extends ViewDataBinding {
  public final RelativeLayout rootLayout;

  public final AppLoadingIndicator loadingIndicator;

  public final TextView messageText;

  protected ItemTagListLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rootLayout, AppLoadingIndicator loadingIndicator, TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.loadingIndicator = loadingIndicator;
    this.messageText = messageText;
  }
}
