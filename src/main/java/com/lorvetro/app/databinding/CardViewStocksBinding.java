/*
 * Holds the nine views of layout R.layout.X0 as public final fields, among them a
 * ConstraintLayout, a RecyclerView and five TextViews. Static inflate and bind factories create
 * the binding for that layout. Factories without a component fall back to
 * DataBindingUtil.getDefaultComponent(). The runtime then builds the concrete subclass, which
 * supplies the views through the protected constructor.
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
 * Data-binding base for the card view stocks layout.
 */
public abstract class CardViewStocksBinding extends ViewDataBinding {
  public final androidx.constraintlayout.widget.ConstraintLayout clContent;

  public final android.widget.ImageView imgHeader;

  public final android.widget.FrameLayout layoutMain;

  public final androidx.recyclerview.widget.RecyclerView rvStocks;

  public final android.widget.TextView tvDisclaimer;

  public final android.widget.TextView tvError;

  public final android.widget.TextView tvManage;

  public final android.widget.TextView tvTitle;

  public final android.widget.TextView tvWatchlistEmpty;

  /**
   * Parameters arrive in the order the subclass reads its slots. Five of them are TextViews, so
   * position alone decides which TextView each field ends up holding.
   */
  protected CardViewStocksBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout clContent, android.widget.ImageView imgHeader, android.widget.FrameLayout layoutMain, androidx.recyclerview.widget.RecyclerView rvStocks, android.widget.TextView tvDisclaimer, android.widget.TextView tvError, android.widget.TextView tvManage, android.widget.TextView tvTitle, android.widget.TextView tvWatchlistEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContent = clContent;
    this.imgHeader = imgHeader;
    this.layoutMain = layoutMain;
    this.rvStocks = rvStocks;
    this.tvDisclaimer = tvDisclaimer;
    this.tvError = tvError;
    this.tvManage = tvManage;
    this.tvTitle = tvTitle;
    this.tvWatchlistEmpty = tvWatchlistEmpty;
  }

  @NonNull
  public static CardViewStocksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CardViewStocksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.X0 and returns the runtime's binding for it, typed to this class by
    // inference with no cast.
    return ViewDataBinding.inflateInternal(inflater, R.layout.X0, root, attachToRoot, component);
  }

  @NonNull
  public static CardViewStocksBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CardViewStocksBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns ViewDataBinding, hence the cast. The view should be the top view of an
    // R.layout.X0 inflation.
    return (CardViewStocksBinding) bind(component, view, R.layout.X0);
  }
}
