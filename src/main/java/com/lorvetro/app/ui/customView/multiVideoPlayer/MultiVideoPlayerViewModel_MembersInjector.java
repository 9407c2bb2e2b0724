/*
 * Dagger-generated injector that sets the video player view model's analytics, preference and
 * image utility fields. injectMembers reads each provider once per call and hands the result to a
 * static method that writes the field directly, so those fields must stay non-private and in the
 * same package.
 */
package com.lorvetro.app.ui.customView.multiVideoPlayer;

import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.utils.ImageUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class MultiVideoPlayerViewModel_MembersInjector implements MembersInjector<MultiVideoPlayerViewModel> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<ImageUtils> imageUtilsProvider;

  /**
   * Only stores the three providers; no dependency is created until injectMembers runs.
   */
  public MultiVideoPlayerViewModel_MembersInjector(
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<ImageUtils> imageUtilsProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.imageUtilsProvider = imageUtilsProvider;
  }

  /**
   * A fresh get call per injection yields a new or shared instance depending on each binding's
   * scope, and reinjecting replaces all three fields.
   */
  @Override
  public void injectMembers(MultiVideoPlayerViewModel instance) {
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectPreferenceManager(instance, preferenceManagerProvider.get());
    injectImageUtils(instance, imageUtilsProvider.get());
  }

  /**
   * Static so the component can set one field on an existing instance without building this
   * injector.
   */
  public static void injectAnalyticsManager(MultiVideoPlayerViewModel instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  public static void injectPreferenceManager(MultiVideoPlayerViewModel instance,
      PreferenceManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }

  public static void injectImageUtils(MultiVideoPlayerViewModel instance, ImageUtils imageUtils) {
    instance.imageUtils = imageUtils;
  }
}
