/*
 * Abstract base for the onboarding language screen, holding fourteen final view fields and a
 * protected OnboardingCardViewModel field for a concrete subclass. The views arrive once through
 * the protected constructor; the model field is not set here and starts as null.
 */
package com.lorvetro.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.lorvetro.app.ui.customView.cardView.OnboardingCardViewModel;

public abstract class OnboardingLanguageBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final MaterialButton continueButton;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final LinearLayout buttonRow;

  @NonNull
  public final RecyclerView languageList;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView footerText;

  /**
   * Protected and not final, so a subclass can assign and read the model after construction;
   * nothing in this class reads it.
   */
  protected OnboardingCardViewModel mViewModel;

  /**
   * Arguments arrive in the same order as the fields are declared, appBar first and footerText
   * last, and each is stored without a null check; _localFieldCount goes to the base class as the
   * number of observed slots.
   */
  protected OnboardingLanguageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, ConstraintLayout rootContainer, Barrier barrier,
      MaterialButton continueButton, RelativeLayout headerLayout, ImageView logoImage,
      TextView descriptionText, LinearLayout buttonRow, RecyclerView languageList,
      NestedScrollView scrollView, TextView titleText, MaterialToolbar toolbar,
      TextView subtitleText, TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.rootContainer = rootContainer;
    this.barrier = barrier;
    this.continueButton = continueButton;
    this.headerLayout = headerLayout;
    this.logoImage = logoImage;
    this.descriptionText = descriptionText;
    this.buttonRow = buttonRow;
    this.languageList = languageList;
    this.scrollView = scrollView;
    this.titleText = titleText;
    this.toolbar = toolbar;
    this.subtitleText = subtitleText;
    this.footerText = footerText;
  }
}
