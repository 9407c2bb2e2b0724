/*
 * Fills the analytics and preference fields of a RelevancyPugmarkFragmentVM. injectMembers takes
 * one instance from each stored provider and assigns it through a static setter.
 */
package com.lorvetro.app.ui.fragments;

import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.common.PreferenceManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class RelevancyPugmarkFragmentVM_MembersInjector implements MembersInjector<RelevancyPugmarkFragmentVM> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  public RelevancyPugmarkFragmentVM_MembersInjector(Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<PreferenceManager> preferenceManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  @Override
  public void injectMembers(RelevancyPugmarkFragmentVM instance) {
    // If either provider throws, injection stops there; a failure on the first call leaves both
    // fields null.
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectPreferenceManager(instance, preferenceManagerProvider.get());
  }

  public static void injectAnalyticsManager(RelevancyPugmarkFragmentVM instance, AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  public static void injectPreferenceManager(RelevancyPugmarkFragmentVM instance, PreferenceManager preferenceManager) {
    // RelevancyPugmarkFragment reads this field while positioning its tooltip, so injection must
    // finish before onCreateView.
    instance.preferenceManager = preferenceManager;
  }
}
