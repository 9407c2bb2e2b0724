/*
 * Abstract base holding five view fields for an onboarding switcher layout, each set once through
 * the protected constructor by a concrete subclass.
 */
package com.lorvetro.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class OnboardingExpSwitcherBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The argument order differs from the field order: the two texts come before guideline, so a
   * subclass must pass the views in this order, not in the order of the declarations.
   */
  protected OnboardingExpSwitcherBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageView, TextView titleText, TextView subtitleText,
      Guideline guideline, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.guideline = guideline;
    this.recyclerView = recyclerView;
  }
}
