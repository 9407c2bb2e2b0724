/*
 * Base type for the explore-more card deck layout, holding ten views as final fields: a plain
 * view, a material card, a checkbox, four text views, a progress bar, a frame group and a recycler
 * view. The subclass maps these by binding tag and passes them to the constructor in parameter
 * order. Static inflate and bind overloads use the default component when none is given and route
 * through ViewDataBinding with R.layout.I, so both routes produce the same binding type.
 */
package com.lorvetro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.card.MaterialCardView;
import com.lorvetro.app.R;

/**
 * Data-binding base for the card deck explore more layout.
 */
public abstract class CardDeckExploreMoreBinding extends ViewDataBinding {
  /**
   * Typed as a plain View, so callers get only View methods unless they cast.
   */
  @NonNull
  public final View exploreMoreView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView labelView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView countView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final FrameLayout group;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The subclass hands in slots 1 to 10 in exactly this order; reordering the parameters without
   * reordering that call would bind views to the wrong fields or fail a cast.
   */
  protected CardDeckExploreMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View exploreMoreView,
      MaterialCardView cardView,
      CheckBox checkBox,
      TextView titleView,
      TextView labelView,
      TextView subtitleView,
      TextView countView,
      ProgressBar progressBar,
      FrameLayout group,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.exploreMoreView = exploreMoreView;
    this.cardView = cardView;
    this.checkBox = checkBox;
    this.titleView = titleView;
    this.labelView = labelView;
    this.subtitleView = subtitleView;
    this.countView = countView;
    this.progressBar = progressBar;
    this.group = group;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static CardDeckExploreMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CardDeckExploreMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.I, root, attachToRoot, component);
  }

  @NonNull
  public static CardDeckExploreMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CardDeckExploreMoreBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view came from R.layout.I.
    return (CardDeckExploreMoreBinding) bind(component, view, R.layout.I);
  }
}
