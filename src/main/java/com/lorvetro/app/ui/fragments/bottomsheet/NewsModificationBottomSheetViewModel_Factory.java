/*
 * Dagger-generated factory that builds NewsModificationBottomSheetViewModel from an RxBus and an
 * AnalyticsManager. create only stores the two providers. Every get call asks both providers for a
 * value and hands them to newInstance, which calls the constructor, so whether instances share
 * dependencies depends on how the providers are scoped.
 */
package com.lorvetro.app.ui.fragments.bottomsheet;

import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.common.RxBus;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class NewsModificationBottomSheetViewModel_Factory implements Factory<NewsModificationBottomSheetViewModel> {
  private final Provider<RxBus> rxBusProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private NewsModificationBottomSheetViewModel_Factory(Provider<RxBus> rxBusProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.rxBusProvider = rxBusProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public NewsModificationBottomSheetViewModel get() {
    return newInstance(rxBusProvider.get(), analyticsManagerProvider.get());
  }

  public static NewsModificationBottomSheetViewModel_Factory create(
      Provider<RxBus> rxBusProvider, Provider<AnalyticsManager> analyticsManagerProvider) {
    return new NewsModificationBottomSheetViewModel_Factory(rxBusProvider, analyticsManagerProvider);
  }

  /**
   * Builds an instance straight from ready dependencies without going through providers; the
   * argument order matches the constructor, with RxBus first.
   */
  public static NewsModificationBottomSheetViewModel newInstance(RxBus rxBus,
      AnalyticsManager analyticsManager) {
    return new NewsModificationBottomSheetViewModel(rxBus, analyticsManager);
  }
}
