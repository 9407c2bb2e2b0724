/*
 * Callback that lets the view model hand fetched COVID figures to its view.
 */
package com.lorvetro.app.ui.customView.coviself;

import com.lorvetro.app.network.models.live_score.CovidDataResponse;

public interface CoviselfNavigator {

  void setData(CovidDataResponse covidDataResponse);
}
