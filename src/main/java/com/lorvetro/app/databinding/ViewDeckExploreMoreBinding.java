/*
 * Holds public final references to six views (an icon, a list, a barrier, a title, a subtitle and
 * a divider) and has no bound variable. The constructor's parameter order, not the order the
 * fields are declared in, decides which mapped slot feeds each field.
 */
package com.lorvetro.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ViewDeckExploreMoreBinding extends ViewDataBinding {
  public final Barrier barrier;

  public final View divider;

  public final ImageView icon;

  public final RecyclerView recyclerView;

  public final TextView subtitleView;

  public final TextView titleView;

  protected ViewDeckExploreMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, RecyclerView recyclerView, Barrier barrier, TextView titleView,
      TextView subtitleView, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.recyclerView = recyclerView;
    this.barrier = barrier;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.divider = divider;
  }
}
