/*
 * Base type for the R.layout.M cover layout, keeping a text view d0, a view e0 and a recycler view
 * f0 as public final fields. The static inflate overloads create the binding through
 * ViewDataBinding. The bind overloads return one for a view already inflated from that layout, and
 * calls without a component use the default one.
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
 * Data-binding base for the card deck item cover 2 layout.
 */
public abstract class CardDeckItemCover2Binding extends ViewDataBinding {
  public final android.widget.TextView d0;
  public final android.view.View e0;
  public final androidx.recyclerview.widget.RecyclerView f0;
  /**
   * A subclass supplies the three views in this order; the local field count passes unchanged to
   * ViewDataBinding.
   */
  protected CardDeckItemCover2Binding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView d0
        , android.view.View e0
        , androidx.recyclerview.widget.RecyclerView f0
    ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.d0 = d0;
    this.e0 = e0;
    this.f0 = f0;
  }

  @NonNull
  public static CardDeckItemCover2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CardDeckItemCover2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.M, root, attachToRoot, component);
  }

  @NonNull
  public static CardDeckItemCover2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CardDeckItemCover2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view came from R.layout.M.
    return (CardDeckItemCover2Binding) bind(component, view, R.layout.M);
  }
}
