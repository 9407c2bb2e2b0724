/*
 * Reply to the events sync: a page of item details plus an offset string and two flags. Each field
 * is boxed or a list, so any may be null when the key is absent.
 */
package com.lorvetro.app.network.models.user_service;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NewsEventsResponse {

    @SerializedName("news_details")
    private List<NewsData> newsDetails;

    /**
     * Kept as the raw string from the reply; no parsing is done here.
     */
    @SerializedName("offset")
    private String offset;

    @SerializedName("reload_required")
    private Boolean reloadRequired;

    @SerializedName("sync_done")
    private Boolean syncDone;

    public NewsEventsResponse() {
    }

    public NewsEventsResponse(List<NewsData> newsDetails, String offset, Boolean reloadRequired,
                              Boolean syncDone) {
        this.newsDetails = newsDetails;
        this.offset = offset;
        this.reloadRequired = reloadRequired;
        this.syncDone = syncDone;
    }

    public List<NewsData> getNewsDetails() {
        return newsDetails;
    }

    public String getOffset() {
        return offset;
    }

    /**
     * Both flags are Boolean, not boolean, so callers must handle null before treating them as
     * true or false.
     */
    public Boolean getReloadRequired() {
        return reloadRequired;
    }

    public Boolean getSyncDone() {
        return syncDone;
    }
}
