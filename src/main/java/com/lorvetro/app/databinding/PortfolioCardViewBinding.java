/*
 * Gives typed access to the portfolio card layout, whose one named child is the SDK view in
 * renbetixView. A binding comes either from inflating a new tree from R.layout.portfolio_card_view
 * or from binding a tree that already exists. Both routes end in ViewDataBinding, which builds the
 * concrete binding, and the short overloads supply DataBindingUtil's default component so callers
 * need not pass one.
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
 * Data-binding base for the portfolio card view layout.
 */
public abstract class PortfolioCardViewBinding extends ViewDataBinding {
  @NonNull
  public final in.renbetix.portfolio_tracker_sdk.RenbetixSDKView renbetixView;

  /**
   * This constructor only stores the view it is handed; the subclass finds it first and passes it
   * in.
   */
  protected PortfolioCardViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      in.renbetix.portfolio_tracker_sdk.RenbetixSDKView renbetixView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.renbetixView = renbetixView;
  }

  @NonNull
  public static PortfolioCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PortfolioCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal both inflates the layout and builds its binding; attachToRoot decides
    // whether the new tree is added to root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.portfolio_card_view, root, attachToRoot, component);
  }

  @NonNull
  public static PortfolioCardViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PortfolioCardViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (PortfolioCardViewBinding) bind(component, view, R.layout.portfolio_card_view);
  }
}
