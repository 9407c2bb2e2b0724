/*
 * Abstract data-binding base for the home screen. It exposes the screen's views, an included
 * toolbar binding and a protected view model slot that a subclass fills through its setter.
 */
package com.lorvetro.app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.lorvetro.app.ui.activities.HomeActivityViewModel;
import com.lorvetro.app.ui.customView.ScrollControlPager;
import com.lorvetro.app.ui.customView.bottomNavigation.AppBottomNavigationView;
import com.lorvetro.app.ui.customView.streaks.FeedStreakView;

public abstract class ActivityHomeBinding extends ViewDataBinding {
  public final AppBottomNavigationView bottomNavigation;

  public final FeedStreakView streakView;

  public final FrameLayout contentFrame;

  public final FragmentContainerView fragmentContainer;

  public final ScrollControlPager pager;

  /**
   * Set by the subclass's setViewModel, and null until a view model is supplied.
   */
  protected HomeActivityViewModel viewModel;

  /**
   * Binding of the included toolbar layout; the subclass keeps it in step with this binding's view
   * model and pending state.
   */
  public final ToolbarBinding toolbarBinding;

  protected ActivityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBottomNavigationView bottomNavigation, FeedStreakView streakView,
      FrameLayout contentFrame, FragmentContainerView fragmentContainer,
      ScrollControlPager pager, ToolbarBinding toolbarBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNavigation = bottomNavigation;
    this.streakView = streakView;
    this.contentFrame = contentFrame;
    this.fragmentContainer = fragmentContainer;
    this.pager = pager;
    this.toolbarBinding = toolbarBinding;
  }
}
