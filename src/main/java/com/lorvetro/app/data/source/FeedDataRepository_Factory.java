/*
 * Builds FeedDataRepository objects. create captures fifteen providers, and get resolves each one
 * and passes the results to newInstance, which calls the fifteen-argument constructor. The
 * dependencies fall into three groups: two local sources (feed ids and metadata), shared helpers
 * (preferences, analytics, Context, RxBus) and nine other repositories, including
 * GlobalDataRepository and UserDataRepository. Building one feed repository therefore pulls an
 * object from each of those providers as well. No instance is kept, so every get call yields a new
 * FeedDataRepository.
 */
package com.lorvetro.app.data.source;

import android.content.Context;

import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.common.RxBus;
import com.lorvetro.app.data.source.local.FeedIdLocalDataSource;
import com.lorvetro.app.data.source.local.MetadataLocalDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for FeedDataRepository. The providers follow the constructor's parameter order.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FeedDataRepository_Factory implements Factory<FeedDataRepository> {
  /**
   * Local source of feed ids. It is resolved first on every get call because it is the first
   * argument passed.
   */
  private final Provider<FeedIdLocalDataSource> feedIdLocalDataSourceProvider;

  /**
   * Local metadata source. SearchDataRepository_Factory also takes a MetadataLocalDataSource
   * provider, so both repositories can share one if they are bound to the same provider.
   */
  private final Provider<MetadataLocalDataSource> metadataLocalDataSourceProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  /**
   * The nine repository providers start here. Each is resolved again on every get call, so the
   * cost of building a feed repository includes building, or fetching, all nine.
   */
  private final Provider<NewsCardDataRepository> newsCardDataRepositoryProvider;

  /**
   * The bookmark, like and read repositories also appear among GlobalDataRepository_Factory's
   * providers. When the global repository comes from that factory, they are resolved both here and
   * inside the global one. Whether these are the same objects depends on the bindings.
   */
  private final Provider<BookmarkDataRepository> bookmarkDataRepositoryProvider;

  private final Provider<LikeDataRepository> likeDataRepositoryProvider;

  private final Provider<ReadDataRepository> readDataRepositoryProvider;

  private final Provider<NewsDataRepository> newsDataRepositoryProvider;

  /**
   * GlobalDataRepository_Factory needs twelve providers of its own, so resolving this one can
   * start a large chain of further lookups.
   */
  private final Provider<GlobalDataRepository> globalDataRepositoryProvider;

  /**
   * UserDataRepository is also injected into the config and search repositories through their
   * factories.
   */
  private final Provider<UserDataRepository> userDataRepositoryProvider;

  private final Provider<NewsMetaDataRepository> newsMetaDataRepositoryProvider;

  private final Provider<RelevancyDataRepository> relevancyDataRepositoryProvider;

  /**
   * Android Context for the repository. Its kind depends on the binding behind the provider.
   */
  private final Provider<Context> contextProvider;

  /**
   * RxBus is the last argument, so it is resolved only after all fourteen earlier providers have
   * returned without throwing.
   */
  private final Provider<RxBus> rxBusProvider;

  /**
   * All fifteen providers are stored unchanged and unchecked. A null one fails only later, with a
   * NullPointerException in get.
   */
  private FeedDataRepository_Factory(
      Provider<FeedIdLocalDataSource> feedIdLocalDataSourceProvider,
      Provider<MetadataLocalDataSource> metadataLocalDataSourceProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<NewsCardDataRepository> newsCardDataRepositoryProvider,
      Provider<BookmarkDataRepository> bookmarkDataRepositoryProvider,
      Provider<LikeDataRepository> likeDataRepositoryProvider,
      Provider<ReadDataRepository> readDataRepositoryProvider,
      Provider<NewsDataRepository> newsDataRepositoryProvider,
      Provider<GlobalDataRepository> globalDataRepositoryProvider,
      Provider<UserDataRepository> userDataRepositoryProvider,
      Provider<NewsMetaDataRepository> newsMetaDataRepositoryProvider,
      Provider<RelevancyDataRepository> relevancyDataRepositoryProvider,
      Provider<Context> contextProvider,
      Provider<RxBus> rxBusProvider) {
    this.feedIdLocalDataSourceProvider = feedIdLocalDataSourceProvider;
    this.metadataLocalDataSourceProvider = metadataLocalDataSourceProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.newsCardDataRepositoryProvider = newsCardDataRepositoryProvider;
    this.bookmarkDataRepositoryProvider = bookmarkDataRepositoryProvider;
    this.likeDataRepositoryProvider = likeDataRepositoryProvider;
    this.readDataRepositoryProvider = readDataRepositoryProvider;
    this.newsDataRepositoryProvider = newsDataRepositoryProvider;
    this.globalDataRepositoryProvider = globalDataRepositoryProvider;
    this.userDataRepositoryProvider = userDataRepositoryProvider;
    this.newsMetaDataRepositoryProvider = newsMetaDataRepositoryProvider;
    this.relevancyDataRepositoryProvider = relevancyDataRepositoryProvider;
    this.contextProvider = contextProvider;
    this.rxBusProvider = rxBusProvider;
  }

  @Override
  public FeedDataRepository get() {
    // Providers are queried strictly left to right, from the feed id source first to the RxBus
    // last. An exception from any provider stops construction before the later ones run.
    return newInstance(feedIdLocalDataSourceProvider.get(), metadataLocalDataSourceProvider.get(), preferenceManagerProvider.get(), analyticsManagerProvider.get(), newsCardDataRepositoryProvider.get(), bookmarkDataRepositoryProvider.get(), likeDataRepositoryProvider.get(), readDataRepositoryProvider.get(), newsDataRepositoryProvider.get(), globalDataRepositoryProvider.get(), userDataRepositoryProvider.get(), newsMetaDataRepositoryProvider.get(), relevancyDataRepositoryProvider.get(), contextProvider.get(), rxBusProvider.get());
  }

  /**
   * Static entry point for obtaining the factory. It passes the fifteen providers straight to the
   * private constructor in the same order.
   */
  public static FeedDataRepository_Factory create(
      Provider<FeedIdLocalDataSource> feedIdLocalDataSourceProvider,
      Provider<MetadataLocalDataSource> metadataLocalDataSourceProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<NewsCardDataRepository> newsCardDataRepositoryProvider,
      Provider<BookmarkDataRepository> bookmarkDataRepositoryProvider,
      Provider<LikeDataRepository> likeDataRepositoryProvider,
      Provider<ReadDataRepository> readDataRepositoryProvider,
      Provider<NewsDataRepository> newsDataRepositoryProvider,
      Provider<GlobalDataRepository> globalDataRepositoryProvider,
      Provider<UserDataRepository> userDataRepositoryProvider,
      Provider<NewsMetaDataRepository> newsMetaDataRepositoryProvider,
      Provider<RelevancyDataRepository> relevancyDataRepositoryProvider,
      Provider<Context> contextProvider,
      Provider<RxBus> rxBusProvider) {
    return new FeedDataRepository_Factory(feedIdLocalDataSourceProvider, metadataLocalDataSourceProvider, preferenceManagerProvider, analyticsManagerProvider, newsCardDataRepositoryProvider, bookmarkDataRepositoryProvider, likeDataRepositoryProvider, readDataRepositoryProvider, newsDataRepositoryProvider, globalDataRepositoryProvider, userDataRepositoryProvider, newsMetaDataRepositoryProvider, relevancyDataRepositoryProvider, contextProvider, rxBusProvider);
  }

  /**
   * Lets code that already holds the fifteen dependencies build a repository without providers.
   * get also uses this method, so the construction logic exists only here.
   */
  public static FeedDataRepository newInstance(
      FeedIdLocalDataSource feedIdLocalDataSource,
      MetadataLocalDataSource metadataLocalDataSource,
      PreferenceManager preferenceManager,
      AnalyticsManager analyticsManager,
      NewsCardDataRepository newsCardDataRepository,
      BookmarkDataRepository bookmarkDataRepository,
      LikeDataRepository likeDataRepository,
      ReadDataRepository readDataRepository,
      NewsDataRepository newsDataRepository,
      GlobalDataRepository globalDataRepository,
      UserDataRepository userDataRepository,
      NewsMetaDataRepository newsMetaDataRepository,
      RelevancyDataRepository relevancyDataRepository,
      Context context,
      RxBus rxBus) {
    // Argument order must match the FeedDataRepository constructor. Every parameter has a
    // different declared type, so a mismatch is caught by the compiler unless two of these types
    // are assignable to each other.
    return new FeedDataRepository(feedIdLocalDataSource, metadataLocalDataSource, preferenceManager, analyticsManager, newsCardDataRepository, bookmarkDataRepository, likeDataRepository, readDataRepository, newsDataRepository, globalDataRepository, userDataRepository, newsMetaDataRepository, relevancyDataRepository, context, rxBus);
  }
}
