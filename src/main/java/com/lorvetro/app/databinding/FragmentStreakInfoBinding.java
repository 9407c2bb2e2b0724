/*
 * Holds the Lottie animation view and four text views of the streak info layout, plus inflate and
 * bind factories that work with layout id R.layout.B2. The one-argument forms use
 * DataBindingUtil's default component. The protected constructor is used only by the generated
 * subclass, which fills each field once.
 */
package com.lorvetro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lorvetro.app.R;

/**
 * Data-binding base for the fragment streak info layout.
 */
public abstract class FragmentStreakInfoBinding extends ViewDataBinding {
  @NonNull
  public final com.airbnb.lottie.LottieAnimationView animationView;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  /**
   * The text views are taken in the order fourth, third, first, second, so the subclass must pass
   * its slots in this order, not in numeric name order.
   */
  protected FragmentStreakInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.airbnb.lottie.LottieAnimationView animationView,
      TextView fourthText,
      TextView thirdText,
      TextView firstText,
      TextView secondText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    this.fourthText = fourthText;
    this.thirdText = thirdText;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @NonNull
  public static FragmentStreakInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentStreakInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.B2 through the data-binding path, so the object returned is the generated
    // subclass.
    return ViewDataBinding.inflateInternal(inflater, R.layout.B2, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStreakInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentStreakInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses the same id R.layout.B2 as inflate; the cast assumes the binding the library produces
    // extends this class.
    return (FragmentStreakInfoBinding) bind(component, view, R.layout.B2);
  }
}
