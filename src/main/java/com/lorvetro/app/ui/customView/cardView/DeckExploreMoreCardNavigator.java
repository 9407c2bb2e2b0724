/*
 * Callbacks through which the explore-more view model reports load results and failed notification
 * toggle saves back to its view.
 */
package com.lorvetro.app.ui.customView.cardView;

import com.lorvetro.app.network.models.deck.DeckExploreMoreData;

public interface DeckExploreMoreCardNavigator {
  void onExploreMoreError(Throwable error);

  void onExploreMoreLoaded(DeckExploreMoreData exploreMoreData);

  void onToggleError(Throwable error);
}
