/*
 * Exposes the four views of the deck_7_secondary_component_item layout as non-null public fields.
 * It also gives static entry points that either inflate that layout or attach to a view already
 * inflated from it. Both inflate overloads end in ViewDataBinding.inflateInternal with the layout
 * id, and both bind overloads end in the inherited bind lookup with the same id. The shorter
 * overloads only fill in DataBindingUtil's default component. The constructor is protected, so
 * instances come from a concrete subclass that this inflation or binding creates.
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
 * Data-binding base for the deck 7 secondary component item layout.
 */
public abstract class Deck7SecondaryComponentItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgThumbnail;

  @NonNull
  public final TextView txtSubheading;

  @NonNull
  public final ImageView imgCompleted;

  @NonNull
  public final TextView txtShortsNumber;

  /**
   * Stores each view reference exactly as it is handed in. The subclass picks these views out of
   * its mapped view array, so the argument order here must match the order of its casts.
   */
  protected Deck7SecondaryComponentItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgThumbnail,
      TextView txtSubheading,
      ImageView imgCompleted,
      TextView txtShortsNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgThumbnail = imgThumbnail;
    this.txtSubheading = txtSubheading;
    this.imgCompleted = imgCompleted;
    this.txtShortsNumber = txtShortsNumber;
  }

  @NonNull
  public static Deck7SecondaryComponentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static Deck7SecondaryComponentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.deck_7_secondary_component_item, root, attachToRoot, component);
  }

  @NonNull
  public static Deck7SecondaryComponentItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static Deck7SecondaryComponentItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (Deck7SecondaryComponentItemBinding) bind(component, view, R.layout.deck_7_secondary_component_item);
  }
}
