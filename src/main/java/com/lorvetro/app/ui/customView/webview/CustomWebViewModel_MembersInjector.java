/*
 * Dagger-generated injector that fills CustomWebViewModel's two package-private manager fields.
 * Each injectMembers call takes one value from each provider and assigns it directly, the
 * preference manager first. The static methods let generated code set a single field without an
 * injector instance.
 */
package com.lorvetro.app.ui.customView.webview;

import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.common.PreferenceManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class CustomWebViewModel_MembersInjector
    implements MembersInjector<CustomWebViewModel> {
  @Override
  public void injectMembers(CustomWebViewModel instance) {
    injectPreferenceManager(instance, preferenceManagerProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public CustomWebViewModel_MembersInjector(
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static void injectPreferenceManager(
      CustomWebViewModel instance, PreferenceManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }

  public static void injectAnalyticsManager(
      CustomWebViewModel instance, AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
