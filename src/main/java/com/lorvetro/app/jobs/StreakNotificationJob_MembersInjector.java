/*
 * Assigns each of six dependencies onto a StreakNotificationJob instance, one static method per
 * field, by plain field assignment from the same package. Nothing is checked or copied: each
 * method stores the reference it is given, so a later call replaces an earlier one.
 */
package com.lorvetro.app.jobs;

import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.common.NotificationHelper;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.data.source.NotificationDataRepository;
import com.lorvetro.app.data.source.RelevancyDataRepository;
import com.lorvetro.app.utils.ImageUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class StreakNotificationJob_MembersInjector implements MembersInjector<StreakNotificationJob> {
    // Members are injected through the static methods below
    @Override
    public void injectMembers(StreakNotificationJob instance) {
    }

    /**
     * Stores the given AnalyticsManager reference on the job, replacing any earlier one.
     */
    public static void injectAnalyticsManager(StreakNotificationJob instance,
                                              AnalyticsManager analyticsManager) {
        instance.analyticsManager = analyticsManager;
    }

    /**
     * Stores the PreferenceManager the job will read; a null argument is stored as is.
     */
    public static void injectPreferenceManager(StreakNotificationJob instance,
                                               PreferenceManager preferenceManager) {
        instance.preferenceManager = preferenceManager;
    }

    /**
     * Assigns the notification repository reference directly to the job's field.
     */
    public static void injectNotificationDataRepository(StreakNotificationJob instance,
                                                        NotificationDataRepository notificationDataRepository) {
        instance.notificationDataRepository = notificationDataRepository;
    }

    public static void injectRelevancyDataRepository(StreakNotificationJob instance,
                                                     RelevancyDataRepository relevancyDataRepository) {
        instance.relevancyDataRepository = relevancyDataRepository;
    }

    /**
     * Assigns the NotificationHelper reference; the job keeps this same instance until reassigned.
     */
    public static void injectNotificationHelper(StreakNotificationJob instance,
                                                NotificationHelper notificationHelper) {
        instance.notificationHelper = notificationHelper;
    }

    public static void injectImageUtils(StreakNotificationJob instance, ImageUtils imageUtils) {
        instance.imageUtils = imageUtils;
    }
}
