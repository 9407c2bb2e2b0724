package com.lorvetro.app.database.dao;

/**
 * Row of NEWS_RECENT_SEARCH: one search text and the time it was made. TEXT is NOT NULL UNIQUE,
 * so repeating a search replaces its row through insertOrReplace.
 */
public class NewsRecentSearch {

    private Long id;
    private String text;
    private Long time;

    public NewsRecentSearch() {
    }

    public NewsRecentSearch(Long id, String text, Long time) {
        this.id = id;
        this.text = text;
        this.time = time;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public Long getTime() {
        return time;
    }

    public void setTime(Long time) {
        this.time = time;
    }
}
