package com.lorvetro.app.database.dao;

import android.text.TextUtils;

/**
 * Row of READ: one card read, by hashId and type ("NEWS", "CUSTOM_CARD", ...). synced and
 * syncTime record the upload; feedTime is the feed switch time the read belongs to.
 */
public class Read {

    /**
     * Shared instance with every field null, returned for a missing read. Do not change it.
     */
    public static final Read EMPTY = new Read();

    private Long id;
    private String hashId;
    private String type;
    private Long sessionId;
    private Boolean synced;
    private Long syncTime;
    private Long feedTime;

    public Read() {
    }

    public Read(Long id, String hashId, String type, Long sessionId, Boolean synced, Long syncTime, Long feedTime) {
        this.id = id;
        this.hashId = hashId;
        this.type = type;
        this.sessionId = sessionId;
        this.synced = synced;
        this.syncTime = syncTime;
        this.feedTime = feedTime;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getHashId() {
        return hashId;
    }

    public void setHashId(String hashId) {
        this.hashId = hashId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Long getSessionId() {
        return sessionId;
    }

    public void setSessionId(Long sessionId) {
        this.sessionId = sessionId;
    }

    public Boolean getSynced() {
        return synced;
    }

    public void setSynced(Boolean synced) {
        this.synced = synced;
    }

    public Long getSyncTime() {
        return syncTime;
    }

    public void setSyncTime(Long syncTime) {
        this.syncTime = syncTime;
    }

    public Long getFeedTime() {
        return feedTime;
    }

    public void setFeedTime(Long feedTime) {
        this.feedTime = feedTime;
    }

    /**
     * True for a null or empty hashId. The argument itself must be non-null.
     */
    public static boolean isHashIdEmpty(Read read) {
        return TextUtils.isEmpty(read.hashId);
    }
}
