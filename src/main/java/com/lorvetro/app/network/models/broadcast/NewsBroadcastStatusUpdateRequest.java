/*
 * Gson request body carrying a single broadcast id under the key broadcast_id, fixed at
 * construction.
 */
package com.lorvetro.app.network.models.broadcast;

import com.google.gson.annotations.SerializedName;

public class NewsBroadcastStatusUpdateRequest {

    @SerializedName("broadcast_id")
    private String broadcastId;

    private NewsBroadcastStatusUpdateRequest() {
    }

    public NewsBroadcastStatusUpdateRequest(String broadcastId) {
        this.broadcastId = broadcastId;
    }

}
