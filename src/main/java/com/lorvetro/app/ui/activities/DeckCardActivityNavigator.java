package com.lorvetro.app.ui.activities;

import com.lorvetro.app.models.cards.Card;
import com.lorvetro.app.models.cards.deck.DeckCard;

/**
 * Adds deck paging and full-story open and close to the card navigator.
 */
public interface DeckCardActivityNavigator extends CardActivityNavigator {
    Card getCurrentDeckCard();
    void showDeckCard(DeckCard deckCard, boolean isSwipe);
    void refreshDeck();
    void openFullStory();
    void closeFullStory();
}
