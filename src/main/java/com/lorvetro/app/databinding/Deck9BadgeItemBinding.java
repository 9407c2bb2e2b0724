/*
 * Exposes the badge image, badge frame and badge-name text of the deck_9_badge_item layout as
 * non-null public fields, with static factories that inflate that layout or bind a view already
 * inflated from it. The shorter overloads pass DataBindingUtil's default component, which may be
 * null. The longer ones forward to ViewDataBinding's inflateInternal or bind with the layout id. A
 * concrete subclass, built during that inflation or binding, calls the protected constructor.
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
 * Data-binding base for the deck 9 badge item layout.
 */
public abstract class Deck9BadgeItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgBadge;

  @NonNull
  public final FrameLayout layoutBadge;

  @NonNull
  public final TextView tvBadgeName;

  protected Deck9BadgeItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgBadge,
      FrameLayout layoutBadge,
      TextView tvBadgeName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBadge = imgBadge;
    this.layoutBadge = layoutBadge;
    this.tvBadgeName = tvBadgeName;
  }

  @NonNull
  public static Deck9BadgeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static Deck9BadgeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null, in which case the inflated view is returned without being attached
    // anywhere.
    return ViewDataBinding.inflateInternal(inflater, R.layout.deck_9_badge_item, root, attachToRoot, component);
  }

  @NonNull
  public static Deck9BadgeItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static Deck9BadgeItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (Deck9BadgeItemBinding) bind(component, view, R.layout.deck_9_badge_item);
  }
}
