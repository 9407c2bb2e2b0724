/*
 * Handles the rate card's buttons, recording the rating action, opening the store page, and
 * dismissing the card through navigateAway on the inherited data field.
 */
package com.lorvetro.app.ui.customView.cardView;

import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.ui.activities.CardActivity;
import com.lorvetro.app.utils.IntentHelper;

public class SponsoredRateUsCardViewModel
    extends CardViewModel<SponsoredRateUsCardViewNavigator> {

  AnalyticsManager analyticsManager;

  public SponsoredRateUsCardViewModel(
      SponsoredRateUsCardViewNavigator sponsoredRateUsCardViewNavigator, CardActivity activity) {
    super(sponsoredRateUsCardViewNavigator, activity);
    InShortsApp.getInstance().getAppComponent().inject(this);
  }

  public void onRateClicked() {
    // The analytics event is sent first and the rated flag is saved last, so if
    // openPlayStoreForRating throws, the flag stays unset.
    analyticsManager.sendSponsoredRateApp("card");
    IntentHelper.openPlayStoreForRating(activity);
    preferenceManager.setRatedOrNot(true);
  }

  public void onDismissClicked() {
    data.navigateAway();
  }
}
