package com.lorvetro.app.ui.widget;

import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.common.PreferenceManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Dagger-generated; onReceive fills these fields through the app component, so they must stay
 * non-private and keep these names.
 */
@QualifierMetadata
@DaggerGenerated
public final class WidgetProvider_MembersInjector implements MembersInjector<WidgetProvider> {
  public static void injectAnalyticsManager(WidgetProvider instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  public static void injectPreferenceManager(WidgetProvider instance,
      PreferenceManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }
}
