/*
 * Callbacks from the notification preference view model to its fragment: a sub-notification
 * toggled or updated, the pause or request state changed, or an error occurred.
 */
package com.lorvetro.app.ui.fragments;

import com.lorvetro.app.models.notifications.SubNotificationState;

public interface NotificationPrefFragmentNavigator {
    void onSubNotificationToggled(SubNotificationState subNotificationState);
    void onPauseStateChanged(boolean isPaused, boolean isSubNotificationUpdate);
    void onSubNotificationUpdated(SubNotificationState subNotificationState);
    void onError(String message);
}
