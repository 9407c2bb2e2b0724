/*
 * Polls the server for notifications outside the push path and shows each one that passes its
 * checks. pollNotifications first records an analytics event, then checks preferences: onboarding
 * must be done, polling not disabled, any push TTL deadline passed, and the last poll at least 25
 * minutes old. It then fetches the list synchronously, stamps the poll time and a new TTL
 * deadline, and hands each parsed notification to NotificationService. The constructor sets the
 * fields once and they are only read afterwards; PreferenceManager holds the timing state that
 * links successive calls.
 */
package com.lorvetro.app.jobs.manual;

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

public class ManualPollJob {
    PreferenceManager preferenceManager;
    NotificationDataRepository notificationRepository;
    RelevancyDataRepository relevancyRepository;
    NotificationHelper notificationHelper;
    ImageUtils imageUtils;
    AnalyticsManager analyticsManager;

    public ManualPollJob(
            PreferenceManager preferenceManager,
            NotificationDataRepository notificationDataRepository,
            RelevancyDataRepository relevancyRepository,
            NotificationHelper notificationHelper,
            ImageUtils imageUtils,
            AnalyticsManager analyticsManager
    ) {
        this.preferenceManager = preferenceManager;
        this.notificationRepository = notificationDataRepository;
        this.relevancyRepository = relevancyRepository;
        this.notificationHelper = notificationHelper;
        this.imageUtils = imageUtils;
        this.analyticsManager = analyticsManager;
    }

    public void pollNotifications() {
        // Sent before any check, so every call is counted, including the ones that return early.
        analyticsManager.sendPollJobExecuted("MANUAL");

        // A TTL time of -1 means no deadline is stored. Otherwise the poll waits until the clock
        // reaches it: with a TTL time of 10,000, a call at 9,999 returns and a call at 10,000 goes
        // on.
        if (preferenceManager.isOnboardingCompleted() && !preferenceManager.isPollNotificationDisabled() &&
                (preferenceManager.getGcmPushTtlTime() == -1 ||
                        System.currentTimeMillis() >= preferenceManager.getGcmPushTtlTime())) {
            // Skip if the last poll happened less than 25 minutes ago
            long duration = System.currentTimeMillis() - preferenceManager.getLastGcmPollingTime();
            // 25 * 60 * 1000 is 1,500,000 ms. A negative duration, where the stored poll time lies
            // ahead of the clock, is not blocked, so the poll goes ahead.
            if (duration >= 0 && duration < 25 * 60 * 1000) {
                return;
            }
        } else {
            return;
        }

        boolean hdImageEnabled = preferenceManager.isHdImagePreferenceEnabled();

        try {
            // blockingFirst holds the calling thread until the repository emits its first list;
            // any error it raises goes to the outer catch.
            List<GcmPollResponse> responses = (List<GcmPollResponse>) notificationRepository.fetchNotificationsRemote().blockingFirst();
            if (!responses.isEmpty()) {
                // The timestamps are written only when something came back. An empty list returns
                // without touching them, so the next call is checked only against the earlier poll
                // time and TTL.
                preferenceManager.setLastGcmPollingTime(System.currentTimeMillis());
                preferenceManager.setGcmPushTtlTime(System.currentTimeMillis() + preferenceManager.getGcmPushTtlDuration());
            } else {
                return;
            }

            for (GcmPollResponse notificationResponse : responses) {
                SuperNotificationModel model = null;
                try {
                    // Each item is parsed on its own. A malformed response, or a class-change
                    // error from its model, leaves model null and the loop moves on.
                    model = new SuperNotificationModel(notificationResponse);
                } catch (Exception|IncompatibleClassChangeError e) {
                    LogUtils.logErrorWithThrowable("ManualPollJob", "caught exception in parsing notification model", e);
                }

                if (model != null) {
                    // Every notification gets fresh analytics data, marked as coming from a poll
                    // and flagged as app-open when the app has started activities.
                    NotificationAnalyticsData data = NotificationAnalyticsData.fromPoll();
                    data.setAppOpen(InShortsApp.getInstance().hasStartedActivities());

                    // Skip notifications pushed before the app was first opened
                    if (Utilities.isBeforeTime(notificationResponse.getPushTime(),
                            preferenceManager.getAppFirstOpenTime())) {
                        // Skipped notifications send no analytics.
                        continue;
                    }

                    try {
                        // Read for each item, so the stacking limit passed on always matches the
                        // current preference.
                        int notificationStackingPreference = preferenceManager.getMaxNotificationsCount();

                        NotificationService.sendNotification(model, data, notificationRepository,
                                notificationHelper, relevancyRepository, imageUtils, hdImageEnabled,
                                notificationStackingPreference);
                    } catch (NotificationNotShown e) {
                        String reason = e.getMessage();
                        // A rejection as an invalid notification is dropped without analytics. Any
                        // other reason is reported with the data built for that item.
                        if (!reason.equals(NotificationNotShown.CAUSES.NOT_A_VALID_NOTIFICATION.getMessage())) {
                            analyticsManager.sendNotificationNotShown(data, reason);
                        }
                    }
                }
            }
        } catch (Exception e) {
            // A failure in the fetch, or any exception not caught above, ends the whole poll and
            // skips the remaining notifications. Timestamps already written are kept.
            LogUtils.logErrorWithThrowable("ManualPollJob", "exception in poll notifications", e);
        }
    }
}
