/*
 * Holds one LIVE_CARD row in memory as plain nullable fields, which LiveCardDao copies to and from
 * the table column by column.
 */
package com.lorvetro.app.database.dao;

/**
 * Row of LIVE_CARD: one live card of a tenant, with day and night images and their sizes.
 * customCard holds the card JSON; topicId links the card to a header topic.
 */
public class LiveCard {

    /**
     * Value of _id; null until the row is inserted, when LiveCardDao writes the SQLite row id back
     * through setId.
     */
    private Long id;
    /**
     * Must be non-null when saved, since CARD_ID is NOT NULL, and the pair of cardId and tenant
     * must not match another row.
     */
    private String cardId;
    /**
     * May be null; SQLite treats NULLs as distinct in the unique index, so two cards with the same
     * cardId and a null tenant can both be stored.
     */
    private String tenant;
    private String type;
    private String name;
    private String dayImageUrl;
    private String nightImageUrl;
    /**
     * The four size fields are nullable Integers kept in INTEGER columns; null means the column is
     * NULL, not zero.
     */
    private Integer dayImageHeight;
    private Integer dayImageWidth;
    private Integer nightImageHeight;
    private Integer nightImageWidth;
    /**
     * Backed by an indexed column, so queries that filter or sort by rank can use
     * IDX_LIVE_CARD_RANK.
     */
    private Integer rank;
    private String customCard;
    private String topicId;

    public LiveCard() {
    }

    /**
     * Parameter order is the LIVE_CARD column order, which LiveCardDao.readEntity relies on when
     * it passes cursor columns 0 to 13 by position; reordering the parameters without changing
     * that call would put values in the wrong fields.
     */
    public LiveCard(Long id, String cardId, String tenant, String type, String name, String dayImageUrl, String nightImageUrl, Integer dayImageHeight, Integer dayImageWidth, Integer nightImageHeight, Integer nightImageWidth, Integer rank, String customCard, String topicId) {
        this.id = id;
        this.cardId = cardId;
        this.tenant = tenant;
        this.type = type;
        this.name = name;
        this.dayImageUrl = dayImageUrl;
        this.nightImageUrl = nightImageUrl;
        this.dayImageHeight = dayImageHeight;
        this.dayImageWidth = dayImageWidth;
        this.nightImageHeight = nightImageHeight;
        this.nightImageWidth = nightImageWidth;
        this.rank = rank;
        this.customCard = customCard;
        this.topicId = topicId;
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

    public String getTenant() {
        return tenant;
    }

    public void setTenant(String tenant) {
        this.tenant = tenant;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDayImageUrl() {
        return dayImageUrl;
    }

    public void setDayImageUrl(String dayImageUrl) {
        this.dayImageUrl = dayImageUrl;
    }

    public String getNightImageUrl() {
        return nightImageUrl;
    }

    public void setNightImageUrl(String nightImageUrl) {
        this.nightImageUrl = nightImageUrl;
    }

    public Integer getDayImageHeight() {
        return dayImageHeight;
    }

    public void setDayImageHeight(Integer dayImageHeight) {
        this.dayImageHeight = dayImageHeight;
    }

    public Integer getDayImageWidth() {
        return dayImageWidth;
    }

    public void setDayImageWidth(Integer dayImageWidth) {
        this.dayImageWidth = dayImageWidth;
    }

    public Integer getNightImageHeight() {
        return nightImageHeight;
    }

    public void setNightImageHeight(Integer nightImageHeight) {
        this.nightImageHeight = nightImageHeight;
    }

    public Integer getNightImageWidth() {
        return nightImageWidth;
    }

    public void setNightImageWidth(Integer nightImageWidth) {
        this.nightImageWidth = nightImageWidth;
    }

    public Integer getRank() {
        return rank;
    }

    public void setRank(Integer rank) {
        this.rank = rank;
    }

    public String getCustomCard() {
        return customCard;
    }

    public void setCustomCard(String customCard) {
        this.customCard = customCard;
    }

    public String getTopicId() {
        return topicId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }
}
