package com.lorvetro.app.network.models.user_service;

import com.google.gson.annotations.SerializedName;

/**
 * The token that authenticates this device from now on, with the ids the service gave it.
 */
public class DeviceRegResponse {

    @SerializedName("auth_token")
    private String authToken;

    @SerializedName("device_id")
    private String deviceId;

    @SerializedName("user_id")
    private String userId;

    public String getAuthToken() {
        return authToken;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getUserId() {
        return userId;
    }
}
