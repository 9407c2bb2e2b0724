/*
 * Dagger member injector that fills the three @Inject fields of SearchNewsAdapter from their
 * providers. injectMembers asks each provider once per call, in a fixed order, and passes the
 * value to a static setter that writes the package-visible field directly. Each setter can also be
 * called on its own.
 */
package com.lorvetro.app.ui.customView.search.adapter;

import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.utils.ImageUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class SearchNewsAdapter_MembersInjector implements MembersInjector<SearchNewsAdapter> {
  private final Provider<ImageUtils> imageUtilsProvider;
  private final Provider<PreferenceManager> preferenceManagerProvider;
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public SearchNewsAdapter_MembersInjector(Provider<ImageUtils> imageUtilsProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.imageUtilsProvider = imageUtilsProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  /**
   * Each call fetches values from the providers again; whether those are new or shared objects
   * depends on how they are bound.
   */
  @Override
  public void injectMembers(SearchNewsAdapter instance) {
    injectImageUtils(instance, imageUtilsProvider.get());
    injectPreferenceManager(instance, preferenceManagerProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  /**
   * Writes the field directly, which works only because the field is not private and sits in this
   * package.
   */
  public static void injectImageUtils(SearchNewsAdapter instance, ImageUtils imageUtils) {
    instance.imageUtils = imageUtils;
  }

  public static void injectPreferenceManager(SearchNewsAdapter instance,
      PreferenceManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }

  public static void injectAnalyticsManager(SearchNewsAdapter instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
