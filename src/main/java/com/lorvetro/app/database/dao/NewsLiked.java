/*
 * Holds one like record: the news id, the user id, a liked flag, the time of the like, a synced
 * flag, a free-form extra string, and the row key. The object only stores these values; nothing
 * here reads or writes storage.
 */
package com.lorvetro.app.database.dao;

public class NewsLiked {
    private Long rowId;
    private String newsId;
    private Boolean liked;
    private String userId;
    private Long likeTime;
    private Boolean synced;
    private String extra;

    /**
     * The only constructor, so every instance is built from all seven values in this positional
     * order. newsId, userId and extra share the String type, so a swapped argument would still
     * compile.
     */
    public NewsLiked(Long rowId, String newsId, Boolean liked, String userId, Long likeTime, Boolean synced, String extra) {
        this.rowId = rowId;
        this.newsId = newsId;
        this.liked = liked;
        this.userId = userId;
        this.likeTime = likeTime;
        this.synced = synced;
        this.extra = extra;
    }

    public String getExtra() {
        return extra;
    }

    public String getNewsId() {
        return newsId;
    }

    public Long getRowId() {
        return rowId;
    }

    public String getUserId() {
        return userId;
    }

    public Boolean getLiked() {
        return liked;
    }

    public Boolean getSynced() {
        return synced;
    }

    public Long getLikeTime() {
        return likeTime;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setNewsId(String newsId) {
        this.newsId = newsId;
    }

    public void setRowId(Long rowId) {
        this.rowId = rowId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setLiked(Boolean liked) {
        this.liked = liked;
    }

    public void setSynced(Boolean synced) {
        this.synced = synced;
    }

    public void setLikeTime(Long likeTime) {
        this.likeTime = likeTime;
    }
}
