/*
 * Declares the three views of the summary info item layout (a points FrameLayout, a label and a
 * heading TextView). It also offers static factories that inflate that layout or bind a view
 * already inflated from it. Overloads without a component use DataBindingUtil's default one, and
 * the subclass supplies the views through the protected constructor.
 */
package com.lorvetro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lorvetro.app.R;

/**
 * Data-binding base for the deck explore more 3 primary summary info item layout.
 */
public abstract class DeckExploreMore3PrimarySummaryInfoItemBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout layoutPoints;

  @NonNull
  public final TextView label;

  @NonNull
  public final android.widget.TextView txtSummaryHeading;

  /**
   * label and txtSummaryHeading are both TextViews, so only the subclass's slot order decides
   * which view lands in which field.
   */
  protected DeckExploreMore3PrimarySummaryInfoItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout layoutPoints,
      TextView label, android.widget.TextView txtSummaryHeading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutPoints = layoutPoints;
    this.label = label;
    this.txtSummaryHeading = txtSummaryHeading;
  }

  @NonNull
  public static DeckExploreMore3PrimarySummaryInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DeckExploreMore3PrimarySummaryInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the new binding typed as this base class. attachToRoot decides whether the inflated
    // view is added to root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.deck_explore_more_3_primary_summary_info_item, root, attachToRoot, component);
  }

  @NonNull
  public static DeckExploreMore3PrimarySummaryInfoItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DeckExploreMore3PrimarySummaryInfoItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (DeckExploreMore3PrimarySummaryInfoItemBinding) bind(component, view, R.layout.deck_explore_more_3_primary_summary_info_item);
  }
}
