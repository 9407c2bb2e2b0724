/*
 * Abstract data-binding base for a payment-plans frame. It holds fifteen views, made up of
 * TextViews, LinearLayouts, ImageViews and three RecyclerViews, as public final fields that the
 * protected constructor sets once for a concrete subclass. The static inflate and bind overloads
 * without a component use DataBindingUtil's default component and delegate to ViewDataBinding with
 * the layout resource, which returns the binding registered for that layout. No variables are
 * declared, so callers reach the views only through these fields, with nothing to set before use.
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
 * Data-binding base for the frame view payment plans layout.
 */
public abstract class FrameViewPaymentPlansBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView d0;

  @NonNull
  public final android.widget.LinearLayout f0;

  @NonNull
  public final android.widget.LinearLayout g0;

  @NonNull
  public final android.widget.ImageView i0;

  @NonNull
  public final android.widget.ImageView j0;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView k0;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView l0;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView m0;

  @NonNull
  public final android.widget.TextView n0;

  @NonNull
  public final android.widget.TextView o0;

  @NonNull
  public final android.widget.TextView p0;

  @NonNull
  public final android.widget.TextView q0;

  @NonNull
  public final android.widget.TextView r0;

  @NonNull
  public final android.widget.TextView s0;

  @NonNull
  public final android.widget.TextView t0;

  /**
   * Arguments arrive in the order the subclass reads them from its bindings array, slots 1 to 15.
   * Several parameters share a type, so swapping two of them here would still compile and run but
   * would bind the wrong views.
   */
  protected FrameViewPaymentPlansBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView d0, android.widget.LinearLayout f0, android.widget.LinearLayout g0, android.widget.ImageView i0, android.widget.ImageView j0, androidx.recyclerview.widget.RecyclerView k0, androidx.recyclerview.widget.RecyclerView l0, androidx.recyclerview.widget.RecyclerView m0, android.widget.TextView n0, android.widget.TextView o0, android.widget.TextView p0, android.widget.TextView q0, android.widget.TextView r0, android.widget.TextView s0, android.widget.TextView t0) {
    super(_bindingComponent, _root, _localFieldCount);
    this.d0 = d0;
    this.f0 = f0;
    this.g0 = g0;
    this.i0 = i0;
    this.j0 = j0;
    this.k0 = k0;
    this.l0 = l0;
    this.m0 = m0;
    this.n0 = n0;
    this.o0 = o0;
    this.p0 = p0;
    this.q0 = q0;
    this.r0 = r0;
    this.s0 = s0;
    this.t0 = t0;
  }

  @NonNull
  public static FrameViewPaymentPlansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FrameViewPaymentPlansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding whose root is the inflated layout; whether that view is added to root
    // follows attachToRoot.
    return ViewDataBinding.inflateInternal(inflater, R.layout.G2, root, attachToRoot, component);
  }

  @NonNull
  public static FrameViewPaymentPlansBinding bind(@NonNull View view) {
    // Delegates with the default component, so any binding adapters come from DataBindingUtil's
    // current default.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FrameViewPaymentPlansBinding bind(@NonNull View view, @Nullable Object component) {
    // The explicit cast is needed because the inherited bind returns a ViewDataBinding; it holds
    // when view came from this same layout.
    return (FrameViewPaymentPlansBinding) bind(component, view, R.layout.G2);
  }
}
