/*
 * Holds the banner card's ad and an observable error flag that the view clears on bind and sets
 * when there is no banner to show. The constructor fills analyticsManager through the app's
 * dependency graph.
 */
package com.lorvetro.app.ui.customView.cardView;

import androidx.databinding.ObservableBoolean;

import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.models.cards.AdCard;
import com.lorvetro.app.ui.activities.CardActivity;

public class DFPBannerAdCardViewModel extends CardViewModel<DFPBannerAdCardNavigator> {
  AdCard adCard;
  public final ObservableBoolean errorVisible = new ObservableBoolean(false);

  AnalyticsManager analyticsManager;

  public DFPBannerAdCardViewModel(DFPBannerAdCardNavigator navigator, CardActivity activity) {
    super(navigator, activity);
    InShortsApp.getInstance().getAppComponent().inject(this);
  }
}
