/*
 * Request body for paged sync of user events: a page size, an offset string and the bookmark and
 * like events, set only through the constructor.
 */
package com.lorvetro.app.network.models.user_service;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NewsEventsRequest {

    /**
     * Boxed, so the no-argument form sends no limit.
     */
    @SerializedName("max_limit")
    private Integer maxLimit;

    @SerializedName("offset")
    private String offset;

    @SerializedName("bookmarks")
    private List<NewsEventWithType> bookmarks;

    @SerializedName("likes")
    private List<NewsEventWithType> likes;

    public NewsEventsRequest() {
    }

    public NewsEventsRequest(Integer maxLimit, String offset, List<NewsEventWithType> bookmarks,
                             List<NewsEventWithType> likes) {
        this.maxLimit = maxLimit;
        this.offset = offset;
        this.bookmarks = bookmarks;
        this.likes = likes;
    }
}
