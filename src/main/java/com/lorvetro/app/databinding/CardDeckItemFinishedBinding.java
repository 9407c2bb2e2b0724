/*
 * Abstract base for a finished-item card that exposes eleven views: three FrameLayouts (top,
 * footer and root), a cover ImageView, a MaterialCardView, five TextViews and a ScaleRatingBar.
 * The subclass passes the views to the constructor once; after that they are final and marked
 * non-null. The static inflate and bind methods create or attach the binding for R.layout.N, and
 * the short forms supply the default binding component.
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
import com.google.android.material.card.MaterialCardView;
import com.lorvetro.app.R;

/**
 * Data-binding base for the card deck item finished layout.
 */
public abstract class CardDeckItemFinishedBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout topLayout;

  @NonNull
  public final FrameLayout footerLayout;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final TextView priceView;

  @NonNull
  public final TextView dateView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView reviewView;

  /**
   * Typed as the rating-bar library's ScaleRatingBar, so this class needs that library on the
   * classpath.
   */
  @NonNull
  public final com.willy.ratingbar.ScaleRatingBar ratingBar;

  /**
   * The subclass call fixes the parameter order. The five TextViews sit side by side, so a swapped
   * pair compiles but binds the wrong view.
   */
  protected CardDeckItemFinishedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout topLayout,
      FrameLayout footerLayout,
      ImageView coverImage,
      FrameLayout rootLayout,
      MaterialCardView cardView,
      TextView priceView,
      TextView dateView,
      TextView titleView,
      TextView nameView,
      TextView reviewView,
      com.willy.ratingbar.ScaleRatingBar ratingBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topLayout = topLayout;
    this.footerLayout = footerLayout;
    this.coverImage = coverImage;
    this.rootLayout = rootLayout;
    this.cardView = cardView;
    this.priceView = priceView;
    this.dateView = dateView;
    this.titleView = titleView;
    this.nameView = nameView;
    this.reviewView = reviewView;
    this.ratingBar = ratingBar;
  }

  @NonNull
  public static CardDeckItemFinishedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CardDeckItemFinishedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal infers the return type, so no cast is needed here, unlike in bind below.
    return ViewDataBinding.inflateInternal(inflater, R.layout.N, root, attachToRoot, component);
  }

  @NonNull
  public static CardDeckItemFinishedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CardDeckItemFinishedBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding created for R.layout.N is of this type; otherwise a
    // ClassCastException is thrown.
    return (CardDeckItemFinishedBinding) bind(component, view, R.layout.N);
  }
}
