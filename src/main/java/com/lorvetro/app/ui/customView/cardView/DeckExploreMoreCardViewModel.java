/*
 * Backs the explore-more card. It loads the explore-more list for the card's deck, reuses a copy
 * cached on the DeckCardActivity view model when there is one, and reports results to the
 * navigator. It also turns checkbox toggles into saves of the deck notification preference,
 * through a debounced stream set up in the constructor. After a successful save it updates the
 * JSON notification preference kept by the preference manager. setCard must be called before
 * loadExploreMore, buildExploreMoreItem or getCardData, since they all read cardData.
 */
package com.lorvetro.app.ui.customView.cardView;

import android.util.Pair;

import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.data.source.DeckDataRepository;
import com.lorvetro.app.data.source.NewsCardDataRepository;
import com.lorvetro.app.models.DeckCardData;
import com.lorvetro.app.models.DeckListCardData;
import com.lorvetro.app.models.cards.deck.DeckCard;
import com.lorvetro.app.models.cards.deck.DeckExploreMoreCard;
import com.lorvetro.app.network.models.deck.DeckExploreMoreData;
import com.lorvetro.app.network.models.deck.ExploreMoreItem;
import com.lorvetro.app.network.models.notification.NotificationPreference;
import com.lorvetro.app.ui.activities.CardActivity;
import com.lorvetro.app.ui.activities.DeckCardActivity;
import com.lorvetro.app.ui.activities.DeckCardActivityViewModel;
import com.lorvetro.app.ui.base.Action;
import com.lorvetro.core.Tenant;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class DeckExploreMoreCardViewModel extends CardViewModel<DeckExploreMoreCardNavigator> {

  /**
   * Receives user toggles from publishSelection. Its subscription is held in disposables, so
   * toggles stop being saved once those are cleared.
   */
  private final PublishSubject<Boolean> selectionSubject = PublishSubject.create();
  @Inject
  NewsCardDataRepository newsCardRepository;
  @Inject
  DeckDataRepository deckRepository;
  @Inject
  AnalyticsManager analyticsManager;
  private DeckExploreMoreCard exploreMoreCard;
  private DeckCardData cardData;

  public DeckExploreMoreCardViewModel(
      DeckExploreMoreCardNavigator viewNavigator, CardActivity pCardActivity) {
    super(viewNavigator, pCardActivity);
    InShortsApp.getInstance().getAppComponent().inject(this);
    // Toggle changes are sent to the repository after a 300 ms pause; the stored preference follows on success
    disposables.add(selectionSubject
        .debounce(300, TimeUnit.MILLISECONDS)
        .flatMapSingle(selected -> Single.zip(Single.just(selected), deckRepository.saveDeckNotificationPreference(selected).doOnError(
            viewNavigator::onToggleError), Pair::create))
        .retry()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(pair -> {
          // Each element pairs the requested value with the save result, and only the requested
          // value is used. Example: on, off and on tapped less than 300 ms apart give a single
          // save of true. A failed save reaches onToggleError through doOnError. retry then
          // resubscribes to the subject, so later toggles are still saved.
          Boolean selected = pair.first;
          analyticsManager.sendDeckNotificationPrefUpdated(cardData, selected);
          NotificationPreference notificationPreference = NotificationPreference.fromJson(preferenceManager.getNotificationPreference());
          // When fromJson yields null, the local preference is left unchanged, although the
          // repository save has already succeeded.
          if (null != notificationPreference) {
            notificationPreference.setDeckNotificationEnabled(selected);
            preferenceManager.setNotificationPreference(NotificationPreference.toJson(notificationPreference));
          }
        }, throwable -> {
        }));
  }

  /**
   * Hands a failed fetch to the view, which hides the spinner and the list.
   */
  private void onLoadError(Throwable error) {
    data.onExploreMoreError(error);
  }

  private void onDataLoaded(DeckExploreMoreData exploreMoreData) {
    // Every item is stamped with this card's tenant enum name before the data is stored or shown.
    // This applies to cached data too.
    for (ExploreMoreItem item : exploreMoreData.getExploreMoreItems()) {
      item.setTenant(cardData.getTenant().getEnumName());
    }
    // The data is stored on the card, shown in the view, and then cached on the DeckCardActivity
    // view model. Later explore-more cards in the same activity can then skip the fetch in
    // loadExploreMore.
    exploreMoreCard.setDeckExploreMoreData(exploreMoreData);
    data.onExploreMoreLoaded(exploreMoreData);
    if (activity instanceof DeckCardActivity) {
      ((DeckCardActivityViewModel) ((DeckCardActivity) activity).getViewModel())
          .setExploreMoreData(exploreMoreData);
    }
  }

  public Tenant getCardTenant() {
    return exploreMoreCard.getModel().getTenant();
  }

  public DeckCardData getCardData() {
    return cardData;
  }

  /**
   * Builds the header item from this card's deck data. totalCount is the size of the card's
   * content list, so a deck holding 8 content items shows 8.
   */
  public ExploreMoreItem buildExploreMoreItem() {
    return ExploreMoreItem.builder()
        .deckId(cardData.getDeckId())
        .heading(cardData.getHeading())
        .subheading(cardData.getSubheading())
        .images(cardData.getImgUrls())
        .totalCount(cardData.getContent().size())
        .tenant(cardData.getTenant().getEnumName())
        .build();
  }

  public void loadExploreMore() {
    // Cached data on the activity wins. The repository is called only when there is none or the
    // host is not a DeckCardActivity.
    if (activity instanceof DeckCardActivity) {
      DeckExploreMoreData moreData = ((DeckCardActivityViewModel) ((DeckCardActivity) activity)
          .getViewModel())
          .getExploreMoreData();
      if (null != moreData) {
        onDataLoaded(moreData);
        return;
      }
    }
    // The fetch uses the tenant from the preference manager. onDataLoaded then stamps the items
    // with the card's own tenant.
    disposables.add(
        deckRepository.fetchDeckItems(preferenceManager.getTenant(), getCardData().getDeckId())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::onDataLoaded, this::onLoadError));

  }

  /**
   * Returns false when there is no stored preference or it parses to null. Otherwise it returns
   * the stored deck flag.
   */
  public boolean isDeckNotificationEnabled() {
    NotificationPreference notificationPreference = NotificationPreference
        .fromJson(preferenceManager.getNotificationPreference());
    return null != notificationPreference
        && notificationPreference.getDeckNotificationEnabled();
  }

  public void handleAction(Action action,
      DeckCardActivity.DeckActivityInteractionListener interactionListener) {
    // Only DeckListItemClick is handled, and other actions are ignored. The clicked item becomes a
    // new DeckCardData that carries this card's cover hash id and explore card style. Two
    // analytics events are sent, and then the listener opens the new DeckCard.
    if (action instanceof Action.DeckListItemClick) {
      DeckListCardData deckListCardData = ((Action.DeckListItemClick) action).getDeckListCardData();
      DeckCardData deckCardData = new DeckCardData(deckListCardData, cardData.getCoverHashId());
      deckCardData.setExploreCardStyle(cardData.getExploreMoreCardStyle());
      analyticsManager.sendDeckExploreItemClick(cardData, deckListCardData.getDeckId());
      analyticsManager.sendDeckStartReadingDefault(deckCardData, "Explore More Item");
      interactionListener.onCardSelected(new DeckCard(deckCardData));
    }

  }

  /**
   * Sets the card and its model together. Every later read of cardData depends on this call.
   */
  public void setCard(DeckExploreMoreCard exploreMoreCard) {
    this.exploreMoreCard = exploreMoreCard;
    this.cardData = exploreMoreCard.getModel();
  }

  /**
   * Only emits into the subject. Nothing is saved until 300 ms pass with no further call.
   */
  public void publishSelection(boolean checked) {
    selectionSubject.onNext(checked);
  }
}
