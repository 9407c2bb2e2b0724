/*
 * Declares the text and image views of the deck 6 cover pager item layout and the static calls
 * that inflate or bind R.layout.deck_6_cover_pager_item. The one-argument overloads add
 * DataBindingUtil's default component. The mapper builds the subclass that passes both views to
 * the protected constructor.
 */
package com.lorvetro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lorvetro.app.R;

/**
 * Data-binding base for the deck 6 cover pager item layout.
 */
public abstract class Deck6CoverPagerItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView textView;

  @NonNull
  public final ImageView imageView;

  /**
   * textView comes before imageView, and the fields are set only after the base constructor
   * returns.
   */
  protected Deck6CoverPagerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView,
      ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
    this.imageView = imageView;
  }

  @NonNull
  public static Deck6CoverPagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static Deck6CoverPagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.deck_6_cover_pager_item, root, attachToRoot, component);
  }

  @NonNull
  public static Deck6CoverPagerItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static Deck6CoverPagerItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view was inflated from this layout, because the layout id selects
    // the binding class.
    return (Deck6CoverPagerItemBinding) bind(component, view, R.layout.deck_6_cover_pager_item);
  }
}
