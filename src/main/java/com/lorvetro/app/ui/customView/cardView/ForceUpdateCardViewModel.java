/*
 * View model for the forced-update card. It gets its analytics through injection and acts on the
 * card's two buttons: one updates, the other leaves the card.
 */
package com.lorvetro.app.ui.customView.cardView;

import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.ui.activities.CardActivity;
import com.lorvetro.app.utils.IntentHelper;

import javax.inject.Inject;

public class ForceUpdateCardViewModel extends CardViewModel<ForceUpdateCardViewNavigator> {

    @Inject
    AnalyticsManager analyticsManager;

    public ForceUpdateCardViewModel(ForceUpdateCardViewNavigator data, CardActivity activity) {
        super(data, activity);
        InShortsApp.getInstance().getAppComponent().inject(this);
    }

    public void onUpdateClicked() {
        // The press is logged before the store is opened, so it is recorded even if opening the
        // store fails.
        analyticsManager.sendForceUpdatePressed();
        IntentHelper.openPlayStoreForUpdate(activity);
    }

    public void onCancelClicked() {
        // Cancel hands navigation back to the view through its navigator.
        data.navigateAway();
    }
}
