/*
 * Dagger-generated injector that fills SocialActionViewModel's seven package-private dependency
 * fields: the bookmark, like, config and relevancy repositories, analytics, preferences and image
 * utilities. The constructor stores one Provider per field. injectMembers takes a value from each
 * in declaration order and assigns it through the matching static method. Each static method is a
 * plain field assignment that generated component code can also call on its own. The fields must
 * not become private, or these same-package assignments stop compiling.
 */
package com.lorvetro.app.ui.customView;

import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.data.source.BookmarkDataRepository;
import com.lorvetro.app.data.source.ConfigDataRepository;
import com.lorvetro.app.data.source.LikeDataRepository;
import com.lorvetro.app.data.source.RelevancyDataRepository;
import com.lorvetro.app.utils.ImageUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata({})
public final class SocialActionViewModel_MembersInjector implements MembersInjector<SocialActionViewModel> {
  private final Provider<BookmarkDataRepository> bookmarkRepositoryProvider;

  private final Provider<LikeDataRepository> likeRepositoryProvider;

  private final Provider<ConfigDataRepository> configRepositoryProvider;

  private final Provider<AnalyticsManager> analyticsProvider;

  private final Provider<PreferenceManager> preferencesProvider;

  private final Provider<RelevancyDataRepository> relevancyRepositoryProvider;

  private final Provider<ImageUtils> imageUtilsProvider;

  // Keeps the providers rather than their values, so no dependency is resolved until injectMembers
  // runs.
  public SocialActionViewModel_MembersInjector(
      Provider<BookmarkDataRepository> bookmarkRepositoryProvider,
      Provider<LikeDataRepository> likeRepositoryProvider,
      Provider<ConfigDataRepository> configRepositoryProvider,
      Provider<AnalyticsManager> analyticsProvider,
      Provider<PreferenceManager> preferencesProvider,
      Provider<RelevancyDataRepository> relevancyRepositoryProvider,
      Provider<ImageUtils> imageUtilsProvider) {
    this.bookmarkRepositoryProvider = bookmarkRepositoryProvider;
    this.likeRepositoryProvider = likeRepositoryProvider;
    this.configRepositoryProvider = configRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.preferencesProvider = preferencesProvider;
    this.relevancyRepositoryProvider = relevancyRepositoryProvider;
    this.imageUtilsProvider = imageUtilsProvider;
  }

  // Calls each provider's get() once per injection. Whether values are shared across instances
  // depends on how each binding is scoped in the component.
  @Override
  public void injectMembers(SocialActionViewModel instance) {
    injectBookmarkRepository(instance, bookmarkRepositoryProvider.get());
    injectLikeRepository(instance, likeRepositoryProvider.get());
    injectConfigRepository(instance, configRepositoryProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectRelevancyRepository(instance, relevancyRepositoryProvider.get());
    injectImageUtils(instance, imageUtilsProvider.get());
  }

  // Stores the repository as given, with no null check, overwriting any earlier value; the other
  // setters below work the same way.
  public static void injectBookmarkRepository(SocialActionViewModel instance,
      BookmarkDataRepository bookmarkRepository) {
    instance.bookmarkRepository = bookmarkRepository;
  }

  public static void injectLikeRepository(SocialActionViewModel instance,
      LikeDataRepository likeRepository) {
    instance.likeRepository = likeRepository;
  }

  public static void injectConfigRepository(SocialActionViewModel instance,
      ConfigDataRepository configRepository) {
    instance.configRepository = configRepository;
  }

  public static void injectAnalytics(SocialActionViewModel instance, AnalyticsManager analytics) {
    instance.analytics = analytics;
  }

  public static void injectPreferences(SocialActionViewModel instance,
      PreferenceManager preferences) {
    instance.preferences = preferences;
  }

  public static void injectRelevancyRepository(SocialActionViewModel instance,
      RelevancyDataRepository relevancyRepository) {
    instance.relevancyRepository = relevancyRepository;
  }

  public static void injectImageUtils(SocialActionViewModel instance, ImageUtils imageUtils) {
    instance.imageUtils = imageUtils;
  }
}
