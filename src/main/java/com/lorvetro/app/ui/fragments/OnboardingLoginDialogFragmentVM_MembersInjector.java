package com.lorvetro.app.ui.fragments;

import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.common.RxBus;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Dagger-generated setters that fill rxBus and analyticsManager during the constructor's inject
 * call.
 */
@QualifierMetadata
@DaggerGenerated
public final class OnboardingLoginDialogFragmentVM_MembersInjector implements MembersInjector<OnboardingLoginDialogFragmentVM> {
  // Members are injected through the static methods below
  @Override
  public void injectMembers(OnboardingLoginDialogFragmentVM instance) {
  }

  public static void injectRxBus(OnboardingLoginDialogFragmentVM instance, RxBus rxBus) {
    instance.rxBus = rxBus;
  }

  public static void injectAnalyticsManager(OnboardingLoginDialogFragmentVM instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
