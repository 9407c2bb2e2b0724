/*
 * Exposes the views of a code-entry layout as final public fields: an image, a title, a row
 * container, six single edit texts, and two more text views. The constructor sets each field once
 * from a subclass argument, so code can reach each digit box directly instead of looking it up by
 * id.
 */
package com.lorvetro.app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class FrameViewPhoneNumberVerificationBinding extends ViewDataBinding {
  public final ImageView logoImage;

  public final TextView titleText;

  public final LinearLayout codeContainer;

  public final EditText codeInput1;

  public final EditText codeInput2;

  public final EditText codeInput3;

  public final EditText codeInput4;

  public final EditText codeInput5;

  public final EditText codeInput6;

  public final TextView resendText;

  public final TextView errorText;

  /**
   * Parameter order fixes which view becomes which field. The six EditText parameters are
   * adjacent, so swapping two of them compiles but changes which box a field refers to.
   */
  protected FrameViewPhoneNumberVerificationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView logoImage, TextView titleText, LinearLayout codeContainer,
      EditText codeInput1, EditText codeInput2, EditText codeInput3, EditText codeInput4,
      EditText codeInput5, EditText codeInput6, TextView resendText, TextView errorText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logoImage = logoImage;
    this.titleText = titleText;
    this.codeContainer = codeContainer;
    // codeInput1 through codeInput6 are separate fields, not an array. Code that walks the boxes
    // has to name each one.
    this.codeInput1 = codeInput1;
    this.codeInput2 = codeInput2;
    this.codeInput3 = codeInput3;
    this.codeInput4 = codeInput4;
    this.codeInput5 = codeInput5;
    this.codeInput6 = codeInput6;
    this.resendText = resendText;
    this.errorText = errorText;
  }
}
