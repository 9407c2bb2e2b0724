/*
 * Builds StocksManager objects from three providers: preferences, the event bus and the live score
 * API service. get resolves each provider at call time and passes the values, in constructor
 * order, to newInstance. Every get therefore creates a new StocksManager, and any sharing is up to
 * whoever holds this factory. The constructor is private, so factory instances come only from
 * create.
 */
package com.lorvetro.app.stocks;

import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.common.RxBus;
import com.lorvetro.app.network.apis.LiveScoreApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StocksManager_Factory implements Factory<StocksManager> {
  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<RxBus> rxBusProvider;

  private final Provider<LiveScoreApiService> liveScoreApiServiceProvider;

  private StocksManager_Factory(Provider<PreferenceManager> preferenceManagerProvider,
      Provider<RxBus> rxBusProvider, Provider<LiveScoreApiService> liveScoreApiServiceProvider) {
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.rxBusProvider = rxBusProvider;
    this.liveScoreApiServiceProvider = liveScoreApiServiceProvider;
  }

  @Override
  public StocksManager get() {
    return newInstance(preferenceManagerProvider.get(), rxBusProvider.get(), liveScoreApiServiceProvider.get());
  }

  public static StocksManager_Factory create(
      Provider<PreferenceManager> preferenceManagerProvider, Provider<RxBus> rxBusProvider,
      Provider<LiveScoreApiService> liveScoreApiServiceProvider) {
    return new StocksManager_Factory(preferenceManagerProvider, rxBusProvider, liveScoreApiServiceProvider);
  }

  /**
   * Calls the constructor directly, so code that already holds the three dependencies can build a
   * manager without any providers.
   */
  public static StocksManager newInstance(PreferenceManager preferenceManager, RxBus rxBus,
      LiveScoreApiService liveScoreApiService) {
    return new StocksManager(preferenceManager, rxBus, liveScoreApiService);
  }
}
