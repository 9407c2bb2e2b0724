package com.lorvetro.app.network.models.parse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer to an installation create or update: the installation's id, whether the device should
 * fetch a new token, and the topics to join and leave.
 */
public class RegisterGcmResponse {

    @SerializedName("objectId")
    private String objectId;

    @SerializedName("refresh_token")
    private Boolean refreshToken;

    @SerializedName("channels_to_subscribe")
    private List<String> channelsToSubscribe;

    @SerializedName("channels_to_unsubscribe")
    private List<String> channelsToUnsubscribe;

    public String getObjectId() {
        return objectId;
    }

    public Boolean getRefreshToken() {
        return refreshToken;
    }

    public List<String> getChannelsToSubscribe() {
        return channelsToSubscribe;
    }

    public List<String> getChannelsToUnsubscribe() {
        return channelsToUnsubscribe;
    }
}
