/*
 * Plain holder for card metadata mapped from the JSON keys type, version, rank and hash_id, with
 * getters and setters and no validation; the type key is stored in customCard, and any field may
 * be null.
 */
package com.lorvetro.app.network.models.config;

import com.google.gson.annotations.SerializedName;

public class CardMeta {

    @SerializedName("type")
    private String customCard;

    @SerializedName("version")
    private Integer version;

    @SerializedName("rank")
    private Integer rank;

    @SerializedName("hash_id")
    private String hashId;

    public String getCustomCard() {
        return customCard;
    }

    public String getHashId() {
        return hashId;
    }

    /**
     * rank and version are boxed, so a missing key gives null rather than 0.
     */
    public Integer getRank() {
        return rank;
    }

    public Integer getVersion() {
        return version;
    }

    public void setCustomCard(String customCard) {
        this.customCard = customCard;
    }

    public void setHashId(String hashId) {
        this.hashId = hashId;
    }

    public void setRank(Integer rank) {
        this.rank = rank;
    }

    public void setVersion(Integer version) {
        this.version = version;
    }
}
