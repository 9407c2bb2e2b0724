/*
 * Declares the typed views of the stocks expand sheet and the factories that create a binding for
 * it. The views are a collapse button, a scroll container typed only as View, four RecyclerViews,
 * and title and subtitle texts. The short inflate and bind overloads fill in the default
 * DataBindingComponent. The long ones pass R.layout.A to ViewDataBinding, which builds the
 * concrete binding for that layout id.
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
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.button.MaterialButton;
import com.lorvetro.app.R;

/**
 * Data-binding base for the bottom sheet stocks expand layout.
 */
public abstract class BottomSheetStocksExpandBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnCollapse;

  /**
   * Declared as View rather than a scrolling type, so only View methods are available on it
   * without a cast.
   */
  @NonNull
  public final View scrollView;

  /**
   * The numbers in these names do not give positions: recyclerView2 comes before recyclerView1 in
   * both the field list and the constructor.
   */
  @NonNull
  public final RecyclerView recyclerView2;

  @NonNull
  public final RecyclerView recyclerView1;

  @NonNull
  public final RecyclerView recyclerView4;

  @NonNull
  public final RecyclerView recyclerView3;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * Parameter order must match the subclass's bindings slots 1 to 8; swapping two RecyclerView
   * arguments would still compile but would attach the wrong lists.
   */
  protected BottomSheetStocksExpandBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnCollapse,
      View scrollView,
      RecyclerView recyclerView2,
      RecyclerView recyclerView1,
      RecyclerView recyclerView4,
      RecyclerView recyclerView3,
      TextView subtitleText,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCollapse = btnCollapse;
    this.scrollView = scrollView;
    this.recyclerView2 = recyclerView2;
    this.recyclerView1 = recyclerView1;
    this.recyclerView4 = recyclerView4;
    this.recyclerView3 = recyclerView3;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @NonNull
  public static BottomSheetStocksExpandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BottomSheetStocksExpandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root, attaching it only when attachToRoot is true,
    // and returns the binding for it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.A, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetStocksExpandBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BottomSheetStocksExpandBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding for this layout id is of this type.
    return (BottomSheetStocksExpandBinding) bind(component, view, R.layout.A);
  }
}
