/*
 * Wraps the tags array of a search reply as RelevancyTagDto objects; the list is null when the key
 * is absent.
 */
package com.lorvetro.app.network.models.relevancy;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TagSearchResponse {
    @SerializedName("tags")
    public List<RelevancyTagDto> tags;

    public TagSearchResponse(List<RelevancyTagDto> tags) {
        this.tags = tags;
    }

    public List<RelevancyTagDto> getTags() {
        return tags;
    }
}
