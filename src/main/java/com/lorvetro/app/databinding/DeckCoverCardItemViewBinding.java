/*
 * Exposes fourteen views of the layout whose resource id is R.layout.v1 as non-null public fields.
 * They include plain and Material widgets, a RecyclerView, and the app's own MaxLinesTextView and
 * CustomRecyclerView types. Static inflate factories reach ViewDataBinding.inflateInternal with
 * that id, and static bind factories reach the inherited bind lookup with it. The shorter
 * overloads only add DataBindingUtil's default component. A concrete subclass, created by that
 * inflation or lookup, calls the protected constructor with the views in a fixed order.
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
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.button.MaterialButton;
import com.lorvetro.app.R;

/**
 * Data-binding base for the deck cover card item view layout.
 */
public abstract class DeckCoverCardItemViewBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout cardContainer;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final MaterialButton openDeckButton;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final RecyclerView imageList;

  @NonNull
  public final View openDeckClickArea;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final com.lorvetro.app.ui.customView.MaxLinesTextView titleView;

  @NonNull
  public final com.lorvetro.app.ui.customView.MaxLinesTextView subtitleView;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final com.lorvetro.app.ui.customView.CustomRecyclerView recyclerView;

  @NonNull
  public final View clickArea;

  /**
   * Takes fourteen view arguments by position, and several share a type: two FrameLayouts, two
   * TextViews, two MaterialButtons, two ImageViews, two plain Views and two MaxLinesTextViews. The
   * caller's order alone decides which view lands in which field, and a swap of same-typed
   * arguments compiles without warning.
   */
  protected DeckCoverCardItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout cardContainer,
      TextView title,
      TextView subtitle,
      MaterialButton openDeckButton,
      ImageView arrowIcon,
      RecyclerView imageList,
      View openDeckClickArea,
      FrameLayout container,
      com.lorvetro.app.ui.customView.MaxLinesTextView titleView,
      com.lorvetro.app.ui.customView.MaxLinesTextView subtitleView,
      MaterialButton actionButton,
      ImageView icon,
      com.lorvetro.app.ui.customView.CustomRecyclerView recyclerView,
      View clickArea) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardContainer = cardContainer;
    this.title = title;
    this.subtitle = subtitle;
    this.openDeckButton = openDeckButton;
    this.arrowIcon = arrowIcon;
    this.imageList = imageList;
    this.openDeckClickArea = openDeckClickArea;
    this.container = container;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.actionButton = actionButton;
    this.icon = icon;
    this.recyclerView = recyclerView;
    this.clickArea = clickArea;
  }

  @NonNull
  public static DeckCoverCardItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DeckCoverCardItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Uses the same R.layout.v1 id as both bind overloads, so inflating and binding agree on which
    // layout these fields describe.
    return ViewDataBinding.inflateInternal(inflater, R.layout.v1, root, attachToRoot, component);
  }

  @NonNull
  public static DeckCoverCardItemViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DeckCoverCardItemViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (DeckCoverCardItemViewBinding) bind(component, view, R.layout.v1);
  }
}
