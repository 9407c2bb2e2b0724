/*
 * Background WorkManager worker that records the user's streak count to analytics and then tries
 * to show the latest fetched notification. Its dependencies are filled by field injection at the
 * start of doWork, so the lateinit fields cannot be read before that call. The fetched
 * NotificationModel is wrapped in a SuperNotificationModel and marked as coming from a poll, with
 * the app-open state added. It is then passed, with the HD-image and max-count preferences, to
 * NotificationService.sendNotification. A NotificationNotShown failure is reported and logged
 * rather than rethrown, and the run ends with Result.success() whenever it reaches the end of
 * doWork.
 */
package com.lorvetro.app.jobs

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.lorvetro.app.analytics.AnalyticsManager
import com.lorvetro.app.application.InShortsApp
import com.lorvetro.app.common.NotificationHelper
import com.lorvetro.app.common.NotificationService
import com.lorvetro.app.common.PreferenceManager
import com.lorvetro.app.data.source.NotificationDataRepository
import com.lorvetro.app.data.source.RelevancyDataRepository
import com.lorvetro.app.errors.NotificationNotShown
import com.lorvetro.app.models.NotificationAnalyticsData
import com.lorvetro.app.network.models.notification.NotificationModel
import com.lorvetro.app.network.models.notification.SuperNotificationModel
import com.lorvetro.app.utils.ImageUtils
import com.lorvetro.app.utils.Utilities
import com.lorvetro.core.utility.LogUtils
import javax.inject.Inject

class StreakNotificationJob(context: Context, workerParameters: WorkerParameters) : Worker(context, workerParameters) {

    @Inject
    lateinit var preferenceManager:PreferenceManager

    @Inject
    lateinit var analyticsManager:AnalyticsManager

    @Inject
    lateinit var notificationDataRepository: NotificationDataRepository

    @Inject
    lateinit var notificationHelper: NotificationHelper

    @Inject
    lateinit var relevancyDataRepository: RelevancyDataRepository

    @Inject
    lateinit var imageUtils: ImageUtils

    override fun doWork(): Result {
        // Must run first, because it fills the @Inject fields below. Reading any lateinit field
        // before this throws UninitializedPropertyAccessException.
        InShortsApp.getInstance().appComponent.inject(this)

        val streakCount = preferenceManager.userStreakCount
        analyticsManager.sendStreakNotificationJob(streakCount)


        // Blocks until the repository's stream emits its first value. This is acceptable because
        // Worker.doWork runs on a background thread.
        val notificationResult = notificationDataRepository.fetchNotificationsLatest().blockingFirst()
        // The !! throws if the fetched result is null. The wrapper can still return null when
        // construction fails, and that null is passed on to the send.
        val notificationModel = createSuperNotificationModel(notificationResult!!)
        val notificationAnalyticsData = NotificationAnalyticsData.fromPoll()
        // Records whether any activity has started, so analytics can tell apart notifications that
        // arrive while the app is open.
        val isAppOpen = InShortsApp.getInstance().hasStartedActivities()
        notificationAnalyticsData.setAppOpen(isAppOpen)
        val isPreferenceHdImage = preferenceManager.isHdImagePreferenceEnabled
        val maxNotificationsCount = preferenceManager.maxNotificationsCount

        // The standby bucket is set on analytics before sending, so any event raised during the
        // send carries it.
        val appStandbyBucket = Utilities.getAppStandbyBucket(applicationContext)
        analyticsManager.setAppBucket(appStandbyBucket)
        try {
            // maxNotificationsCount is nullable, and its !! throws if it has no value. Only
            // NotificationNotShown is caught below.
            NotificationService.sendNotification(notificationModel,
                    notificationAnalyticsData,
                    notificationDataRepository,
                    notificationHelper,
                    relevancyDataRepository,
                    imageUtils,
                    isPreferenceHdImage,
                    maxNotificationsCount!!)
        } catch (notificationNotShown: NotificationNotShown) {
            // The raw fetched result is included as a string, so the report shows exactly what
            // failed to display.
            analyticsManager.sendNotificationNotShownWithMessage(notificationAnalyticsData, notificationNotShown.message, notificationResult.toString())
            LogUtils.logErrorWithThrowable("StreakNotificationJob", "exception in StreakNotificationJob", notificationNotShown)
        }
        return Result.success()
    }
    companion object {

        /**
         * Returns null instead of throwing when wrapping fails. IncompatibleClassChangeError is an
         * Error, not an Exception, so it needs its own catch.
         */
        private fun createSuperNotificationModel(model: NotificationModel): SuperNotificationModel ?= try {
            SuperNotificationModel(model)
        } catch (e: Exception) {
            LogUtils.logErrorWithThrowable("StreakNotificationJob", "caught exception in getNotificationModel", e)
            null
        } catch (noClassDefFoundError: IncompatibleClassChangeError) {
            LogUtils.logErrorWithThrowable("StreakNotificationJob", "caught exception in getNotificationModel", noClassDefFoundError)
            null
        }


    }

}
