/*
 * Builds FullPageAdsManager instances for Dagger from four providers. create captures them, and
 * each get call reads a fresh value from every provider and passes them to newInstance, which
 * calls the public constructor. Because that constructor schedules a slot rebuild, each manager
 * built here starts loading on its own.
 */
package com.lorvetro.app.ads;

import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.common.RxBus;
import com.lorvetro.app.data.source.NewsDataRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FullPageAdsManager_Factory implements Factory<FullPageAdsManager> {
  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<NewsDataRepository> newsRepositoryProvider;

  private final Provider<RxBus> rxBusProvider;

  /**
   * Private, so instances come only from create.
   */
  private FullPageAdsManager_Factory(Provider<PreferenceManager> preferenceManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<NewsDataRepository> newsRepositoryProvider, Provider<RxBus> rxBusProvider) {
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.newsRepositoryProvider = newsRepositoryProvider;
    this.rxBusProvider = rxBusProvider;
  }

  @Override
  public FullPageAdsManager get() {
    // Each call builds a new manager; any sharing of one instance has to come from how this
    // factory is bound.
    return newInstance(preferenceManagerProvider.get(), analyticsManagerProvider.get(), newsRepositoryProvider.get(), rxBusProvider.get());
  }

  public static FullPageAdsManager_Factory create(
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<NewsDataRepository> newsRepositoryProvider, Provider<RxBus> rxBusProvider) {
    return new FullPageAdsManager_Factory(preferenceManagerProvider, analyticsManagerProvider, newsRepositoryProvider, rxBusProvider);
  }

  /**
   * Builds a manager straight from dependencies the caller already holds, with no providers
   * involved.
   */
  public static FullPageAdsManager newInstance(PreferenceManager preferenceManager,
      AnalyticsManager analyticsManager, NewsDataRepository newsRepository, RxBus rxBus) {
    return new FullPageAdsManager(preferenceManager, analyticsManager, newsRepository, rxBus);
  }
}
