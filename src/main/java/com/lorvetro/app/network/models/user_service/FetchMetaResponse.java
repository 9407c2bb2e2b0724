/*
 * Reply to a fetch by id, holding per-item details in a map keyed by string under "news_details",
 * with NewsData values.
 */
package com.lorvetro.app.network.models.user_service;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class FetchMetaResponse {

    @SerializedName("news_details")
    Map<String, NewsData> newsDetails;

    public FetchMetaResponse() {
    }

    public FetchMetaResponse(Map<String, NewsData> newsDetails) {
        this.newsDetails = newsDetails;
    }

    public Map<String, NewsData> getNewsDetails() {
        return newsDetails;
    }
}
