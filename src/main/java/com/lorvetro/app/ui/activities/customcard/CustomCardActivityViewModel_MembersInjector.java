/*
 * Dagger members injector that fills the rxBus and analyticsManager fields of a
 * CustomCardActivityViewModel. create wraps the two providers in a new injector. Each
 * injectMembers call then asks both providers for a value and writes it through the static
 * helpers. The helpers assign the fields directly, so they can also set one field without any
 * provider.
 */
package com.lorvetro.app.ui.activities.customcard;

import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.common.RxBus;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata(
    {
    }
)
public final class CustomCardActivityViewModel_MembersInjector implements MembersInjector<CustomCardActivityViewModel> {
  @Override
  public void injectMembers(CustomCardActivityViewModel instance) {
    // The fields are set one after another, so if the analytics provider throws, rxBus has already
    // been assigned.
    injectRxBus(instance, rxBusProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  public static MembersInjector<CustomCardActivityViewModel> create(
      Provider<RxBus> rxBusProvider, Provider<AnalyticsManager> analyticsManagerProvider) {
    return new CustomCardActivityViewModel_MembersInjector(rxBusProvider, analyticsManagerProvider);
  }

  public static void injectRxBus(CustomCardActivityViewModel instance,
      RxBus rxBus) {
    instance.rxBus = rxBus;
  }

  public static void injectAnalyticsManager(CustomCardActivityViewModel instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  private final Provider<RxBus> rxBusProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private CustomCardActivityViewModel_MembersInjector(Provider<RxBus> rxBusProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.rxBusProvider = rxBusProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }
}
