/*
 * Holds final references to eight views of one layout: an image, five text views, an edit text and
 * a constraint layout. The constructor sets them once from the arguments a subclass passes in, and
 * callers read the views through these public fields instead of looking them up.
 */
package com.lorvetro.app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class FrameViewPhoneNumberLoginBinding extends ViewDataBinding {
  public final ImageView logoImage;

  public final TextView titleText;

  public final ConstraintLayout rootLayout;

  public final TextView subtitleText;

  public final TextView countryCodeText;

  public final EditText phoneNumberInput;

  public final TextView submitText;

  public final TextView helperText;

  /**
   * Argument order must match what the subclass passes. Swapping two views of the same type, such
   * as two TextViews, still compiles but binds the wrong view to a field.
   */
  protected FrameViewPhoneNumberLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView logoImage, TextView titleText, ConstraintLayout rootLayout, TextView subtitleText,
      TextView countryCodeText, EditText phoneNumberInput, TextView submitText,
      TextView helperText) {
    // Records the binding component, the root and how many observable fields the subclass tracks,
    // before the view fields are set.
    super(_bindingComponent, _root, _localFieldCount);
    this.logoImage = logoImage;
    this.titleText = titleText;
    this.rootLayout = rootLayout;
    this.subtitleText = subtitleText;
    this.countryCodeText = countryCodeText;
    this.phoneNumberInput = phoneNumberInput;
    this.submitText = submitText;
    this.helperText = helperText;
  }
}
