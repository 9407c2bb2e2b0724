/*
 * Holds every view of the feed content layout and one nullable PreferenceManager, and provides the
 * usual inflate and bind factories. A generated subclass fills the view fields once in its
 * constructor. setPreferenceManager is abstract, so storing the value and any rebinding it
 * triggers are left to that subclass; getPreferenceManager only reads the protected field. Two of
 * the imported types are carbon widgets (ConstraintLayout and FrameLayout), so the short names in
 * this file refer to carbon and not to the platform classes.
 */
package com.lorvetro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import carbon.widget.ConstraintLayout;
import carbon.widget.FrameLayout;

import com.lorvetro.app.R;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.ui.customView.PullRefreshLayout;
import com.lorvetro.app.ui.customView.ShimmerFrameLayout;
import com.lorvetro.app.ui.customView.VerticalViewPagerFixed;
import com.lorvetro.app.ui.customView.bottomNavigation.FeedProgressBar;
import com.lorvetro.app.ui.customView.headerTopics.HeaderTopicsView;

/**
 * Data-binding base for the feed content layout: the card pager in its container, the frame that
 * takes a full-screen fragment instead, the pull-to-refresh layout, the header topics, the progress
 * bar, the shimmer shown while loading and the overlay container over the pager.
 * preferenceManager is set through the subclass.
 */
public abstract class FragmentContentBinding extends ViewDataBinding {
  @NonNull
  public final VerticalViewPagerFixed viewPager;

  @NonNull
  public final RelativeLayout pagerContainer;

  @NonNull
  public final FeedProgressBar progressBar;

  @NonNull
  public final HeaderTopicsView headerTopics;

  /**
   * This is carbon's ConstraintLayout, taken from the import, not the androidx one.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * newFeedButton and toastBinding are bindings of included layouts, not views; their views are
   * reached through each binding's own fields.
   */
  @NonNull
  public final NewFeedButtonBinding newFeedButton;

  @NonNull
  public final PullRefreshLayout pullRefreshLayout;

  /**
   * This is carbon's FrameLayout, because the short FrameLayout name comes from the carbon import.
   */
  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final LinearLayout linearContainer;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final ToastBinding toastBinding;

  /**
   * The full android.widget name is needed here because the short FrameLayout name already refers
   * to the carbon widget used by frameContainer.
   */
  @NonNull
  public final android.widget.FrameLayout overlayContainer;

  @Nullable
  protected PreferenceManager mPreferenceManager;

  protected FragmentContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      VerticalViewPagerFixed viewPager, RelativeLayout pagerContainer, FeedProgressBar progressBar,
      HeaderTopicsView headerTopics, ConstraintLayout rootLayout, NewFeedButtonBinding newFeedButton,
      PullRefreshLayout pullRefreshLayout, FrameLayout frameContainer, LinearLayout linearContainer,
      ShimmerFrameLayout shimmerLayout, ToastBinding toastBinding,
      android.widget.FrameLayout overlayContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewPager = viewPager;
    this.pagerContainer = pagerContainer;
    this.progressBar = progressBar;
    this.headerTopics = headerTopics;
    this.rootLayout = rootLayout;
    this.newFeedButton = newFeedButton;
    this.pullRefreshLayout = pullRefreshLayout;
    this.frameContainer = frameContainer;
    this.linearContainer = linearContainer;
    this.shimmerLayout = shimmerLayout;
    this.toastBinding = toastBinding;
    this.overlayContainer = overlayContainer;
  }

  /**
   * Abstract so that the generated subclass can store the value and schedule a rebind of whatever
   * depends on it.
   */
  public abstract void setPreferenceManager(@Nullable PreferenceManager preferenceManager);

  @Nullable
  public PreferenceManager getPreferenceManager() {
    return mPreferenceManager;
  }

  @NonNull
  public static FragmentContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_content through the data-binding path, so the object returned is
    // the generated subclass, not this abstract type.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_content, root, attachToRoot, component);
  }

  public static FragmentContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentContentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which generated binding to build for this view; the cast
    // assumes that binding extends this class.
    return (FragmentContentBinding) bind(component, view, R.layout.fragment_content);
  }
}
