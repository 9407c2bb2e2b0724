/*
 * Holds the four views of layout card_view_stocks_list_item, three TextViews and an ImageView, as
 * public final fields. Static inflate and bind factories create the binding for that layout and
 * default the component to DataBindingUtil.getDefaultComponent().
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
 * Data-binding base for the card view stocks list item layout.
 */
public abstract class CardViewStocksListItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final android.widget.ImageView iconImage;

  /**
   * iconImage comes last in the parameter list, after the three TextViews. The order of the
   * assignments below does not matter, since each final field is set exactly once.
   */
  protected CardViewStocksListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView labelText,
      TextView titleText,
      TextView subtitleText, android.widget.ImageView iconImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.labelText = labelText;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @NonNull
  public static CardViewStocksListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CardViewStocksListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates card_view_stocks_list_item and returns the runtime's binding, attached to root only
    // when attachToRoot is true.
    return ViewDataBinding.inflateInternal(inflater, R.layout.card_view_stocks_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static CardViewStocksListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CardViewStocksListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The runtime's bind result is cast to this type. The view should be the top view of
    // card_view_stocks_list_item.
    return (CardViewStocksListItemBinding) bind(component, view, R.layout.card_view_stocks_list_item);
  }
}
