/*
 * Gson model of one suggested-news notification. It carries a hash id, push time, title, image
 * url, rank, version and a nested NewsFromApi object read from news_obj.
 */
package com.lorvetro.app.network.models.parse;

import com.google.gson.annotations.SerializedName;
import com.lorvetro.app.network.models.news.NewsFromApi;

public class DiscoverNotificationModel {
    @SerializedName("hashId")
    String hashId;
    /**
     * Kept as the raw string from the payload; nothing here parses it into a time value.
     */
    @SerializedName("pushTime")
    String pushTime;
    @SerializedName("title")
    String title;
    @SerializedName("image_url")
    String imageUrl;

    @SerializedName("news_obj")
    NewsFromApi news;

    /**
     * rank and version are primitives, so when the JSON omits them they read 0 rather than null.
     */
    @SerializedName("rank")
    private int rank;

    @SerializedName("version")
    private int version;

    public DiscoverNotificationModel(String hashId, String pushTime, String title, String imageUrl, int rank, int version, NewsFromApi news) {
        this.hashId = hashId;
        this.pushTime = pushTime;
        this.title = title;
        this.imageUrl = imageUrl;
        this.rank = rank;
        this.version = version;
        this.news = news;
    }

    public String getHashId() {
        return hashId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public NewsFromApi getNews() {
        return news;
    }

    public String getPushTime() {
        return pushTime;
    }

    public int getRank() {
        return rank;
    }

    public String getTitle() {
        return title;
    }

    public int getVersion() {
        return version;
    }
}
