/*
 * Supplies DeckStackAdsManager instances through Dagger's Factory interface: create stores three
 * providers, and each get() takes a PreferenceManager, AnalyticsManager and RxBus from them and
 * passes them to newInstance, which calls the constructor.
 */
package com.lorvetro.app.ads;

import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.common.RxBus;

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
public final class DeckStackAdsManager_Factory implements Factory<DeckStackAdsManager> {
  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<RxBus> rxBusProvider;

  // Private, so instances come only from create.
  private DeckStackAdsManager_Factory(Provider<PreferenceManager> preferenceManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider, Provider<RxBus> rxBusProvider) {
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.rxBusProvider = rxBusProvider;
  }

  @Override
  public DeckStackAdsManager get() {
    // Each call asks every provider again and builds a new manager.
    return newInstance(preferenceManagerProvider.get(), analyticsManagerProvider.get(), rxBusProvider.get());
  }

  public static DeckStackAdsManager_Factory create(
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider, Provider<RxBus> rxBusProvider) {
    return new DeckStackAdsManager_Factory(preferenceManagerProvider, analyticsManagerProvider, rxBusProvider);
  }

  // Builds a manager from ready dependencies without any providers.
  public static DeckStackAdsManager newInstance(PreferenceManager preferenceManager,
      AnalyticsManager analyticsManager, RxBus rxBus) {
    return new DeckStackAdsManager(preferenceManager, analyticsManager, rxBus);
  }
}
