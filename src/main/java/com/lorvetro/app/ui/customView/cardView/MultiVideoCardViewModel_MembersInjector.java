/*
 * Dagger-generated injector that fills four non-private fields of MultiVideoCardViewModel: the
 * search, feed and multi-video repositories and the analytics manager. The constructor stores one
 * provider for each field. injectMembers asks each provider for a value once per call, in a fixed
 * order, and passes it to the matching static setter. The setters write the fields directly, so
 * the field names and their visibility in the view model must match what this class expects.
 */
package com.lorvetro.app.ui.customView.cardView;

import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.data.source.FeedDataRepository;
import com.lorvetro.app.data.source.MultiVideoDataRepository;
import com.lorvetro.app.data.source.SearchDataRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class MultiVideoCardViewModel_MembersInjector implements MembersInjector<MultiVideoCardViewModel> {
  private final Provider<SearchDataRepository> searchDataRepositoryProvider;

  private final Provider<FeedDataRepository> feedDataRepositoryProvider;

  private final Provider<MultiVideoDataRepository> multiVideoDataRepositoryProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  /**
   * The providers are kept as they are and not resolved here, so nothing is created until an
   * instance is injected.
   */
  public MultiVideoCardViewModel_MembersInjector(Provider<SearchDataRepository> searchDataRepositoryProvider,
      Provider<FeedDataRepository> feedDataRepositoryProvider,
      Provider<MultiVideoDataRepository> multiVideoDataRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.searchDataRepositoryProvider = searchDataRepositoryProvider;
    this.feedDataRepositoryProvider = feedDataRepositoryProvider;
    this.multiVideoDataRepositoryProvider = multiVideoDataRepositoryProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public void injectMembers(MultiVideoCardViewModel instance) {
    // Whether get() returns a shared or a new object depends on the provider's binding. This class
    // caches nothing, so every injected instance gets what the provider returns at that moment.
    injectSearchDataRepository(instance, searchDataRepositoryProvider.get());
    injectFeedDataRepository(instance, feedDataRepositoryProvider.get());
    injectMultiVideoDataRepository(instance, multiVideoDataRepositoryProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  /**
   * The static setters can also be called without an injector instance, for example to set a
   * single dependency.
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
