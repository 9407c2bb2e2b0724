package com.lorvetro.app.ui.customView.deck.card;

/**
 * Has no methods. It only gives DeckListCardItemViewModel its navigator type.
 */
public interface DeckCoverCardItemViewNavigator {
}
