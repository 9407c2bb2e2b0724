/*
 * View model for the rate-us card: it reads the rated flag from preferences, reports rating
 * clicks, opens the store page and sets the flag, and forwards dismissal to the navigator.
 */
package com.lorvetro.app.ui.customView.cardView;

import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.ui.activities.CardActivity;
import com.lorvetro.app.utils.IntentHelper;

public class RateUsCardViewModel extends CardViewModel<RateUsCardViewNavigator> {
  /**
   * Package-visible so the members injector can set it; the app component fills it in the
   * constructor.
   */
  AnalyticsManager analyticsManager;

  public RateUsCardViewModel(RateUsCardViewNavigator navigator, CardActivity activity) {
    super(navigator, activity);
    InShortsApp.getInstance().getAppComponent().inject(this);
  }

  public boolean isRated() {
    return preferenceManager.isRated();
  }

  public void onRateUsClicked() {
    analyticsManager.sendRateApp("card");
    IntentHelper.openPlayStoreForRating(activity);
    // Marking the card as rated after opening the store makes the next bindData use the rated
    // colours.
    preferenceManager.setRatedOrNot(true);
  }

  public void dismissRateUs() {
    navigator.navigateAway();
  }
}
