/*
 * Dagger factory that builds PlatformMilestoneTracker from a PreferenceManager provider.
 */
package com.lorvetro.app.analytics;

import com.lorvetro.app.common.PreferenceManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class PlatformMilestoneTracker_Factory implements Factory<PlatformMilestoneTracker> {
  private final Provider<PreferenceManager> preferenceManagerProvider;

  private PlatformMilestoneTracker_Factory(Provider<PreferenceManager> preferenceManagerProvider) {
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  @Override
  public PlatformMilestoneTracker get() {
    // Asks the provider again and makes a new tracker on every call; this method keeps no
    // instance.
    return newInstance(preferenceManagerProvider.get());
  }

  public static PlatformMilestoneTracker_Factory create(
      Provider<PreferenceManager> preferenceManagerProvider) {
    return new PlatformMilestoneTracker_Factory(preferenceManagerProvider);
  }

  /**
   * Builds a tracker straight from a PreferenceManager, without a provider.
   */
  public static PlatformMilestoneTracker newInstance(PreferenceManager preferenceManager) {
    return new PlatformMilestoneTracker(preferenceManager);
  }
}
