/*
 * Gives typed access to the single period text view of the payment plan period item layout, set
 * once in the constructor. The inflate overloads call ViewDataBinding.inflateInternal and the bind
 * overloads call ViewDataBinding.bind, all with R.layout.spaces_payment_plan_period_item. The
 * shorter overload of each pair passes DataBindingUtil.getDefaultComponent().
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
 * Data-binding base for the spaces payment plan period item layout.
 */
public abstract class SpacesPaymentPlanPeriodItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvPeriod;

  protected SpacesPaymentPlanPeriodItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvPeriod) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvPeriod = tvPeriod;
  }

  @NonNull
  public static SpacesPaymentPlanPeriodItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToRoot true adds the inflated layout to root, and a null root inflates it without a
   * parent.
   */
  @NonNull
  public static SpacesPaymentPlanPeriodItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.spaces_payment_plan_period_item, root, attachToRoot, component);
  }

  @NonNull
  public static SpacesPaymentPlanPeriodItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the parent's binding for this layout id to this type; component may be null.
   */
  @NonNull
  public static SpacesPaymentPlanPeriodItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (SpacesPaymentPlanPeriodItemBinding) bind(component, view, R.layout.spaces_payment_plan_period_item);
  }
}
