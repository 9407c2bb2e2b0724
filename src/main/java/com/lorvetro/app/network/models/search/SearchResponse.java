/*
 * Holds one page of search results: suggested topics, news items and creators, each with its own
 * page total, plus an overall total, the current page number and an optional style distribution.
 * Gson fills it from JSON, and getTopicsOrdered is the only method that does more than return a
 * field.
 */
package com.lorvetro.app.network.models.search;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.lorvetro.app.network.models.news.MetadataItem;

import java.util.Collections;
import java.util.List;

public class SearchResponse {

    /**
     * The page totals and page_num are primitive ints, so absent keys read as 0.
     */
    @SerializedName("total_creator_page")
    public int creatorPages;
    /**
     * The list fields are final only against reassignment in code; Gson still sets them by
     * reflection and leaves null when the key is absent.
     */
    @SerializedName("suggested_creators")
    public final List<Creator> creators;
    @SerializedName("page_num")
    public int currentPage;
    @SerializedName("suggested_news")
    public final List<MetadataItem> news;
    @SerializedName("total_news_page")
    public int newsPages;
    /**
     * Marked Nullable, so callers must handle a missing distribution.
     */
    @SerializedName("style_distribution")
    @Nullable
    public List<Integer> styleDistribution;
    @SerializedName("total_tag_page")
    public int topicPages;
    @SerializedName("suggested_tags")
    public final List<Topic> topics;
    @SerializedName("total_page")
    public int totalPages;

    public SearchResponse(
            List<Topic> topics,
            List<MetadataItem> news,
            List<Creator> creators,
            int topicPages,
            int newsPages,
            int creatorPages,
            int totalPages,
            int currentPage,
            @Nullable List<Integer> styleDistribution) {
        this.topics = topics;
        this.news = news;
        this.creators = creators;
        this.topicPages = topicPages;
        this.newsPages = newsPages;
        this.creatorPages = creatorPages;
        this.totalPages = totalPages;
        this.currentPage = currentPage;
        this.styleDistribution = styleDistribution;
    }

    public int getCreatorPages() {
        return creatorPages;
    }

    public List<Creator> getCreators() {
        return creators;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public List<MetadataItem> getNews() {
        return news;
    }

    public int getNewsPages() {
        return newsPages;
    }

    @Nullable
    public List<Integer> getStyleDistribution() {
        return styleDistribution;
    }

    public int getTopicPages() {
        return topicPages;
    }

    public List<Topic> getTopics() {
        return topics;
    }

    /**
     * Sorts the topics list in place with Topic.PriorityIncreasingComparator and returns that same
     * list, so later getTopics calls also see the sorted order; a null list is returned as null.
     */
    public List<Topic> getTopicsOrdered() {
        if (topics != null) {
            Collections.sort(topics, new Topic.PriorityIncreasingComparator());
        }
        return topics;
    }

    public int getTotalPages() {
        return totalPages;
    }
}
