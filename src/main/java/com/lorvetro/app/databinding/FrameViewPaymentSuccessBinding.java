/*
 * Abstract data-binding base for the payment success frame, whose public final view fields are set
 * once through the protected constructor. The static inflate and bind overloads without a
 * component supply DataBindingUtil's default component. They then delegate to ViewDataBinding with
 * the frame_view_payment_success layout, which returns the binding registered for that layout.
 */
package com.lorvetro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lorvetro.app.R;

/**
 * Data-binding base for the payment success frame: the root layout, the badge and check images, and the title, message and amount texts.
 */
public abstract class FrameViewPaymentSuccessBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView badgeView;

  @NonNull
  public final ImageView checkImage;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView titleText;

  /**
   * Views arrive in the order the concrete subclass reads them from its bindings array. Two
   * ImageViews and three TextViews share types, so a swapped order would bind the wrong views
   * without any error.
   */
  protected FrameViewPaymentSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout,
      ImageView badgeView,
      ImageView checkImage,
      TextView amountText,
      TextView messageText,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.badgeView = badgeView;
    this.checkImage = checkImage;
    this.amountText = amountText;
    this.messageText = messageText;
    this.titleText = titleText;
  }

  @NonNull
  public static FrameViewPaymentSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FrameViewPaymentSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The result type is inferred from this method, so the binding registered for
    // frame_view_payment_success must extend this class.
    return ViewDataBinding.inflateInternal(inflater, R.layout.frame_view_payment_success, root, attachToRoot, component);
  }

  @NonNull
  public static FrameViewPaymentSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FrameViewPaymentSuccessBinding bind(@NonNull View view, @Nullable Object component) {
    // The explicit cast is needed because the inherited bind returns a ViewDataBinding; it holds
    // when view was inflated from this layout.
    return (FrameViewPaymentSuccessBinding) bind(component, view, R.layout.frame_view_payment_success);
  }
}
