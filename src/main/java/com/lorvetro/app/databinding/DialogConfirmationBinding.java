/*
 * Declares the data-binding holder for a confirmation bottom sheet, with confirm, decline and
 * message TextViews and a ConfirmationBottomSheetVM that the subclass stores and calls on clicks.
 */
package com.lorvetro.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.lorvetro.app.ui.fragments.bottomsheet.ConfirmationBottomSheetVM;

public abstract class DialogConfirmationBinding extends ViewDataBinding {
  public final TextView confirmButton;

  public final TextView declineButton;

  public final TextView messageText;

  /**
   * Read by the subclass's click callback; a null value makes button clicks do nothing.
   */
  protected ConfirmationBottomSheetVM mViewModel;

  protected DialogConfirmationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView confirmButton, TextView declineButton, TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.declineButton = declineButton;
    this.messageText = messageText;
  }
}
