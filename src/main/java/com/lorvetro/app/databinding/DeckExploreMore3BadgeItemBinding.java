/*
 * Exposes the single image view of the deck_explore_more_3_badge_item layout as a non-null public
 * field, and provides static inflate and bind factories keyed to that layout id. The shorter
 * overloads pass DataBindingUtil's default component into the longer ones. Those call
 * ViewDataBinding.inflateInternal or the inherited bind lookup and return a subclass instance that
 * filled the field through the protected constructor.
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
 * Data-binding base for the deck explore more 3 badge item layout.
 */
public abstract class DeckExploreMore3BadgeItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgRvItemBadgeCollection;

  protected DeckExploreMore3BadgeItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgRvItemBadgeCollection) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgRvItemBadgeCollection = imgRvItemBadgeCollection;
  }

  @NonNull
  public static DeckExploreMore3BadgeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DeckExploreMore3BadgeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.deck_explore_more_3_badge_item, root, attachToRoot, component);
  }

  @NonNull
  public static DeckExploreMore3BadgeItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DeckExploreMore3BadgeItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup result is cast to this type, so view is expected to be the root of this same
    // layout.
    return (DeckExploreMore3BadgeItemBinding) bind(component, view, R.layout.deck_explore_more_3_badge_item);
  }
}
