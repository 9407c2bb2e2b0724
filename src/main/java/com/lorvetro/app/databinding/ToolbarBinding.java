/*
 * Declares the typed view handles of a toolbar layout and a HomeActivityViewModel slot, which
 * ToolbarBindingImpl fills and binds. The Impl finds every view once and passes them in order to
 * the constructor here. From then on, callers reach the views only through these final fields. The
 * view model sits in the protected field, and the Impl reads it when it computes visibility and
 * when it dispatches clicks, so neither has any effect on the model until setViewModel has been
 * called.
 */
package com.lorvetro.app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.lorvetro.app.ui.activities.HomeActivityViewModel;
import com.lorvetro.app.ui.customView.feedToolbar.FeedToolbarView;

/**
 * Abstract, so the layout-specific wiring (dirty flags, listeners, the click switch) lives in the
 * generated subclass while callers depend only on this field set.
 */
public abstract class ToolbarBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout actionFrame;

  @NonNull
  public final FeedToolbarView feedToolbar;

  @NonNull
  public final FrameLayout leftFrame;

  @NonNull
  public final FrameLayout rightFrame;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final FrameLayout titleSubtitleFrame;

  @NonNull
  public final FrameLayout toolbarShareFrame;

  @NonNull
  public final AppBarLayout toolbarView;

  @NonNull
  public final TextView toolbarViewActionView;

  @NonNull
  public final TextView toolbarViewRightText;

  @NonNull
  public final TextView toolbarViewSubTitle;

  @NonNull
  public final TextView toolbarViewTitle;

  @NonNull
  public final ProgressBar toolbarshimmer;

  @NonNull
  public final ImageButton viewBookMark;

  @NonNull
  public final ImageButton viewShare;

  @NonNull
  public final LinearLayout views;

  public final FrameLayout bottomNavHeader;

  public final LinearLayout headerContainer;

  public final TextView leftLabel;

  public final TextView myFeedLabel;

  public final ProgressBar progressBar;

  public final ImageView refreshButton;

  public final TextView rightLabel;

  public final ImageView scrollTopButton;

  public final LinearLayout searchBar;

  public final FrameLayout tabsHeader;

  public final ImageView toolbarLogo;

  public final ImageView toolbarMenu;

  public final ImageView toolbarSettings;

  public final TextView toolbarTitle;


  /**
   * Written by setViewModel and read in executeBindings and in the click callback; while it is
   * null, clicks are ignored and the web-content check falls back to false.
   */
  protected HomeActivityViewModel mViewModel;

  /**
   * Parameters arrive in a different order from the field declarations (toolbarViewTitle comes
   * after views), and each is assigned by name, so a positional caller must follow this signature
   * rather than the field list.
   */
  protected ToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout actionFrame, FeedToolbarView feedToolbar, FrameLayout leftFrame, FrameLayout rightFrame,
      RelativeLayout titleLayout, FrameLayout titleSubtitleFrame, FrameLayout toolbarShareFrame,
      AppBarLayout toolbarView, TextView toolbarViewActionView, TextView toolbarViewRightText,
      TextView toolbarViewSubTitle, ProgressBar toolbarshimmer,
      ImageButton viewBookMark, ImageButton viewShare, LinearLayout views, TextView toolbarViewTitle,
      FrameLayout bottomNavHeader, LinearLayout headerContainer, TextView leftLabel, TextView myFeedLabel, ProgressBar progressBar, ImageView refreshButton, TextView rightLabel, ImageView scrollTopButton, LinearLayout searchBar, FrameLayout tabsHeader, ImageView toolbarLogo, ImageView toolbarMenu, ImageView toolbarSettings, TextView toolbarTitle) {
    // The local field count sets how many observable objects the binding can track at once; the
    // Impl passes 2, one for the view model and one for its isWebViewContent field.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionFrame = actionFrame;
    this.feedToolbar = feedToolbar;
    this.leftFrame = leftFrame;
    this.rightFrame = rightFrame;
    this.titleLayout = titleLayout;
    this.titleSubtitleFrame = titleSubtitleFrame;
    this.toolbarShareFrame = toolbarShareFrame;
    this.toolbarView = toolbarView;
    this.toolbarViewActionView = toolbarViewActionView;
    this.toolbarViewRightText = toolbarViewRightText;
    this.toolbarViewSubTitle = toolbarViewSubTitle;
    this.toolbarViewTitle = toolbarViewTitle;
    this.toolbarshimmer = toolbarshimmer;
    this.viewBookMark = viewBookMark;
    this.viewShare = viewShare;
    this.views = views;
    this.bottomNavHeader = bottomNavHeader;
    this.headerContainer = headerContainer;
    this.leftLabel = leftLabel;
    this.myFeedLabel = myFeedLabel;
    this.progressBar = progressBar;
    this.refreshButton = refreshButton;
    this.rightLabel = rightLabel;
    this.scrollTopButton = scrollTopButton;
    this.searchBar = searchBar;
    this.tabsHeader = tabsHeader;
    this.toolbarLogo = toolbarLogo;
    this.toolbarMenu = toolbarMenu;
    this.toolbarSettings = toolbarSettings;
    this.toolbarTitle = toolbarTitle;
  }

  /**
   * The Impl registers the given model for change callbacks, marks it dirty and requests a rebind,
   * so passing null also resets the dependent views.
   */
  public abstract void setViewModel(@Nullable HomeActivityViewModel viewModel);
}
