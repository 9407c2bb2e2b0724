/*
 * Abstract binding base that keeps public, final references to six views of a notifications
 * layout, plus a NotificationsLayoutVM slot for subclasses to fill. A subclass finds the views and
 * hands them to the constructor, which stores each one unchanged after the parent records the root
 * and the observed-field count.
 */
package com.lorvetro.app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvetro.app.ui.customView.ShimmerFrameLayout;
import com.lorvetro.app.ui.customView.discover.notifications.NotificationsLayoutVM;

public abstract class ViewNotificationsLayoutBinding extends ViewDataBinding {
  @NonNull
  public final View loadingView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final RecyclerView notificationsList;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  /**
   * Assigned by the subclass's setViewModel; null until a model is given.
   */
  protected NotificationsLayoutVM mViewModel;

  protected ViewNotificationsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View loadingView, TextView titleText, TextView emptyText, RecyclerView notificationsList,
      LinearLayout contentLayout, ShimmerFrameLayout shimmerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingView = loadingView;
    this.titleText = titleText;
    this.emptyText = emptyText;
    this.notificationsList = notificationsList;
    this.contentLayout = contentLayout;
    this.shimmerLayout = shimmerLayout;
  }
}
