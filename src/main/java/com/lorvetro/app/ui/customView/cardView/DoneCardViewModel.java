/*
 * The view model for DoneCardView, holding the card whose type selects the texts. The view writes
 * the package-private card field directly after construction, and injection runs in the
 * constructor.
 */
package com.lorvetro.app.ui.customView.cardView;

import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.models.cards.Card;
import com.lorvetro.app.ui.activities.CardActivity;

public class DoneCardViewModel extends CardViewModel<DoneCardViewNavigator> {
    Card card;

    public DoneCardViewModel(DoneCardViewNavigator navigator, CardActivity activity) {
        super(navigator, activity);
        InShortsApp.getInstance().getAppComponent().inject(this);
    }


}
