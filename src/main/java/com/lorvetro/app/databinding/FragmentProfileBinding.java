/*
 * Finds and holds twenty child views of a layout whose root is a CoordinatorLayout. Among them are
 * an AppBarLayout with a MaterialToolbar, a TabLayout and a ViewPager2, three profile custom
 * views, a progress indicator, two FrameLayouts and several TextViews. bind looks each child up by
 * id in a fixed order, stops at the first missing one and throws a NullPointerException naming its
 * resource. Otherwise it casts the root and builds the binding through the private constructor.
 * getRoot returns that CoordinatorLayout.
 */
package com.lorvetro.app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.tabs.TabLayout;
import com.lorvetro.app.R;
import com.lorvetro.app.ui.customView.profile.ProfileInfoView;
import com.lorvetro.app.ui.customView.profile.ProfileSignInView;
import com.lorvetro.app.ui.customView.streaks.ProfileStreakView;

public final class FragmentProfileBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootLayout;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final Group contentGroup;

  @NonNull
  public final Barrier headerBarrier;

  @NonNull
  public final ProfileInfoView infoView;

  @NonNull
  public final CircularProgressIndicator loadingIndicator;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final FrameLayout overlayContainer;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final ProfileSignInView signInView;

  @NonNull
  public final View separatorView;

  @NonNull
  public final ProfileStreakView streakView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView textError;

  @NonNull
  public final TextView textFeedback;

  @NonNull
  public final TextView textNewsListTitle;

  /**
   * bind passes rootLayout first, then the twenty looked-up views in this parameter order, which
   * differs from the field declaration order. Reordering parameters without updating bind would
   * put views into the wrong fields wherever their types match.
   */
  private FragmentProfileBinding(@NonNull CoordinatorLayout rootLayout,
      @NonNull AppBarLayout appBar, @NonNull Barrier headerBarrier,
      @NonNull MaterialButton actionButton, @NonNull TextView nameView,
      @NonNull FrameLayout contentContainer, @NonNull Group contentGroup,
      @NonNull CircularProgressIndicator loadingIndicator, @NonNull ViewPager2 pager,
      @NonNull ProfileInfoView infoView, @NonNull ProfileSignInView signInView,
      @NonNull ProfileStreakView streakView, @NonNull View separatorView,
      @NonNull FrameLayout overlayContainer, @NonNull TabLayout tabLayout,
      @NonNull MaterialToolbar toolbar, @NonNull TextView titleView,
      @NonNull TextView subtitleView, @NonNull TextView textError,
      @NonNull TextView textFeedback, @NonNull TextView textNewsListTitle) {
    this.rootLayout = rootLayout;
    this.actionButton = actionButton;
    this.appBar = appBar;
    this.contentContainer = contentContainer;
    this.contentGroup = contentGroup;
    this.headerBarrier = headerBarrier;
    this.infoView = infoView;
    this.loadingIndicator = loadingIndicator;
    this.nameView = nameView;
    this.overlayContainer = overlayContainer;
    this.pager = pager;
    this.signInView = signInView;
    this.separatorView = separatorView;
    this.streakView = streakView;
    this.tabLayout = tabLayout;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
    this.toolbar = toolbar;
    this.textError = textError;
    this.textFeedback = textFeedback;
    this.textNewsListTitle = textNewsListTitle;
  }

  /**
   * Returns the same view that bind received as rootView.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by id.
    int id;
    // Each failed lookup breaks out of this labelled block with id still set to the id just
    // searched, so the code after the block knows which view was missing.
    missingId: {
      id = R.id.v;
      // findChildViewById searches the children of rootView and returns null when none carries the
      // id; each null check below relies on that.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.L;
      Barrier headerBarrier = ViewBindings.findChildViewById(rootView, id);
      if (headerBarrier == null) {
        break missingId;
      }

      id = R.id.m1;
      // Each typed local relies on the lookup's generic return type. A view of another class at
      // this id throws ClassCastException at the assignment rather than the missing-view
      // exception.
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.s1;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.F2;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.G7;
      Group contentGroup = ViewBindings.findChildViewById(rootView, id);
      if (contentGroup == null) {
        break missingId;
      }

      id = R.id.Nc;
      CircularProgressIndicator loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.df;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.gf;
      ProfileInfoView infoView = ViewBindings.findChildViewById(rootView, id);
      if (infoView == null) {
        break missingId;
      }

      id = R.id.hf;
      ProfileSignInView signInView = ViewBindings.findChildViewById(rootView, id);
      if (signInView == null) {
        break missingId;
      }

      id = R.id.if_;
      ProfileStreakView streakView = ViewBindings.findChildViewById(rootView, id);
      if (streakView == null) {
        break missingId;
      }

      id = R.id.Ch;
      // Declared as plain View, so whatever view carries this id is accepted without any
      // narrowing.
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      id = R.id.Ii;
      FrameLayout overlayContainer = ViewBindings.findChildViewById(rootView, id);
      if (overlayContainer == null) {
        break missingId;
      }

      id = R.id.Ri;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.Oj;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.Uk;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.ql;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.text_error;
      TextView textError = ViewBindings.findChildViewById(rootView, id);
      if (textError == null) {
        break missingId;
      }

      id = R.id.text_feedback;
      TextView textFeedback = ViewBindings.findChildViewById(rootView, id);
      if (textFeedback == null) {
        break missingId;
      }

      id = R.id.text_news_list_title;
      TextView textNewsListTitle = ViewBindings.findChildViewById(rootView, id);
      if (textNewsListTitle == null) {
        break missingId;
      }

      // The root is cast only after all twenty lookups succeed. If it is not a CoordinatorLayout,
      // a ClassCastException is thrown here instead.
      return new FragmentProfileBinding((CoordinatorLayout) rootView, appBar, headerBarrier,
          actionButton, nameView, contentContainer, contentGroup, loadingIndicator, pager,
          infoView, signInView, streakView, separatorView, overlayContainer, tabLayout, toolbar,
          titleView, subtitleView, textError, textFeedback, textNewsListTitle);
    }
    // Example: if every view up to the pager exists but none has R.id.gf, id equals R.id.gf here
    // and the lookups after it never ran. The message then names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the package:type/entry name from
    // getResourceName.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
