/*
 * Gives typed access to the sub-topic chip layout, which holds a text view and a cross image. Both
 * inflate and bind hand the work to the data-binding machinery, keyed by
 * R.layout.item_add_sub_topic_chip. Callers receive this abstract type, while the machinery builds
 * the concrete binding. The short overloads just supply the default binding component.
 */
package com.lorvetro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lorvetro.app.R;

/**
 * Data-binding base for the item add sub topic chip layout.
 */
public abstract class ItemAddSubTopicChipBinding extends ViewDataBinding {
  @NonNull
  public final TextView chipText;

  @NonNull
  public final ImageView imgCross;

  /**
   * The subclass passes _localFieldCount as 0 because it observes no fields. The two views are
   * stored once and never reassigned.
   */
  protected ItemAddSubTopicChipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView chipText,
      ImageView imgCross) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chipText = chipText;
    this.imgCross = imgCross;
  }

  @NonNull
  public static ItemAddSubTopicChipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which stays null unless the app installed one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAddSubTopicChipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the chip layout and returns the binding built for it. attachToRoot follows
    // LayoutInflater rules, so with a null root the chip comes back detached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_add_sub_topic_chip, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAddSubTopicChipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAddSubTopicChipBinding bind(@NonNull View view, @Nullable Object component) {
    // The generic bind result is cast down to this type, so the view must be the root of the chip
    // layout.
    return (ItemAddSubTopicChipBinding) bind(component, view, R.layout.item_add_sub_topic_chip);
  }
}
