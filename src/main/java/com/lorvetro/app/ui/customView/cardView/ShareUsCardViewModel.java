/*
 * Handles the share card's two buttons, sharing the app and closing the card, with
 * AnalyticsManager filled in by the app component during construction.
 */
package com.lorvetro.app.ui.customView.cardView;

import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.ui.activities.CardActivity;
import com.lorvetro.app.utils.IntentHelper;

public class ShareUsCardViewModel
    extends CardViewModel<ShareUsCardViewNavigator> {

  AnalyticsManager analyticsManager;

  public ShareUsCardViewModel(ShareUsCardViewNavigator shareUsCardViewNavigator,
      CardActivity activity) {
    super(shareUsCardViewNavigator, activity);
    InShortsApp.getInstance().getAppComponent().inject(this);
  }

  public void onShareClicked() {
    // The share source is set before shareApp receives the analytics manager. The shared flag is
    // stored only if shareApp returns without throwing.
    analyticsManager.setShareSource("card");
    IntentHelper.shareApp(activity, preferenceManager, analyticsManager);
    preferenceManager.setHasSharedApp(true);
  }

  public void onCloseClicked() {
    data.navigateAway();
  }
}
