/*
 * Fills the injected fields of a SettingsItemViewModel from two providers. create is the only way
 * to build an instance, since the constructor is private. injectMembers asks each provider for a
 * value on every call and assigns the preference manager before the analytics manager. The public
 * static inject methods let code outside the package set those package-private fields one at a
 * time.
 */
package com.lorvetro.app.ui.customView.settingsOption;

import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.common.PreferenceManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class SettingsItemViewModel_MembersInjector implements MembersInjector<SettingsItemViewModel> {
  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private SettingsItemViewModel_MembersInjector(Provider<PreferenceManager> preferenceManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static MembersInjector<SettingsItemViewModel> create(
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new SettingsItemViewModel_MembersInjector(preferenceManagerProvider, analyticsManagerProvider);
  }

  @Override
  public void injectMembers(SettingsItemViewModel instance) {
    // A provider may hand out a new object on each get, so injecting the same view model twice can
    // replace its managers.
    injectPreferenceManager(instance, preferenceManagerProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  public static void injectAnalyticsManager(SettingsItemViewModel instance, AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  public static void injectPreferenceManager(SettingsItemViewModel instance, PreferenceManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }
}
