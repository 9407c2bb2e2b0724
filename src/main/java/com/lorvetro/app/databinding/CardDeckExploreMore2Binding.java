/*
 * Base type for the second explore-more card deck layout, exposing a Lottie animation view, a
 * progress bar and two text views as final fields. Static inflate and bind overloads supply the
 * default component when none is given. They let ViewDataBinding build or find the implementation
 * for R.layout.card_deck_explore_more_2. The subclass maps the views and passes them to the
 * constructor in parameter order.
 */
package com.lorvetro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lorvetro.app.R;

/**
 * Data-binding base for the card deck explore more 2 layout.
 */
public abstract class CardDeckExploreMore2Binding extends ViewDataBinding {
  @NonNull
  public final com.airbnb.lottie.LottieAnimationView completionTick;

  @NonNull
  public final ProgressBar deckExploreMoreProgressBar;

  @NonNull
  public final TextView completedDeckTitle;

  @NonNull
  public final TextView completedDeckNumber;

  /**
   * Parameter order decides which mapped view becomes which field; the subclass passes slots 1 to
   * 4 in exactly this order.
   */
  protected CardDeckExploreMore2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      com.airbnb.lottie.LottieAnimationView completionTick,
      ProgressBar deckExploreMoreProgressBar,
      TextView completedDeckTitle,
      TextView completedDeckNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.completionTick = completionTick;
    this.deckExploreMoreProgressBar = deckExploreMoreProgressBar;
    this.completedDeckTitle = completedDeckTitle;
    this.completedDeckNumber = completedDeckNumber;
  }

  @NonNull
  public static CardDeckExploreMore2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CardDeckExploreMore2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal attaches to root only when attachToRoot is true, and it returns the binding,
    // not the root view.
    return ViewDataBinding.inflateInternal(inflater, R.layout.card_deck_explore_more_2, root, attachToRoot, component);
  }

  @NonNull
  public static CardDeckExploreMore2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CardDeckExploreMore2Binding bind(@NonNull View view, @Nullable Object component) {
    // This layout id matches the one used for inflation, so both routes yield the same binding
    // type.
    return (CardDeckExploreMore2Binding) bind(component, view, R.layout.card_deck_explore_more_2);
  }
}
