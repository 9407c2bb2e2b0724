/*
 * Reacts to a single notification or a notification group being dismissed. It marks the matching
 * stored notifications as read through the repository and reports the cancellation to analytics.
 * Each broadcast injects dependencies, builds analytics data from the intent tagged with whether
 * the app has started activities, and then branches on the action. Any other action builds the
 * data but sends nothing.
 */
package com.lorvetro.app.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.data.source.NotificationDataRepository;
import com.lorvetro.app.database.dao.NotificationReceived;
import com.lorvetro.app.models.NotificationAnalyticsData;

import java.util.List;

import org.parceler.Parcels;

public class NotificationCancelBroadcastReceiver extends BroadcastReceiver {
    AnalyticsManager analyticsManager;

    NotificationDataRepository notificationDataRepository;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Injection runs before the null check, so even a null intent triggers it.
        InShortsApp.getInstance().getAppComponent().inject(this);
        if (intent != null) {
            String action = intent.getAction();
            // The analytics data is built once, before branching, because both actions report the
            // same data.
            NotificationAnalyticsData analyticsData = buildAnalyticsData(intent);
            if ("com.lorvetro.app.NOTIFICATION_CANCELLED".equals(action)) {
                removeReceivedNotification(analyticsData.getPushId());
                analyticsManager.sendNotificationCancelled(analyticsData);
            } else if ("com.lorvetro.app.NOTIFICATION_GROUP_CANCELLED".equals(action)) {
                // The group intent carries a Parceler-wrapped list. Each entry's content is passed
                // as the push id to mark as read.
                List<NotificationReceived> notificationReceivedList = Parcels.unwrap(intent.getParcelableExtra("com.lorvetro.app.EXTRA_RECEIVED_NOTIFICATIONS"));
                for (NotificationReceived notificationReceived : notificationReceivedList) {
                    removeReceivedNotification(notificationReceived.getContent());
                }
                analyticsManager.sendNotificationCancelled(analyticsData);
            }
        }
    }

    private NotificationAnalyticsData buildAnalyticsData(Intent intent) {
        NotificationAnalyticsData analyticsData = NotificationAnalyticsData.fromIntent(intent);
        InShortsApp app = InShortsApp.getInstance();
        analyticsData.setAppOpen(app.hasStartedActivities());
        return analyticsData;
    }

    private void removeReceivedNotification(String pushId) {
        // Errors are turned into completion, and the subscription is not kept. A failed
        // mark-as-read is therefore dropped silently and never blocks the analytics call that
        // follows.
        notificationDataRepository.markAsRead(pushId).onErrorComplete().subscribe();
    }
}
