/*
 * Request body sending the bookmark and like events as two lists, with no paging fields; the
 * no-argument form sends neither list.
 */
package com.lorvetro.app.network.models.user_service;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SyncMetaRequest {

    @SerializedName("bookmarks")
    private List<NewsEventWithType> bookmarks;

    @SerializedName("likes")
    private List<NewsEventWithType> likes;

    public SyncMetaRequest() {
    }

    public SyncMetaRequest(List<NewsEventWithType> bookmarks, List<NewsEventWithType> likes) {
        this.bookmarks = bookmarks;
        this.likes = likes;
    }
}
