/*
 * A Dagger-generated injector that sets the analytics and preference manager fields of a
 * YoutubeNativeViewModel from its providers. injectMembers calls get on each provider on every
 * injection, analytics first. The static helpers assign the package-private fields directly.
 */
package com.lorvetro.app.ui.customView.youtube;

import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.common.PreferenceManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class YoutubeNativeViewModel_MembersInjector implements MembersInjector<YoutubeNativeViewModel> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  public YoutubeNativeViewModel_MembersInjector(Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<PreferenceManager> preferenceManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  @Override
  public void injectMembers(YoutubeNativeViewModel instance) {
    // Whether repeated injections share one instance depends on the providers' scope.
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectPreferenceManager(instance, preferenceManagerProvider.get());
  }

  public static void injectAnalyticsManager(YoutubeNativeViewModel instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  public static void injectPreferenceManager(YoutubeNativeViewModel instance,
      PreferenceManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }
}
