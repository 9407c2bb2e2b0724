/*
 * Dagger members injector for GenericShareCardViewModel. It sets the view model's analytics and
 * event-bus fields from their providers. The fields are package-private, so it sits in the same
 * package and assigns them directly.
 */
package com.lorvetro.app.ui.customView.cardView;

import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.common.RxBus;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class GenericShareCardViewModel_MembersInjector implements MembersInjector<GenericShareCardViewModel> {
  /**
   * One provider per injected field: analytics here, the RxBus just below.
   */
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<RxBus> rxBusProvider;

  public GenericShareCardViewModel_MembersInjector(Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<RxBus> rxBusProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.rxBusProvider = rxBusProvider;
  }

  @Override
  public void injectMembers(GenericShareCardViewModel instance) {
    // Both fields are set on each call, analytics first, then the bus. Each provider is asked
    // once.
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectRxBus(instance, rxBusProvider.get());
  }

  public static void injectAnalyticsManager(GenericShareCardViewModel instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  /**
   * Direct assignment; the bus is not checked for null.
   */
  public static void injectRxBus(GenericShareCardViewModel instance, RxBus rxBus) {
    instance.rxBus = rxBus;
  }
}
