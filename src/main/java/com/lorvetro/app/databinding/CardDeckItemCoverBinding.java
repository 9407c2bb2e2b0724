/*
 * Abstract base holding ten views of a card layout, d0 through o0, typed as plain Views, TextViews
 * and two CustomRecyclerViews. A subclass's constructor supplies them once and they stay final.
 * The static inflate and bind methods build or attach the binding for R.layout.L, and each short
 * form falls back to the default binding component.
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
 * Data-binding base for the card deck item cover layout.
 */
public abstract class CardDeckItemCoverBinding extends ViewDataBinding {
  public final android.view.View d0;
  public final android.widget.TextView e0;
  public final android.view.View f0;
  public final android.widget.TextView h0;
  public final android.view.View i0;
  public final com.lorvetro.app.ui.customView.CustomRecyclerView j0;
  public final com.lorvetro.app.ui.customView.CustomRecyclerView k0;
  public final android.widget.TextView m0;
  public final android.widget.TextView n0;
  public final android.widget.TextView o0;
  /**
   * Arguments must come in the declared order. Several neighbours share a type, so a swap would
   * still compile yet store the wrong view.
   */
  protected CardDeckItemCoverBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View d0
        , android.widget.TextView e0
        , android.view.View f0
        , android.widget.TextView h0
        , android.view.View i0
        , com.lorvetro.app.ui.customView.CustomRecyclerView j0
        , com.lorvetro.app.ui.customView.CustomRecyclerView k0
        , android.widget.TextView m0
        , android.widget.TextView n0
        , android.widget.TextView o0
    ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.d0 = d0;
    this.e0 = e0;
    this.f0 = f0;
    this.h0 = h0;
    this.i0 = i0;
    this.j0 = j0;
    this.k0 = k0;
    this.m0 = m0;
    this.n0 = n0;
    this.o0 = o0;
  }

  @NonNull
  public static CardDeckItemCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil.getDefaultComponent() as the component. With attachToRoot false,
    // root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CardDeckItemCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.L, root, attachToRoot, component);
  }

  @NonNull
  public static CardDeckItemCoverBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CardDeckItemCoverBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the binding created for R.layout.L is of this type; otherwise a
    // ClassCastException is thrown.
    return (CardDeckItemCoverBinding) bind(component, view, R.layout.L);
  }
}
