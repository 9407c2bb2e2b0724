/*
 * Assigns the analytics manager and notification repository fields of
 * NotificationCancelBroadcastReceiver, taking one value from each Provider on every injectMembers
 * call. The static setters assign one field each from an already built object and leave the
 * providers untouched.
 */
package com.lorvetro.app.receivers;

import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.data.source.NotificationDataRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class NotificationCancelBroadcastReceiver_MembersInjector implements MembersInjector<NotificationCancelBroadcastReceiver> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<NotificationDataRepository> notificationDataRepositoryProvider;

  public NotificationCancelBroadcastReceiver_MembersInjector(Provider<AnalyticsManager> analyticsManagerProvider, Provider<NotificationDataRepository> notificationDataRepositoryProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.notificationDataRepositoryProvider = notificationDataRepositoryProvider;
  }

  @Override
  public void injectMembers(NotificationCancelBroadcastReceiver instance) {
    // The analytics manager is set before the repository. onReceive needs both, because both
    // cancel branches use the repository first and analytics after.
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectNotificationDataRepository(instance, notificationDataRepositoryProvider.get());
  }

  public static void injectAnalyticsManager(NotificationCancelBroadcastReceiver instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  public static void injectNotificationDataRepository(
      NotificationCancelBroadcastReceiver instance,
      NotificationDataRepository notificationDataRepository) {
    instance.notificationDataRepository = notificationDataRepository;
  }
}
