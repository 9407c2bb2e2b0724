/*
 * Polls the server for notifications in the background and shows them. doWork injects its fields,
 * then returns early unless onboarding is done, polling is enabled, the stored TTL has passed and
 * the last successful poll is 25 minutes old. Each fetched response is parsed and handed to
 * NotificationService; failures are logged or sent to analytics, and every return yields success.
 */
package com.lorvetro.app.jobs;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.common.NotificationHelper;
import com.lorvetro.app.common.NotificationService;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.data.source.NotificationDataRepository;
import com.lorvetro.app.data.source.RelevancyDataRepository;
import com.lorvetro.app.errors.NotificationNotShown;
import com.lorvetro.app.models.NotificationAnalyticsData;
import com.lorvetro.app.network.models.notification.SuperNotificationModel;
import com.lorvetro.app.network.models.parse.GcmPollResponse;
import com.lorvetro.app.utils.ImageUtils;
import com.lorvetro.app.utils.Utilities;
import com.lorvetro.core.utility.LogUtils;

import java.util.List;

import javax.inject.Inject;

public class NotificationJob extends Worker {

    @Inject
    NotificationDataRepository notificationRepository;

    @Inject
    RelevancyDataRepository relevancyRepository;

    @Inject
    PreferenceManager preferenceManager;

    @Inject
    NotificationHelper notificationHelper;

    @Inject
    ImageUtils imageUtils;

    @Inject
    AnalyticsManager analyticsManager;

    public NotificationJob(@NonNull Context appContext, @NonNull WorkerParameters params) {
        super(appContext, params);
    }

    @NonNull
    @Override
    public Result doWork() {
        // Fields are null until this injection runs, so it must come before any use of them.
        InShortsApp.getInstance().getAppComponent().inject(this);

        // Sent before the gates below, so analytics count every run, including the ones that skip.
        analyticsManager.sendPollJobExecuted("WORK_MANAGER");

        // Onboarding not done we should not do any network transactions happening here
        if (!preferenceManager.isOnboardingCompleted()) {
            return Result.success();
        }

        if (preferenceManager.isPollNotificationDisabled()) {
            return Result.success();
        }

        // -1 means no TTL is stored. After a non-empty fetch the TTL is now plus
        // getGcmPushTtlDuration, so with a duration of 3600000 every run in the next hour returns
        // here.
        long pushTtl = preferenceManager.getGcmPushTtlTime();
        if (pushTtl != -1L && System.currentTimeMillis() < pushTtl) {
            return Result.success();
        }

        // skip if the last successful poll was less than 25 minutes ago
        long lastTime = System.currentTimeMillis() - preferenceManager.getLastGcmPollingTime();
        // A negative difference, from a stored time in the future, does not skip; 600000 ms since
        // the last poll skips, 1800000 proceeds.
        if (lastTime >= 0 && lastTime < 1500000L) {
            return Result.success();
        }

        boolean preferenceHdImage = preferenceManager.isHdImagePreferenceEnabled();

        try {
            // blockingFirst waits on the worker thread for the first emitted list; a fetch error
            // is thrown here and handled by the outer catch.
            List<GcmPollResponse> gcmPushNotificationList = (List<GcmPollResponse>) notificationRepository.fetchNotificationsRemote().blockingFirst();
            // Returns before the times below are stored, so an empty poll does not start a new TTL
            // or 25-minute window.
            if (gcmPushNotificationList.isEmpty()) {
                return Result.success();
            }
            // mark last successful fetching time
            preferenceManager.setLastGcmPollingTime(System.currentTimeMillis());
            preferenceManager.setGcmPushTtlTime(
                System.currentTimeMillis() + preferenceManager.getGcmPushTtlDuration());

            for (GcmPollResponse pollResponse : gcmPushNotificationList) {
                SuperNotificationModel parsedNotificationModel;
                try {
                    parsedNotificationModel = new SuperNotificationModel(pollResponse);
                } catch (Exception | IncompatibleClassChangeError e) {
                    LogUtils.logErrorWithThrowable("NotificationJob", "caught exception in parsing notification model", e);
                    parsedNotificationModel = null;
                }

                if (parsedNotificationModel != null) {
                    NotificationAnalyticsData notificationAnalyticsData = NotificationAnalyticsData.fromPoll();
                    notificationAnalyticsData.setAppOpen(InShortsApp.getInstance().hasStartedActivities());
                    // Discard notifications pushed before first app open
                    if (Utilities.isBeforeTime(pollResponse.getPushTime(),
                        preferenceManager.getAppFirstOpenTime())) {
                        continue;
                    }
                    try {
                        int maxNotificationCount = preferenceManager.getMaxNotificationsCount();
                        NotificationService.sendNotification(parsedNotificationModel,
                            notificationAnalyticsData, notificationRepository, notificationHelper, relevancyRepository,
                            imageUtils, preferenceHdImage, maxNotificationCount);
                    } catch (NotificationNotShown notificationNotShown) {
                        String message = notificationNotShown.getMessage();
                        // NOT_A_VALID_NOTIFICATION is skipped silently; any other reason is sent
                        // to analytics with the record built for this entry.
                        if (!message.equals(NotificationNotShown.CAUSES.NOT_A_VALID_NOTIFICATION
                            .getMessage())) {
                            analyticsManager.sendNotificationNotShown(notificationAnalyticsData, message);
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Logged and reported as success, so WorkManager does not retry the run; the stored
            // poll times stay as they were if the failure came before they were set.
            LogUtils.logErrorWithThrowable("NotificationJob", "exception in poll notifications", e);
            return Result.success();
        }

        return Result.success();
    }
}
