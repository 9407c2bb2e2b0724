/*
 * Defines the view-side contract a card view model drives. It exposes the current and adjacent
 * cards and their views, the pager position, and switches for full story, footer, progress and
 * messages.
 */
package com.lorvetro.app.ui.activities;

import com.lorvetro.app.models.cards.Card;
import com.lorvetro.app.ui.customView.cardView.CardView;

public interface CardActivityNavigator {
    CardActivity getActivity();

    Card getCurrentCard();

    CardView getCurrentCardView();

    CardView getAdjacentCardView(int offset);

    int getPosition();

    boolean isFullStoryVisible();

    void setFullStoryVisible(boolean visible);

    boolean isFooterShowing();

    void setFooterVisible(Boolean visible);

    void dismissCard();

    void showProgress();

    void hideProgress();

    void hideCardLoader();

    void showMessage(String message);

    void onCardUpdated();

    /**
     * Optional hook whose default ignores the new position. loadTopAd calls it so the screen can
     * react before the card's top ad is read again.
     */
    default void onPositionChanged(int position) {
    }

    CardView getCardViewAt(int position);

    void setCardState(int cardState, boolean skipAnimation);

    boolean isAttached();
}
