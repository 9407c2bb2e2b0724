/*
 * View model for the location-permission feed card. The constructor pulls its preferences in
 * through the app component. Its two click handlers hand the card's buttons on to the host
 * activity, and both cast that activity to HomeActivity.
 */
package com.lorvetro.app.ui.customView.cardView;

import androidx.databinding.ObservableBoolean;

import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.ui.activities.CardActivity;
import com.lorvetro.app.ui.activities.HomeActivity;

import javax.inject.Inject;

public class FeedLocationCardVM extends CardViewModel<FeedLocationCardNavigator> {

    /**
     * Observable flag for the card's data-binding layout; the constructor gives it its value.
     */
    public final ObservableBoolean locationGranted = new ObservableBoolean();
    @Inject
    PreferenceManager preferenceManager6;

    public FeedLocationCardVM(FeedLocationCardNavigator data, CardActivity activity) {
        super(data, activity);
        // Field injection has to run before the preference field is read just below, because the
        // field is still null until then.
        InShortsApp.getInstance().getAppComponent().inject(this);

        locationGranted.set(preferenceManager6.isNightMode());
    }


    public void onAllowClicked() {
        // refreshTabsStub asks for Constants.locationPermissions (REQUEST_LOCATION_PERMISSION).
        ((HomeActivity) activity).refreshTabsStub();
    }

    /**
     * Skips the card by moving the feed to its next page. A host that is not a HomeActivity throws
     * ClassCastException.
     */
    public void onDismissClicked() {
        ((HomeActivity) activity).goToNextPage();

    }
}
