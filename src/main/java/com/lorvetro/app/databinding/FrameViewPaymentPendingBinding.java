/*
 * Abstract data-binding base for a payment-pending frame. It exposes two MaterialButtons and seven
 * TextViews, including a countdown title and timer pair, as public final fields fixed at
 * construction. Concrete subclasses pass the views in the constructor's parameter order, which
 * must match the slot order they read from their bindings array. The inflate and bind overloads
 * without a component substitute DataBindingUtil's default component, then let ViewDataBinding
 * inflate or bind the layout resource and return the binding registered for it.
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
import com.google.android.material.button.MaterialButton;
import com.lorvetro.app.R;

/**
 * Data-binding base for the frame view payment pending layout.
 */
public abstract class FrameViewPaymentPendingBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton continueButton;

  @NonNull
  public final MaterialButton helpButton;

  @NonNull
  public final TextView txtCountdownTitle;

  @NonNull
  public final TextView txtCountdownTimer;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView footerText;

  /**
   * Parameter order is the contract with subclasses: FrameViewPaymentPendingBindingImpl passes
   * slots 1 to 9 in exactly this order. Because seven parameters are TextViews, reordering them
   * would still compile and run but would, for example, put the timer text into txtCountdownTitle.
   */
  protected FrameViewPaymentPendingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton continueButton,
      MaterialButton helpButton,
      TextView txtCountdownTitle,
      TextView txtCountdownTimer,
      TextView titleText,
      TextView headerText,
      TextView subtitleText,
      TextView descriptionText,
      TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.continueButton = continueButton;
    this.helpButton = helpButton;
    this.txtCountdownTitle = txtCountdownTitle;
    this.txtCountdownTimer = txtCountdownTimer;
    this.titleText = titleText;
    this.headerText = headerText;
    this.subtitleText = subtitleText;
    this.descriptionText = descriptionText;
    this.footerText = footerText;
  }

  @NonNull
  public static FrameViewPaymentPendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FrameViewPaymentPendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root, and the binding built for
    // that layout is returned.
    return ViewDataBinding.inflateInternal(inflater, R.layout.F2, root, attachToRoot, component);
  }

  @NonNull
  public static FrameViewPaymentPendingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FrameViewPaymentPendingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view came from this same layout, because the inherited bind returns
    // the binding type registered for that layout.
    return (FrameViewPaymentPendingBinding) bind(component, view, R.layout.F2);
  }
}
