/*
 * Checked exception signalling that a push notification was suppressed. fromCause builds it from
 * one of the enum's reasons, so its message is that reason's fixed text. FcmListenerService reads
 * the message back and sends it to analytics.
 */
package com.lorvetro.app.errors;

public class NotificationNotShown extends Exception {

    public NotificationNotShown(String message) {
        super(message);
    }

    /**
     * A null cause throws NullPointerException when its message field is read.
     */
    public static NotificationNotShown fromCause(CAUSES cause) {
        return new NotificationNotShown(cause.message);
    }

    public enum   CAUSES {

        MODEL_OR_PUSH_ID_NULL("Model or Push Id was null"),
        NOT_A_VALID_NOTIFICATION("The Notification was not found to be a valid Notification"),
        MAX_NOTIFICATIONS_SHOWN("Have shown the max number of notifications"),
        GCM_TTL_GT_ZERO("GCM TTL was greater than zero"),
        NEWS_IN_MODEL_WAS_NULL("News in Model was null"),
        UNABLE_TO_CONVERT_TO_NEWS_TEMP("Unable to convert to news temp object"),
        RELEVANCY_WAS_RED("Relevance was red"),
        NEWS_READ("The news is read"),
        NOT_SAME_TENANT("The tenant of news and app were not same"),
        IS_DUPLICATE_NOTIFICATION("The notification was duplicate"),
        NOTIFICATION_PREFERENCE_DISABLED("The notification preference was disabled"),
        NOTIFICATION_PAUSED_TIME("Notification received during pause time interval"),
        NOTIFICATION_DISABLED_SETTINGS("Notification disabled from settings"),
        NOTIFICATION_PERMISSION_NOT_GIVEN("Notification permission not given"),
        UNKNOWN("Reason is unknown");


        /**
         * Text handed to the exception by fromCause, also returned by getMessage.
         */
        String message;

        CAUSES(String msg) {
            this.message = msg;
        }

        public String getMessage() {
            return message;
        }
    }

}
