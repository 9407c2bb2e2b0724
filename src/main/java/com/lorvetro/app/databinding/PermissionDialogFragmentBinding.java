/*
 * Declares typed view references for a permission dialog, plus the PermissionDialogFragmentVM they
 * bind to. The views are an overlay, a content container, title, message and footer text, two row
 * layouts, and positive and negative button labels. The constructor passes the binding component,
 * root view and observed-field count to ViewDataBinding and stores each view in a final field. A
 * subclass chooses which inflated view fills each field and how events reach the model.
 */
package com.lorvetro.app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.lorvetro.app.ui.fragments.PermissionDialogFragmentVM;

public abstract class PermissionDialogFragmentBinding extends ViewDataBinding {
  public final View overlayView;

  public final LinearLayout dialogContent;

  public final TextView titleText;

  public final RelativeLayout buttonRow;

  public final TextView messageText;

  public final RelativeLayout secondaryRow;

  public final TextView positiveButtonText;

  public final TextView negativeButtonText;

  public final TextView footerText;

  /**
   * Null until a model is assigned; being protected, it can be read by a subclass.
   */
  protected PermissionDialogFragmentVM mViewModel;

  protected PermissionDialogFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View overlayView, LinearLayout dialogContent, TextView titleText,
      RelativeLayout buttonRow, TextView messageText, RelativeLayout secondaryRow,
      TextView positiveButtonText, TextView negativeButtonText, TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.overlayView = overlayView;
    this.dialogContent = dialogContent;
    this.titleText = titleText;
    this.buttonRow = buttonRow;
    this.messageText = messageText;
    this.secondaryRow = secondaryRow;
    this.positiveButtonText = positiveButtonText;
    this.negativeButtonText = negativeButtonText;
    this.footerText = footerText;
  }
}
