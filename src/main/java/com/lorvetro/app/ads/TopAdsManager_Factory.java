/*
 * Supplies TopAdsManager instances to Dagger: get() resolves an RxBus, PreferenceManager,
 * AnalyticsManager and NewsDataRepository from their providers and passes them to newInstance,
 * which calls the TopAdsManager constructor. The factory holds only the providers and keeps no
 * instance, so each get() call yields a new manager.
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
public final class TopAdsManager_Factory implements Factory<TopAdsManager> {
  private final Provider<RxBus> rxBusProvider;

  private final Provider<PreferenceManager> prefsProvider;

  private final Provider<AnalyticsManager> analyticsProvider;

  private final Provider<NewsDataRepository> repositoryProvider;

  /**
   * Private, so instances come only from create(), which takes the providers in the same order.
   */
  private TopAdsManager_Factory(Provider<RxBus> rxBusProvider,
      Provider<PreferenceManager> prefsProvider, Provider<AnalyticsManager> analyticsProvider,
      Provider<NewsDataRepository> repositoryProvider) {
    this.rxBusProvider = rxBusProvider;
    this.prefsProvider = prefsProvider;
    this.analyticsProvider = analyticsProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public TopAdsManager get() {
    // All four providers are resolved on every call, in the order the TopAdsManager constructor
    // expects.
    return newInstance(rxBusProvider.get(), prefsProvider.get(), analyticsProvider.get(), repositoryProvider.get());
  }

  public static TopAdsManager_Factory create(Provider<RxBus> rxBusProvider,
      Provider<PreferenceManager> prefsProvider, Provider<AnalyticsManager> analyticsProvider,
      Provider<NewsDataRepository> repositoryProvider) {
    return new TopAdsManager_Factory(rxBusProvider, prefsProvider, analyticsProvider, repositoryProvider);
  }

  /**
   * Builds a manager straight from ready dependencies, bypassing the providers.
   */
  public static TopAdsManager newInstance(RxBus rxBus, PreferenceManager preferenceManager,
      AnalyticsManager analyticsManager, NewsDataRepository repository) {
    return new TopAdsManager(rxBus, preferenceManager, analyticsManager, repository);
  }
}
