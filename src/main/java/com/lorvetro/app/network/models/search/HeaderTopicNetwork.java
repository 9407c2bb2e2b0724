/*
 * Mirrors one header topic entry as Gson reads it: day and night images and colors, feed and
 * refresh flags, styling fields and a nested sub_topics list of the same type.
 * HeaderTopicsResponse filters these entries and copies their fields into HeaderTopic rows,
 * flattening one level of sub_topics.
 */
package com.lorvetro.app.network.models.search;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HeaderTopicNetwork {

    /**
     * The JSON key id maps to topicId, while tag is a separate key; conversion skips entries whose
     * tag or label is empty.
     */
    @SerializedName("id")
    public String topicId;

    @SerializedName("tag")
    public String tag;

    @SerializedName("label")
    public String label;

    @SerializedName("type")
    public String type;

    @SerializedName("sub_type")
    public String subType;

    @SerializedName("priority")
    public Integer priority;

    @SerializedName("image_url")
    public String imageUrl;

    @SerializedName("night_image_url")
    public String nightImageUrl;

    @SerializedName("background_color")
    public String backgroundColor;

    @SerializedName("night_background_color")
    public String nightBackgroundColor;

    @SerializedName("screen_type")
    public String screenType;

    /**
     * Boolean fields are boxed and stay null when absent. Conversion turns a null isLive into
     * false but passes the other flags through unchanged, nulls included.
     */
    @SerializedName("is_live")
    public Boolean isLive;

    @SerializedName("refresh_feed")
    public Boolean refreshFeed;

    /**
     * HeaderTopicsResponse.getAllTopics converts only the first level of this nesting; sub-topics
     * of sub-topics are not visited.
     */
    @SerializedName("sub_topics")
    public List<HeaderTopicNetwork> subTopics;

    @SerializedName("card_style")
    public String cardStyle;

    @SerializedName("style_distribution")
    public List<Float> styleDistribution;

    @SerializedName("live_indicator_color")
    public String liveIndicatorColor;

    @SerializedName("show_refresh_prompt")
    public Boolean showRefreshPrompt;

    @SerializedName("metadata")
    public HeaderTopicExtraMetadata metadata;

    @SerializedName("feature")
    public String feature;

    @SerializedName("category")
    public String category;

    @SerializedName("analytics_name")
    public String analyticsName;

    @SerializedName("manual_refresh")
    public Boolean manualRefresh;

    @SerializedName("ads_enabled")
    public Boolean adsEnabled;

    @SerializedName("hidden")
    public Boolean hidden;

    @SerializedName("hidden_topics_selectable")
    public Boolean hiddenTopicsSelectable;

    @SerializedName("editable")
    public Boolean editable;
}
