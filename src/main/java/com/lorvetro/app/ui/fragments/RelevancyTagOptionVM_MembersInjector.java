/*
 * Fills the five injected fields of a RelevancyTagOptionVM. The constructor stores one provider
 * per dependency. injectMembers then fetches the relevancy repository, the user repository,
 * analytics, preferences and the bus in turn, and hands each to a static setter that assigns the
 * package-visible field. bottomSheetNavigator is not among these fields; RelevancyTagOptionView
 * assigns it.
 */
package com.lorvetro.app.ui.fragments;

import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.common.RxBus;
import com.lorvetro.app.data.source.RelevancyDataRepository;
import com.lorvetro.app.data.source.UserDataRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class RelevancyTagOptionVM_MembersInjector implements MembersInjector<RelevancyTagOptionVM> {
  /**
   * Providers are held instead of instances, so each injectMembers call gets whatever instance the
   * provider returns at that moment.
   */
  private final Provider<RelevancyDataRepository> relevancyRepositoryProvider;

  private final Provider<UserDataRepository> userRepositoryProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<RxBus> rxBusProvider;

  /**
   * The parameters come in the same order as the injection steps in injectMembers.
   */
  public RelevancyTagOptionVM_MembersInjector(Provider<RelevancyDataRepository> relevancyRepositoryProvider,
      Provider<UserDataRepository> userRepositoryProvider, Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<PreferenceManager> preferenceManagerProvider, Provider<RxBus> rxBusProvider) {
    this.relevancyRepositoryProvider = relevancyRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.rxBusProvider = rxBusProvider;
  }

  @Override
  public void injectMembers(RelevancyTagOptionVM instance) {
    // An exception from any provider ends the sequence, leaving the fields after it unset.
    injectRelevancyDataRepository(instance, relevancyRepositoryProvider.get());
    injectUserDataRepository(instance, userRepositoryProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectPreferenceManager(instance, preferenceManagerProvider.get());
    injectRxBus(instance, rxBusProvider.get());
  }

  public static void injectAnalyticsManager(RelevancyTagOptionVM instance, AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  public static void injectPreferenceManager(RelevancyTagOptionVM instance, PreferenceManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }

  /**
   * Each static setter assigns one field and can be called on its own with an instance already in
   * hand.
   */
  public static void injectRelevancyDataRepository(RelevancyTagOptionVM instance, RelevancyDataRepository repository) {
    instance.relevancyRepository = repository;
  }

  public static void injectRxBus(RelevancyTagOptionVM instance, RxBus rxBus) {
    instance.rxBus = rxBus;
  }

  public static void injectUserDataRepository(RelevancyTagOptionVM instance, UserDataRepository repository) {
    instance.userRepository = repository;
  }
}
