/*
 * Dagger-generated injector that fills the analyticsManager, preferenceManager and imageUtils
 * fields of a RelevancyBottomSheet2. injectMembers takes one value from each provider and assigns
 * them in that order through static helpers. The helpers write the fields directly, so those
 * fields cannot be private, and each helper can also be called alone to set a single field.
 */
package com.lorvetro.app.ui.fragments.bottomsheet;

import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.utils.ImageUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class RelevancyBottomSheet2_MembersInjector implements MembersInjector<RelevancyBottomSheet2> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<ImageUtils> imageUtilsProvider;

  public RelevancyBottomSheet2_MembersInjector(Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<ImageUtils> imageUtilsProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.imageUtilsProvider = imageUtilsProvider;
  }

  /**
   * Each call pulls a fresh value from every provider, so injecting again may replace earlier
   * instances unless the providers are scoped.
   */
  @Override
  public void injectMembers(RelevancyBottomSheet2 instance) {
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectPreferenceManager(instance, preferenceManagerProvider.get());
    injectImageUtils(instance, imageUtilsProvider.get());
  }

  public static void injectAnalyticsManager(RelevancyBottomSheet2 instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  public static void injectPreferenceManager(RelevancyBottomSheet2 instance,
      PreferenceManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }

  public static void injectImageUtils(RelevancyBottomSheet2 instance, ImageUtils imageUtils) {
    instance.imageUtils = imageUtils;
  }
}
