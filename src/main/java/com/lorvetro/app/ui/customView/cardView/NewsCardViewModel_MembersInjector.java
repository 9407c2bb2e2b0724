package com.lorvetro.app.ui.customView.cardView;

import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.data.source.BookmarkDataRepository;
import com.lorvetro.app.data.source.NewsDataRepository;
import com.lorvetro.app.data.source.OverlayDataRepository;
import com.lorvetro.app.utils.ImageUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class NewsCardViewModel_MembersInjector implements MembersInjector<NewsCardViewModel> {
  // Members are injected through the static methods below
  @Override
  public void injectMembers(NewsCardViewModel instance) {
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

  public static void injectImageUtils(NewsCardViewModel instance, ImageUtils imageUtils) {
    instance.imageUtils = imageUtils;
  }

  public static void injectAnalyticsManager(NewsCardViewModel instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
