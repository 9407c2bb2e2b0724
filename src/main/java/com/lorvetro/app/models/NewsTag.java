package com.lorvetro.app.models;

/**
 * The feeds a story list can belong to. The id is the category number stored with each metadata
 * row of that feed; the analytics name is the tag's name in events and in preference keys.
 */
public enum NewsTag {
    MY_FEED(0, "My Feed"),
    ALL_NEWS(1, "all_news"),
    TOP_STORIES(2, "top_stories"),
    TRENDING(3, "trending"),
    UNREAD(4, "unread"),
    BOOKMARKS(5, "bookmarks"),
    MY_LIKES(6, "my_likes"),
    TOSS(7, "toss"),
    READ_NEWS(8, "read_news"),
    TOPIC_FEED(9, "topic_feed"),
    DISCOVER(10, "discover");

    private final int id;
    private final String analyticsName;

    NewsTag(int id, String analyticsName) {
        this.id = id;
        this.analyticsName = analyticsName;
    }

    public Integer getId() {
        return id;
    }

    public String getAnalyticsName() {
        return analyticsName;
    }
}
