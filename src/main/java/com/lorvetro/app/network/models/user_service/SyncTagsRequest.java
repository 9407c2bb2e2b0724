/*
 * Request body of tag sync entries with an optional full sync flag. The tag list is fixed at
 * construction; the flag stays null unless the two-argument constructor or a direct write sets it.
 */
package com.lorvetro.app.network.models.user_service;

import com.google.gson.annotations.SerializedName;
import com.lorvetro.app.network.models.relevancy.TagSync;

import java.util.List;

public class SyncTagsRequest {

    @SerializedName("tags")
    public final List<TagSync> tags;

    /**
     * Starts null, not false, so the one-argument constructor leaves the request's full sync state
     * unset.
     */
    @SerializedName("full_sync_request")
    public Boolean isForceSync = null;

    public SyncTagsRequest(List<TagSync> tags) {
        this.tags = tags;
    }
    /**
     * Used when the caller must set the full sync flag explicitly, true or false.
     */
    public SyncTagsRequest(List<TagSync> tags, Boolean isForceSync) {
        this.tags = tags;
        this.isForceSync = isForceSync;
    }

    public Boolean getIsForceSync() {
        return isForceSync;
    }

    public List<TagSync> getTags() {
        return tags;
    }
}
