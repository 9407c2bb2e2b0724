package com.lorvetro.app.ui.customView.deck.card;

/**
 * Has no methods. DeckExploreMoreView implements it to act as its view model's navigator.
 */
public interface DeckExploreMoreItemNavigator {
}
