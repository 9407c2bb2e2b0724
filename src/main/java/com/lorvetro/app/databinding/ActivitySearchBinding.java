/*
 * Holds typed references to the search screen's views and its two included layouts, plus the view
 * model that the click handlers read. ActivitySearchBindingImpl resolves every view from a slot
 * array and passes them to the constructor in a fixed order. Adding a view means changing both the
 * parameter list and the matching cast there.
 */
package com.lorvetro.app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.lorvetro.app.ui.activities.SearchResultActivityViewModel;
import com.lorvetro.app.ui.customView.ScrollControlPager;
import com.lorvetro.app.ui.customView.VerticalViewPagerFixed;

public abstract class ActivitySearchBinding extends ViewDataBinding {

  public final VerticalViewPagerFixed viewPager;

  public final ScrollControlPager scrollPager;

  public final View overlayView;

  /**
   * This is an included layout binding, not a view. The subclass registers it as a contained
   * binding so that its rebinds run together with this one.
   */
  public final FullStoryBinding fullStory;

  public final FrameLayout container;

  public final TextView titleText;

  public final ToastBinding toast;

  public final Toolbar toolbar;

  public final ImageView clearButton;

  public final RelativeLayout searchBar;

  public final ImageView submitButton;

  public final TextView emptyText;

  public final TextView videoTitle;

  public final View videoDivider;

  public final ImageView scrollTopButton;

  /**
   * Stays null until the subclass's setViewModel runs. Click handlers read it at click time and do
   * nothing while it is null.
   */
  protected SearchResultActivityViewModel viewModel;

  /**
   * _localFieldCount is the number of observed slots. The subclass passes 3, one each for the full
   * story binding, the toast binding and the view model.
   */
  protected ActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      VerticalViewPagerFixed viewPager, ScrollControlPager scrollPager, View overlayView,
      FullStoryBinding fullStory, FrameLayout container, TextView titleText, ToastBinding toast,
      Toolbar toolbar, ImageView clearButton, RelativeLayout searchBar, ImageView submitButton,
      TextView emptyText, TextView videoTitle, View videoDivider, ImageView scrollTopButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewPager = viewPager;
    this.scrollPager = scrollPager;
    this.overlayView = overlayView;
    this.fullStory = fullStory;
    this.container = container;
    this.titleText = titleText;
    this.toast = toast;
    this.toolbar = toolbar;
    this.clearButton = clearButton;
    this.searchBar = searchBar;
    this.submitButton = submitButton;
    this.emptyText = emptyText;
    this.videoTitle = videoTitle;
    this.videoDivider = videoDivider;
    this.scrollTopButton = scrollTopButton;
  }

}
