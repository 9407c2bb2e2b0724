/*
 * Receives taps on trending topics from the topics list adapter.
 */
package com.lorvetro.app.ui.activities;

import com.lorvetro.app.database.dao.TrendingTopic;

/**
 * Navigator for {@link TopicsActivity}.
 */
public interface TopicsActivityNavigator {

    void onTopicClicked(TrendingTopic topic);
}
