/*
 * Declares the two views of the streak day item layout, an ImageView and a TextView, and the
 * static calls that inflate or bind R.layout.m1. Each one-argument overload forwards with
 * DataBindingUtil's default component. The mapper picks the subclass that fills the fields through
 * the protected constructor.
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
 * Data-binding base for the deck 5 cover streak day item layout.
 */
public abstract class Deck5CoverStreakDayItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView dayImage;

  @NonNull
  public final TextView labelText;

  /**
   * dayImage and labelText must be passed in that order, and the base constructor runs before
   * either field is set.
   */
  protected Deck5CoverStreakDayItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView dayImage,
      TextView labelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dayImage = dayImage;
    this.labelText = labelText;
  }

  @NonNull
  public static Deck5CoverStreakDayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static Deck5CoverStreakDayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.m1, root, attachToRoot, component);
  }

  @NonNull
  public static Deck5CoverStreakDayItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static Deck5CoverStreakDayItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view whose layout id maps to this class.
    return (Deck5CoverStreakDayItemBinding) bind(component, view, R.layout.m1);
  }
}
