/*
 * Builds LiveScoreManager for the Dagger graph. create wraps three providers in a factory; get
 * resolves them, casts each value and passes them to newInstance, which calls the constructor. The
 * factory keeps no instance itself; the Singleton scope named in ScopeMetadata is what limits the
 * manager to one instance.
 */
package com.lorvetro.app.liveScore;

import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.common.RxBus;
import com.lorvetro.app.network.apis.LiveScoreApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LiveScoreManager_Factory implements Factory<LiveScoreManager> {
  private final Provider preferenceManagerProvider;

  private final Provider apiServiceProvider;

  private final Provider rxBusProvider;

  // The constructor is private, so a factory can only be obtained through create.
  private LiveScoreManager_Factory(Provider preferenceManagerProvider,
      Provider apiServiceProvider, Provider rxBusProvider) {
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.rxBusProvider = rxBusProvider;
  }

  @Override
  public LiveScoreManager get() {
    // Each call reads all three providers again and builds a new manager.
    return newInstance((PreferenceManager) preferenceManagerProvider.get(), (LiveScoreApiService) apiServiceProvider.get(), (RxBus) rxBusProvider.get());
  }

  public static LiveScoreManager_Factory create(Provider preferenceManagerProvider,
      Provider apiServiceProvider, Provider rxBusProvider) {
    return new LiveScoreManager_Factory(preferenceManagerProvider, apiServiceProvider, rxBusProvider);
  }

  public static LiveScoreManager newInstance(PreferenceManager preferenceManager,
      LiveScoreApiService apiService, RxBus rxBus) {
    return new LiveScoreManager(preferenceManager, apiService, rxBus);
  }
}
