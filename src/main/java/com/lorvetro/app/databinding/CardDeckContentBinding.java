/*
 * Base type for the card deck content binding: one frame layout field plus static inflate and bind
 * overloads. The short overloads fill in the default component, and the long ones hand R.layout.H
 * to ViewDataBinding, which creates or finds the matching implementation.
 */
package com.lorvetro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lorvetro.app.R;

/**
 * Data-binding base for the card deck content layout.
 */
public abstract class CardDeckContentBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayout;

  protected CardDeckContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
  }

  @NonNull
  public static CardDeckContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CardDeckContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This layout id must match the one bind uses below, or the cast in bind can fail for views
    // from this method.
    return ViewDataBinding.inflateInternal(inflater, R.layout.H, root, attachToRoot, component);
  }

  @NonNull
  public static CardDeckContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CardDeckContentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from R.layout.H.
    return (CardDeckContentBinding) bind(component, view, R.layout.H);
  }
}
