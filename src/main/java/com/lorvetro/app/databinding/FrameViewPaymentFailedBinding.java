/*
 * Abstract data-binding base for a payment-failed frame that exposes two MaterialButtons and two
 * TextViews as public final fields, set once by a concrete subclass through the protected
 * constructor. The inflate and bind overloads without a component fill in DataBindingUtil's
 * default component. They then hand the layout resource to ViewDataBinding, which returns the
 * binding registered for that layout. The cast in bind relies on that binding extending this
 * class.
 */
package com.lorvetro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;
import com.lorvetro.app.R;

/**
 * Data-binding base for the frame view payment failed layout.
 */
public abstract class FrameViewPaymentFailedBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton retryButton;

  @NonNull
  public final com.google.android.material.button.MaterialButton helpButton;

  @NonNull
  public final android.widget.TextView titleText;

  @NonNull
  public final android.widget.TextView messageText;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks;
   * FrameViewPaymentFailedBindingImpl passes 0 because it observes none.
   */
  protected FrameViewPaymentFailedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton retryButton, com.google.android.material.button.MaterialButton helpButton, android.widget.TextView titleText, android.widget.TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.retryButton = retryButton;
    this.helpButton = helpButton;
    this.titleText = titleText;
    this.messageText = messageText;
  }

  @NonNull
  public static FrameViewPaymentFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FrameViewPaymentFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds its binding; attachToRoot decides whether the
    // inflated view is added to root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.E2, root, attachToRoot, component);
  }

  @NonNull
  public static FrameViewPaymentFailedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FrameViewPaymentFailedBinding bind(@NonNull View view, @Nullable Object component) {
    // The explicit cast is needed because the inherited bind returns a ViewDataBinding; it holds
    // when view was inflated from this same layout.
    return (FrameViewPaymentFailedBinding) bind(component, view, R.layout.E2);
  }
}
