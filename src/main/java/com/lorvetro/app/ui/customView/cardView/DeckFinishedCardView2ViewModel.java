/*
 * Holds the finished card for its view and exposes its tenant and the injected analytics manager.
 */
package com.lorvetro.app.ui.customView.cardView;

import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.models.cards.deck.DeckFinishedCard2;
import com.lorvetro.app.ui.activities.CardActivity;
import com.lorvetro.core.Tenant;

import javax.inject.Inject;

public class DeckFinishedCardView2ViewModel extends CardViewModel<DeckFinishedCardView2Navigator> {

    /**
     * Stays null until setFinishedCard, so getTenant fails before then.
     */
    private DeckFinishedCard2 finishedCard;

    /**
     * Package-private so the Dagger injector can assign it directly.
     */
    @Inject
    AnalyticsManager analyticsManager;

    public DeckFinishedCardView2ViewModel(DeckFinishedCardView2Navigator navigator, CardActivity cardActivity) {
        super(navigator, cardActivity);
        // Injection runs in the constructor, so analyticsManager is set before the view binds.
        InShortsApp.getInstance().getAppComponent().inject(this);
    }

    public DeckFinishedCard2 getFinishedCard() {
        return finishedCard;
    }

    public Tenant getTenant() {
        return finishedCard.getModel().getTenant();
    }

    public void setFinishedCard(DeckFinishedCard2 finishedCard) {
        this.finishedCard = finishedCard;
    }
}
