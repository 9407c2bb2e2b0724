package com.lorvetro.app.ui.customView.cardView;

import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.common.RxBus;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class GenericShareCardViewModel_MembersInjector implements MembersInjector<GenericShareCardViewModel> {
  // Members are injected through the static methods below
  @Override
  public void injectMembers(GenericShareCardViewModel instance) {
  }

  /**
   * Both setters write package-private fields directly, so analyticsManager and rxBus must not be
   * made private.
   */
  public static void injectAnalyticsManager(GenericShareCardViewModel instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  public static void injectRxBus(GenericShareCardViewModel instance, RxBus rxBus) {
    instance.rxBus = rxBus;
  }
}
