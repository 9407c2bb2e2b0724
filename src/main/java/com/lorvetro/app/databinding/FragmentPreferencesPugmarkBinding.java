/*
 * Holds four views of a layout, a LottieAnimationView, a Button and two TextViews, and offers bind
 * methods that attach to an already inflated view. bind(view) delegates to bind(view, component)
 * with DataBindingUtil's default component. That method asks ViewDataBinding to bind the view
 * against R.layout.v2 and casts the result to this type.
 */
package com.lorvetro.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.lorvetro.app.R;

public abstract class FragmentPreferencesPugmarkBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView titleView;

  /**
   * The parameter order (button before animation view) differs from the field order, so subclasses
   * must follow this signature, not the field list.
   */
  protected FragmentPreferencesPugmarkBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button primaryButton, LottieAnimationView animationView,
      TextView subtitleView, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryButton = primaryButton;
    this.animationView = animationView;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
  }

  public static FragmentPreferencesPugmarkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentPreferencesPugmarkBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentPreferencesPugmarkBinding) ViewDataBinding.bind(component, view, R.layout.v2);
  }
}
