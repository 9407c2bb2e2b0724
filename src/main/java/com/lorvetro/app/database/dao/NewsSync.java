package com.lorvetro.app.database.dao;

/**
 * Row of NEWS_SYNC: the time a news item (text holds its HASH_ID) was last synced.
 */
public class NewsSync {

    private Long id;
    private String text;
    private Long time;

    public NewsSync() {
    }

    public NewsSync(Long id, String text, Long time) {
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
