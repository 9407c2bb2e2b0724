/*
 * Request body carrying a list of item ids under "hash_ids"; the no-argument form sends no list.
 */
package com.lorvetro.app.network.models.user_service;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FetchMetaRequest {

    @SerializedName("hash_ids")
    private List<String> hashIds;

    public FetchMetaRequest() {
    }

    public FetchMetaRequest(List<String> hashIds) {
        this.hashIds = hashIds;
    }
}
