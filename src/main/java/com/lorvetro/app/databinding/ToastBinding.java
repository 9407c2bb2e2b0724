/*
 * Abstract base for a data binding layout that exposes a RelativeLayout and a message TextView as
 * public fields, which the concrete subclass's constructor fills.
 */
package com.lorvetro.app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ToastBinding extends ViewDataBinding {
  public final RelativeLayout rootLayout;

  public final TextView messageText;

  protected ToastBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rootLayout, TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.messageText = messageText;
  }
}
