/*
 * Holds the SearchLoadingCard that SearchLoaderCardView renders, fills its injected fields from
 * the app component after the base constructor runs, and makes retry call navigateAway on the
 * inherited data field.
 */
package com.lorvetro.app.ui.customView.cardView;

import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.models.cards.SearchLoadingCard;
import com.lorvetro.app.ui.activities.CardActivity;

public class SearchLoaderCardViewModel extends CardViewModel<SearchLoaderCardViewNavigator> {

  SearchLoadingCard card;

  public SearchLoaderCardViewModel(SearchLoaderCardViewNavigator searchLoaderCardViewNavigator,
      CardActivity activity) {
    super(searchLoaderCardViewNavigator, activity);
    InShortsApp.getInstance().getAppComponent().inject(this);
  }

  public void retry() {
    data.navigateAway();
  }
}
