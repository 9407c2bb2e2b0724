/*
 * Holds one search or trending topic as Gson reads it: tag, label, type, priority, day and night
 * image URLs and a relevance tag. The final fields are exposed both directly and through getters.
 * SearchResponse and TrendingTopics use these objects, and the nested comparator orders them by
 * priority.
 */
package com.lorvetro.app.network.models.search;

import com.google.gson.annotations.SerializedName;
import com.lorvetro.app.utils.Utilities;

import java.util.Comparator;

public class Topic {

    @SerializedName("image_url")
    public final String imageUrl;

    @SerializedName("label")
    public final String label;

    @SerializedName("night_image_url")
    public final String nightImageUrl;

    /**
     * Primitive int, so a missing priority key reads as 0 and sorts alongside entries whose
     * priority is 0.
     */
    @SerializedName("priority")
    public final int priority;

    @SerializedName("relevance_tag")
    public final String relevanceTag;

    @SerializedName("tag")
    public final String tag;

    @SerializedName("type")
    public final String type;

    public Topic(String tag, String label,
            String type, int priority, String imageUrl, String nightImageUrl,
            String relevanceTag
    ) {
        this.tag = tag;
        this.label = label;
        this.type = type;
        this.priority = priority;
        this.imageUrl = imageUrl;
        this.nightImageUrl = nightImageUrl;
        this.relevanceTag = relevanceTag;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getLabel() {
        return label;
    }

    public String getNightImageUrl() {
        return nightImageUrl;
    }

    public int getPriority() {
        return priority;
    }

    public String getRelevanceTag() {
        return relevanceTag;
    }

    public String getTag() {
        return tag;
    }

    public String getType() {
        return type;
    }

    /**
     * Stateless comparator that delegates to Utilities.compareInts on the two priorities;
     * SearchResponse.getTopicsOrdered sorts with it. A null Topic passed in would throw on field
     * access.
     */
    public static class PriorityIncreasingComparator implements Comparator<Topic> {

        @Override
        public int compare(Topic o1, Topic o2) {
            return Utilities.compareInts(o1.priority, o2.priority);
        }
    }
}
