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

/**
 * Sets each injected field of NotificationJob through its own static method; injectMembers assigns
 * nothing.
 */
@QualifierMetadata
@DaggerGenerated
public final class NotificationJob_MembersInjector implements MembersInjector<NotificationJob> {
  // Members are injected through the static methods below
  @Override
  public void injectMembers(NotificationJob instance) {
  }

  /**
   * Direct assignment only works while the fields stay non-private and this class shares their
   * package.
   */
  public static void injectNotificationRepository(NotificationJob instance,
      NotificationDataRepository notificationRepository) {
    instance.notificationRepository = notificationRepository;
  }

  public static void injectRelevancyRepository(NotificationJob instance,
      RelevancyDataRepository relevancyRepository) {
    instance.relevancyRepository = relevancyRepository;
  }

  public static void injectPreferenceManager(NotificationJob instance,
      PreferenceManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }

  public static void injectNotificationHelper(NotificationJob instance,
      NotificationHelper notificationHelper) {
    instance.notificationHelper = notificationHelper;
  }

  public static void injectImageUtils(NotificationJob instance, ImageUtils imageUtils) {
    instance.imageUtils = imageUtils;
  }

  public static void injectAnalyticsManager(NotificationJob instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
