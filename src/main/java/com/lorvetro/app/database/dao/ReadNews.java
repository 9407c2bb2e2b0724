/*
 * Plain data holder for one READ_NEWS row. ReadNewsDao fills it from a cursor through the
 * seven-argument constructor. It reads it back through the getters when it binds insert and update
 * statements.
 */
package com.lorvetro.app.database.dao;

/**
 * Row of READ_NEWS: time spent (ts, in seconds) on one card, with the source it was read from.
 * isSynced is set once the row has been uploaded.
 */
public class ReadNews {

    /**
     * Null until the row is inserted; ReadNewsDao then copies the new SQLite row id in here.
     */
    private Long id;
    private String cardId;
    private String src;
    private String srcId;
    private Long ts;
    private Long time;
    /**
     * Boxed, so an unset flag stays null and is stored as NULL in IS_SYNCED instead of reading as
     * false.
     */
    private Boolean isSynced;

    public ReadNews() {
    }

    public ReadNews(Long id, String cardId, String src, String srcId, Long ts, Long time, Boolean isSynced) {
        this.id = id;
        this.cardId = cardId;
        this.src = src;
        this.srcId = srcId;
        this.ts = ts;
        this.time = time;
        this.isSynced = isSynced;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public String getSrc() {
        return src;
    }

    public void setSrc(String src) {
        this.src = src;
    }

    public String getSrcId() {
        return srcId;
    }

    public void setSrcId(String srcId) {
        this.srcId = srcId;
    }

    public Long getTs() {
        return ts;
    }

    public void setTs(Long ts) {
        this.ts = ts;
    }

    public Long getTime() {
        return time;
    }

    public void setTime(Long time) {
        this.time = time;
    }

    public Boolean getIsSynced() {
        return isSynced;
    }

    public void setIsSynced(Boolean isSynced) {
        this.isSynced = isSynced;
    }
}
