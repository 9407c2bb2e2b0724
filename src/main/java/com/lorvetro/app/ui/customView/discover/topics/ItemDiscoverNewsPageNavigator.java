/*
 * Callback a news page view model uses when its search ends.
 */
package com.lorvetro.app.ui.customView.discover.topics;

public interface ItemDiscoverNewsPageNavigator {
    void onContentLoaded();
}
