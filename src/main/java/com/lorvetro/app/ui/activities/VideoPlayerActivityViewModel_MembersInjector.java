/*
 * Dagger-generated injector that sets the view model's preferences and analytics fields.
 * injectMembers asks each provider for an instance on every call and hands it to the matching
 * static setter. The setters assign the fields from another class, so those fields cannot be
 * private. A caller that already holds the dependencies can use the static setters directly.
 */
package com.lorvetro.app.ui.activities;

import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.common.PreferenceManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class VideoPlayerActivityViewModel_MembersInjector implements MembersInjector<VideoPlayerActivityViewModel> {
  private final Provider<PreferenceManager> preferencesProvider;

  private final Provider<AnalyticsManager> analyticsProvider;

  public VideoPlayerActivityViewModel_MembersInjector(Provider<PreferenceManager> preferencesProvider,
      Provider<AnalyticsManager> analyticsProvider) {
    this.preferencesProvider = preferencesProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public void injectMembers(VideoPlayerActivityViewModel instance) {
    injectPreferences(instance, this.preferencesProvider.get());
    injectAnalytics(instance, this.analyticsProvider.get());
  }

  public static void injectPreferences(VideoPlayerActivityViewModel instance,
      PreferenceManager preferences) {
    instance.preferences = preferences;
  }

  public static void injectAnalytics(VideoPlayerActivityViewModel instance,
      AnalyticsManager analytics) {
    instance.analytics = analytics;
  }
}
