/*
 * Dagger-generated injector that sets the analytics and preference fields of the player view
 * model. It reads each provider once per injectMembers call and assigns the fields directly.
 */
package com.lorvetro.app.ui.customView.nonYTPlayer;

import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.common.PreferenceManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class NonYTPlayerViewModel_MembersInjector implements MembersInjector<NonYTPlayerViewModel> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  /**
   * Holds the two providers without calling them; values are fetched only during injection.
   */
  public NonYTPlayerViewModel_MembersInjector(
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<PreferenceManager> preferenceManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  /**
   * Analytics is set before preferences. Each call gets values from the providers afresh, so
   * reinjecting an instance replaces both fields.
   */
  @Override
  public void injectMembers(NonYTPlayerViewModel instance) {
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectPreferenceManager(instance, preferenceManagerProvider.get());
  }

  public static void injectAnalyticsManager(NonYTPlayerViewModel instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  public static void injectPreferenceManager(NonYTPlayerViewModel instance,
      PreferenceManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }
}
