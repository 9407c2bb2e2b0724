package com.lorvetro.app.network.models.parse;

import com.google.gson.annotations.SerializedName;
import com.lorvetro.app.network.models.notification.NotificationModel;

/**
 * One queued notification from the poll: its id, when it was pushed (an ISO time) and the
 * notification itself.
 */
public class GcmPollResponse {

    @SerializedName("objectId")
    private String objectId;

    @SerializedName("pushTime")
    private String pushTime;

    @SerializedName("data")
    private NotificationModel data;

    public String getObjectId() {
        return objectId;
    }

    public String getPushTime() {
        return pushTime;
    }

    public NotificationModel getData() {
        return data;
    }
}
