/*
 * Holds the Lottie animation view, title, subtitle and action button of the streak intro layout as
 * final fields. It provides inflate and bind factories that work with layout id R.layout.C2, and
 * the one-argument forms use DataBindingUtil's default component. No variables are declared, so
 * callers set the text and listeners directly through the fields. The protected constructor is
 * used only by a subclass, which fills each field once.
 */
package com.lorvetro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lorvetro.app.R;

/**
 * Data-binding base for the fragment streak intro layout.
 */
public abstract class FragmentStreakIntroBinding extends ViewDataBinding {
  @NonNull
  public final com.airbnb.lottie.LottieAnimationView animationView;

  @NonNull
  public final android.widget.TextView subtitleText;

  @NonNull
  public final android.widget.TextView titleText;

  @NonNull
  public final com.google.android.material.button.MaterialButton actionButton;

  /**
   * The subtitle comes before the title, so the subclass must pass its views in that order; since
   * both are TextView, the compiler cannot catch a swap.
   */
  protected FragmentStreakIntroBinding(Object _bindingComponent, View _root, int _localFieldCount, com.airbnb.lottie.LottieAnimationView animationView, android.widget.TextView subtitleText, android.widget.TextView titleText, com.google.android.material.button.MaterialButton actionButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.actionButton = actionButton;
  }

  @NonNull
  public static FragmentStreakIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentStreakIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.C2 through the data-binding path, so the object returned is a generated
    // subclass.
    return ViewDataBinding.inflateInternal(inflater, R.layout.C2, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStreakIntroBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentStreakIntroBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses the same id R.layout.C2 as inflate; the cast assumes the binding the library produces
    // extends this class.
    return (FragmentStreakIntroBinding) bind(component, view, R.layout.C2);
  }
}
