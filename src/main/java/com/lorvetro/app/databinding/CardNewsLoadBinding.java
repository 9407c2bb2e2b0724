/*
 * Declares the views for a news-loading card: a root frame, a content list area, a shimmer
 * placeholder and a nested failure binding, plus the view-model slot. A concrete subclass supplies
 * the views and drives them from the view model.
 */
package com.lorvetro.app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import carbon.widget.FrameLayout;

import com.lorvetro.app.ui.customView.ShimmerFrameLayout;
import com.lorvetro.app.ui.customView.cardView.NewsLoadCardViewModel;

public abstract class CardNewsLoadBinding extends ViewDataBinding {
  public final FrameLayout rootLayout;

  /**
   * Nested binding for the failure layout, as opposed to a plain view, so its own contents can be
   * bound separately.
   */
  public final NewsLoadFailureBinding failureBinding;

  public final LinearLayout contentLayout;

  public final ShimmerFrameLayout shimmerLayout;

  /**
   * Holds the current view model. A subclass reads it when it binds.
   */
  protected NewsLoadCardViewModel mViewModel;

  protected CardNewsLoadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout rootLayout, NewsLoadFailureBinding failureBinding, LinearLayout contentLayout,
      ShimmerFrameLayout shimmerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.failureBinding = failureBinding;
    this.contentLayout = contentLayout;
    this.shimmerLayout = shimmerLayout;
  }
}
