/*
 * Deck card of type DECK_EXPLORE_MORE that carries extra explore-more data, set after
 * construction.
 */
package com.lorvetro.app.models.cards.deck;

import com.lorvetro.app.models.DeckCardData;
import com.lorvetro.app.network.models.deck.DeckExploreMoreData;

public class DeckExploreMoreCard extends BaseDeckCard {
    /**
     * Stays null until setDeckExploreMoreData is called, since the constructor does not set it.
     */
    private DeckExploreMoreData deckExploreMoreData;

    public DeckExploreMoreCard(DeckCardData deckCardData) {
        super(Type.DECK_EXPLORE_MORE, deckCardData);
    }

    public DeckExploreMoreData getDeckExploreMoreData() {
        return deckExploreMoreData;
    }

    public void setDeckExploreMoreData(DeckExploreMoreData deckExploreMoreData) {
        this.deckExploreMoreData = deckExploreMoreData;
    }
}
