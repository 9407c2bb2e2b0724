/*
 * Deck card of type DECK_EXPLORE_MORE_2 that holds only what the base class keeps from the deck
 * data.
 */
package com.lorvetro.app.models.cards.deck;

import com.lorvetro.app.models.DeckCardData;

public class DeckExploreMoreCard2 extends BaseDeckCard {

    public DeckExploreMoreCard2(DeckCardData deckCardData) {
        super(Type.DECK_EXPLORE_MORE_2, deckCardData);
    }
}
