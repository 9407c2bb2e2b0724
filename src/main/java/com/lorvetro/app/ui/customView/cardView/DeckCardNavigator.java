/*
 * Callback contract for deck cards: a plain click, and the selection of a specific DeckCard.
 */
package com.lorvetro.app.ui.customView.cardView;

import com.lorvetro.app.models.cards.deck.DeckCard;

public interface DeckCardNavigator {
    void onCardClicked();

    void onDeckCardSelected(DeckCard deckCard);
}
