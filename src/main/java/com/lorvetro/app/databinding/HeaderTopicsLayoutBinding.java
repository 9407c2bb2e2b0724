/*
 * Exposes a FrameLayout container and an AppRecyclerView as final fields set by the subclass
 * constructor. It also keeps a HeaderTopicsViewModel in a protected field for the subclass's
 * setter to fill.
 */
package com.lorvetro.app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.lorvetro.app.ui.customView.appRecyclerView.AppRecyclerView;
import com.lorvetro.app.ui.customView.headerTopics.HeaderTopicsViewModel;

public abstract class HeaderTopicsLayoutBinding extends ViewDataBinding {
  public final FrameLayout containerLayout;

  public final AppRecyclerView topicsRecyclerView;

  /**
   * Not passed through the constructor; it is only assigned through the subclass's setViewModel.
   */
  protected HeaderTopicsViewModel viewModel;

  protected HeaderTopicsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout containerLayout, AppRecyclerView topicsRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerLayout = containerLayout;
    this.topicsRecyclerView = topicsRecyclerView;
  }
}
