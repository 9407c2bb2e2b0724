/*
 * Declares the data-binding holder for a decline-confirmation dialog, with title, body, confirm
 * and decline texts inside root and button ConstraintLayouts. Its static inflate methods create
 * the layout with no parent, so the caller places the returned root, for example as dialog
 * content.
 */
package com.lorvetro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorvetro.app.R;

public abstract class DialogDeclineConfirmationBinding extends ViewDataBinding {
  public final TextView bodyText;

  public final ConstraintLayout buttonLayout;

  public final TextView confirmText;

  public final TextView declineText;

  public final ConstraintLayout rootLayout;

  public final TextView titleText;

  /**
   * The subclass passes its bindings-array entries in this parameter order.
   */
  protected DialogDeclineConfirmationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView titleText, TextView bodyText,
      ConstraintLayout buttonLayout, ConstraintLayout rootLayout, TextView confirmText,
      TextView declineText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.bodyText = bodyText;
    this.buttonLayout = buttonLayout;
    this.rootLayout = rootLayout;
    this.confirmText = confirmText;
    this.declineText = declineText;
  }

  /**
   * Uses the process-wide default binding component.
   */
  public static DialogDeclineConfirmationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static DialogDeclineConfirmationBinding inflate(LayoutInflater inflater,
      Object component) {
    // With a null parent and attach false, the root gets no parent layout parameters and stays
    // detached until the caller adds it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.F1, null, false, component);
  }
}
