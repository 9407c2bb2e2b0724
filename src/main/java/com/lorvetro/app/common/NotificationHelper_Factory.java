/*
 * Supplies NotificationHelper objects. create() keeps ten providers, and each get() resolves all
 * ten and passes them by position to newInstance(), which calls NotificationHelper's constructor.
 * Nothing is cached here, so every get() yields a new helper built from whatever the providers
 * return at that moment. newInstance() can also be used on its own with ready objects.
 */
package com.lorvetro.app.common;

import android.content.Context;

import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.data.source.CustomCardDataRepository;
import com.lorvetro.app.data.source.NewsDataRepository;
import com.lorvetro.app.data.source.NotificationDataRepository;
import com.lorvetro.app.data.source.ReadDataRepository;
import com.lorvetro.app.data.source.local.KeyValueLocalDataSource;
import com.lorvetro.app.utils.ImageUtils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for NotificationHelper. The providers follow the constructor's parameter order.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NotificationHelper_Factory implements Factory<NotificationHelper> {
  /**
   * The helper's Context comes from the graph, not from a caller.
   */
  private final Provider<Context> contextProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<NewsDataRepository> newsDataRepositoryProvider;

  private final Provider<CustomCardDataRepository> customCardDataRepositoryProvider;

  private final Provider<ReadDataRepository> readDataRepositoryProvider;

  private final Provider<KeyValueLocalDataSource> keyValueDataSourceProvider;

  private final Provider<NotificationDataRepository> notificationDataRepositoryProvider;

  /**
   * NotificationFetchHelper is not imported, so it resolves to this same package.
   */
  private final Provider<NotificationFetchHelper> notificationFetchHelperProvider;

  private final Provider<ImageUtils> imageUtilsProvider;

  /**
   * Private, so instances come only from create(), which passes the same ten providers in the same
   * order.
   */
  private NotificationHelper_Factory(
      Provider<Context> contextProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<NewsDataRepository> newsDataRepositoryProvider,
      Provider<CustomCardDataRepository> customCardDataRepositoryProvider,
      Provider<ReadDataRepository> readDataRepositoryProvider,
      Provider<KeyValueLocalDataSource> keyValueDataSourceProvider,
      Provider<NotificationDataRepository> notificationDataRepositoryProvider,
      Provider<NotificationFetchHelper> notificationFetchHelperProvider,
      Provider<ImageUtils> imageUtilsProvider) {
    this.contextProvider = contextProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.newsDataRepositoryProvider = newsDataRepositoryProvider;
    this.customCardDataRepositoryProvider = customCardDataRepositoryProvider;
    this.readDataRepositoryProvider = readDataRepositoryProvider;
    this.keyValueDataSourceProvider = keyValueDataSourceProvider;
    this.notificationDataRepositoryProvider = notificationDataRepositoryProvider;
    this.notificationFetchHelperProvider = notificationFetchHelperProvider;
    this.imageUtilsProvider = imageUtilsProvider;
  }

  @Override
  public NotificationHelper get() {
    // Providers are resolved left to right, one value each. If one throws, the providers after it
    // are not resolved and no helper is built.
    return newInstance(contextProvider.get(), analyticsManagerProvider.get(), preferenceManagerProvider.get(), newsDataRepositoryProvider.get(), customCardDataRepositoryProvider.get(), readDataRepositoryProvider.get(), keyValueDataSourceProvider.get(), notificationDataRepositoryProvider.get(), notificationFetchHelperProvider.get(), imageUtilsProvider.get());
  }

  /**
   * The static entry point for making the factory. It only stores the providers, so making it
   * costs no dependency lookups.
   */
  public static NotificationHelper_Factory create(
      Provider<Context> contextProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<NewsDataRepository> newsDataRepositoryProvider,
      Provider<CustomCardDataRepository> customCardDataRepositoryProvider,
      Provider<ReadDataRepository> readDataRepositoryProvider,
      Provider<KeyValueLocalDataSource> keyValueDataSourceProvider,
      Provider<NotificationDataRepository> notificationDataRepositoryProvider,
      Provider<NotificationFetchHelper> notificationFetchHelperProvider,
      Provider<ImageUtils> imageUtilsProvider) {
    return new NotificationHelper_Factory(contextProvider, analyticsManagerProvider, preferenceManagerProvider, newsDataRepositoryProvider, customCardDataRepositoryProvider, readDataRepositoryProvider, keyValueDataSourceProvider, notificationDataRepositoryProvider, notificationFetchHelperProvider, imageUtilsProvider);
  }

  /**
   * Builds a helper from values already in hand, with no providers involved. The arguments go to
   * the constructor unchanged and in the same order.
   */
  public static NotificationHelper newInstance(
      Context context,
      AnalyticsManager analyticsManager,
      PreferenceManager preferenceManager,
      NewsDataRepository newsDataRepository,
      CustomCardDataRepository customCardDataRepository,
      ReadDataRepository readDataRepository,
      KeyValueLocalDataSource keyValueDataSource,
      NotificationDataRepository notificationDataRepository,
      NotificationFetchHelper notificationFetchHelper,
      ImageUtils imageUtils) {
    return new NotificationHelper(context, analyticsManager, preferenceManager, newsDataRepository, customCardDataRepository, readDataRepository, keyValueDataSource, notificationDataRepository, notificationFetchHelper, imageUtils);
  }
}
