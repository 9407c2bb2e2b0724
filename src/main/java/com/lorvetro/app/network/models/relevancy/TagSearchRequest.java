/*
 * Request body that Gson serializes as one tag_ids array holding the given strings.
 */
package com.lorvetro.app.network.models.relevancy;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TagSearchRequest {
    @SerializedName("tag_ids")
    public List<String> tagIds;

    public TagSearchRequest(List<String> tagIds) {
        this.tagIds = tagIds;
    }

    public List<String> getTagIds() {
        return tagIds;
    }
}
