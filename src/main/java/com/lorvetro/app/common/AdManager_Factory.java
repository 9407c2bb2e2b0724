/*
 * Builds AdManager objects for the graph. get() resolves the preference manager and the analytics
 * manager from their providers and passes them, in that order, to the constructor through
 * newInstance().
 */
package com.lorvetro.app.common;

import com.lorvetro.app.analytics.AnalyticsManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for AdManager, built from the preference and analytics providers.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AdManager_Factory implements Factory<AdManager> {
  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  /**
   * Private, so create() is the only way in; the providers are stored unresolved until get() runs.
   */
  private AdManager_Factory(
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public AdManager get() {
    // Each call resolves both providers again and returns a new AdManager.
    return newInstance(preferenceManagerProvider.get(), analyticsManagerProvider.get());
  }

  public static AdManager_Factory create(
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new AdManager_Factory(preferenceManagerProvider, analyticsManagerProvider);
  }

  public static AdManager newInstance(
      PreferenceManager preferenceManager,
      AnalyticsManager analyticsManager) {
    return new AdManager(preferenceManager, analyticsManager);
  }
}
