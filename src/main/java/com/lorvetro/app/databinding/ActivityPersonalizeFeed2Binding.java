/*
 * Declares typed references for the personalize feed layout, from the app bar and collapsing
 * toolbar down to the list, footer and empty-state text, plus the PersonalizeFeedActivityVM2 slot.
 * ActivityPersonalizeFeed2BindingImpl maps twenty views, passes nineteen here in constructor order
 * and keeps the root itself. Only actionButton, iconImage and bottomFrame are driven by the model
 * there.
 */
package com.lorvetro.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.lorvetro.app.ui.activities.PersonalizeFeedActivityVM2;

public abstract class ActivityPersonalizeFeed2Binding extends ViewDataBinding {
  public final AppBarLayout appBarLayout;

  public final ConstraintLayout contentLayout;

  public final View dividerView;

  /**
   * Its click calls cancelDebounce on the model when one is set.
   */
  public final Button actionButton;

  public final TextView titleText;

  public final TextView subtitleText;

  public final CollapsingToolbarLayout collapsingToolbar;

  public final CoordinatorLayout coordinatorLayout;

  public final TextView firstLabel;

  public final TextView secondLabel;

  public final TextView thirdLabel;

  /**
   * Shown or hidden with the model's loading state. Its click calls onDoneClicked.
   */
  public final ImageView iconImage;

  public final TextView footerText;

  /**
   * Visible only while the loading state is true. It is GONE otherwise, including when no model is
   * set.
   */
  public final FrameLayout bottomFrame;

  public final RecyclerView recyclerList;

  public final MaterialToolbar toolbar;

  public final ConstraintLayout footerLayout;

  public final View footerDivider;

  public final TextView emptyText;

  /**
   * Set by the subclass's setViewModel, which registers it as observable slot 1. The loading state
   * it exposes is slot 0.
   */
  protected PersonalizeFeedActivityVM2 viewModel;

  /**
   * View parameters arrive in field order, each cast from a fixed slot of the subclass's bindings
   * array. For example, toolbar comes from slot 4 and emptyText from slot 5.
   */
  protected ActivityPersonalizeFeed2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, ConstraintLayout contentLayout,
      View dividerView, Button actionButton, TextView titleText, TextView subtitleText,
      CollapsingToolbarLayout collapsingToolbar, CoordinatorLayout coordinatorLayout,
      TextView firstLabel, TextView secondLabel, TextView thirdLabel, ImageView iconImage,
      TextView footerText, FrameLayout bottomFrame, RecyclerView recyclerList,
      MaterialToolbar toolbar, ConstraintLayout footerLayout, View footerDivider,
      TextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.contentLayout = contentLayout;
    this.dividerView = dividerView;
    this.actionButton = actionButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.collapsingToolbar = collapsingToolbar;
    this.coordinatorLayout = coordinatorLayout;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.thirdLabel = thirdLabel;
    this.iconImage = iconImage;
    this.footerText = footerText;
    this.bottomFrame = bottomFrame;
    this.recyclerList = recyclerList;
    this.toolbar = toolbar;
    this.footerLayout = footerLayout;
    this.footerDivider = footerDivider;
    this.emptyText = emptyText;
  }
}
