/*
 * The view model shared by empty-state cards, holding the card whose type the views read.
 * Injection runs in the constructor, and onClose asks the navigator to navigate away.
 */
package com.lorvetro.app.ui.customView.cardView;

import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.models.cards.Card;
import com.lorvetro.app.ui.activities.CardActivity;

public class EmptyCardViewModel extends CardViewModel<EmptyBaseCardViewNavigator> {
    Card card;

    public EmptyCardViewModel(EmptyBaseCardViewNavigator navigator, CardActivity activity) {
        super(navigator, activity);
        InShortsApp.getInstance().getAppComponent().inject(this);
        this.activity = activity;
    }

    public void onClose() {
        navigator.navigateAway();

    }
}
