/*
 * Groups news ids, toss counts, tossed news, and string-keyed bookmarks and likes with a
 * timestamp. The final fields stop reassignment but keep the caller's collection references, so
 * later changes the caller makes to those collections show through here.
 */
package com.lorvetro.app.events;

import java.util.List;
import java.util.Map;

import nis_main_db.Bookmark;
import nis_main_db.NewsLiked;
import nis_main_db.NewsTossed;

public class UpdateNewsActionsInMemory {
    public final List<String> newsIds;
    public final Map<String, Integer> tossCounts;
    public final List<NewsTossed> tossedNews;
    public final Map<String, Bookmark> bookmarks;
    public final Map<String, NewsLiked> likes;
    public final long timestamp;

    public UpdateNewsActionsInMemory(List<String> newsIds, Map<String, Integer> tossCounts,
                                     List<NewsTossed> tossedNews, Map<String, Bookmark> bookmarks,
                                     Map<String, NewsLiked> likes, long timeStamp) {
        this.newsIds = newsIds;
        this.tossCounts = tossCounts;
        this.tossedNews = tossedNews;
        this.bookmarks=bookmarks;
        this.likes=likes;
        // The timestamp comes from the argument rather than the clock, so several instances can
        // carry the same time.
        this.timestamp=timeStamp;
    }
}
