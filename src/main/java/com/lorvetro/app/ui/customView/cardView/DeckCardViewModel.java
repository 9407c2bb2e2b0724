/*
 * Drives a deck card's data. It injects its services, hands the deck model to a DeckFetchManager
 * that follows the activity lifecycle, and starts fetches in a way chosen by cover type. A
 * successful fetch stores the new model, sets up full-page and stack ads from the deck's ad config
 * and asks the navigator to show the cover. A failed fetch is logged and passed on as
 * onCardClicked.
 */
package com.lorvetro.app.ui.customView.cardView;

import android.util.Log;

import androidx.lifecycle.LiveData;

import com.lorvetro.app.ads.DeckFullPageAdsManager;
import com.lorvetro.app.ads.DeckStackAdsManager;
import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.common.RxBus;
import com.lorvetro.app.data.source.NewsCardDataRepository;
import com.lorvetro.app.events.DeckCardFetchResultEvent;
import com.lorvetro.app.events.DeckEvent;
import com.lorvetro.app.models.DeckCardData;
import com.lorvetro.app.models.cards.Card;
import com.lorvetro.app.models.cards.LoadMoreCard;
import com.lorvetro.app.models.cards.NewsCard;
import com.lorvetro.app.models.cards.deck.DeckCard;
import com.lorvetro.app.network.models.deck.DeckAdConfig;
import com.lorvetro.app.network.models.deck.deckv3.DeckCoverV2Data;
import com.lorvetro.app.ui.activities.CardActivity;
import com.lorvetro.app.ui.activities.DeckFetchManager;
import com.lorvetro.app.utils.Utilities;

import java.util.List;

import javax.inject.Inject;

public class DeckCardViewModel extends CardViewModel<DeckCardNavigator> {

  private static final String TAG = DeckCardViewModel.class.getCanonicalName();

  @Inject RxBus rxBus;
  @Inject NewsCardDataRepository newsRepository;
  @Inject PreferenceManager preferences;
  @Inject AnalyticsManager analytics;
  @Inject DeckFullPageAdsManager fullPageAdsManager;
  @Inject DeckStackAdsManager stackAdsManager;
  @Inject DeckFetchManager fetchManager;

  private DeckCard deckCard;

  public DeckCardViewModel(DeckCardNavigator navigator, CardActivity activity) {
    super(navigator, activity);
    // Injection has to come first, since the next lines use fetchManager, which is null until
    // then.
    InShortsApp.getInstance().getAppComponent().inject(this);
    fetchManager.setOnFetchListener(new DeckFetchListener());
    // Registers the fetch manager as an observer of the activity lifecycle.
    activity.getLifecycle().addObserver(fetchManager);
  }

  /**
   * Counts NEWS cards that have DFP tags. For example, three news cards of which two have tags,
   * plus one card of another type, give 2; an empty list gives 0.
   */
  private void setDfpCardCount(List<? extends Card> cards) {
    int count = 0;
    if (!Utilities.isCollectionEmpty(cards)) {
      for (Card card : cards) {
        if (card.getCardType() == Card.Type.NEWS && !Utilities
            .isCollectionEmpty(((NewsCard) card).getModel().getDfpTags())) {
          ++count;
        }
      }
    }
    stackAdsManager.setDeckSize(count);
  }

  private void loadAds() {
    String deckId = deckCard.getModel().getDeckId();
    DeckAdConfig config = deckCard.getModel().getDeckAdConfig();
    // Without an ad config, both ad managers get null and the stack deck size is not set.
    if (config != null) {
      fullPageAdsManager.onAdConfigChanged(deckId, (List) config.getDfpAdSlots());
      stackAdsManager.configChanged(deckId, config.getBottomBarDfp());
      setDfpCardCount(deckCard.getContentCards());
    } else {
      fullPageAdsManager.onAdConfigChanged(deckId, null);
      stackAdsManager.configChanged(deckId, null);
    }
  }

  @Override
  public void onStop2() {
    super.onStop2();
    // Full-page ads are fetched on stop only once onboarding is done.
    if (preferences.isOnboardingCompleted()) {
      fullPageAdsManager.fetchAds();
    }
  }

  public void loadDeck() {
    fetchDeck(false);
  }

  public void fetchDeck(boolean isRetry) {

    // V1 covers refresh with the from-intent flag. Every other type, a null type included, uses
    // the explore call with the retry flag, tenant and cover hash id.
    if (isNotDeckV1Cover()) {
      fetchManager.fetchDeckExploreV2(
          isRetry,
          preferences.getTenant(),
          deckCard.getCoverHashId()
      );
    } else {
      fetchManager.refreshDeck(consumeFromIntent());
    }
  }

  public DeckCard getDeckCard() {
    return deckCard;
  }

  public LiveData<LoadMoreCard.State> getFetchStatus() {
    return fetchManager.getState();
  }

  public boolean consumeFromIntent() {
    // Clears the from-intent flag and reports whether it was set
    if (deckCard.getModel() != null && deckCard.getModel().isFromIntent()) {
      deckCard.getModel().setFromIntent(false);
      return true;
    }
    return deckCard.getModel() != null && deckCard.getModel().isFromIntent();
  }

  public boolean isNotDeckV1Cover() {
    return !DeckCoverV2Data.CoverType.DECK_V1.name().equals(deckCard.getModel().getDeckCoverType());
  }

  public void setDeckCard(DeckCard deckCard) {
    this.deckCard = deckCard;
    fetchManager.updateDeckData(deckCard.getModel());
  }

  public void logDeckView() {
    // Sends the current fetch status as well; this is null if no status has been set yet.
    analytics.sendDeckCoverPageShown(deckCard.getModel(), activity,
        fetchManager.getState().getValue());
  }

  public void setSkipped(boolean skipped) {
    this.deckCard.getModel().setSkipped(skipped);
  }

  public void updateCoverText() {
    String deckId = this.deckCard.getModel().getDeckId();
    rxBus.post( new DeckEvent.UpdateCoverText(deckId, InShortsApp.getInstance().getDeckProgress(deckId)));
  }

  private class DeckFetchListener implements DeckFetchManager.OnFetchListener {

    @Override
    public void onDeckFetchSuccess(DeckCardData deckCardData, boolean isPreFetch) {
      // The fetched model replaces the card's model before the ads and the cover read it.
      deckCard.setModel(deckCardData);
      if (isPreFetch) {
        // Only prefetches are posted on the bus, with the deck id and the updated card.
        rxBus.post(new DeckCardFetchResultEvent(deckCardData.getDeckId(), deckCard));
      }

      loadAds();
      data.onDeckCardSelected(deckCard);
    }

    @Override
    public void onFetchFailed(Throwable throwable) {
      Log.e(TAG, "Error fetching deck: " + throwable);
      data.onCardClicked();
    }

  }
}
