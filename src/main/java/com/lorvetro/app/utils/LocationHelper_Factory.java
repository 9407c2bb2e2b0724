/*
 * Dagger Factory for LocationHelper. It holds one Provider per constructor dependency. Each get()
 * reads all three and builds a new LocationHelper through newInstance. newInstance can also be
 * called directly to build the helper from dependencies already in hand, and it passes them to the
 * constructor in the same order.
 */
package com.lorvetro.app.utils;

import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.common.RxBus;
import com.lorvetro.app.data.source.UserDataRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LocationHelper_Factory implements Factory<LocationHelper> {
  private Provider<PreferenceManager> preferenceManagerProvider;

  private Provider<UserDataRepository> userDataRepositoryProvider;

  private Provider<RxBus> rxBusProvider;

  public LocationHelper_Factory(Provider<PreferenceManager> preferenceManagerProvider,
      Provider<UserDataRepository> userDataRepositoryProvider, Provider<RxBus> rxBusProvider) {
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.userDataRepositoryProvider = userDataRepositoryProvider;
    this.rxBusProvider = rxBusProvider;
  }

  @Override
  public LocationHelper get() {
    return newInstance(
        preferenceManagerProvider.get(), userDataRepositoryProvider.get(), rxBusProvider.get());
  }

  public static LocationHelper newInstance(
      PreferenceManager preferenceManager, UserDataRepository userDataRepository, RxBus rxBus) {
    return new LocationHelper(preferenceManager, userDataRepository, rxBus);
  }
}
