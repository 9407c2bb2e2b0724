/*
 * Sets the two injected fields of a QuickArticlePugmarkFragmentVM. The constructor keeps one
 * provider per dependency, and injectMembers asks each for an instance and passes it to a static
 * setter that writes the field directly.
 */
package com.lorvetro.app.ui.fragments;

import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.common.PreferenceManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class QuickArticlePugmarkFragmentVM_MembersInjector implements MembersInjector<QuickArticlePugmarkFragmentVM> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  public QuickArticlePugmarkFragmentVM_MembersInjector(Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<PreferenceManager> preferenceManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  @Override
  public void injectMembers(QuickArticlePugmarkFragmentVM instance) {
    // The providers are asked again on every injectMembers call, so whether instances are shared
    // depends on how each provider is scoped.
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectPreferenceManager(instance, preferenceManagerProvider.get());
  }

  public static void injectAnalyticsManager(QuickArticlePugmarkFragmentVM instance, AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  public static void injectPreferenceManager(QuickArticlePugmarkFragmentVM instance, PreferenceManager preferenceManager) {
    // The preference manager is stored in the field named preferences, not preferenceManager, so
    // code reading the view model must use that name.
    instance.preferences = preferenceManager;
  }
}
