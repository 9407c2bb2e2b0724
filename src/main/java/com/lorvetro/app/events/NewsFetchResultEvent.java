package com.lorvetro.app.events;

import com.lorvetro.app.database.dao.News;

/**
 * A story fetched for a notification: the ids it was asked by, the story (null when none was
 * found) and the topic whose feed asked for it.
 */
public class NewsFetchResultEvent {

    private final String hashId;
    private final String oldHashId;
    private final News news;
    private final String topicId;

    public NewsFetchResultEvent(String hashId, String oldHashId, News news, String topicId) {
        this.hashId = hashId;
        this.oldHashId = oldHashId;
        this.news = news;
        this.topicId = topicId;
    }

    public String getHashId() {
        return hashId;
    }

    public String getOldHashId() {
        return oldHashId;
    }

    public News getNews() {
        return news;
    }

    public String getTopicId() {
        return topicId;
    }
}
