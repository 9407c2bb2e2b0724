/*
 * Holds final references to thirteen views of a layout and a protected view model field that
 * subclasses fill in. The views are two groups of three NumberPickers (hours, minutes, seconds),
 * four TextViews, an ImageView, a plain View and the root ConstraintLayout. The constructor passes
 * the binding component, root and local field count to ViewDataBinding, then stores each view
 * argument in the field of the same name.
 */
package com.lorvetro.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lorvetro.app.ui.customView.numberPicker.NumberPicker;
import com.lorvetro.app.ui.fragments.PauseNotificationFragmentVM;

public abstract class FragmentPauseNotificationBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconView;

  @NonNull
  public final NumberPicker durationHourPicker;

  @NonNull
  public final NumberPicker durationMinutePicker;

  @NonNull
  public final NumberPicker durationSecondPicker;

  @NonNull
  public final TextView durationLabel;

  @NonNull
  public final TextView confirmLabel;

  @NonNull
  public final View highlightDurationView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView startLabel;

  @NonNull
  public final NumberPicker endHourPicker;

  @NonNull
  public final NumberPicker endMinutePicker;

  @NonNull
  public final NumberPicker endSecondPicker;

  @NonNull
  public final TextView endLabel;

  /**
   * Nothing here assigns it; it is protected so a subclass can set it and read it.
   */
  protected PauseNotificationFragmentVM viewModel;

  /**
   * Views are assigned by position, so a subclass must pass arguments in exactly this order.
   * Swapping two NumberPicker arguments would compile and silently bind the wrong picker.
   */
  protected FragmentPauseNotificationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView iconView, NumberPicker durationHourPicker,
      NumberPicker durationMinutePicker, NumberPicker durationSecondPicker, TextView durationLabel,
      TextView confirmLabel, View highlightDurationView, ConstraintLayout rootLayout,
      TextView startLabel, NumberPicker endHourPicker, NumberPicker endMinutePicker,
      NumberPicker endSecondPicker, TextView endLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.durationHourPicker = durationHourPicker;
    this.durationMinutePicker = durationMinutePicker;
    this.durationSecondPicker = durationSecondPicker;
    this.durationLabel = durationLabel;
    this.confirmLabel = confirmLabel;
    this.highlightDurationView = highlightDurationView;
    this.rootLayout = rootLayout;
    this.startLabel = startLabel;
    this.endHourPicker = endHourPicker;
    this.endMinutePicker = endMinutePicker;
    this.endSecondPicker = endSecondPicker;
    this.endLabel = endLabel;
  }
}
