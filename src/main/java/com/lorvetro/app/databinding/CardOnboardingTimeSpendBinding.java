/*
 * Abstract base for an onboarding card. It has three parallel groups of option card, option text
 * and option label, along with a continue control, two MaterialButtons, two ImageViews and nested
 * ConstraintLayouts. It also carries fifteen unannotated views, including description and time
 * TextViews, login buttons, hint views and a skip control, plus an optional
 * OnboardingCardViewModel. A subclass passes all thirty-five views to the constructor once. The
 * model setter is abstract, and inflate and bind work against R.layout.card_onboarding_time_spend.
 */
package com.lorvetro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;
import com.lorvetro.app.R;
import com.lorvetro.app.ui.customView.cardView.OnboardingCardViewModel;

/**
 * Data-binding base for the card onboarding time spend layout.
 */
public abstract class CardOnboardingTimeSpendBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView18;

  @NonNull
  public final MaterialButton materialButton14;

  @NonNull
  public final MaterialButton materialButton13;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout12;

  @NonNull
  public final TextView textView19;

  /**
   * Comes from the Carbon library, unlike rootLayout and constraintLayout12, which are androidx
   * ConstraintLayouts.
   */
  @NonNull
  public final carbon.widget.ConstraintLayout constraintLayout16;

  /**
   * The three option cards pair by prefix (first, second, third) with the option texts and option
   * labels below.
   */
  @NonNull
  public final LinearLayout firstOptionCard;

  @NonNull
  public final LinearLayout secondOptionCard;

  @NonNull
  public final LinearLayout thirdOptionCard;

  @NonNull
  public final TextView firstOptionText;

  @NonNull
  public final TextView secondOptionText;

  @NonNull
  public final TextView thirdOptionText;

  @NonNull
  public final TextView firstOptionLabel;

  @NonNull
  public final TextView secondOptionLabel;

  @NonNull
  public final TextView thirdOptionLabel;

  @NonNull
  public final ImageView imageView17;

  /**
   * Declared as a TextView rather than a button type, so only the TextView API is available
   * without a cast.
   */
  @NonNull
  public final TextView continueButton;

  @NonNull
  public final TextView textView15;
  public final android.widget.TextView descriptionOne;
  public final android.widget.TextView descriptionThree;
  public final android.widget.TextView descriptionTwo;
  /**
   * Typed as a plain View, so click listeners and visibility work directly, but anything
   * button-specific needs a cast.
   */
  public final android.view.View facebookLoginButton;
  public final android.view.View googleLoginButton;
  public final android.view.View hintArrow;
  public final android.view.View hintContainer;
  public final android.view.View hintText;
  public final android.view.View loginContainer;
  public final android.view.View skipButton;
  public final android.widget.TextView termsText;
  public final android.widget.TextView timeOne;
  public final android.widget.TextView timeThree;
  public final android.widget.TextView timeTwo;
  public final android.widget.TextView title;

  /**
   * Stays null until a subclass sets it; getViewModel returns it as is.
   */
  @Nullable
  protected OnboardingCardViewModel viewModel;

  /**
   * Arguments arrive in two blocks: the twenty annotated views first, then the fifteen trailing
   * ones. Many neighbours are TextViews, so a reordering in the subclass call still compiles but
   * binds the wrong views.
   */
  protected CardOnboardingTimeSpendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView18,
      MaterialButton materialButton14,
      MaterialButton materialButton13,
      androidx.constraintlayout.widget.ConstraintLayout rootLayout,
      TextView textView11,
      androidx.constraintlayout.widget.ConstraintLayout constraintLayout12,
      TextView textView19,
      carbon.widget.ConstraintLayout constraintLayout16,
      LinearLayout firstOptionCard,
      LinearLayout secondOptionCard,
      LinearLayout thirdOptionCard,
      TextView firstOptionText,
      TextView secondOptionText,
      TextView thirdOptionText,
      TextView firstOptionLabel,
      TextView secondOptionLabel,
      TextView thirdOptionLabel,
      ImageView imageView17,
      TextView continueButton,
      TextView textView15
        , android.widget.TextView descriptionOne
        , android.widget.TextView descriptionThree
        , android.widget.TextView descriptionTwo
        , android.view.View facebookLoginButton
        , android.view.View googleLoginButton
        , android.view.View hintArrow
        , android.view.View hintContainer
        , android.view.View hintText
        , android.view.View loginContainer
        , android.view.View skipButton
        , android.widget.TextView termsText
        , android.widget.TextView timeOne
        , android.widget.TextView timeThree
        , android.widget.TextView timeTwo
        , android.widget.TextView title
    ) {
    // The order of these assignments is free because each final field is set exactly once; only
    // the parameter order matters.
    super(_bindingComponent, _root, _localFieldCount);
    this.descriptionOne = descriptionOne;
    this.descriptionThree = descriptionThree;
    this.descriptionTwo = descriptionTwo;
    this.facebookLoginButton = facebookLoginButton;
    this.googleLoginButton = googleLoginButton;
    this.hintArrow = hintArrow;
    this.hintContainer = hintContainer;
    this.hintText = hintText;
    this.loginContainer = loginContainer;
    this.skipButton = skipButton;
    this.termsText = termsText;
    this.timeOne = timeOne;
    this.timeThree = timeThree;
    this.timeTwo = timeTwo;
    this.title = title;
    this.imageView18 = imageView18;
    this.materialButton14 = materialButton14;
    this.materialButton13 = materialButton13;
    this.rootLayout = rootLayout;
    this.textView11 = textView11;
    this.constraintLayout12 = constraintLayout12;
    this.textView19 = textView19;
    this.constraintLayout16 = constraintLayout16;
    this.firstOptionCard = firstOptionCard;
    this.secondOptionCard = secondOptionCard;
    this.thirdOptionCard = thirdOptionCard;
    this.firstOptionText = firstOptionText;
    this.secondOptionText = secondOptionText;
    this.thirdOptionText = thirdOptionText;
    this.firstOptionLabel = firstOptionLabel;
    this.secondOptionLabel = secondOptionLabel;
    this.thirdOptionLabel = thirdOptionLabel;
    this.imageView17 = imageView17;
    this.continueButton = continueButton;
    this.textView15 = textView15;
  }

  /**
   * Abstract, so a subclass decides how the model reaches the viewModel field and which views it
   * updates.
   */
  public abstract void setViewModel(@Nullable OnboardingCardViewModel viewModel);

  @Nullable
  public OnboardingCardViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static CardOnboardingTimeSpendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Short form that passes the default binding component and otherwise behaves like the
    // four-argument inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CardOnboardingTimeSpendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Names the layout directly as R.layout.card_onboarding_time_spend. root may be null when
    // attachToRoot is false.
    return ViewDataBinding.inflateInternal(inflater, R.layout.card_onboarding_time_spend, root, attachToRoot, component);
  }

  @NonNull
  public static CardOnboardingTimeSpendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CardOnboardingTimeSpendBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only if the binding made for that layout is of this type.
    return (CardOnboardingTimeSpendBinding) bind(component, view, R.layout.card_onboarding_time_spend);
  }
}
