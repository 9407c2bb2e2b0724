/*
 * A callback used when a topic's checked state changes.
 */
package com.lorvetro.app.ui.customView.cardView;

import com.lorvetro.app.network.models.onboarding.TopicData;

public interface TopicSelectAdapterNavigator {

  /**
   * Receives the topic that changed and its new checked value.
   */
  void onTopicSelectionChanged(TopicData topicData, boolean checked);
}
