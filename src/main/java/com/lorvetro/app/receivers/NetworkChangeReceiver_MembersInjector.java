/*
 * Supplies NetworkChangeReceiver with its FCM registration, preference manager and event bus. Each
 * injectMembers call takes one value from each Provider and assigns the matching package-private
 * field. The static methods assign one field each without a provider, so a caller can set a single
 * dependency or pass prebuilt objects.
 */
package com.lorvetro.app.receivers;

import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.common.RxBus;
import com.lorvetro.app.fcm.FcmRegistration;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class NetworkChangeReceiver_MembersInjector implements MembersInjector<NetworkChangeReceiver> {
  private final Provider<FcmRegistration> fcmRegistrationProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<RxBus> rxBusProvider;

  /**
   * Providers are stored without being resolved. Values are fetched only when injectMembers runs,
   * so whether each injection gets a fresh or a shared instance depends on how each provider is
   * bound.
   */
  public NetworkChangeReceiver_MembersInjector(Provider<FcmRegistration> fcmRegistrationProvider, Provider<PreferenceManager> preferenceManagerProvider, Provider<RxBus> rxBusProvider) {
    this.fcmRegistrationProvider = fcmRegistrationProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.rxBusProvider = rxBusProvider;
  }

  @Override
  public void injectMembers(NetworkChangeReceiver instance) {
    // The order is fixed: FCM registration, then preferences, then the bus. If a provider throws,
    // the fields after it keep their earlier values.
    injectFcmRegistration(instance, fcmRegistrationProvider.get());
    injectPreferenceManager(instance, preferenceManagerProvider.get());
    injectRxBus(instance, rxBusProvider.get());
  }

  public static void injectFcmRegistration(NetworkChangeReceiver instance,
      FcmRegistration fcmRegistration) {
    instance.fcmRegistration = fcmRegistration;
  }

  public static void injectPreferenceManager(NetworkChangeReceiver instance,
      PreferenceManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }

  public static void injectRxBus(NetworkChangeReceiver instance, RxBus rxBus) {
    instance.rxBus = rxBus;
  }
}
