/*
 * Declares the binding for layout R.layout.spaces_discover_shelf_item. It exposes a goal-status
 * badge, a main image with title, description and lock icon, three LinearLayout rows and two
 * dividers, shelf, bottom and secondary-item containers, and a heading. It declares no variables,
 * so callers fill these views directly. The static inflate and bind helpers go through
 * ViewDataBinding to the concrete class registered for that layout.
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
 * Data-binding base for the spaces discover shelf item layout.
 */
public abstract class SpacesDiscoverShelfItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgGoalStatus;

  @NonNull
  public final TextView txtGoalStatus;

  /**
   * Field order follows the constructor's parameter order, which the subclass fills from
   * bindings[1] upward; for example containerGoalStatus is third and receives bindings[3].
   */
  @NonNull
  public final FrameLayout containerGoalStatus;

  @NonNull
  public final FrameLayout containerImgMainTitle;

  @NonNull
  public final ImageView imgMain;

  @NonNull
  public final TextView txtImgMainDescription;

  @NonNull
  public final TextView txtImgMainTitle;

  @NonNull
  public final ImageView imgLock;

  /**
   * row1 to row3 receive bindings[9] to bindings[11] in the concrete class.
   */
  @NonNull
  public final android.widget.LinearLayout row1;

  @NonNull
  public final android.widget.LinearLayout row2;

  @NonNull
  public final android.widget.LinearLayout row3;

  /**
   * divider1 and divider2 are plain View fields that receive bindings[12] and bindings[13].
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final FrameLayout containerShelf;

  @NonNull
  public final FrameLayout containerBottom;

  @NonNull
  public final FrameLayout containerSecondaryItems;

  @NonNull
  public final TextView txtHeading;

  /**
   * Seventeen views follow the three base arguments. Several share a type, so swapping two of them
   * would compile and bind the wrong view without any error.
   */
  protected SpacesDiscoverShelfItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgGoalStatus,
      TextView txtGoalStatus,
      FrameLayout containerGoalStatus,
      FrameLayout containerImgMainTitle,
      ImageView imgMain,
      TextView txtImgMainDescription,
      TextView txtImgMainTitle,
      ImageView imgLock,
      android.widget.LinearLayout row1,
      android.widget.LinearLayout row2,
      android.widget.LinearLayout row3,
      View divider1,
      View divider2,
      FrameLayout containerShelf,
      FrameLayout containerBottom,
      FrameLayout containerSecondaryItems,
      TextView txtHeading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgGoalStatus = imgGoalStatus;
    this.txtGoalStatus = txtGoalStatus;
    this.containerGoalStatus = containerGoalStatus;
    this.containerImgMainTitle = containerImgMainTitle;
    this.imgMain = imgMain;
    this.txtImgMainDescription = txtImgMainDescription;
    this.txtImgMainTitle = txtImgMainTitle;
    this.imgLock = imgLock;
    this.row1 = row1;
    this.row2 = row2;
    this.row3 = row3;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.containerShelf = containerShelf;
    this.containerBottom = containerBottom;
    this.containerSecondaryItems = containerSecondaryItems;
    this.txtHeading = txtHeading;
  }

  @NonNull
  public static SpacesDiscoverShelfItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SpacesDiscoverShelfItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout resource is fixed here, so both inflate forms produce the same view tree.
    return ViewDataBinding.inflateInternal(inflater, R.layout.spaces_discover_shelf_item, root, attachToRoot, component);
  }

  @NonNull
  public static SpacesDiscoverShelfItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SpacesDiscoverShelfItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view instead of inflating one; the layout id selects which registered
    // binding class is created.
    return (SpacesDiscoverShelfItemBinding) bind(component, view, R.layout.spaces_discover_shelf_item);
  }
}
