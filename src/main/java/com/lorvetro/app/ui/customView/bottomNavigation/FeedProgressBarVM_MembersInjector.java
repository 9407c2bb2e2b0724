/*
 * Dagger-generated injector for the rxBus, preferences, readDataRepository and analyticsManager
 * fields of a FeedProgressBarVM. The constructor keeps the four providers. injectMembers asks each
 * provider for a value in that order and passes it to the static setter of the same name, which
 * writes the field straight onto the instance. get() is called on every injection, so an unscoped
 * provider yields new objects for each injected instance.
 */
package com.lorvetro.app.ui.customView.bottomNavigation;

import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.common.RxBus;
import com.lorvetro.app.data.source.ReadDataRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class FeedProgressBarVM_MembersInjector implements MembersInjector<FeedProgressBarVM> {
  private final Provider<RxBus> rxBusProvider;

  private final Provider<PreferenceManager> preferencesProvider;

  private final Provider<ReadDataRepository> readDataRepositoryProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public FeedProgressBarVM_MembersInjector(Provider<RxBus> rxBusProvider,
      Provider<PreferenceManager> preferencesProvider,
      Provider<ReadDataRepository> readDataRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.rxBusProvider = rxBusProvider;
    this.preferencesProvider = preferencesProvider;
    this.readDataRepositoryProvider = readDataRepositoryProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public void injectMembers(FeedProgressBarVM instance) {
    // Values are fetched one at a time, so if a provider throws, every field after it stays unset.
    injectRxBus(instance, rxBusProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectReadDataRepository(instance, readDataRepositoryProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  public static void injectRxBus(FeedProgressBarVM instance, RxBus rxBus) {
    instance.rxBus = rxBus;
  }

  /**
   * This field is named preferences here, while the bottom navigation view model calls its field
   * preferenceManager.
   */
  public static void injectPreferences(FeedProgressBarVM instance,
      PreferenceManager preferences) {
    instance.preferences = preferences;
  }

  public static void injectReadDataRepository(FeedProgressBarVM instance,
      ReadDataRepository readDataRepository) {
    instance.readDataRepository = readDataRepository;
  }

  public static void injectAnalyticsManager(FeedProgressBarVM instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
