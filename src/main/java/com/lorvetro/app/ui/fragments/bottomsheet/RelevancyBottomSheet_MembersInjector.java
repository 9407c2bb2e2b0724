/*
 * Dagger-generated members injector that sets the analytics manager and preference manager fields
 * of RelevancyBottomSheet. create builds it from two providers, and injectMembers takes an
 * instance from each and assigns it through the static inject methods.
 */
package com.lorvetro.app.ui.fragments.bottomsheet;

import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.common.PreferenceManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class RelevancyBottomSheet_MembersInjector implements MembersInjector<RelevancyBottomSheet> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;
  private final Provider<PreferenceManager> preferenceManagerProvider;

  /**
   * Each call fetches values from the providers again and overwrites both fields.
   */
  @Override
  public void injectMembers(RelevancyBottomSheet instance) {
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectPreferenceManager(instance, preferenceManagerProvider.get());
  }

  public static MembersInjector<RelevancyBottomSheet> create(
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<PreferenceManager> preferenceManagerProvider) {
    return new RelevancyBottomSheet_MembersInjector(analyticsManagerProvider, preferenceManagerProvider);
  }

  private RelevancyBottomSheet_MembersInjector(Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<PreferenceManager> preferenceManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  /**
   * Assigns the field directly, so it can also be called without an injector instance.
   */
  public static void injectAnalyticsManager(RelevancyBottomSheet instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  public static void injectPreferenceManager(RelevancyBottomSheet instance,
      PreferenceManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }
}
