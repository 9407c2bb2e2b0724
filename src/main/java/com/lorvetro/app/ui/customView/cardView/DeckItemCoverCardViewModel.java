/*
 * Holds a deck's cover card and relays cover-text events from the app's event bus to its
 * navigator. It handles an event only when the event is an UpdateCoverText for this card's deck.
 * It passes the event's last read position to updateCoverText on the main thread.
 */
package com.lorvetro.app.ui.customView.cardView;

import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.common.RxBus;
import com.lorvetro.app.events.DeckEvent;
import com.lorvetro.app.models.cards.deck.DeckCoverCard;
import com.lorvetro.app.ui.activities.CardActivity;
import com.lorvetro.core.Tenant;

import io.reactivex.android.schedulers.AndroidSchedulers;

import javax.inject.Inject;

public class DeckItemCoverCardViewModel extends CardViewModel<DeckItemCoverCardNavigator> {

    /**
     * Stays null until setCoverCard, so the other getters and the deck-id check fail before then.
     */
    private DeckCoverCard coverCard;

    @Inject
    public RxBus rxBus;

    @Inject
    AnalyticsManager analyticsManager;

    public DeckItemCoverCardViewModel(DeckItemCoverCardNavigator navigator, CardActivity cardActivity) {
        super(navigator, cardActivity);
        InShortsApp.getInstance().getAppComponent().inject(this);
        // The subscription goes into disposables so it can be disposed with the view model.
        disposables.add(
            rxBus
               .observe()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> {
                    // Events for other decks are dropped. Comparing with getDeckId needs the cover
                    // card set by the time an event arrives.
                    if (event instanceof DeckEvent.UpdateCoverText && ((DeckEvent.UpdateCoverText) event).getDeckId().equals(getDeckId())) {
                        navigator.updateCoverText(((DeckEvent.UpdateCoverText) event).getLastReadPosition());
                    }
                }, throwable -> {
                }));
    }

    public DeckCoverCard getCoverCard() {
        return coverCard;
    }

    public Tenant getTenant() {
        return coverCard.getModel().getTenant();
    }

    public String getDeckId() {
        return coverCard.getDeckId();
    }

    public int getTotalContentCards() {
        return coverCard.getTotalContentCards();
    }

    public void setCoverCard(DeckCoverCard coverCard) {
        this.coverCard = coverCard;
    }
}
