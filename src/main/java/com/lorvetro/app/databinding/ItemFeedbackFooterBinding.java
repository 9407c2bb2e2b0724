/*
 * Declares the binding type for a feedback footer whose only exposed view is a TextView, supplied
 * by a subclass.
 */
package com.lorvetro.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemFeedbackFooterBinding extends ViewDataBinding {
  @NonNull
  public final TextView footerText;

  protected ItemFeedbackFooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.footerText = footerText;
  }
}
