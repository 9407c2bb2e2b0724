/*
 * Dagger-generated factory that builds the view model through its constructor, using three
 * providers. create stores the providers behind a private constructor. Each get call resolves all
 * three again and passes them to newInstance in the order bus, analytics manager, preference
 * manager.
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
public final class PreferencesPugmarkFragmentVM_Factory implements Factory<PreferencesPugmarkFragmentVM> {
  /**
   * Held unresolved, so no provider is asked for anything until get is called.
   */
  private final Provider<RxBus> busProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  private PreferencesPugmarkFragmentVM_Factory(Provider<RxBus> busProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<PreferenceManager> preferenceManagerProvider) {
    this.busProvider = busProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  @Override
  public PreferencesPugmarkFragmentVM get() {
    // Each call builds a new view model. Whether its dependencies are shared depends only on how
    // the providers are bound.
    return newInstance(busProvider.get(), analyticsManagerProvider.get(), preferenceManagerProvider.get());
  }

  public static PreferencesPugmarkFragmentVM_Factory create(Provider<RxBus> busProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<PreferenceManager> preferenceManagerProvider) {
    return new PreferencesPugmarkFragmentVM_Factory(busProvider, analyticsManagerProvider, preferenceManagerProvider);
  }

  /**
   * Arguments are passed in the constructor's order. This lets a view model be built from ready
   * instances without any providers.
   */
  public static PreferencesPugmarkFragmentVM newInstance(RxBus bus,
      AnalyticsManager analyticsManager, PreferenceManager preferenceManager) {
    return new PreferencesPugmarkFragmentVM(bus, analyticsManager, preferenceManager);
  }
}
