/*
 * Declares the views of the streak info item layout as final public fields and offers four static
 * factories. The two inflate overloads build the layout fresh, and the two bind overloads wrap a
 * view already inflated from it. The overloads without a component pass DataBindingUtil's default
 * component. The concrete subclass fills the fields through the protected constructor.
 */
package com.lorvetro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lorvetro.app.R;

/**
 * Data-binding base for the deck explore more 3 primary streak info item layout.
 */
public abstract class DeckExploreMore3PrimaryStreakInfoItemBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout layoutStreak;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView label;

  @NonNull
  public final android.widget.TextView txtStreakCount;

  @NonNull
  public final android.widget.TextView txtStreakHeading;

  @NonNull
  public final android.widget.TextView txtStreakSubtitle;

  @NonNull
  public final android.widget.TextView txtStreakTitle;

  /**
   * The argument order must match the slots the subclass casts from its bindings array. The four
   * trailing TextViews share a type, so swapping two of them would compile and silently bind the
   * wrong views.
   */
  protected DeckExploreMore3PrimaryStreakInfoItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout layoutStreak,
      ImageView icon,
      TextView label, android.widget.TextView txtStreakCount, android.widget.TextView txtStreakHeading, android.widget.TextView txtStreakSubtitle, android.widget.TextView txtStreakTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutStreak = layoutStreak;
    this.icon = icon;
    this.label = label;
    this.txtStreakCount = txtStreakCount;
    this.txtStreakHeading = txtStreakHeading;
    this.txtStreakSubtitle = txtStreakSubtitle;
    this.txtStreakTitle = txtStreakTitle;
  }

  @NonNull
  public static DeckExploreMore3PrimaryStreakInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DeckExploreMore3PrimaryStreakInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates deck_explore_more_3_primary_streak_info_item. When attachToRoot is false, root only
    // supplies layout parameters and the new view is not added to it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.deck_explore_more_3_primary_streak_info_item, root, attachToRoot, component);
  }

  @NonNull
  public static DeckExploreMore3PrimaryStreakInfoItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DeckExploreMore3PrimaryStreakInfoItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout and casts the result to this base type, so
    // callers never deal with the concrete subclass.
    return (DeckExploreMore3PrimaryStreakInfoItemBinding) bind(component, view, R.layout.deck_explore_more_3_primary_streak_info_item);
  }
}
