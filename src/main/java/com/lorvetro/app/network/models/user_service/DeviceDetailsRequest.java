/*
 * Gson request body holding a list of hash ids under the key hash_ids, set once through the
 * constructor.
 */
package com.lorvetro.app.network.models.user_service;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DeviceDetailsRequest {

    @SerializedName("hash_ids")
    private List<String> hashIds;

    private DeviceDetailsRequest() {
    }

    public DeviceDetailsRequest(List<String> hashIds) {
        this.hashIds = hashIds;
    }
}
