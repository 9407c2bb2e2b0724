/*
 * Callbacks the view model uses to make its view redraw after a flag change.
 */
package com.lorvetro.app.ui.customView.trendingTopic;

public interface TrendingTopicViewNavigator {
    void applyTheme();

    void updateBackground();
}
