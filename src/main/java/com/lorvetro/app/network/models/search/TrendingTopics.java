/*
 * Holds trending topics and suggested news from a trending response, and converts the topics into
 * TrendingTopic rows for a tenant and region. The static converter skips null entries and those
 * with no label or tag, decodes HTML in labels, sets the sub type to TRENDING_TOPIC and sorts by
 * priority in ascending order. The instance method runs that converter on this object's topics.
 */
package com.lorvetro.app.network.models.search;

import android.text.Html;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.lorvetro.app.database.dao.TrendingTopic;
import com.lorvetro.core.Region;
import com.lorvetro.core.Tenant;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TrendingTopics {
    @SerializedName("trending_tags")
    private List<Topic> topics;

    @SerializedName("suggested_news")
    private List<SuggestedNews> suggestedNews;

    /**
     * Gson calls this no-argument constructor, so keys absent from the JSON leave empty lists
     * rather than null; an explicit JSON null still replaces them.
     */
    public TrendingTopics() {
        topics = new ArrayList<>();
        suggestedNews = new ArrayList<>();
    }

    public static List<TrendingTopic> getTrendingTopics(List<Topic> trendingTopics,
            Tenant tenant, Region region) {
        List<TrendingTopic> responseTopics = new ArrayList<>();
        if (trendingTopics != null) {
            for (Topic item : trendingTopics) {
                if (item == null) {
                    continue;
                }
                if (TextUtils.isEmpty(item.label) || TextUtils.isEmpty(item.tag)) {
                    continue;
                }
                String label = Html.fromHtml(item.label).toString();
                // tenant and region are used only when at least one entry survives the filter.
                String langCode = tenant.getLanguageCode();
                String regionCode = region.getCode();
                // The leading null and the fixed TRENDING_TOPIC value are passed the same way for
                // every row; the argument order must follow the TrendingTopic constructor.
                responseTopics.add(
                        new TrendingTopic(null, item.tag, label, item.type, "TRENDING_TOPIC",
                                item.priority, langCode, regionCode, item.imageUrl,
                                item.nightImageUrl));
            }
        }
        if (!responseTopics.isEmpty()) {
            // Example: entries with priorities 5 and 2 come out as 2, then 5.
            Collections.sort(responseTopics,
                    (o1, o2) -> Integer.compare(o1.getPriority(), o2.getPriority()));
        }
        return responseTopics;
    }

    public List<SuggestedNews> getSuggestedNews() {
        return suggestedNews;
    }

    public List<Topic> getTopics() {
        return topics;
    }

    public List<TrendingTopic> getTrendingTopics(Tenant tenant, Region region) {
        return getTrendingTopics(topics, tenant, region);
    }
}
