/*
 * Holds the seven views of the onboarding login dialog as final fields and provides inflate and
 * bind factories. The one-argument forms fall back to DataBindingUtil's default component. No
 * variables are declared, so click handling and text are set by callers through these fields. The
 * protected constructor is used only by the generated subclass, which fills every field once.
 */
package com.lorvetro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import carbon.widget.ConstraintLayout;
import com.google.android.material.button.MaterialButton;
import com.lorvetro.app.R;

/**
 * Data-binding base for the onboarding login dialog: the content container with its close button, title and subtitle, and the Facebook, Google and skip buttons.
 */
public abstract class FragmentOnboardingLoginDialogBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton facebookLoginButton;

  @NonNull
  public final MaterialButton googleLoginButton;

  @NonNull
  public final MaterialButton skipButton;

  /**
   * This is carbon's ConstraintLayout, taken from the import, not the androidx one; the other
   * views sit inside it.
   */
  @NonNull
  public final ConstraintLayout contentContainer;

  /**
   * closeButton is a plain ImageView, not a button class, so it gets click behaviour only through
   * a listener set by the caller.
   */
  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * The three login buttons come first, then the container and its contents, in the order the
   * subclass supplies its mapped slots.
   */
  protected FragmentOnboardingLoginDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton facebookLoginButton,
      MaterialButton googleLoginButton,
      MaterialButton skipButton,
      ConstraintLayout contentContainer,
      ImageView closeButton,
      TextView subtitleText,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.facebookLoginButton = facebookLoginButton;
    this.googleLoginButton = googleLoginButton;
    this.skipButton = skipButton;
    this.contentContainer = contentContainer;
    this.closeButton = closeButton;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @NonNull
  public static FragmentOnboardingLoginDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentOnboardingLoginDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_onboarding_login_dialog through the data-binding path, so the
    // object returned is the generated subclass.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_onboarding_login_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOnboardingLoginDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentOnboardingLoginDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from the same layout id; the cast assumes the binding the
    // library produces extends this class.
    return (FragmentOnboardingLoginDialogBinding) bind(component, view, R.layout.fragment_onboarding_login_dialog);
  }
}
