/*
 * Dagger-generated factory that builds a UserJourneyPugmarkFragmentVM from analytics and
 * preference providers. create stores both providers through the private constructor. Each get
 * call resolves one value from each provider and hands them to newInstance, which calls the
 * two-argument constructor.
 */
package com.lorvetro.app.ui.fragments;

import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.common.PreferenceManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class UserJourneyPugmarkFragmentVM_Factory
    implements Factory<UserJourneyPugmarkFragmentVM> {
  private final Provider<AnalyticsManager> analyticsProvider;

  private final Provider<PreferenceManager> preferenceProvider;

  private UserJourneyPugmarkFragmentVM_Factory(
      Provider<AnalyticsManager> analyticsProvider,
      Provider<PreferenceManager> preferenceProvider) {
    this.analyticsProvider = analyticsProvider;
    this.preferenceProvider = preferenceProvider;
  }

  @Override
  public UserJourneyPugmarkFragmentVM get() {
    // Analytics is resolved before preferences, in constructor order, on every call.
    return newInstance(analyticsProvider.get(), preferenceProvider.get());
  }

  public static UserJourneyPugmarkFragmentVM_Factory create(
      Provider<AnalyticsManager> analyticsProvider,
      Provider<PreferenceManager> preferenceProvider) {
    return new UserJourneyPugmarkFragmentVM_Factory(analyticsProvider, preferenceProvider);
  }

  /**
   * Direct construction path for callers that already hold both dependencies.
   */
  public static UserJourneyPugmarkFragmentVM newInstance(
      AnalyticsManager analyticsManager, PreferenceManager preferenceManager) {
    return new UserJourneyPugmarkFragmentVM(analyticsManager, preferenceManager);
  }
}
