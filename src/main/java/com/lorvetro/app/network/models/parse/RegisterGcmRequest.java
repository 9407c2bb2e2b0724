package com.lorvetro.app.network.models.parse;

import com.google.gson.annotations.SerializedName;

/**
 * Installation record sent to the notification service when a push token is registered or
 * updated.
 */
public class RegisterGcmRequest {

    @SerializedName("device_id")
    private String deviceId;

    @SerializedName("device_token")
    private String deviceToken;

    @SerializedName("app_version")
    private String appVersion;

    @SerializedName("tenant")
    private String tenant;

    public RegisterGcmRequest(String deviceId, String deviceToken, String appVersion, String tenant) {
        this.deviceId = deviceId;
        this.deviceToken = deviceToken;
        this.appVersion = appVersion;
        this.tenant = tenant;
    }
}
