/*
 * Sets WidgetProvider's two injected fields. injectMembers takes an AnalyticsManager and then a
 * PreferenceManager from the stored providers. It writes each field directly through a static
 * setter. This works because WidgetProvider declares both fields package-visible in the same
 * package.
 */
package com.lorvetro.app.ui.widget;

import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.common.PreferenceManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class WidgetProvider_MembersInjector implements MembersInjector<WidgetProvider> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  public WidgetProvider_MembersInjector(Provider<AnalyticsManager> analyticsManagerProvider, Provider<PreferenceManager> preferenceManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  /**
   * Each call asks both providers again, and repeated injection overwrites the fields with
   * whatever they return.
   */
  @Override
  public void injectMembers(WidgetProvider instance) {
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectPreferenceManager(instance, preferenceManagerProvider.get());
  }

  public static void injectAnalyticsManager(WidgetProvider instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  public static void injectPreferenceManager(WidgetProvider instance,
      PreferenceManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }
}
