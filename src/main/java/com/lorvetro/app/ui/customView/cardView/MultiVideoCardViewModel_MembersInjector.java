package com.lorvetro.app.ui.customView.cardView;

import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.data.source.FeedDataRepository;
import com.lorvetro.app.data.source.MultiVideoDataRepository;
import com.lorvetro.app.data.source.SearchDataRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class MultiVideoCardViewModel_MembersInjector implements MembersInjector<MultiVideoCardViewModel> {
  // Members are injected through the static methods below
  @Override
  public void injectMembers(MultiVideoCardViewModel instance) {
  }

  /**
   * Each method sets one field, so those fields must not be private.
   */
  public static void injectSearchDataRepository(MultiVideoCardViewModel instance,
      SearchDataRepository searchDataRepository) {
    instance.searchDataRepository = searchDataRepository;
  }

  public static void injectFeedDataRepository(MultiVideoCardViewModel instance,
      FeedDataRepository feedDataRepository) {
    instance.feedDataRepository = feedDataRepository;
  }

  public static void injectMultiVideoDataRepository(MultiVideoCardViewModel instance,
      MultiVideoDataRepository multiVideoDataRepository) {
    instance.multiVideoDataRepository = multiVideoDataRepository;
  }

  public static void injectAnalyticsManager(MultiVideoCardViewModel instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
