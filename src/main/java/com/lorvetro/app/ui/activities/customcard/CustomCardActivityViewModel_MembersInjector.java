package com.lorvetro.app.ui.activities.customcard;

import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.common.RxBus;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Dagger-generated injector that fills the view model's RxBus and AnalyticsManager fields after
 * construction. It assigns the fields directly, so both must stay non-private.
 */
@DaggerGenerated
@QualifierMetadata(
    {
    }
)
public final class CustomCardActivityViewModel_MembersInjector implements MembersInjector<CustomCardActivityViewModel> {
  @Override
  public void injectMembers(CustomCardActivityViewModel instance) {
    // Each provider is asked once per injectMembers call, in this order: RxBus first, then
    // AnalyticsManager.
    injectRxBus(instance, rxBus4Provider.get());
    injectAnalyticsManager(instance, analyticsManager2Provider.get());
  }

  public static MembersInjector<CustomCardActivityViewModel> create(
      Provider<RxBus> rxBus4Provider, Provider<AnalyticsManager> analyticsManager2Provider) {
    return new CustomCardActivityViewModel_MembersInjector(rxBus4Provider, analyticsManager2Provider);
  }

  // These setters are static so a component can inject one field without building this injector.
  public static void injectRxBus(CustomCardActivityViewModel instance,
      RxBus rxBus4) {
    instance.rxBus = rxBus4;
  }

  public static void injectAnalyticsManager(CustomCardActivityViewModel instance,
      AnalyticsManager analyticsManager2) {
    instance.analyticsManager = analyticsManager2;
  }

  private final Provider<RxBus> rxBus4Provider;

  private final Provider<AnalyticsManager> analyticsManager2Provider;

  private CustomCardActivityViewModel_MembersInjector(Provider<RxBus> rxBus4Provider,
      Provider<AnalyticsManager> analyticsManager2Provider) {
    this.rxBus4Provider = rxBus4Provider;
    this.analyticsManager2Provider = analyticsManager2Provider;
  }
}
