/*
 * Gives typed access to the thirteen views of the growth hub item layout and the static ways to
 * create a binding for it. Each public final field holds one view, set once in the constructor by
 * a subclass that has already looked the views up. Both inflate overloads end in
 * ViewDataBinding.inflateInternal and both bind overloads end in ViewDataBinding.bind, each with
 * R.layout.spaces_growth_hub_item, so every path is tied to that one layout. The shorter overload
 * of each pair passes DataBindingUtil.getDefaultComponent() as the binding component.
 */
package com.lorvetro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;
import com.lorvetro.app.R;

/**
 * Data-binding base for the spaces growth hub item layout.
 */
public abstract class SpacesGrowthHubItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgBtnLock;

  @NonNull
  public final TextView txtAction;

  @NonNull
  public final MaterialButton btnAction;

  @NonNull
  public final ImageView imgGoalStatus;

  @NonNull
  public final TextView txtGoal;

  @NonNull
  public final FrameLayout goalContainer;

  @NonNull
  public final TextView txtHeading;

  @NonNull
  public final ImageView imgCenter;

  @NonNull
  public final ProgressBar emptyProgressView;

  @NonNull
  public final ImageView imgTitle;

  @NonNull
  public final TextView txtWinTally;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtResult;

  /**
   * The parent constructor keeps the component, the root and the count of observed local fields.
   * The thirteen views follow in a fixed order that subclasses must match when they pass them in.
   */
  protected SpacesGrowthHubItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgBtnLock,
      TextView txtAction,
      MaterialButton btnAction,
      ImageView imgGoalStatus,
      TextView txtGoal,
      FrameLayout goalContainer,
      TextView txtHeading,
      ImageView imgCenter,
      ProgressBar emptyProgressView,
      ImageView imgTitle,
      TextView txtWinTally,
      TextView txtTitle,
      TextView txtResult) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBtnLock = imgBtnLock;
    this.txtAction = txtAction;
    this.btnAction = btnAction;
    this.imgGoalStatus = imgGoalStatus;
    this.txtGoal = txtGoal;
    this.goalContainer = goalContainer;
    this.txtHeading = txtHeading;
    this.imgCenter = imgCenter;
    this.emptyProgressView = emptyProgressView;
    this.imgTitle = imgTitle;
    this.txtWinTally = txtWinTally;
    this.txtTitle = txtTitle;
    this.txtResult = txtResult;
  }

  /**
   * A null root inflates the layout with no parent, and attachToRoot true adds the inflated layout
   * to root.
   */
  @NonNull
  public static SpacesGrowthHubItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SpacesGrowthHubItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.spaces_growth_hub_item, root, attachToRoot, component);
  }

  @NonNull
  public static SpacesGrowthHubItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Asks the parent to bind the view against the growth hub item layout id and casts the result to
   * this type; component may be null.
   */
  @NonNull
  public static SpacesGrowthHubItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (SpacesGrowthHubItemBinding) bind(component, view, R.layout.spaces_growth_hub_item);
  }
}
