/*
 * Base binding for the card's bottom bar. It fixes the public final view fields that callers use
 * to reach each custom view, and a subclass finds those views and passes them to the constructor.
 * It has no inflate or bind factories of its own, and being abstract with a protected constructor,
 * its instances come only from such a subclass.
 */
package com.lorvetro.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lorvetro.app.ui.customView.AdView;
import com.lorvetro.app.ui.customView.PollView;
import com.lorvetro.app.ui.customView.SocialActionView;
import com.lorvetro.app.ui.customView.StocksBottomButtonView;
import com.lorvetro.app.ui.customView.deck.bottomBar.DeckView;
import com.lorvetro.app.ui.customView.liveScore.bottomBar.LiveScoreView;
import com.lorvetro.app.ui.customView.stocks.bottomBar.StocksBottomBarView;
import com.lorvetro.app.ui.customView.vendor.userinterest.VendorUserInterestView;

/**
 * Holds the slot views of the card's bottom bar (ad, deck, live score, poll, stocks bar, stocks
 * button, vendor interest) and the social action row. The layout is a merge into BottomBarView, so
 * the subclass binds several roots.
 */
public abstract class BottomBarBinding extends ViewDataBinding {
  @NonNull
  public final AdView adView;

  @NonNull
  public final DeckView deckView;

  @NonNull
  public final LiveScoreView liveScoreView;

  @NonNull
  public final PollView pollView;

  @NonNull
  public final SocialActionView socialActionView;

  @NonNull
  public final StocksBottomBarView stocksBottomBarView;

  @NonNull
  public final StocksBottomButtonView stocksBottomButtonView;

  @NonNull
  public final VendorUserInterestView vendorUserInterestView;

  /**
   * Arguments arrive in the order the subclass reads them from its bindings array: ad, deck, live
   * score, poll, social actions, stocks bar, stocks button, vendor interest. _root is the first
   * merge root, and _localFieldCount is the number of observed fields.
   */
  protected BottomBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdView adView, DeckView deckView, LiveScoreView liveScoreView, PollView pollView,
      SocialActionView socialActionView, StocksBottomBarView stocksBottomBarView,
      StocksBottomButtonView stocksBottomButtonView, VendorUserInterestView vendorUserInterestView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.deckView = deckView;
    this.liveScoreView = liveScoreView;
    this.pollView = pollView;
    this.socialActionView = socialActionView;
    this.stocksBottomBarView = stocksBottomBarView;
    this.stocksBottomButtonView = stocksBottomButtonView;
    this.vendorUserInterestView = vendorUserInterestView;
  }
}
