/*
 * Declares the typed holder for the second relevancy sheet layout: thirteen views, including three
 * buttons, several section layouts, a list and a footer text, plus the bound
 * RelevancyBottomSheetVM2. All views come in once through the constructor and stay fixed. Only the
 * view model reference changes afterwards.
 */
package com.lorvetro.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import carbon.widget.RelativeLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.lorvetro.app.ui.fragments.bottomsheet.RelevancyBottomSheetVM2;

public abstract class DialogRelevancy2Binding extends ViewDataBinding {
  /**
   * Null until a view model is set. getViewModel returns it as is, so readers must handle null.
   */
  @Nullable
  protected RelevancyBottomSheetVM2 mViewModel;

  @NonNull
  public final MaterialButton firstButton;

  @NonNull
  public final MaterialButton secondButton;

  @NonNull
  public final MaterialButton thirdButton;

  @NonNull
  public final LinearLayout firstSection;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final LinearLayout choicesLayout;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final RelativeLayout relativeSection;

  @NonNull
  public final MaterialTextView materialText;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final TextView footerText;

  /**
   * The parameter order must match the casts in the subclass constructor, which takes each view
   * from a fixed slot of the mapped bindings array. Swapping two parameters of the same type would
   * still compile but wire the wrong views.
   */
  protected DialogRelevancy2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton firstButton, MaterialButton secondButton, MaterialButton thirdButton,
      LinearLayout firstSection, TextView titleText, ImageView closeIcon,
      LinearLayout choicesLayout, TextView subtitleText, RelativeLayout relativeSection,
      MaterialTextView materialText, Button actionButton, RecyclerView itemList,
      TextView footerText) {
    // _localFieldCount sets how many observable slots the base class reserves for
    // updateRegistration.
    super(_bindingComponent, _root, _localFieldCount);
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.firstSection = firstSection;
    this.titleText = titleText;
    this.closeIcon = closeIcon;
    this.choicesLayout = choicesLayout;
    this.subtitleText = subtitleText;
    this.relativeSection = relativeSection;
    this.materialText = materialText;
    this.actionButton = actionButton;
    this.itemList = itemList;
    this.footerText = footerText;
  }

  @Nullable
  public RelevancyBottomSheetVM2 getViewModel() {
    return mViewModel;
  }
}
