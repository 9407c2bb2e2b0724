/*
 * Dagger-generated injector that fills five non-private fields of NewsCardViewModel: the news,
 * overlay and bookmark repositories, the image helper and the analytics manager. The constructor
 * stores one provider for each field. injectMembers asks each provider for a value once per call
 * and passes it to a static setter that assigns the field directly. NewsCardViewModel's
 * constructor runs this injection through the app component, so the fields are set before any of
 * its methods can use them.
 */
package com.lorvetro.app.ui.customView.cardView;

import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.data.source.BookmarkDataRepository;
import com.lorvetro.app.data.source.NewsDataRepository;
import com.lorvetro.app.data.source.OverlayDataRepository;
import com.lorvetro.app.utils.ImageUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class NewsCardViewModel_MembersInjector implements MembersInjector<NewsCardViewModel> {
  private final Provider<NewsDataRepository> newsRepositoryProvider;

  private final Provider<OverlayDataRepository> overlayRepositoryProvider;

  private final Provider<BookmarkDataRepository> bookmarkRepositoryProvider;

  private final Provider<ImageUtils> imageUtilsProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  /**
   * The order of the parameters decides which provider feeds which field, so callers must pass the
   * providers in this exact order.
   */
  public NewsCardViewModel_MembersInjector(Provider<NewsDataRepository> newsRepositoryProvider,
      Provider<OverlayDataRepository> overlayRepositoryProvider,
      Provider<BookmarkDataRepository> bookmarkRepositoryProvider,
      Provider<ImageUtils> imageUtilsProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.newsRepositoryProvider = newsRepositoryProvider;
    this.overlayRepositoryProvider = overlayRepositoryProvider;
    this.bookmarkRepositoryProvider = bookmarkRepositoryProvider;
    this.imageUtilsProvider = imageUtilsProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public void injectMembers(NewsCardViewModel instance) {
    // Injection runs field by field. A provider that throws stops the rest, leaving later fields
    // such as analyticsManager null.
    injectNewsDataRepository(instance, newsRepositoryProvider.get());
    injectOverlayDataRepository(instance, overlayRepositoryProvider.get());
    injectBookmarkDataRepository(instance, bookmarkRepositoryProvider.get());
    injectImageUtils(instance, imageUtilsProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  public static void injectNewsDataRepository(NewsCardViewModel instance,
      NewsDataRepository newsRepository) {
    instance.newsRepository = newsRepository;
  }

  public static void injectOverlayDataRepository(NewsCardViewModel instance,
      OverlayDataRepository overlayRepository) {
    instance.overlayRepository = overlayRepository;
  }

  public static void injectBookmarkDataRepository(NewsCardViewModel instance,
      BookmarkDataRepository bookmarkRepository) {
    instance.bookmarkRepository = bookmarkRepository;
  }

  /**
   * The setters assign the fields and nothing more, so passing null leaves that dependency null in
   * the view model.
   */
  public static void injectImageUtils(NewsCardViewModel instance, ImageUtils imageUtils) {
    instance.imageUtils = imageUtils;
  }

  public static void injectAnalyticsManager(NewsCardViewModel instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
