/*
 * Holds the three TextViews of layout card_view_stocks_footer_item as public final fields. Static
 * factories either inflate that layout or bind to a view inflated from it, substituting
 * DataBindingUtil.getDefaultComponent() when no component is given.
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
 * Data-binding base for the card view stocks footer item layout.
 */
public abstract class CardViewStocksFooterItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * All three parameters are TextViews, so only their order ties each one to labelText, titleText
   * or subtitleText.
   */
  protected CardViewStocksFooterItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView labelText,
      TextView titleText,
      TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelText = labelText;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @NonNull
  public static CardViewStocksFooterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CardViewStocksFooterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches the inflated layout to root only when attachToRoot is true.
    return ViewDataBinding.inflateInternal(inflater, R.layout.card_view_stocks_footer_item, root, attachToRoot, component);
  }

  @NonNull
  public static CardViewStocksFooterItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CardViewStocksFooterItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Cast because the base bind returns ViewDataBinding. The view should be the top view of
    // card_view_stocks_footer_item.
    return (CardViewStocksFooterItemBinding) bind(component, view, R.layout.card_view_stocks_footer_item);
  }
}
