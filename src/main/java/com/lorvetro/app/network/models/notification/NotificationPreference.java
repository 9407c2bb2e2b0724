/*
 * Carries notification settings between app and server: fromJson builds an instance from stored or
 * received text, and toJson turns one back into a request body. Each constructor fills only part
 * of the fields, so a switch change, a switch change with per-kind settings, and a pause-window
 * change each serialize with only those keys. setDeckNotificationEnabled is the one way to change
 * a field after construction or parsing.
 */
package com.lorvetro.app.network.models.notification;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The user's notification settings, as the config answer carries them and as they are sent back.
 * A field left null is left out of the request, so an update carries only what it changes.
 */
public class NotificationPreference {

    /**
     * Every field is boxed or an object, so null can mean "not sent" rather than false; a
     * primitive here would always be written out.
     */
    @SerializedName("notification_enabled")
    private Boolean notificationEnabled;

    @SerializedName("deck_notification_enabled")
    private Boolean deckNotificationEnabled;

    @SerializedName("notification_pause_duration")
    private NotificationPauseDuration notificationPauseDuration;

    @SerializedName("sub_notification_preference")
    private List<SubNotificationsInfo> subNotificationPreference;

    @SerializedName("control_notification_switch")
    private Boolean controlNotificationSwitch;

    @SerializedName("control_pause_notification")
    private Boolean controlPauseNotification;

    public NotificationPreference(Boolean notificationEnabled, Boolean deckNotificationEnabled) {
        this.notificationEnabled = notificationEnabled;
        this.deckNotificationEnabled = deckNotificationEnabled;
    }

    public NotificationPreference(Boolean notificationEnabled, Boolean deckNotificationEnabled,
                                  List<SubNotificationsInfo> subNotificationPreference) {
        this(notificationEnabled, deckNotificationEnabled);
        this.subNotificationPreference = subNotificationPreference;
    }

    /**
     * Sets only the pause window; both switches stay null and are dropped from the JSON Gson
     * writes.
     */
    public NotificationPreference(NotificationPauseDuration notificationPauseDuration) {
        this.notificationPauseDuration = notificationPauseDuration;
    }

    /**
     * Null for null or unparsable text.
     */
    public static NotificationPreference fromJson(String json) {
        try {
            // A new Gson per call. Catching Exception also covers type mismatches, for example
            // text where a Boolean is expected, which then give null instead of a crash.
            return new Gson().fromJson(json, NotificationPreference.class);
        } catch (Exception e) {
            return null;
        }
    }

    public static String toJson(NotificationPreference notificationPreference) {
        // A null argument gives the text "null" instead of an exception.
        return new Gson().toJson(notificationPreference);
    }

    public Boolean getNotificationEnabled() {
        return notificationEnabled;
    }

    public Boolean getDeckNotificationEnabled() {
        return deckNotificationEnabled;
    }

    public void setDeckNotificationEnabled(Boolean deckNotificationEnabled) {
        this.deckNotificationEnabled = deckNotificationEnabled;
    }

    public NotificationPauseDuration getNotificationPauseDuration() {
        return notificationPauseDuration;
    }

    public List<SubNotificationsInfo> getSubNotificationPreference() {
        return subNotificationPreference;
    }

    public Boolean getControlNotificationSwitch() {
        return controlNotificationSwitch;
    }

    public Boolean getControlPauseNotification() {
        return controlPauseNotification;
    }
}
