/*
 * Holds 26 views of one inflated layout as public final fields for callers to reach directly:
 * buttons, layouts, images and texts. Each field is assigned once in the constructor from a view
 * that CardOnboardingUspLogin2BindingImpl has already located. There is no model or bound
 * variable, so the class carries only view references and the observed-field count it forwards to
 * ViewDataBinding.
 */
package com.lorvetro.app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class CardOnboardingUspLogin2Binding extends ViewDataBinding {
  /**
   * Despite its name, this field is filled from slot 13 of the subclass's binding array, while
   * footerLayout receives slot 0.
   */
  public final ConstraintLayout rootLayout;

  public final MaterialButton primaryButton;

  public final MaterialButton secondaryButton;

  public final MaterialButton tertiaryButton;

  public final ConstraintLayout headerLayout;

  public final FrameLayout frameContainer;

  public final ConstraintLayout contentLayout;

  public final LinearLayout buttonRow;

  public final ConstraintLayout footerLayout;

  public final ImageView logoImage;

  public final ImageView iconImage1;

  public final ImageView iconImage2;

  public final ImageView iconImage3;

  public final ImageView iconImage4;

  public final ImageView iconImage5;

  public final LinearLayout socialRow;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView bodyText;

  public final TextView captionText;

  public final TextView linkText;

  public final TextView labelText;

  public final TextView hintText;

  /**
   * Although written with the fully qualified name, these three fields are the same ImageView type
   * as the other image fields.
   */
  public final android.widget.ImageView indicatorDot1;

  public final android.widget.ImageView indicatorDot2;

  public final android.widget.ImageView indicatorDot3;

  /**
   * The parameter order differs from both the field order above and the subclass's slot order. A
   * new view must be added to the signature, the assignments and the subclass's call in matching
   * positions.
   */
  protected CardOnboardingUspLogin2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, MaterialButton primaryButton,
      MaterialButton secondaryButton, MaterialButton tertiaryButton,
      ConstraintLayout headerLayout, FrameLayout frameContainer, ConstraintLayout contentLayout,
      LinearLayout buttonRow, ConstraintLayout footerLayout, ImageView logoImage,
      ImageView iconImage1, ImageView iconImage2, ImageView iconImage3, ImageView iconImage4,
      ImageView iconImage5, LinearLayout socialRow, TextView titleText, TextView subtitleText,
      TextView bodyText, TextView captionText, TextView linkText, TextView labelText,
      TextView hintText, android.widget.ImageView indicatorDot1, android.widget.ImageView indicatorDot2, android.widget.ImageView indicatorDot3) {
    super(_bindingComponent, _root, _localFieldCount);
    // Assignment order has no effect, since each field is final and set exactly once here.
    this.indicatorDot1 = indicatorDot1;
    this.indicatorDot2 = indicatorDot2;
    this.indicatorDot3 = indicatorDot3;
    this.rootLayout = rootLayout;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.tertiaryButton = tertiaryButton;
    this.headerLayout = headerLayout;
    this.frameContainer = frameContainer;
    this.contentLayout = contentLayout;
    this.buttonRow = buttonRow;
    this.footerLayout = footerLayout;
    this.logoImage = logoImage;
    this.iconImage1 = iconImage1;
    this.iconImage2 = iconImage2;
    this.iconImage3 = iconImage3;
    this.iconImage4 = iconImage4;
    this.iconImage5 = iconImage5;
    this.socialRow = socialRow;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.bodyText = bodyText;
    this.captionText = captionText;
    this.linkText = linkText;
    this.labelText = labelText;
    this.hintText = hintText;
  }
}
