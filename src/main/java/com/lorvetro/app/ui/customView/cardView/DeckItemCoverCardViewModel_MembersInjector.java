/*
 * A Dagger MembersInjector for DeckItemCoverCardViewModel that sets its rxBus and analyticsManager
 * fields from two providers. injectMembers fetches one value from each provider per call and
 * delegates to the static setters. Those setters assign the fields directly and can also be called
 * on their own.
 */
package com.lorvetro.app.ui.customView.cardView;

import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.common.RxBus;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class DeckItemCoverCardViewModel_MembersInjector implements MembersInjector<DeckItemCoverCardViewModel> {
  private final Provider<RxBus> rxBusProvider;
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public DeckItemCoverCardViewModel_MembersInjector(Provider<RxBus> rxBusProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.rxBusProvider = rxBusProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public void injectMembers(DeckItemCoverCardViewModel instance) {
    injectRxBus(instance, rxBusProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  public static void injectAnalyticsManager(DeckItemCoverCardViewModel instance,
      AnalyticsManager analyticsManager) {
    // This is a direct field write, so the target field must be visible from this package.
    instance.analyticsManager = analyticsManager;
  }

  public static void injectRxBus(DeckItemCoverCardViewModel instance, RxBus rxBus) {
    instance.rxBus = rxBus;
  }
}
