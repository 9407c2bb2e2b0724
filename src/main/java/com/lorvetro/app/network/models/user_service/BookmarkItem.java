package com.lorvetro.app.network.models.user_service;

import com.google.gson.annotations.SerializedName;

/**
 * One bookmarked story: its hash id and when it was bookmarked.
 */
public class BookmarkItem {

    @SerializedName("hash_id")
    private String hashId;

    @SerializedName("event_time")
    private Long eventTime;

    public BookmarkItem(String hashId, Long eventTime) {
        this.hashId = hashId;
        this.eventTime = eventTime;
    }

    public String getHashId() {
        return hashId;
    }

    public Long getEventTime() {
        return eventTime;
    }
}
