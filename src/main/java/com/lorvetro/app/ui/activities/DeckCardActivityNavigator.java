/*
 * Extends the card navigator with deck operations: showing, refreshing or reloading a deck card,
 * reporting a failed fetch, opening a news item's full story, updating next-image visibility and
 * showing the toolbar.
 */
package com.lorvetro.app.ui.activities;

import com.lorvetro.app.database.dao.News;
import com.lorvetro.app.models.cards.Card;
import com.lorvetro.app.models.cards.deck.DeckCard;
import com.lorvetro.app.ui.customView.cardView.CardView;

public interface DeckCardActivityNavigator extends CardActivityNavigator {
    Card getCurrentDeckCard();
    void showDeckCard(DeckCard deckCard, boolean isSwipe);
    void refreshDeck();
    void showFetchFailure();
    void updateNextImageVisibility();

    void openFullStoryPage(News news);

    void reloadDeck();

    void showToolbar(boolean stopAutoHide);

    /**
     * Called when the pager shows another card view; the default does nothing.
     */
    default void onCardViewChanged(CardView cardView) {
    }
}
