/*
 * Callbacks from InsightsLayoutVM to its view: deliver the loaded card list and handle a card tap.
 */
package com.lorvetro.app.ui.customView.discover.insights;

import com.lorvetro.app.network.models.insights.InsightsCard;

import java.util.List;

public interface InsightsLayoutNavigator {
  void setInsightsCardData(List cardList);
  void onInsightCardClicked(InsightsCard model);
}
