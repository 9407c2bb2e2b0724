/*
 * Turns the user_preferences topic list from JSON into TrendingTopic rows tagged USER_PREFERENCE,
 * stamped with the tenant's language code and the region code and sorted by priority.
 */
package com.lorvetro.app.network.models.districts;

import android.text.Html;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.lorvetro.app.database.dao.TrendingTopic;
import com.lorvetro.app.network.models.search.Topic;
import com.lorvetro.core.Region;
import com.lorvetro.core.Tenant;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class UserPreferencesResponse {
    @SerializedName("user_preferences")
    public List<Topic> userPreferences = new ArrayList<Topic>();

    /**
     * Skips null topics and any whose label or tag is empty; labels are converted from HTML to
     * plain text. A null list gives an empty result, and tenant and region are only dereferenced
     * once a topic passes the filter.
     */
    public static List<TrendingTopic> getTrendingTopics(List<Topic> userPreferences, Tenant tenant, Region region) {
        List<TrendingTopic> trendingTopics = new ArrayList<>();
        if(userPreferences != null) {
            for (Topic topic : userPreferences) {
                if(topic != null && !TextUtils.isEmpty(topic.label) && !TextUtils.isEmpty(topic.tag)) {
                    final String labelString = Html.fromHtml(topic.label).toString();
                    trendingTopics.add(new TrendingTopic(null, topic.tag, labelString, topic.type, "USER_PREFERENCE", topic.priority, tenant.getLanguageCode(), region.getCode(), topic.imageUrl, topic.nightImageUrl));
                }
            }
        }
        if (!trendingTopics.isEmpty()) {
            // Sorts by ascending priority, so priorities 3, 1, 2 end up ordered 1, 2, 3;
            // Collections.sort is stable, so equal priorities keep their input order.
            Collections.sort(trendingTopics, (o1, o2) -> Integer.compare(o1.getPriority(), o2.getPriority()));
        }
        return trendingTopics;
    }

    /**
     * Runs the static conversion on this response's own list, which starts empty rather than null.
     */
    public List<TrendingTopic> getTrendingTopics(Tenant tenant, Region region) {
        return getTrendingTopics(userPreferences, tenant, region);
    }
}
