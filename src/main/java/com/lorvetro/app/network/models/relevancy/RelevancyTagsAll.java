/*
 * Splits relevancy tags into two lists of RelevancyTagDto that Gson maps from major_tags and
 * other_tags; either list is null when its key is absent.
 */
package com.lorvetro.app.network.models.relevancy;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RelevancyTagsAll {
    /**
     * Package-private, so only code in this package can assign it directly.
     */
    @SerializedName("major_tags")
    List<RelevancyTagDto> majorTags;

    @SerializedName("other_tags")
    List<RelevancyTagDto> otherTags;

    public RelevancyTagsAll(List<RelevancyTagDto> majorTags, List<RelevancyTagDto> otherTags) {
        this.majorTags = majorTags;
        this.otherTags = otherTags;
    }

    public List<RelevancyTagDto> getMajorTags() {
        return majorTags;
    }

    public List<RelevancyTagDto> getOtherTags() {
        return otherTags;
    }
}
