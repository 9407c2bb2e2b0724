/*
 * Declares the view fields of the deck 7 outro secondary grid item layout and the static calls
 * that inflate or bind it. The four component fields are plain Views here. They sit beside a
 * thumbnail, a completion image, two text views and two FrameLayout containers. Each one-argument
 * overload forwards with DataBindingUtil's default component, and the mapper picks the subclass
 * that fills every field through the protected constructor.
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
 * Data-binding base for the deck 7 outro secondary component grid item layout.
 */
public abstract class Deck7OutroSecondaryComponentGridItemBinding extends ViewDataBinding {
  /**
   * component1 to component4 are held only as View, so callers that need a specific widget must
   * cast.
   */
  @NonNull
  public final View component1;

  @NonNull
  public final View component2;

  @NonNull
  public final View component3;

  @NonNull
  public final View component4;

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
   * The parameters are positional and several share a type, so they must follow the field order,
   * from component1 first to txtShorts last. Swapping two Views or two FrameLayouts still
   * compiles.
   */
  protected Deck7OutroSecondaryComponentGridItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View component1,
      View component2,
      View component3,
      View component4,
      ImageView imgThumbnail,
      TextView txtSubheading,
      FrameLayout contentContainer,
      FrameLayout cardContainer,
      ImageView imgCompleted,
      TextView txtShorts) {
    // The base constructor runs before these fields are set.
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
  public static Deck7OutroSecondaryComponentGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static Deck7OutroSecondaryComponentGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id picks which binding class the mapper builds.
    return ViewDataBinding.inflateInternal(inflater, R.layout.deck_7_outro_secondary_component_grid_item, root, attachToRoot, component);
  }

  @NonNull
  public static Deck7OutroSecondaryComponentGridItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static Deck7OutroSecondaryComponentGridItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from this layout.
    return (Deck7OutroSecondaryComponentGridItemBinding) bind(component, view, R.layout.deck_7_outro_secondary_component_grid_item);
  }
}
