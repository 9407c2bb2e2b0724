/*
 * Describes one relevancy tag as Gson reads it: its tag and tenant, a label and question, a list
 * of selectable Option entries, a preference, priority, version, sync time and two icon URLs. It
 * is the element type of the lists in RelevancyTagsAll, TagResponse and TagSearchResponse, and it
 * only carries data through its constructor and getters.
 */
package com.lorvetro.app.network.models.relevancy;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RelevancyTagDto {
    /**
     * Unlike the other fields, the two icon URLs are private, so outside code reads them only
     * through getIconUrl and getIconUrlDm.
     */
    @SerializedName("icon_url")
    private String iconUrl;

    @SerializedName(value = "icon_url_dm")
    private String iconUrlDm;

    @SerializedName("label")
    public String label;

    @SerializedName("options")
    public List<Option> options;

    @SerializedName("preference")
    public String preference;

    /**
     * Numeric fields are boxed, so a key absent from the JSON stays null; unboxing getPriority,
     * getSyncTime or getVersion into a primitive would then throw NullPointerException.
     */
    @SerializedName("priority")
    public Integer priority;

    @SerializedName("question")
    public String question;

    @SerializedName("sync_time")
    public Long syncTime;

    @SerializedName("tag")
    public String tag;

    @SerializedName("tenant")
    public String tenant;

    @SerializedName("version")
    public Integer version;

    /**
     * The parameter order differs from the field order, and several neighbouring parameters are
     * Strings, so a swapped argument still compiles; match this signature rather than the field
     * list.
     */
    public RelevancyTagDto(String tag, String label, String question, List<Option> options, String tenant,
            Integer version, String preference, Long syncTime, Integer priority, String iconUrl, String iconUrlDm) {
        this.tag = tag;
        this.label = label;
        this.question = question;
        this.options = options;
        this.tenant = tenant;
        this.version = version;
        this.preference = preference;
        this.syncTime = syncTime;
        this.priority = priority;
        this.iconUrl = iconUrl;
        this.iconUrlDm = iconUrlDm;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getIconUrlDm() {
        return iconUrlDm;
    }

    public String getLabel() {
        return label;
    }

    public List<Option> getOptions() {
        return options;
    }

    public String getPreference() {
        return preference;
    }

    public Integer getPriority() {
        return priority;
    }

    public String getQuestion() {
        return question;
    }

    public Long getSyncTime() {
        return syncTime;
    }

    public String getTag() {
        return tag;
    }

    public String getTenant() {
        return tenant;
    }

    public Integer getVersion() {
        return version;
    }
}
