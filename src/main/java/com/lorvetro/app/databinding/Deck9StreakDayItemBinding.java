/*
 * Exposes seven views of the deck_9_streak_day_item layout as non-null public fields: three text
 * labels, a day-status image, two frame containers and a current-day arrow image. Static inflate
 * overloads reach ViewDataBinding.inflateInternal, and static bind overloads reach the inherited
 * bind lookup, each with this layout id. The shorter form of each fills in DataBindingUtil's
 * default component. Concrete instances come from a subclass that supplies the views through the
 * protected constructor.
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
 * Data-binding base for the deck 9 streak day item layout.
 */
public abstract class Deck9StreakDayItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView txtLabel;

  @NonNull
  public final TextView txtLabelDate;

  @NonNull
  public final TextView txtLabelMonth;

  @NonNull
  public final ImageView imgDayStatus;

  @NonNull
  public final FrameLayout containerDate;

  @NonNull
  public final FrameLayout containerDay;

  @NonNull
  public final ImageView imgCurrentDayArrow;

  /**
   * Seven views arrive by position, and several share a type: three TextViews, two ImageViews and
   * two FrameLayouts. Swapping two arguments of the same type therefore compiles silently and
   * wires the wrong view to a field.
   */
  protected Deck9StreakDayItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView txtLabel,
      TextView txtLabelDate,
      TextView txtLabelMonth,
      ImageView imgDayStatus,
      FrameLayout containerDate,
      FrameLayout containerDay,
      ImageView imgCurrentDayArrow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtLabel = txtLabel;
    this.txtLabelDate = txtLabelDate;
    this.txtLabelMonth = txtLabelMonth;
    this.imgDayStatus = imgDayStatus;
    this.containerDate = containerDate;
    this.containerDay = containerDay;
    this.imgCurrentDayArrow = imgCurrentDayArrow;
  }

  @NonNull
  public static Deck9StreakDayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static Deck9StreakDayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.deck_9_streak_day_item, root, attachToRoot, component);
  }

  @NonNull
  public static Deck9StreakDayItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static Deck9StreakDayItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (Deck9StreakDayItemBinding) bind(component, view, R.layout.deck_9_streak_day_item);
  }
}
