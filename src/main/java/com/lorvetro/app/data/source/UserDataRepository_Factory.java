/*
 * Builds UserDataRepository objects from eleven providers. They supply the remote user source, the
 * vendor and watchlist local sources, the preference and analytics managers, the RxBus, and five
 * repositories: bookmark, like, news, question and relevancy. get resolves every provider in
 * parameter order and passes the results to newInstance, which calls the constructor, so each get
 * returns a new repository. The config, feed and search factories shown all take a
 * UserDataRepository provider, while this factory takes none of the other repositories those
 * factories build. The user repository can therefore be built before them.
 */
package com.lorvetro.app.data.source;

import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.common.RxBus;
import com.lorvetro.app.data.source.local.VendorLocalDataSource;
import com.lorvetro.app.data.source.local.WatchlistLocalDataSource;
import com.lorvetro.app.data.source.remote.UserRemoteDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for UserDataRepository. The providers follow the constructor's parameter order.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UserDataRepository_Factory implements Factory<UserDataRepository> {
  /**
   * Remote user source, the first dependency resolved on each get call.
   */
  private final Provider<UserRemoteDataSource> remoteDataSourceProvider;

  /**
   * Vendor local source. SearchDataRepository_Factory also requests one.
   */
  private final Provider<VendorLocalDataSource> vendorLocalDataSourceProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  /**
   * The bookmark and like repository providers match dependencies of the feed and global
   * repositories too. Whether all of them receive the same objects is decided by the bindings.
   */
  private final Provider<BookmarkDataRepository> bookmarkRepositoryProvider;

  private final Provider<LikeDataRepository> likeRepositoryProvider;

  private final Provider<NewsDataRepository> newsRepositoryProvider;

  private final Provider<QuestionDataRepository> questionRepositoryProvider;

  /**
   * The relevancy repository is also a dependency of FeedDataRepository.
   */
  private final Provider<RelevancyDataRepository> relevancyRepositoryProvider;

  /**
   * In this factory the RxBus comes before the analytics manager, unlike the config factory.
   * Because each argument list here follows this factory's own constructor, the two lists must not
   * be aligned with each other.
   */
  private final Provider<RxBus> rxBusProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  /**
   * Watchlist local source. It is the last parameter even though it is a local source like
   * vendorLocalDataSource, so it is resolved after every other provider.
   */
  private final Provider<WatchlistLocalDataSource> watchlistLocalDataSourceProvider;

  /**
   * Stores the eleven providers without validation. A null one fails only as a
   * NullPointerException when get calls it.
   */
  private UserDataRepository_Factory(
      Provider<UserRemoteDataSource> remoteDataSourceProvider,
      Provider<VendorLocalDataSource> vendorLocalDataSourceProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<BookmarkDataRepository> bookmarkRepositoryProvider,
      Provider<LikeDataRepository> likeRepositoryProvider,
      Provider<NewsDataRepository> newsRepositoryProvider,
      Provider<QuestionDataRepository> questionRepositoryProvider,
      Provider<RelevancyDataRepository> relevancyRepositoryProvider,
      Provider<RxBus> rxBusProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<WatchlistLocalDataSource> watchlistLocalDataSourceProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.vendorLocalDataSourceProvider = vendorLocalDataSourceProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.bookmarkRepositoryProvider = bookmarkRepositoryProvider;
    this.likeRepositoryProvider = likeRepositoryProvider;
    this.newsRepositoryProvider = newsRepositoryProvider;
    this.questionRepositoryProvider = questionRepositoryProvider;
    this.relevancyRepositoryProvider = relevancyRepositoryProvider;
    this.rxBusProvider = rxBusProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.watchlistLocalDataSourceProvider = watchlistLocalDataSourceProvider;
  }

  @Override
  public UserDataRepository get() {
    // Arguments are evaluated left to right. A provider that throws prevents the later providers
    // from being called and no repository is created.
    return newInstance(remoteDataSourceProvider.get(), vendorLocalDataSourceProvider.get(), preferenceManagerProvider.get(), bookmarkRepositoryProvider.get(), likeRepositoryProvider.get(), newsRepositoryProvider.get(), questionRepositoryProvider.get(), relevancyRepositoryProvider.get(), rxBusProvider.get(), analyticsManagerProvider.get(), watchlistLocalDataSourceProvider.get());
  }

  /**
   * The only way to obtain a factory from outside the class. It passes the eleven providers
   * through in the same order.
   */
  public static UserDataRepository_Factory create(
      Provider<UserRemoteDataSource> remoteDataSourceProvider,
      Provider<VendorLocalDataSource> vendorLocalDataSourceProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<BookmarkDataRepository> bookmarkRepositoryProvider,
      Provider<LikeDataRepository> likeRepositoryProvider,
      Provider<NewsDataRepository> newsRepositoryProvider,
      Provider<QuestionDataRepository> questionRepositoryProvider,
      Provider<RelevancyDataRepository> relevancyRepositoryProvider,
      Provider<RxBus> rxBusProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<WatchlistLocalDataSource> watchlistLocalDataSourceProvider) {
    return new UserDataRepository_Factory(remoteDataSourceProvider, vendorLocalDataSourceProvider, preferenceManagerProvider, bookmarkRepositoryProvider, likeRepositoryProvider, newsRepositoryProvider, questionRepositoryProvider, relevancyRepositoryProvider, rxBusProvider, analyticsManagerProvider, watchlistLocalDataSourceProvider);
  }

  /**
   * Creates a repository from ready-made dependencies with no providers involved. get relies on it
   * for the actual construction.
   */
  public static UserDataRepository newInstance(
      UserRemoteDataSource remoteDataSource,
      VendorLocalDataSource vendorLocalDataSource,
      PreferenceManager preferenceManager,
      BookmarkDataRepository bookmarkRepository,
      LikeDataRepository likeRepository,
      NewsDataRepository newsRepository,
      QuestionDataRepository questionRepository,
      RelevancyDataRepository relevancyRepository,
      RxBus rxBus,
      AnalyticsManager analyticsManager,
      WatchlistLocalDataSource watchlistLocalDataSource) {
    // Must mirror the UserDataRepository constructor's parameter order. A change there means
    // editing this call, the parameter lists of newInstance, create and the constructor, the
    // fields and get.
    return new UserDataRepository(remoteDataSource, vendorLocalDataSource, preferenceManager, bookmarkRepository, likeRepository, newsRepository, questionRepository, relevancyRepository, rxBus, analyticsManager, watchlistLocalDataSource);
  }
}
