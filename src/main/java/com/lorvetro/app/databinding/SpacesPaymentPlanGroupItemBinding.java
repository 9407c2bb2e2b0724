/*
 * Gives typed access to the group title text view and the divider view of the payment plan group
 * item layout, set once in the constructor. The inflate overloads call
 * ViewDataBinding.inflateInternal and the bind overloads call ViewDataBinding.bind, all with
 * R.layout.spaces_payment_plan_group_item. The shorter overload of each pair passes
 * DataBindingUtil.getDefaultComponent().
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
 * Data-binding base for the spaces payment plan group item layout.
 */
public abstract class SpacesPaymentPlanGroupItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvGroup;

  /**
   * Typed as a plain View, so any view class in the layout fits here.
   */
  @NonNull
  public final View viewDivider;

  protected SpacesPaymentPlanGroupItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvGroup,
      View viewDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvGroup = tvGroup;
    this.viewDivider = viewDivider;
  }

  @NonNull
  public static SpacesPaymentPlanGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SpacesPaymentPlanGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.spaces_payment_plan_group_item, root, attachToRoot, component);
  }

  @NonNull
  public static SpacesPaymentPlanGroupItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the parent's binding for this layout id to this type; component may be null.
   */
  @NonNull
  public static SpacesPaymentPlanGroupItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (SpacesPaymentPlanGroupItemBinding) bind(component, view, R.layout.spaces_payment_plan_group_item);
  }
}
