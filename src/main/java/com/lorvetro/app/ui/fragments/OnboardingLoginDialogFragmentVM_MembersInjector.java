/*
 * Fills the rxBus and analyticsManager fields of OnboardingLoginDialogFragmentVM. injectMembers
 * takes one value from each provider and assigns it through the static setters. The view model's
 * constructor starts this through the app component, before any analytics call can run.
 */
package com.lorvetro.app.ui.fragments;

import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.common.RxBus;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class OnboardingLoginDialogFragmentVM_MembersInjector implements MembersInjector<OnboardingLoginDialogFragmentVM> {
  private final Provider<RxBus> rxBusProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public OnboardingLoginDialogFragmentVM_MembersInjector(Provider<RxBus> rxBusProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.rxBusProvider = rxBusProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public void injectMembers(OnboardingLoginDialogFragmentVM instance) {
    // Runs once per view model, so each dialog receives whatever its providers return at that
    // moment.
    injectRxBus(instance, rxBusProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  /**
   * The static setters assign a single field without using the providers.
   */
  public static void injectRxBus(OnboardingLoginDialogFragmentVM instance, RxBus rxBus) {
    instance.rxBus = rxBus;
  }

  public static void injectAnalyticsManager(OnboardingLoginDialogFragmentVM instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
