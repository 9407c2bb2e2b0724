/*
 * Gives typed access to the deck explore-more layout, which exposes one plain View as its named
 * child. Inflate and bind resolve through the data-binding machinery with
 * R.layout.item_deck_explore_more, and the shorter overloads pass the default component.
 */
package com.lorvetro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lorvetro.app.R;

/**
 * Data-binding base for the item deck explore more layout.
 */
public abstract class ItemDeckExploreMoreBinding extends ViewDataBinding {
  @NonNull
  public final View exploreMoreView;

  /**
   * The child is typed as a plain View, so callers get only View methods on it without a cast.
   */
  protected ItemDeckExploreMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View exploreMoreView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.exploreMoreView = exploreMoreView;
  }

  @NonNull
  public static ItemDeckExploreMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless the app installed one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemDeckExploreMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the explore-more layout. It is attached only when attachToRoot is true and root is
    // non-null.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_deck_explore_more, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDeckExploreMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemDeckExploreMoreBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in must be this layout's root for the cast to hold.
    return (ItemDeckExploreMoreBinding) bind(component, view, R.layout.item_deck_explore_more);
  }
}
