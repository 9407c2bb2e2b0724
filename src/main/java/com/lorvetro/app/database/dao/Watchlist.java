/*
 * Plain holder for one WATCHLIST row that WatchlistDao fills from a cursor and binds into
 * statements. It has a getter and setter for each of its seven fields, plus the getId, getItems
 * and setItems aliases.
 */
package com.lorvetro.app.database.dao;

/**
 * Row of WATCHLIST: one item (a stock) and whether it is on the watchlist. rowId is _id; getId
 * and getItems give itemId and isAdded under the names the app cache uses.
 */
public class Watchlist {

    /**
     * Null until the row is inserted; WatchlistDao.updateKeyAfterInsert then stores the id SQLite
     * assigned.
     */
    private Long rowId;
    /**
     * Must be set before insert. WatchlistDao binds it without a null check, and the column is NOT
     * NULL UNIQUE.
     */
    private String itemId;
    private String itemName;
    private String itemType;
    /**
     * Stored as 1 for true and 0 for false; when null, the column is left NULL.
     */
    private Boolean isAdded;
    private Long time;
    private Boolean synced;

    public Watchlist() {
    }

    public Watchlist(Long rowId, String itemId, String itemName, String itemType, Boolean isAdded, Long time, Boolean synced) {
        this.rowId = rowId;
        this.itemId = itemId;
        this.itemName = itemName;
        this.itemType = itemType;
        this.isAdded = isAdded;
        this.time = time;
        this.synced = synced;
    }

    public Long getRowId() {
        return rowId;
    }

    public void setRowId(Long rowId) {
        this.rowId = rowId;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getItemType() {
        return itemType;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public Boolean getIsAdded() {
        return isAdded;
    }

    public void setIsAdded(Boolean isAdded) {
        this.isAdded = isAdded;
    }

    public Long getTime() {
        return time;
    }

    public void setTime(Long time) {
        this.time = time;
    }

    public Boolean getSynced() {
        return synced;
    }

    public void setSynced(Boolean synced) {
        this.synced = synced;
    }

    /**
     * Returns itemId, not rowId, so this is not the database key.
     */
    public String getId() {
        return itemId;
    }

    public Boolean getItems() {
        return isAdded;
    }

    public void setItems(Boolean items) {
        this.isAdded = items;
    }
}
