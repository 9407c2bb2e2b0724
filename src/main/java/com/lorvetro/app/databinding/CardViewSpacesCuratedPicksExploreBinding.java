/*
 * Exposes the five views of layout R.layout.V0, including one MaterialButton, as public final
 * fields. Static factories either inflate the layout or bind to a view already inflated from it.
 * Overloads without a component substitute DataBindingUtil.getDefaultComponent(), and the runtime
 * creates the concrete binding that reaches callers. The fields are set once, through the
 * protected constructor, by a subclass that has located each view.
 */
package com.lorvetro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;
import com.lorvetro.app.R;

/**
 * Data-binding base for the card view spaces curated picks explore layout.
 */
public abstract class CardViewSpacesCuratedPicksExploreBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final FrameLayout bannerLayout;

  /**
   * Stores each view unchanged. _localFieldCount goes to ViewDataBinding as the number of observed
   * fields the subclass tracks.
   */
  protected CardViewSpacesCuratedPicksExploreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout contentLayout,
      MaterialButton actionButton,
      TextView subtitleText,
      TextView priceText,
      FrameLayout bannerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.actionButton = actionButton;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
    this.bannerLayout = bannerLayout;
  }

  @NonNull
  public static CardViewSpacesCuratedPicksExploreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CardViewSpacesCuratedPicksExploreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.V0 and returns the runtime's binding for it. The result is attached to
    // root only when attachToRoot is true.
    return ViewDataBinding.inflateInternal(inflater, R.layout.V0, root, attachToRoot, component);
  }

  @NonNull
  public static CardViewSpacesCuratedPicksExploreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CardViewSpacesCuratedPicksExploreBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind is typed to ViewDataBinding. The view is expected
    // to be the top view of an R.layout.V0 inflation.
    return (CardViewSpacesCuratedPicksExploreBinding) bind(component, view, R.layout.V0);
  }
}
