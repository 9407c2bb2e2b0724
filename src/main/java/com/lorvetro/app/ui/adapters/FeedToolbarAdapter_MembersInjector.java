/*
 * Dagger members injector that sets the preferenceManager and imageUtils fields of a
 * FeedToolbarAdapter. create wraps the two providers in a new injector. Each injectMembers call
 * pulls one value from each provider and assigns it through the static helpers, which write the
 * fields directly.
 */
package com.lorvetro.app.ui.adapters;

import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.utils.ImageUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata(
    {
    }
)
public final class FeedToolbarAdapter_MembersInjector implements MembersInjector<FeedToolbarAdapter> {
  @Override
  public void injectMembers(FeedToolbarAdapter instance) {
    // preferenceManager is assigned before imageUtils, so a failure in the second provider leaves
    // the first field already set.
    injectPreferenceManager(instance, preferenceManagerProvider.get());
    injectImageUtils(instance, imageUtilsProvider.get());
  }

  public static MembersInjector<FeedToolbarAdapter> create(
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<ImageUtils> imageUtilsProvider) {
    return new FeedToolbarAdapter_MembersInjector(preferenceManagerProvider, imageUtilsProvider);
  }

  public static void injectPreferenceManager(FeedToolbarAdapter instance,
      PreferenceManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }

  public static void injectImageUtils(FeedToolbarAdapter instance,
      ImageUtils imageUtils) {
    instance.imageUtils = imageUtils;
  }

  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<ImageUtils> imageUtilsProvider;

  private FeedToolbarAdapter_MembersInjector(Provider<PreferenceManager> preferenceManagerProvider,
      Provider<ImageUtils> imageUtilsProvider) {
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.imageUtilsProvider = imageUtilsProvider;
  }
}
