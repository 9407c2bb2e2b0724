/*
 * Groups news ids, per-id toss counts and tossed news records, and stamps them with the time of
 * creation. The fields are final, but each one keeps the reference the caller passed in, not a
 * copy.
 */
package com.lorvetro.app.events;

import java.util.List;
import java.util.Map;

import nis_main_db.NewsTossed;

public class NewsActionsUpdated {
    public final List<String> newsIds;
    public final Map<String, Integer> tossCounts;
    public final List<NewsTossed> tossedNews;
    public final long timestamp;

    public NewsActionsUpdated(List<String> newsIds, Map<String, Integer> tossCounts, List<NewsTossed> tossedNews) {
        this.newsIds = newsIds;
        this.tossCounts = tossCounts;
        this.tossedNews = tossedNews;
        // The time comes from the system clock when the object is built, so the caller cannot
        // choose it.
        timestamp = System.currentTimeMillis();
    }
}
