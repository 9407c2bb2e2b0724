/*
 * Declares the views for a relevancy-refresh card that switches between a loading animation, a
 * failure layout and a success layout. The failure and success parts are nested bindings rather
 * than plain views, so a subclass can forward the view model to them.
 */
package com.lorvetro.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import carbon.widget.FrameLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.lorvetro.app.ui.customView.cardView.LoadRelevancyRefreshViewModel;

public abstract class CardLoadRelevancyRefreshBinding extends ViewDataBinding {
  public final FrameLayout containerLayout;

  /**
   * Nested bindings for the included failure and success layouts. Their root views are what get
   * shown or hidden.
   */
  public final LoadRelevancyRefreshFailureBinding failureBinding;

  public final LoadRelevancyRefreshSuccessBinding successBinding;

  public final LottieAnimationView loadingAnimation;

  /**
   * Holds the current view model. The subclass forwards it to both nested bindings.
   */
  protected LoadRelevancyRefreshViewModel mViewModel;

  protected CardLoadRelevancyRefreshBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout containerLayout,
      LoadRelevancyRefreshFailureBinding failureBinding,
      LoadRelevancyRefreshSuccessBinding successBinding, LottieAnimationView loadingAnimation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerLayout = containerLayout;
    this.failureBinding = failureBinding;
    this.successBinding = successBinding;
    this.loadingAnimation = loadingAnimation;
  }
}
