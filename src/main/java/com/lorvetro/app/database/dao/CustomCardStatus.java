/*
 * Holds one row of the CUSTOM_CARD_STATUS table as a mutable object whose fields are all nullable
 * wrappers. The DAO fills it through the constructor or setters when reading rows, and reads it
 * back through the getters when binding inserts and updates.
 */
package com.lorvetro.app.database.dao;

public class CustomCardStatus {

    /**
     * Stays null until the row is inserted; the DAO then writes the row id SQLite assigned back
     * here.
     */
    private Long id;
    private String cardId;
    private String cachedFileName;
    private Boolean deleted;
    private Integer cachedVersion;

    public CustomCardStatus(Long id, String cardId, String cachedFileName, Boolean deleted, Integer cachedVersion) {
        this.id = id;
        this.cardId = cardId;
        this.cachedFileName = cachedFileName;
        this.deleted = deleted;
        this.cachedVersion = cachedVersion;
    }

    public String getCachedFileName() {
        return cachedFileName;
    }

    public Integer getCachedVersion() {
        return cachedVersion;
    }

    public String getCardId() {
        return cardId;
    }

    public Boolean getDeleted() {
        return deleted;
    }

    public Long getId() {
        return id;
    }

    public void setCachedFileName(String cachedFileName) {
        this.cachedFileName = cachedFileName;
    }

    public void setCachedVersion(Integer cachedVersion) {
        this.cachedVersion = cachedVersion;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public void setDeleted(Boolean deleted) {
        this.deleted = deleted;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
