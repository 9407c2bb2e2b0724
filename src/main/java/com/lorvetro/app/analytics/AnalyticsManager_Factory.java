/*
 * Supplies AnalyticsManager objects to the dependency graph. create() stores three providers, and
 * each get() resolves all three and hands them to newInstance(), which calls the constructor. The
 * static newInstance() can also build a manager straight from ready objects, with no providers
 * involved.
 */
package com.lorvetro.app.analytics;

import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.common.PreferenceManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for AnalyticsManager. Each get() builds a new manager from the three providers;
 * the component wraps it in DoubleCheck so one instance is shared.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AnalyticsManager_Factory implements Factory<AnalyticsManager> {
  private final Provider<InShortsApp> appProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<PlatformMilestoneTracker> milestoneTrackerProvider;

  /**
   * Private, so instances come only from create(); the providers are stored unresolved, so no
   * dependency is fetched until get() runs.
   */
  private AnalyticsManager_Factory(
      Provider<InShortsApp> appProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<PlatformMilestoneTracker> milestoneTrackerProvider) {
    this.appProvider = appProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.milestoneTrackerProvider = milestoneTrackerProvider;
  }

  @Override
  public AnalyticsManager get() {
    // Arguments are passed by position (app, preferences, milestone tracker), so this order must
    // match AnalyticsManager's constructor; each call builds a new manager.
    return newInstance(appProvider.get(), preferenceManagerProvider.get(), milestoneTrackerProvider.get());
  }

  public static AnalyticsManager_Factory create(
      Provider<InShortsApp> appProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<PlatformMilestoneTracker> milestoneTrackerProvider) {
    return new AnalyticsManager_Factory(appProvider, preferenceManagerProvider, milestoneTrackerProvider);
  }

  public static AnalyticsManager newInstance(
      InShortsApp app,
      PreferenceManager preferenceManager,
      PlatformMilestoneTracker milestoneTracker) {
    return new AnalyticsManager(app, preferenceManager, milestoneTracker);
  }
}
