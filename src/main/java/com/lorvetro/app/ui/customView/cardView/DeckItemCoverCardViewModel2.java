/*
 * Holds one deck cover card for a card view and answers questions about the decks listed on it. It
 * reports which decks the cover shows, the sort method configured for the card's own deck, and
 * whether a pending deep link points at one of those decks. The app component fills the injected
 * collaborators during construction. setDeckCoverCard must be called before any query method,
 * since each of them reads the stored card.
 */
package com.lorvetro.app.ui.customView.cardView;

import com.google.gson.Gson;
import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.common.RxBus;
import com.lorvetro.app.models.DeckCardData;
import com.lorvetro.app.models.cards.deck.DeckCoverCard2;
import com.lorvetro.app.network.models.deck.deckv3.Deck;
import com.lorvetro.app.network.models.deck.deckv3.DeckCoverV2Data;
import com.lorvetro.app.ui.activities.CardActivity;
import com.lorvetro.app.ui.activities.DeckFetchManager;
import com.lorvetro.app.utils.ImageUtils;

import java.util.List;

import javax.inject.Inject;

public class DeckItemCoverCardViewModel2 extends CardViewModel<DeckItemCoverCardNavigator2> {
    @Inject
    public RxBus rxBus;
    @Inject
    public Gson gson;
    @Inject
    public ImageUtils imageUtils;

    @Inject
    AnalyticsManager analyticsManager;

    @Inject
    DeckFetchManager deckFetchManager;
    private DeckCoverCard2 deckCoverCard;

    public DeckItemCoverCardViewModel2(DeckItemCoverCardNavigator2 navigator, CardActivity activity) {
        super(navigator, activity);
        InShortsApp.getInstance().getAppComponent().inject(this);
    }

    public DeckCoverCard2 getDeckCoverCard() {
        return deckCoverCard;
    }

    /**
     * Returns the raw list of the cover's decks for the DECK_V2 cover type, so callers cast it to
     * List<Deck> before iterating.
     */
    public List getDecks() {
        return deckCoverCard.getDeckCoverData().getDeckCoverDecks(DeckCoverV2Data.CoverType.DECK_V2);
    }

    public String getDeckId() {
        return deckCoverCard.getDeckId();
    }

    /**
     * Scans every deck instead of stopping at the first match, so if several decks share the
     * card's deck id and have a display config, the last one's sort method wins. Returns null when
     * no deck matches or no match has a display config.
     */
    public String getCurrentSortMethod() {
        String result = null;
        for (Deck deck : (List<Deck>) getDecks()) {
            if (getDeckId().equals(deck.getDeckId()) && deck.getDisplayConfig() != null) {
                result = deck.getDisplayConfig().getSortMethod();
            }
        }
        return result;
    }

    /**
     * Uses the same last-match-wins lookup as getCurrentSortMethod and returns the same value.
     */
    public String getDeckSortMethod() {
        String result = null;
        for (Deck deck : (List<Deck>) getDecks()) {
            if (getDeckId().equals(deck.getDeckId()) && deck.getDisplayConfig() != null) {
                result = deck.getDisplayConfig().getSortMethod();
            }
        }
        return result;
    }

    public boolean matchesDeepLinkIntent() {
        DeckCardData data = deckCoverCard.getModel();
        // Consumes the deep-link flag and reports whether any deck matches the linked deck id or title.
        if (data != null && data.isFromIntent()) {
            // The flag is cleared before matching, so a later call returns false even when this
            // call found no matching deck.
            data.setFromIntent(false);
            String title = data.getDeeplinkIntentTitle();
            return ((List<Deck>) getDecks()).stream().anyMatch(deck -> deck.getDeckId().equals(getDeckId()) || deck.getHeading().equals(title));
        }
        return false;

    }

    public void setDeckCoverCard(DeckCoverCard2 deckCoverCard) {
        this.deckCoverCard = deckCoverCard;
    }
}
