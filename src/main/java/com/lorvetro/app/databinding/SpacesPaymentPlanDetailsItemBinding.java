/*
 * Gives typed access to the title and subtitle text views of the payment plan details item layout,
 * set once in the constructor. The inflate overloads call ViewDataBinding.inflateInternal and the
 * bind overloads call ViewDataBinding.bind, all with R.layout.spaces_payment_plan_details_item.
 * The shorter overload of each pair passes DataBindingUtil.getDefaultComponent().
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
 * Data-binding base for the spaces payment plan details item layout.
 */
public abstract class SpacesPaymentPlanDetailsItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvSubtitle;

  /**
   * Subclasses look the views up in the layout and pass them in this order, title first.
   */
  protected SpacesPaymentPlanDetailsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTitle,
      TextView tvSubtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
    this.tvSubtitle = tvSubtitle;
  }

  @NonNull
  public static SpacesPaymentPlanDetailsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToRoot true adds the inflated layout to root, and a null root inflates it without a
   * parent.
   */
  @NonNull
  public static SpacesPaymentPlanDetailsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.spaces_payment_plan_details_item, root, attachToRoot, component);
  }

  @NonNull
  public static SpacesPaymentPlanDetailsItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the parent's binding for this layout id to this type; component may be null.
   */
  @NonNull
  public static SpacesPaymentPlanDetailsItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (SpacesPaymentPlanDetailsItemBinding) bind(component, view, R.layout.spaces_payment_plan_details_item);
  }
}
