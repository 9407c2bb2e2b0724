/*
 * Builds DeckFullPageAdsManager instances for Dagger from providers of its four dependencies.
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
public final class DeckFullPageAdsManager_Factory implements Factory<DeckFullPageAdsManager> {
  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<NewsDataRepository> newsDataRepositoryProvider;

  private final Provider<RxBus> rxBusProvider;

  private DeckFullPageAdsManager_Factory(Provider<PreferenceManager> preferenceManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<NewsDataRepository> newsDataRepositoryProvider,
      Provider<RxBus> rxBusProvider) {
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.newsDataRepositoryProvider = newsDataRepositoryProvider;
    this.rxBusProvider = rxBusProvider;
  }

  /**
   * Fetches each dependency from its provider and builds a new manager on every call. The factory
   * itself keeps no instance, so the singleton scope has to come from the component that uses it.
   */
  @Override
  public DeckFullPageAdsManager get() {
    return newInstance(preferenceManagerProvider.get(), analyticsManagerProvider.get(), newsDataRepositoryProvider.get(), rxBusProvider.get());
  }

  /**
   * Static entry point for obtaining the factory, since the constructor is private.
   */
  public static DeckFullPageAdsManager_Factory create(
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<NewsDataRepository> newsDataRepositoryProvider, Provider<RxBus> rxBusProvider) {
    return new DeckFullPageAdsManager_Factory(preferenceManagerProvider, analyticsManagerProvider, newsDataRepositoryProvider, rxBusProvider);
  }

  /**
   * Builds a manager directly from dependencies that are already available, without going through
   * providers.
   */
  public static DeckFullPageAdsManager newInstance(PreferenceManager preferenceManager,
      AnalyticsManager analyticsManager, NewsDataRepository newsDataRepository, RxBus rxBus) {
    return new DeckFullPageAdsManager(preferenceManager, analyticsManager, newsDataRepository, rxBus);
  }
}
