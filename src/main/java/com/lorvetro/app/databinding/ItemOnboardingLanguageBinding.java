/*
 * Abstract data-binding base that exposes an ImageView, a ConstraintLayout, two TextViews and a
 * second ImageView as public final fields for callers to use directly. Its constructor forwards
 * the component, root and observed-field count to ViewDataBinding and stores each view exactly as
 * passed. Which view ends up in which field therefore depends on the argument order the subclass
 * uses.
 */
package com.lorvetro.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ItemOnboardingLanguageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final android.widget.ImageView imgCheckboxRounded;

  protected ItemOnboardingLanguageBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull ImageView imageView, @NonNull ConstraintLayout rootView,
      @NonNull TextView titleText, @NonNull TextView subtitleText, android.widget.ImageView imgCheckboxRounded) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.rootView = rootView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.imgCheckboxRounded = imgCheckboxRounded;
  }
}
