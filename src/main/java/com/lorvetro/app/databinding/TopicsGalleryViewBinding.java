/*
 * Declares typed handles for a topics gallery: two title texts, several view pagers, a scroll bar,
 * a shimmer placeholder, the carbon topicFrame and a moreText label, plus a protected
 * TopicsGalleryViewVM field. TopicsGalleryViewBindingImpl finds the views and passes them in order
 * to the constructor here. Two FrameLayout classes appear: topicFrame uses the imported
 * carbon.widget.FrameLayout, while rootFrame spells out the Android class to avoid the name clash.
 */
package com.lorvetro.app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import carbon.widget.FrameLayout;

import com.lorvetro.app.ui.customView.CarouselViewPager;
import com.lorvetro.app.ui.customView.ShimmerFrameLayout;
import com.lorvetro.app.ui.customView.WrapContentViewPager;
import com.lorvetro.app.ui.customView.discover.ScrollBar;
import com.lorvetro.app.ui.customView.discover.topics.TopicsGalleryViewVM;

public abstract class TopicsGalleryViewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView firstTitleText;

  @NonNull
  public final CarouselViewPager firstTopicsPager;

  @NonNull
  public final ScrollBar scrollBar;

  @NonNull
  public final ShimmerFrameLayout shimmerLayoutInfo;

  @NonNull
  public final TextView moreText;

  @NonNull
  public final TextView secondTitleText;

  @NonNull
  public final WrapContentViewPager secondTopicsPager;

  @NonNull
  public final FrameLayout topicFrame;

  @NonNull
  public final CarouselViewPager topicTrendingPager;
  public final androidx.viewpager.widget.ViewPager firstPager;
  public final android.widget.FrameLayout rootFrame;
  public final androidx.viewpager.widget.ViewPager secondPager;
  public final com.lorvetro.app.ui.customView.ShimmerFrameLayout shimmerLayout;
  public final androidx.viewpager.widget.ViewPager thirdPager;

  /**
   * Written by the Impl's setViewModel and read only when moreText is clicked.
   */
  protected TopicsGalleryViewVM mViewModel;

  /**
   * Parameter order differs from the field order (topicFrame first, the five unannotated views
   * last), so the Impl's casts must follow this signature.
   */
  protected TopicsGalleryViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout topicFrame, CarouselViewPager firstTopicsPager, WrapContentViewPager secondTopicsPager,
      LinearLayout contentLayout, ShimmerFrameLayout shimmerLayoutInfo, ScrollBar scrollBar,
      TextView firstTitleText, TextView secondTitleText, CarouselViewPager topicTrendingPager,
      TextView moreText
        , androidx.viewpager.widget.ViewPager firstPager
        , android.widget.FrameLayout rootFrame
        , androidx.viewpager.widget.ViewPager secondPager
        , com.lorvetro.app.ui.customView.ShimmerFrameLayout shimmerLayout
        , androidx.viewpager.widget.ViewPager thirdPager
    ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstPager = firstPager;
    this.rootFrame = rootFrame;
    this.secondPager = secondPager;
    this.shimmerLayout = shimmerLayout;
    this.thirdPager = thirdPager;
    this.contentLayout = contentLayout;
    this.firstTitleText = firstTitleText;
    this.firstTopicsPager = firstTopicsPager;
    this.scrollBar = scrollBar;
    this.shimmerLayoutInfo = shimmerLayoutInfo;
    this.moreText = moreText;
    this.secondTitleText = secondTitleText;
    this.secondTopicsPager = secondTopicsPager;
    this.topicFrame = topicFrame;
    this.topicTrendingPager = topicTrendingPager;
  }
}
