/*
 * Holds public final references to the views of a story layout: frame, header, linear and footer
 * layouts, a shimmer container, a content container and a placeholder view. It also holds the
 * FullStoryViewModel slot that a subclass binds. The constructor passes the root and local field
 * count to ViewDataBinding and stores each view. The order of the assignments has no effect, since
 * each final field is set exactly once.
 */
package com.lorvetro.app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.lorvetro.app.ui.customView.FullStoryViewModel;
import com.lorvetro.app.ui.customView.ShimmerFrameLayout;

public abstract class ViewFullStoryBinding extends ViewDataBinding {
  public final FrameLayout frameLayout;

  public final RelativeLayout headerLayout;

  public final LinearLayout linearLayout;

  public final ShimmerFrameLayout shimmerLayout;

  public final RelativeLayout footerLayout;
  public final android.widget.FrameLayout contentContainer;
  public final android.view.View placeholderView;

  protected FullStoryViewModel mModel;

  protected ViewFullStoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameLayout, RelativeLayout headerLayout, LinearLayout linearLayout,
      ShimmerFrameLayout shimmerLayout, RelativeLayout footerLayout
        , android.widget.FrameLayout contentContainer
        , android.view.View placeholderView
    ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentContainer = contentContainer;
    this.placeholderView = placeholderView;
    this.frameLayout = frameLayout;
    this.headerLayout = headerLayout;
    this.linearLayout = linearLayout;
    this.shimmerLayout = shimmerLayout;
    this.footerLayout = footerLayout;
  }
}
