/*
 * Pairs a tag string with its list of news items, read from the JSON keys tag and news. It has no
 * constructor or setters, so Gson fills the fields.
 */
package com.lorvetro.app.network.models.search;

import com.google.gson.annotations.SerializedName;
import com.lorvetro.app.network.models.news.MetadataItem;

import java.util.List;

public class SuggestedNews {

    @SerializedName("news")
    List<MetadataItem> news;

    @SerializedName("tag")
    String tag;

    public List<MetadataItem> getNews() {
        return news;
    }

    public String getTag() {
        return tag;
    }
}
