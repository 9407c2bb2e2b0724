/*
 * A Dagger factory for ResponseInterceptor. It keeps providers for AnalyticsManager, RxBus and
 * PreferenceManager. On each get it resolves all three and passes them to the constructor in that
 * order.
 */
package com.lorvetro.app.network.interceptors;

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
public final class ResponseInterceptor_Factory implements Factory<ResponseInterceptor> {
  // Each provider is stored unresolved and queried only when get is called.
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<RxBus> rxBusProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  private ResponseInterceptor_Factory(Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<RxBus> rxBusProvider, Provider<PreferenceManager> preferenceManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.rxBusProvider = rxBusProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  @Override
  public ResponseInterceptor get() {
    // The argument order must match the ResponseInterceptor constructor: analytics, then bus, then
    // preferences. Swapping two arguments would fail to compile only if their types differ.
    return newInstance(analyticsManagerProvider.get(), rxBusProvider.get(), preferenceManagerProvider.get());
  }

  // Builds a new factory on each call; unlike the dependency-free factories, it is not a shared
  // singleton.
  public static ResponseInterceptor_Factory create(
      Provider<AnalyticsManager> analyticsManagerProvider, Provider<RxBus> rxBusProvider,
      Provider<PreferenceManager> preferenceManagerProvider) {
    return new ResponseInterceptor_Factory(analyticsManagerProvider, rxBusProvider, preferenceManagerProvider);
  }

  public static ResponseInterceptor newInstance(AnalyticsManager analyticsManager, RxBus rxBus,
      PreferenceManager preferenceManager) {
    return new ResponseInterceptor(analyticsManager, rxBus, preferenceManager);
  }
}
