/*
 * Builds ManualPollJob for the Dagger graph from six providers, one per constructor argument. get
 * asks every provider for its current value, casts it to the expected type and passes it to the
 * static create, which calls the constructor in the same order. Nothing is cached here, so each
 * get returns a new job.
 */
package com.lorvetro.app.jobs.manual;

import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.common.NotificationHelper;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.data.source.NotificationDataRepository;
import com.lorvetro.app.data.source.RelevancyDataRepository;
import com.lorvetro.app.utils.ImageUtils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ManualPollJob_Factory implements Factory<ManualPollJob> {
  // The providers are raw types, and the matching cast happens in get. A provider bound to an
  // unexpected type fails there with a ClassCastException.
  private Provider preferenceManagerProvider;

  private Provider notificationRepositoryProvider;

  private Provider relevancyRepositoryProvider;

  private Provider notificationHelperProvider;

  private Provider imageUtilsProvider;

  private Provider analyticsManagerProvider;

  public ManualPollJob_Factory(Provider preferenceManagerProvider,
      Provider notificationRepositoryProvider, Provider relevancyRepositoryProvider,
      Provider notificationHelperProvider, Provider imageUtilsProvider,
      Provider analyticsManagerProvider) {
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.notificationRepositoryProvider = notificationRepositoryProvider;
    this.relevancyRepositoryProvider = relevancyRepositoryProvider;
    this.notificationHelperProvider = notificationHelperProvider;
    this.imageUtilsProvider = imageUtilsProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public ManualPollJob get() {
    // The argument order must match create: preferences, notification repository, relevancy
    // repository, notification helper, image utilities, analytics.
    return create((PreferenceManager) preferenceManagerProvider.get(), (NotificationDataRepository) notificationRepositoryProvider.get(), (RelevancyDataRepository) relevancyRepositoryProvider.get(), (NotificationHelper) notificationHelperProvider.get(), (ImageUtils) imageUtilsProvider.get(), (AnalyticsManager) analyticsManagerProvider.get());
  }

  // Builds a job directly from ready objects without going through any provider. Values, null or
  // not, go straight to the constructor.
  public static ManualPollJob create(PreferenceManager preferenceManager,
      NotificationDataRepository notificationDataRepository,
      RelevancyDataRepository relevancyRepository, NotificationHelper notificationHelper,
      ImageUtils imageUtils, AnalyticsManager analyticsManager) {
    return new ManualPollJob(preferenceManager, notificationDataRepository, relevancyRepository, notificationHelper, imageUtils, analyticsManager);
  }
}
