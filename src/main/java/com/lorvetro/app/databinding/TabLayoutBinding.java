/*
 * Abstract base for a data binding tab layout that exposes two divider views, a LinearLayout
 * container and a title TextView, plus a protected TabViewModel slot that only the subclass
 * assigns.
 */
package com.lorvetro.app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.lorvetro.app.ui.customView.search.TabViewModel;

public abstract class TabLayoutBinding extends ViewDataBinding {
  public final View topDivider;

  public final View bottomDivider;

  public final LinearLayout container;

  public final TextView titleText;

  protected TabViewModel viewModel;

  /**
   * The subclass passes the dividers positionally, so swapping the two View parameters would swap
   * top and bottom silently.
   */
  protected TabLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View topDivider, View bottomDivider, LinearLayout container, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
    this.container = container;
    this.titleText = titleText;
  }
}
