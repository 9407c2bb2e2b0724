/*
 * Abstract base for a payment card with a main FrameLayout container, four state views (plans,
 * pending, success and failure), a ProgressBar and an error TextView. The views are handed to the
 * constructor once and kept in final fields. The inflate and bind methods create or attach the
 * binding for R.layout.T0, and the short forms add the default component.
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
 * Data-binding base for the card view payment layout.
 */
public abstract class CardViewPaymentBinding extends ViewDataBinding {
  public final android.widget.FrameLayout containerMain;

  public final com.lorvetro.app.ui.customView.payment.PaymentFailedView failedView;

  public final com.lorvetro.app.ui.customView.payment.PaymentPendingView pendingView;

  public final com.lorvetro.app.ui.customView.payment.PaymentPlansView plansView;

  public final android.widget.ProgressBar progressBar;

  public final com.lorvetro.app.ui.customView.payment.PaymentSuccessView successView;

  public final android.widget.TextView txtError;

  /**
   * Expects the seven views in declared order, matching the slots the subclass reads.
   */
  protected CardViewPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout containerMain, com.lorvetro.app.ui.customView.payment.PaymentFailedView failedView, com.lorvetro.app.ui.customView.payment.PaymentPendingView pendingView, com.lorvetro.app.ui.customView.payment.PaymentPlansView plansView, android.widget.ProgressBar progressBar, com.lorvetro.app.ui.customView.payment.PaymentSuccessView successView, android.widget.TextView txtError) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerMain = containerMain;
    this.failedView = failedView;
    this.pendingView = pendingView;
    this.plansView = plansView;
    this.progressBar = progressBar;
    this.successView = successView;
    this.txtError = txtError;
  }

  @NonNull
  public static CardViewPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CardViewPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.T0 and returns the binding already typed. The cast in bind below is needed
    // because bind returns the general type.
    return ViewDataBinding.inflateInternal(inflater, R.layout.T0, root, attachToRoot, component);
  }

  @NonNull
  public static CardViewPaymentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CardViewPaymentBinding bind(@NonNull View view, @Nullable Object component) {
    // Throws ClassCastException if the binding made for R.layout.T0 is of another type.
    return (CardViewPaymentBinding) bind(component, view, R.layout.T0);
  }
}
