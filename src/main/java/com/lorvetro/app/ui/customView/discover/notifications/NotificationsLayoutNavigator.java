/*
 * Callbacks implemented by NotificationsLayout, one starting a search for a query and one
 * receiving loaded notification items.
 */
package com.lorvetro.app.ui.customView.discover.notifications;

import com.lorvetro.app.ui.customView.discover.ItemNewsDiscoverModel;

import java.util.List;

public interface NotificationsLayoutNavigator {

  void onSearchSubmitted(String query);

  void setNotificationsData(List<ItemNewsDiscoverModel> items);
}
