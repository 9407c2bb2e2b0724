/*
 * Dagger-generated injector that fills the view model's four injected fields. Each provider is
 * read once per injectMembers call, and its result is assigned directly to the package-visible
 * field in this order: preference manager, live-score manager, event bus, analytics. The static
 * inject methods let the component set single fields without an injector instance, so those fields
 * cannot be private.
 */
package com.lorvetro.app.ui.customView.liveScore.categories;

import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.common.RxBus;
import com.lorvetro.app.liveScore.LiveScoreManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class CategoryLiveScoreViewModel_MembersInjector implements MembersInjector<CategoryLiveScoreViewModel> {
  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<LiveScoreManager> liveScoreManagerProvider;

  private final Provider<RxBus> rxBusProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  /**
   * Only stores the providers; no dependency is fetched until injectMembers runs.
   */
  public CategoryLiveScoreViewModel_MembersInjector(
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<LiveScoreManager> liveScoreManagerProvider, Provider<RxBus> rxBusProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.liveScoreManagerProvider = liveScoreManagerProvider;
    this.rxBusProvider = rxBusProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  /**
   * Each call asks the providers anew. Whether an instance is shared or freshly built depends on
   * the binding's scope, not on this class, and reinjecting an instance replaces all four fields.
   */
  @Override
  public void injectMembers(CategoryLiveScoreViewModel instance) {
    injectPreferenceManager(instance, preferenceManagerProvider.get());
    injectLiveScoreManager(instance, liveScoreManagerProvider.get());
    injectRxBus(instance, rxBusProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  public static void injectPreferenceManager(CategoryLiveScoreViewModel instance,
      PreferenceManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }

  public static void injectLiveScoreManager(CategoryLiveScoreViewModel instance,
      LiveScoreManager liveScoreManager) {
    instance.liveScoreManager = liveScoreManager;
  }

  public static void injectRxBus(CategoryLiveScoreViewModel instance, RxBus rxBus) {
    instance.rxBus = rxBus;
  }

  public static void injectAnalyticsManager(CategoryLiveScoreViewModel instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
