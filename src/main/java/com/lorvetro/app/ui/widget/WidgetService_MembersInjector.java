/*
 * Sets WidgetService's three injected fields from stored providers. injectMembers fetches a
 * FeedDataRepository, an ImageUtils and a PreferenceManager in that order. Each is written
 * directly into its field through a static setter. These match the three dependencies that
 * StackRemoteViewsFactory's constructor takes alongside a context and an intent.
 */
package com.lorvetro.app.ui.widget;

import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.data.source.FeedDataRepository;
import com.lorvetro.app.utils.ImageUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class WidgetService_MembersInjector implements MembersInjector<WidgetService> {
  private final Provider<FeedDataRepository> feedDataRepositoryProvider;

  private final Provider<ImageUtils> imageUtilsProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  public WidgetService_MembersInjector(Provider<FeedDataRepository> feedDataRepositoryProvider, Provider<ImageUtils> imageUtilsProvider, Provider<PreferenceManager> preferenceManagerProvider) {
    this.feedDataRepositoryProvider = feedDataRepositoryProvider;
    this.imageUtilsProvider = imageUtilsProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  /**
   * The providers are resolved here rather than in the constructor, so each injection gets
   * whatever the bindings supply at that moment.
   */
  @Override
  public void injectMembers(WidgetService instance) {
    injectFeedDataRepository(instance, feedDataRepositoryProvider.get());
    injectImageUtils(instance, imageUtilsProvider.get());
    injectPreferenceManager(instance, preferenceManagerProvider.get());
  }

  /**
   * Static, so a caller that already holds a repository can set the field without any provider.
   */
  public static void injectFeedDataRepository(WidgetService instance,
      FeedDataRepository feedDataRepository) {
    instance.feedDataRepository = feedDataRepository;
  }

  public static void injectImageUtils(WidgetService instance, ImageUtils imageUtils) {
    instance.imageUtils = imageUtils;
  }

  public static void injectPreferenceManager(WidgetService instance,
      PreferenceManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }
}
