/*
 * Base type for the R.layout.K finished deck layout, keeping six views as public final fields
 * named d0, e0, h0, i0, j0 and g0, one of them a ScaleRatingBar from the rating bar library.
 * Static inflate and bind overloads use the default component when none is given and delegate to
 * ViewDataBinding with the same layout id.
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
 * Data-binding base for the card deck finished 2 layout.
 */
public abstract class CardDeckFinished2Binding extends ViewDataBinding {
  public final android.view.View d0;
  public final android.widget.TextView e0;
  public final android.view.View h0;
  public final android.widget.TextView i0;
  public final android.widget.TextView j0;
  public final com.willy.ratingbar.ScaleRatingBar g0;
  /**
   * Parameter order, not field order, decides which mapped view each field receives; the subclass
   * passes slots 1 to 6 in this order, so g0 gets slot 6.
   */
  protected CardDeckFinished2Binding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View d0
        , android.widget.TextView e0
        , android.view.View h0
        , android.widget.TextView i0
        , android.widget.TextView j0
        , com.willy.ratingbar.ScaleRatingBar g0
    ) {
    super(_bindingComponent, _root, _localFieldCount);
    // Assignment order has no effect, since each field is set once from its own parameter.
    this.g0 = g0;
    this.d0 = d0;
    this.e0 = e0;
    this.h0 = h0;
    this.i0 = i0;
    this.j0 = j0;
  }

  @NonNull
  public static CardDeckFinished2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CardDeckFinished2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.K, root, attachToRoot, component);
  }

  @NonNull
  public static CardDeckFinished2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CardDeckFinished2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view came from R.layout.K.
    return (CardDeckFinished2Binding) bind(component, view, R.layout.K);
  }
}
