/*
 * Gson model of the topic choice screen data: the list of topics plus the least number the user
 * must pick, which falls back to 3 when the server omits it.
 */
package com.lorvetro.app.network.models.topics_selection_relevancy;

import com.google.gson.annotations.SerializedName;
import com.lorvetro.app.network.models.onboarding.TopicData;
import com.lorvetro.app.utils.Utilities;

import java.util.List;

public class RelevancyTopicsData {

    @SerializedName("min_select")
    Integer minSelect;

    @SerializedName("topics")
    List<TopicData> topics;

    /**
     * When min_select is missing or null, the default 3 is returned, so a reply without that key
     * still needs three picks; a reply with 5 gives 5.
     */
    public int getMinSelect() {
        return Utilities.firstNonNull(minSelect, 3);
    }

    public List<TopicData> getTopics() {
        return topics;
    }
}
