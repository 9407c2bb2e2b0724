/*
 * Request body that sends the chosen topic tags as the "topic_preference" list; it is set only
 * through the constructor.
 */
package com.lorvetro.app.network.models.topics_selection_relevancy;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TopicRelevancyDataRequest {

    @SerializedName("topic_preference")
    private List<String> topicTags;

    public TopicRelevancyDataRequest(List<String> topicTags) {
        this.topicTags = topicTags;
    }
}
