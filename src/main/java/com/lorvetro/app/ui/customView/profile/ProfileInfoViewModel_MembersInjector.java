/*
 * Supplies ProfileInfoViewModel's analytics manager and preference manager from two stored
 * providers; injectMembers sets both on a given instance, while each public static setter writes
 * just its own field and can be called on its own.
 */
package com.lorvetro.app.ui.customView.profile;

import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.common.PreferenceManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Dagger-generated. Sets the analytics and preference fields directly, so they cannot be private.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProfileInfoViewModel_MembersInjector implements MembersInjector<ProfileInfoViewModel> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  public ProfileInfoViewModel_MembersInjector(Provider<AnalyticsManager> analyticsManagerProvider, Provider<PreferenceManager> preferenceManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  @Override
  public void injectMembers(ProfileInfoViewModel instance) {
    // Analytics is fetched and set before preferences; if the analytics provider throws, the
    // preference field is left untouched.
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectPreferenceManager(instance, preferenceManagerProvider.get());
  }

  public static void injectAnalyticsManager(ProfileInfoViewModel instance, AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  public static void injectPreferenceManager(ProfileInfoViewModel instance, PreferenceManager preferenceManager) {
    // Like the analytics setter, a plain write: a null argument is stored, and a later call
    // replaces the earlier value.
    instance.preferenceManager = preferenceManager;
  }
}
