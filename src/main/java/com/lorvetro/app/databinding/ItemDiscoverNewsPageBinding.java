/*
 * Declares the binding type for a news page that exposes a content LinearLayout, a RecyclerView
 * and a ShimmerFrameLayout. A subclass supplies them in recycler, content, shimmer order through
 * the protected constructor.
 */
package com.lorvetro.app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvetro.app.ui.customView.ShimmerFrameLayout;

public abstract class ItemDiscoverNewsPageBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  protected ItemDiscoverNewsPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, LinearLayout contentLayout, ShimmerFrameLayout shimmerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.contentLayout = contentLayout;
    this.shimmerLayout = shimmerLayout;
  }
}
