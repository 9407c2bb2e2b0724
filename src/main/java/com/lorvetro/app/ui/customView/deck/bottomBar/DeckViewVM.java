/*
 * Loads the deck referenced by a news card's footer and decides whether the bottom bar shows it.
 * setCard records the card, reports the bar as shown and starts fetchDeckData. The result, limited
 * to five seconds, is validated, sent to analytics, stripped of the cover news card and kept in
 * deckCardData. A valid deck makes the view rebind through the navigator; an invalid deck, timeout
 * or error closes the bar through bottomBarNavigator.
 */
package com.lorvetro.app.ui.customView.deck.bottomBar;

import android.content.Context;
import android.text.TextUtils;

import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.data.source.DeckDataRepository;
import com.lorvetro.app.models.DeckCardData;
import com.lorvetro.app.models.NewsCardData;
import com.lorvetro.app.models.cards.Card;
import com.lorvetro.app.models.cards.NewsCard;
import com.lorvetro.app.models.cards.deck.DeckCard;
import com.lorvetro.app.ui.activities.CardActivity;
import com.lorvetro.app.ui.base.BaseFrameLayoutVM;
import com.lorvetro.app.ui.customView.BottomBarViewNavigator;
import com.lorvetro.core.utility.LogUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.stream.Collectors;

import javax.inject.Inject;

public class DeckViewVM extends BaseFrameLayoutVM<DeckViewNavigator> {

    @Inject
    DeckDataRepository deckDataRepository;
    @Inject
    AnalyticsManager analyticsManager;
    @Inject
    PreferenceManager preferenceManager;

    /**
     * Null until the first fetch succeeds; replaced on each later success.
     */
    DeckCardData deckCardData;
    CardActivity activity;
    BottomBarViewNavigator bottomBarNavigator;
    NewsCardData newsCardData;


    public DeckViewVM(DeckViewNavigator navigator, Context context) {
        super(navigator, context);
        InShortsApp.getInstance().getAppComponent().inject(this);
    }

    private void closeBottomBar() {
        bottomBarNavigator.onRefresh();
    }

    private void fetchDeckData() {
        // No footer deck id means no request at all: the bar is neither rebound nor closed.
        if (!TextUtils.isEmpty(newsCardData.getFooterDeckId())) {
            disposables.add(deckDataRepository
                    .getDeck(newsCardData.getFooterDeckId())
                    .subscribeOn(Schedulers.io())
                    .timeout(5, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(deckData -> {
                        if (!isValidDeck(deckData)) {
                            // An invalid deck is still recorded, rebuilt from the footer deck id
                            // alone, so analytics and later reads see the requested id.
                            deckData = new DeckCardData(newsCardData.getFooterDeckId());
                        }
                        analyticsManager.sendDeckShown(newsCardData.news.getNewsId(), deckData, isValidDeck(deckData), activity.getPosition());
                        this.deckCardData = removeCoverCard(new DeckCardData(deckData), newsCardData.news.getNewsId());
                        deckCardData.setCoverHashId(newsCardData.news.getNewsId());
                        deckCardData.setPageType(getPageType());
                        deckCardData.setExploreCardStyle(deckData.getExploreMoreCardStyle());
                        // Check if deck is valid
                        if (isValidDeck(deckData)) {
                            navigator.onNavigateBack();
                        } else {
                            closeBottomBar();
                        }
                    }, throwable -> {
                        LogUtils.logErrorWithThrowable("DeckViewVM", "fetchDeckData:" +
                                (throwable instanceof TimeoutException ? " TimeoutException " : "") + throwable.getMessage(), throwable);
                        throwable.printStackTrace();
                        closeBottomBar();
                    }));
        }
    }

    // Drops the news card with the given id so the deck does not repeat the card it is shown under.
    private DeckCardData removeCoverCard(DeckCardData data, String hashId) {
        // Non-news cards always stay; news cards stay only when their id differs. With content
        // [news A, news B, card X] and hashId A, the result is [news B, card X]; null content is
        // returned untouched.
        if (data.getContent() != null) {
            List<Card<?>> filteredList = data.getContent().stream()
                    .filter(card -> card instanceof NewsCard ? !hashId.equals(((NewsCard) card).getId()) : true)
                    .collect(Collectors.toList());
            data.setContent(filteredList);
        }
        return data;
    }

    private String getPageType() {
        return "BOTTOM_DECK_EXPLORE";
    }

    private boolean isValidDeck(DeckCardData deckCardData) {
        // A deck counts as valid only with a non-empty deck id, a non-null heading and at least
        // one content card.
        return deckCardData != null
                && !TextUtils.isEmpty(deckCardData.getDeckId())
                && deckCardData.getHeading() != null
                && deckCardData.getContent() != null
                && deckCardData.getContent().size() > 0;
    }

    public String getHeading() {
        // Falls back from the deck heading to the footer tag label and then to an empty string, so
        // before any deck loads the label is shown.
        if (deckCardData != null && !TextUtils.isEmpty(deckCardData.getHeading())) {
            return deckCardData.getHeading();
        } else if (!TextUtils.isEmpty(newsCardData.getFooterDeckTagLabel())) {
            return newsCardData.getFooterDeckTagLabel();
        }
        return "";
    }

    public List getImageUrls() {
        // Keeps content order, so the first URL comes from the first news card left after the
        // cover card was removed.
        return deckCardData.getContent().stream()
                .filter(card -> card instanceof NewsCard)
                .map(card -> ((NewsCard) card).getModel().getImageUrl())
                .collect(Collectors.toList());
    }

    public void openDeck() {
        // Nothing happens while no valid deck is stored.
        if (isValidDeck(deckCardData)) {
            analyticsManager.sendDeckStartReadingDefault(deckCardData, "News Bottom Bar");
            activity.openDeckCard(new DeckCard(deckCardData), true);
        }
    }

    public void setCard(NewsCard newsCard) {
        newsCardData = newsCard.getModel();
        // Analytics records the bar as shown before the deck fetch, and regardless of its result.
        analyticsManager.sendBottomBarDeckShown(newsCardData.news.getNewsId(), newsCardData.getFooterDeckId());
        fetchDeckData();
    }
}
