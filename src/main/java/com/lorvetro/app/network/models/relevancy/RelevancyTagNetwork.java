/*
 * Holds one tag's relevancy entry as read from JSON: the tag_id it refers to, a relevancy string,
 * a rank, a version and a sync time. RelevancyMeta keeps a list of these entries.
 */
package com.lorvetro.app.network.models.relevancy;

import com.google.gson.annotations.SerializedName;

public class RelevancyTagNetwork {
    /**
     * All numeric fields are boxed, so a key missing from the JSON leaves null and callers must
     * check before unboxing the rank, version or sync time.
     */
    @SerializedName("rank")
    public Integer rank;
    @SerializedName("relevancy")
    public String relevancy;
    @SerializedName("sync_time")
    public Long syncTime;
    @SerializedName("tag_id")
    public String tagId;
    @SerializedName("version")
    public Integer version;

    public RelevancyTagNetwork(String tagId, String relevancy, Integer rank, Integer version, Long syncTime) {

        this.tagId = tagId;
        this.relevancy = relevancy;
        this.rank = rank;
        this.version = version;
        this.syncTime = syncTime;
    }

    public Integer getRank() {
        return rank;
    }

    public String getRelevancy() {
        return relevancy;
    }

    public Long getSyncTime() {
        return syncTime;
    }

    public String getTagId() {
        return tagId;
    }

    public Integer getVersion() {
        return version;
    }
}
