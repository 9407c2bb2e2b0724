/*
 * Handles Firebase Cloud Messaging callbacks for the app. onMessageReceived parses the data
 * payload into a notification model, collects app state and preferences, and hands everything to
 * NotificationService.sendNotification. A NotificationNotShown from that call is reported to
 * analytics along with the flattened payload. Dropped messages start a manual poll, and a new
 * token is saved, reported, and registered with the backend and with AppsFlyer. Every handler
 * relies on onCreate having injected the fields first.
 */
package com.lorvetro.app.fcm;

import com.appsflyer.AppsFlyerLib;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.common.NotificationHelper;
import com.lorvetro.app.common.NotificationService;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.data.source.NotificationDataRepository;
import com.lorvetro.app.data.source.RelevancyDataRepository;
import com.lorvetro.app.errors.NotificationNotShown;
import com.lorvetro.app.jobs.manual.ManualPollJob;
import com.lorvetro.app.models.NotificationAnalyticsData;
import com.lorvetro.app.network.models.notification.SuperNotificationModel;
import com.lorvetro.app.utils.ImageUtils;
import com.lorvetro.app.utils.Utilities;
import com.lorvetro.core.utility.LogUtils;

import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

public class FcmListenerService extends FirebaseMessagingService {

    @Inject
    PreferenceManager preferenceManager;
    @Inject
    ManualPollJob manualPollJob;
    @Inject
    ImageUtils imageUtils;
    @Inject
    AnalyticsManager analyticsManager;
    @Inject
    FcmRegistration fcmRegistration;
    @Inject
    NotificationDataRepository notificationRepository;
    @Inject
    RelevancyDataRepository relevancyRepository;
    @Inject
    NotificationHelper notificationHelper;

    @Override
    public void onCreate() {
        super.onCreate();
        // This must run before any callback, since every handler reads the injected fields.
        InShortsApp.getInstance().getAppComponent().inject(this);
    }

    /**
     * Joins entries as key:value followed by a space, in map iteration order; an empty map gives
     * an empty string.
     */
    private String mapToString(Map map) {
        String logMessage = "";
        Set<Map.Entry<String, String>> entrySet = map.entrySet();
        for (Map.Entry<String, String> entry : entrySet) {
            logMessage = logMessage + entry.getKey() + ":" + entry.getValue() + " ";
        }
        return logMessage;
    }

    private SuperNotificationModel buildNotificationModel(Map parseData) {
        try {
            return new SuperNotificationModel(parseData);
        } catch (Exception | IncompatibleClassChangeError error) {
            LogUtils.logErrorWithThrowable("FcmListenerService", "caught exception in getNotificationModel", error);
            return null;
        }
    }

    @Override
    public void onDeletedMessages() {
        super.onDeletedMessages();
        analyticsManager.sendFcmMessagesDeleted();
        // Polling gives the dropped notifications another way to arrive.
        manualPollJob.pollNotifications();
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        if (remoteMessage != null) {
            Map parseData = remoteMessage.getData();
            // The model may be null when parsing failed; it is passed on unchanged.
            SuperNotificationModel superNotificationModel = buildNotificationModel(parseData);
            NotificationAnalyticsData notificationAnalyticsData = NotificationAnalyticsData.fromPush();
            String notificationData = mapToString(parseData);
            notificationAnalyticsData.setAppOpen(InShortsApp.getInstance().hasStartedActivities());
            boolean isPreferenceHDImage = preferenceManager.isHdImagePreferenceEnabled();
            int maxCount = preferenceManager.getMaxNotificationsCount();
            // The bucket is set before sending, so it is current for any analytics sent during
            // this call.
            String currentStandBy = Utilities.getAppStandbyBucket(getApplicationContext());
            analyticsManager.setAppBucket(currentStandBy);
            try {
                NotificationService.sendNotification(superNotificationModel, notificationAnalyticsData, notificationRepository, notificationHelper,  relevancyRepository, imageUtils, isPreferenceHDImage, maxCount);
            } catch (NotificationNotShown be) {
                String message = be.getMessage();
                analyticsManager.sendNotificationNotShownWithMessage(notificationAnalyticsData, message, notificationData);
            }
        }
    }

    @Override
    public void onNewToken(String refreshedToken) {
        super.onNewToken(refreshedToken);
        // The token is saved before registering, because registerToken reads it back from
        // preferences.
        preferenceManager.setFcmRegistrationToken(refreshedToken);
        analyticsManager.sendFcmTokenRefresh();
        updateUninstallToken(refreshedToken);
    }

    private void updateUninstallToken(String refreshedToken) {
        fcmRegistration.registerToken();
        AppsFlyerLib.getInstance().updateServerUninstallToken(getApplicationContext(), refreshedToken);
    }
}
