/*
 * Declares the five views of the secondary item layout: thumbnail and completed ImageViews,
 * heading and shorts-number TextViews, and a card FrameLayout. It also offers static factories
 * that inflate the layout or bind a view already inflated from it. The overloads without a
 * component pass DataBindingUtil's default component, and the concrete subclass passes the views
 * to the protected constructor in slot order.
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
 * Data-binding base for the deck explore more 3 secondary item layout.
 */
public abstract class DeckExploreMore3SecondaryItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgThumbnail;

  @NonNull
  public final TextView txtHeading;

  @NonNull
  public final FrameLayout cardContainer;

  @NonNull
  public final ImageView imgCompleted;

  @NonNull
  public final TextView txtShortsNumber;

  /**
   * Parameters of one type come in pairs (imgThumbnail and imgCompleted, txtHeading and
   * txtShortsNumber). A slot swap in the subclass would therefore compile yet put each view in the
   * other's field.
   */
  protected DeckExploreMore3SecondaryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgThumbnail,
      TextView txtHeading,
      FrameLayout cardContainer,
      ImageView imgCompleted,
      TextView txtShortsNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgThumbnail = imgThumbnail;
    this.txtHeading = txtHeading;
    this.cardContainer = cardContainer;
    this.imgCompleted = imgCompleted;
    this.txtShortsNumber = txtShortsNumber;
  }

  @NonNull
  public static DeckExploreMore3SecondaryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DeckExploreMore3SecondaryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.deck_explore_more_3_secondary_item, root, attachToRoot, component);
  }

  @NonNull
  public static DeckExploreMore3SecondaryItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DeckExploreMore3SecondaryItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses the same layout id as inflate, so both routes produce the same kind of binding.
    return (DeckExploreMore3SecondaryItemBinding) bind(component, view, R.layout.deck_explore_more_3_secondary_item);
  }
}
