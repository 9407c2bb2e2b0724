/*
 * Holds seven final views of the sub-topics home card, set once through the constructor, and
 * offers static inflate and bind methods for R.layout.y0. Subclasses build it by passing the views
 * in constructor order. Callers reach the pager through pagerContainer, typed as
 * SubTopicsHomePagerHost, and the PullRefreshLayout through pullRefresh.
 */
package com.lorvetro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.lorvetro.app.R;
import com.lorvetro.app.ui.customView.PullRefreshLayout;
import com.lorvetro.app.ui.customView.cardView.subtopicshome.SubTopicsHomePagerHost;

/**
 * Data-binding base for the sub-topics home card: the add-sub-topics button, the sub-header list, the pager host with its background, the pull-to-refresh layout, the progress indicator and the tap area at the root.
 */
public abstract class CardSubTopicsHomeBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnAddSubTopics;

  /**
   * pagerBackground and tapArea share the ConstraintLayout type, so the compiler cannot catch one
   * being passed in the other's place.
   */
  @NonNull
  public final ConstraintLayout pagerBackground;

  /**
   * Typed as SubTopicsHomePagerHost, so callers can use its own API without casting.
   */
  @NonNull
  public final SubTopicsHomePagerHost pagerContainer;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  @NonNull
  public final PullRefreshLayout pullRefresh;

  @NonNull
  public final RecyclerView subHeaderList;

  @NonNull
  public final ConstraintLayout tapArea;

  /**
   * Takes seven views in a fixed order after the base arguments; _localFieldCount goes to
   * ViewDataBinding unchanged.
   */
  protected CardSubTopicsHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnAddSubTopics,
      ConstraintLayout pagerBackground,
      SubTopicsHomePagerHost pagerContainer,
      CircularProgressIndicator progressIndicator,
      PullRefreshLayout pullRefresh,
      RecyclerView subHeaderList,
      ConstraintLayout tapArea) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddSubTopics = btnAddSubTopics;
    this.pagerBackground = pagerBackground;
    this.pagerContainer = pagerContainer;
    this.progressIndicator = progressIndicator;
    this.pullRefresh = pullRefresh;
    this.subHeaderList = subHeaderList;
    this.tapArea = tapArea;
  }

  @NonNull
  public static CardSubTopicsHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil; the four-argument form does the inflating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CardSubTopicsHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.y0 under root when attachToRoot is true, otherwise uses
    // root only for layout parameters, and returns the typed binding.
    return ViewDataBinding.inflateInternal(inflater, R.layout.y0, root, attachToRoot, component);
  }

  @NonNull
  public static CardSubTopicsHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CardSubTopicsHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding created for R.layout.y0 is of this type; otherwise a
    // ClassCastException is thrown.
    return (CardSubTopicsHomeBinding) bind(component, view, R.layout.y0);
  }
}
