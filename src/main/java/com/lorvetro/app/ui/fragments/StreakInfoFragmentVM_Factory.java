/*
 * Dagger-generated factory that builds a StreakInfoFragmentVM from three providers. create is the
 * only way to obtain a factory and stores the providers through the private constructor. Each get
 * call pulls a bus, an analytics manager and a preference manager, then passes them to
 * newInstance, which calls the view model's constructor directly. newInstance can also be called
 * alone when the dependencies are already at hand.
 */
package com.lorvetro.app.ui.fragments;

import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.common.RxBus;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class StreakInfoFragmentVM_Factory implements Factory<StreakInfoFragmentVM> {
  private final Provider<RxBus> busProvider;

  private final Provider<AnalyticsManager> analyticsProvider;

  private final Provider<PreferenceManager> preferenceProvider;

  private StreakInfoFragmentVM_Factory(
      Provider<RxBus> busProvider,
      Provider<AnalyticsManager> analyticsProvider,
      Provider<PreferenceManager> preferenceProvider) {
    this.busProvider = busProvider;
    this.analyticsProvider = analyticsProvider;
    this.preferenceProvider = preferenceProvider;
  }

  @Override
  public StreakInfoFragmentVM get() {
    // Providers are queried in constructor-argument order on every call; whether instances are
    // shared depends on the providers, not this factory.
    return newInstance(
        busProvider.get(), analyticsProvider.get(), preferenceProvider.get());
  }

  public static StreakInfoFragmentVM_Factory create(
      Provider<RxBus> busProvider,
      Provider<AnalyticsManager> analyticsProvider,
      Provider<PreferenceManager> preferenceProvider) {
    return new StreakInfoFragmentVM_Factory(busProvider, analyticsProvider, preferenceProvider);
  }

  /**
   * Argument order must match the constructor's: bus, analytics, then preferences.
   */
  public static StreakInfoFragmentVM newInstance(
      RxBus bus, AnalyticsManager analyticsManager, PreferenceManager preferenceManager) {
    return new StreakInfoFragmentVM(bus, analyticsManager, preferenceManager);
  }
}
