/*
 * Holds the finished-deck card and an injected analytics manager for DeckItemFinishedCardView,
 * which reads both directly. Injection runs in the constructor through the app component, and the
 * view sets the card right after construction.
 */
package com.lorvetro.app.ui.customView.cardView;

import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.models.cards.deck.DeckFinishedCard;
import com.lorvetro.app.ui.activities.CardActivity;

import javax.inject.Inject;

public class DeckItemFinishedCardViewModel extends CardViewModel<DeckItemFinishedCardNavigator> {
    private DeckFinishedCard finishedCard;

    /**
     * Package-private so the view and its members injector can reach it.
     */
    @Inject
    AnalyticsManager analyticsManager;

    public DeckItemFinishedCardViewModel(DeckItemFinishedCardNavigator navigator, CardActivity activity) {
        super(navigator, activity);
        InShortsApp.getInstance().getAppComponent().inject(this);
    }

    public DeckFinishedCard getFinishedCard() {
        return finishedCard;
    }

    public void setFinishedCard(DeckFinishedCard finishedCard) {
        this.finishedCard = finishedCard;
    }
}
