/*
 * Supplies StackAdsManager instances to Dagger: get() resolves a PreferenceManager,
 * AnalyticsManager and RxBus from their providers and hands them to newInstance, which calls the
 * constructor. The factory keeps no instance, so every get() builds a new manager, and each new
 * manager posts its own delayed config reload.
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
public final class StackAdsManager_Factory implements Factory<StackAdsManager> {
  private final Provider<PreferenceManager> prefsProvider;

  private final Provider<AnalyticsManager> analyticsProvider;

  private final Provider<RxBus> rxBusProvider;

  /**
   * Private, so instances come only from create().
   */
  private StackAdsManager_Factory(Provider<PreferenceManager> prefsProvider,
      Provider<AnalyticsManager> analyticsProvider, Provider<RxBus> rxBusProvider) {
    this.prefsProvider = prefsProvider;
    this.analyticsProvider = analyticsProvider;
    this.rxBusProvider = rxBusProvider;
  }

  @Override
  public StackAdsManager get() {
    // Each provider is resolved on every call, in the constructor's parameter order.
    return newInstance(prefsProvider.get(), analyticsProvider.get(), rxBusProvider.get());
  }

  public static StackAdsManager_Factory create(Provider<PreferenceManager> prefsProvider,
      Provider<AnalyticsManager> analyticsProvider, Provider<RxBus> rxBusProvider) {
    return new StackAdsManager_Factory(prefsProvider, analyticsProvider, rxBusProvider);
  }

  /**
   * Builds a manager directly from the given dependencies without going through any provider.
   */
  public static StackAdsManager newInstance(PreferenceManager preferenceManager,
      AnalyticsManager analyticsManager, RxBus rxBus) {
    return new StackAdsManager(preferenceManager, analyticsManager, rxBus);
  }
}
