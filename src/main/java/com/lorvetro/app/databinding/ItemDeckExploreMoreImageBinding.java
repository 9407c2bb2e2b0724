/*
 * Gives typed access to the deck explore-more image layout, which names a single image view. The
 * factories pass R.layout.item_deck_explore_more_image to the data-binding machinery and return
 * this abstract type. The short overloads use the default binding component.
 */
package com.lorvetro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lorvetro.app.R;

/**
 * Data-binding base for the item deck explore more image layout.
 */
public abstract class ItemDeckExploreMoreImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  /**
   * Stores the image view after the base constructor has set up the root and a local field count
   * of 0.
   */
  protected ItemDeckExploreMoreImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
  }

  @NonNull
  public static ItemDeckExploreMoreImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Hands over DataBindingUtil's default component, null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemDeckExploreMoreImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the explore-more image layout. With attachToRoot false or a null root, the view
    // stays unattached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_deck_explore_more_image, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDeckExploreMoreImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemDeckExploreMoreImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires the view to be the root of this layout.
    return (ItemDeckExploreMoreImageBinding) bind(component, view, R.layout.item_deck_explore_more_image);
  }
}
