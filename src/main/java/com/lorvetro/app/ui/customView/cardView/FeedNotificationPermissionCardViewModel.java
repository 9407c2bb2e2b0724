/*
 * View model for the notification-permission card. Once the app component has injected its
 * preferences, it sends the two button actions to the host HomeActivity.
 */
package com.lorvetro.app.ui.customView.cardView;

import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.ui.activities.CardActivity;
import com.lorvetro.app.ui.activities.HomeActivity;

import javax.inject.Inject;

public class FeedNotificationPermissionCardViewModel extends
        CardViewModel<FeedNotificationPermissionCardNavigator> {

    @Inject
    PreferenceManager preferenceManager7;

    public FeedNotificationPermissionCardViewModel(FeedNotificationPermissionCardNavigator data,
                                                   CardActivity activity) {
        super(data, activity);
        // Fills preferenceManager7, which the view reads when theming the card.
        InShortsApp.getInstance().getAppComponent().inject(this);
    }

    /**
     * Asks the host to open notification settings. A host that is not a HomeActivity throws
     * ClassCastException.
     */
    public void onAllowClicked() {
        ((HomeActivity) activity).openNotificationSettings();
    }

    /**
     * Dismissing moves the feed on to the next page.
     */
    public void onDismissClicked() {
        ((HomeActivity) activity).goToNextPage();
    }
}
