/*
 * Gson model for a news metadata response: a list of MetadataItem entries plus feed-level fields
 * such as feed id, minimum news id, reload flag and user streak. After deserialization,
 * setFeedIdInItems copies the feed id down into every item.
 */
package com.lorvetro.app.network.models.news;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.lorvetro.app.network.models.profile.UserStreak;
import com.lorvetro.app.utils.Utilities;

import java.util.List;

/**
 * Response model for News metadata.
 */
public class MetadataResponse {
    @SerializedName("news_list")
    private List<MetadataItem> newsList;

    @SerializedName("feed_id")
    private String feedId;

    @SerializedName("min_news_id")
    private String minNewsId;

    @SerializedName("feed_type")
    private String feedType;

    @SerializedName("reload_required")
    private boolean reloadRequired;

    @SerializedName("user_streak")
    private UserStreak userStreak;

    public String getFeedId() {
        return feedId;
    }

    public String getFeedType() {
        return feedType;
    }

    public String getMinNewsId() {
        return minNewsId;
    }

    public List<MetadataItem> getNewsList() {
        return newsList;
    }

    public UserStreak getUserStreak() {
        return userStreak;
    }

    public boolean isReloadRequired() {
        return reloadRequired;
    }

    /**
     * Does nothing when feedId is null or empty or the list is null or empty; otherwise overwrites
     * each item's feed id, so after setNewsList replaces the list it has to be called again.
     */
    public void setFeedIdInItems() {
        if (!TextUtils.isEmpty(feedId) && !Utilities.isCollectionEmpty(newsList)) {
            for (MetadataItem newsItem: newsList) {
                newsItem.setFeedId(feedId);
            }
        }
    }

    public void setNewsList(List<MetadataItem> newsList) {
        this.newsList = newsList;
    }
}
