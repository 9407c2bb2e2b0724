/*
 * Moves a topic between this network model and the RelevancyTag database entity. toTopicData
 * builds one from a stored tag, and fromTopicData builds a new tag from one, copying the same five
 * values each way. selected is the only field with a setter, so it is the value that changes as
 * the user picks topics.
 */
package com.lorvetro.app.network.models.onboarding;

import com.google.gson.annotations.SerializedName;
import com.lorvetro.app.database.dao.RelevancyTag;

/**
 * A topic offered for selection, with the icons for day and night and whether the user has it
 * selected.
 */
public class TopicData {

    @SerializedName("tag")
    private String tag;

    @SerializedName("label")
    private String label;

    @SerializedName("image_url")
    private String iconUrl;

    @SerializedName("night_image_url")
    private String iconUrlDm;

    /**
     * Primitive, so a topic without "selected" in the JSON reads as unselected.
     */
    @SerializedName("selected")
    private boolean selected;

    public TopicData(String tag, String label, String iconUrl, String iconUrlDm, boolean selected) {
        this.tag = tag;
        this.label = label;
        this.iconUrl = iconUrl;
        this.iconUrlDm = iconUrlDm;
        this.selected = selected;
    }

    public static TopicData toTopicData(RelevancyTag tag) {
        // Boolean.TRUE.equals gives false for anything but true, null included, so an unset tag
        // becomes an unselected topic.
        return new TopicData(tag.getTag(), tag.getLabel(), tag.getIconUrl(), tag.getIconUrlDm(),
                Boolean.TRUE.equals(tag.isSelected()));
    }

    public static RelevancyTag fromTopicData(TopicData topicData) {
        // Only these five values are set on the new entity; nothing is read back from an existing
        // stored tag.
        RelevancyTag tag = new RelevancyTag();
        tag.setTag(topicData.getTag());
        tag.setLabel(topicData.getLabel());
        tag.setIconUrl(topicData.getIconUrl());
        tag.setIconUrlDm(topicData.getIconUrlDm());
        tag.setSelected(topicData.isSelected());
        return tag;
    }

    public String getTag() {
        return tag;
    }

    public String getLabel() {
        return label;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getIconUrlDm() {
        return iconUrlDm;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
