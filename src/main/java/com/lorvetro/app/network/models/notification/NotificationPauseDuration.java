package com.lorvetro.app.network.models.notification;

import com.google.gson.annotations.SerializedName;

/**
 * A daily window in which notifications are held back; both times are "HH:mm" strings.
 */
public class NotificationPauseDuration {

    @SerializedName("start_time")
    private String startTime;

    @SerializedName("end_time")
    private String endTime;

    public NotificationPauseDuration(String startTime, String endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }
}
