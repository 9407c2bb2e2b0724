/*
 * Declares the fields of the deck 7 outro secondary item layout. Its four grid cells are held as
 * whole Deck7OutroSecondaryComponentGridItemBinding objects rather than views, next to the
 * layout's own images, text views and containers. The static inflate and bind overloads use
 * R.layout.deck_7_outro_secondary_component_item, and the one-argument forms add DataBindingUtil's
 * default component. A subclass sets both the child bindings and the views through the protected
 * constructor.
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
 * Data-binding base for the deck 7 outro secondary component item layout.
 */
public abstract class Deck7OutroSecondaryComponentItemBinding extends ViewDataBinding {
  /**
   * Each cell's views are reached through its child binding, for example component1.imgThumbnail
   * or component1.getRoot(). This class and the child declare fields with the same names, so
   * component1.component1 is a View inside the first cell.
   */
  @NonNull
  public final Deck7OutroSecondaryComponentGridItemBinding component1;

  @NonNull
  public final Deck7OutroSecondaryComponentGridItemBinding component2;

  @NonNull
  public final Deck7OutroSecondaryComponentGridItemBinding component3;

  @NonNull
  public final Deck7OutroSecondaryComponentGridItemBinding component4;

  @NonNull
  public final ImageView imgThumbnail;

  @NonNull
  public final TextView txtSubheading;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final FrameLayout cardContainer;

  @NonNull
  public final ImageView imgCompleted;

  @NonNull
  public final TextView txtShorts;

  /**
   * The first four parameters are child bindings and the rest are views, all in field order. The
   * base constructor runs before any field is set.
   */
  protected Deck7OutroSecondaryComponentItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Deck7OutroSecondaryComponentGridItemBinding component1,
      Deck7OutroSecondaryComponentGridItemBinding component2,
      Deck7OutroSecondaryComponentGridItemBinding component3,
      Deck7OutroSecondaryComponentGridItemBinding component4,
      ImageView imgThumbnail,
      TextView txtSubheading,
      FrameLayout contentContainer,
      FrameLayout cardContainer,
      ImageView imgCompleted,
      TextView txtShorts) {
    super(_bindingComponent, _root, _localFieldCount);
    this.component1 = component1;
    this.component2 = component2;
    this.component3 = component3;
    this.component4 = component4;
    this.imgThumbnail = imgThumbnail;
    this.txtSubheading = txtSubheading;
    this.contentContainer = contentContainer;
    this.cardContainer = cardContainer;
    this.imgCompleted = imgCompleted;
    this.txtShorts = txtShorts;
  }

  @NonNull
  public static Deck7OutroSecondaryComponentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static Deck7OutroSecondaryComponentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects the binding class the mapper builds for the inflated view.
    return ViewDataBinding.inflateInternal(inflater, R.layout.deck_7_outro_secondary_component_item, root, attachToRoot, component);
  }

  @NonNull
  public static Deck7OutroSecondaryComponentItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static Deck7OutroSecondaryComponentItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from this layout.
    return (Deck7OutroSecondaryComponentItemBinding) bind(component, view, R.layout.deck_7_outro_secondary_component_item);
  }
}
