/*
 * Builds SearchDataRepository objects from ten providers. They cover remote and local search
 * sources, the vendor and metadata local sources, the preference manager, and five repositories:
 * news card, news metadata, user, feed and read. get resolves them left to right and passes the
 * values to newInstance, which calls the constructor, so each call yields a new repository.
 * repo2Provider supplies a FeedDataRepository, and FeedDataRepository_Factory in turn takes global
 * and user providers. Building a search repository through these factories therefore reaches the
 * longest chain of dependencies among the factories shown.
 */
package com.lorvetro.app.data.source;

import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.data.source.local.MetadataLocalDataSource;
import com.lorvetro.app.data.source.local.SearchLocalDataSource;
import com.lorvetro.app.data.source.local.VendorLocalDataSource;
import com.lorvetro.app.data.source.remote.SearchRemoteDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for SearchDataRepository. The providers follow the constructor's parameter order.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SearchDataRepository_Factory implements Factory<SearchDataRepository> {
  /**
   * Remote search source, resolved first on every get call.
   */
  private final Provider<SearchRemoteDataSource> remoteDataSourceProvider;

  private final Provider<SearchLocalDataSource> localDataSourceProvider;

  /**
   * VendorLocalDataSource is also a dependency of UserDataRepository_Factory, so the search and
   * user repositories can receive the same source if it is bound once.
   */
  private final Provider<VendorLocalDataSource> vendorLocalDataSourceProvider;

  private final Provider<NewsCardDataRepository> newsCardRepoProvider;

  /**
   * Metadata local source, which FeedDataRepository_Factory also requests.
   */
  private final Provider<MetadataLocalDataSource> metadataLocalDataSourceProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<NewsMetaDataRepository> metaDataRepoProvider;

  private final Provider<UserDataRepository> userDataRepositoryProvider;

  /**
   * Supplies a FeedDataRepository. Resolving it can construct a whole feed repository, with its
   * fifteen dependencies, during a single get call here.
   */
  private final Provider<FeedDataRepository> repo2Provider;

  /**
   * Read repository provider, resolved last.
   */
  private final Provider<ReadDataRepository> readDataRepositoryProvider;

  /**
   * Keeps the ten providers exactly as given. A null provider is not rejected here and only
   * surfaces as a NullPointerException in get.
   */
  private SearchDataRepository_Factory(
      Provider<SearchRemoteDataSource> remoteDataSourceProvider,
      Provider<SearchLocalDataSource> localDataSourceProvider,
      Provider<VendorLocalDataSource> vendorLocalDataSourceProvider,
      Provider<NewsCardDataRepository> newsCardRepoProvider,
      Provider<MetadataLocalDataSource> metadataLocalDataSourceProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<NewsMetaDataRepository> metaDataRepoProvider,
      Provider<UserDataRepository> userDataRepositoryProvider,
      Provider<FeedDataRepository> repo2Provider,
      Provider<ReadDataRepository> readDataRepositoryProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.localDataSourceProvider = localDataSourceProvider;
    this.vendorLocalDataSourceProvider = vendorLocalDataSourceProvider;
    this.newsCardRepoProvider = newsCardRepoProvider;
    this.metadataLocalDataSourceProvider = metadataLocalDataSourceProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.metaDataRepoProvider = metaDataRepoProvider;
    this.userDataRepositoryProvider = userDataRepositoryProvider;
    this.repo2Provider = repo2Provider;
    this.readDataRepositoryProvider = readDataRepositoryProvider;
  }

  @Override
  public SearchDataRepository get() {
    // The providers are queried in argument order. A failure in any one, including the deep feed
    // repository chain, stops construction before the remaining providers run.
    return newInstance(remoteDataSourceProvider.get(), localDataSourceProvider.get(), vendorLocalDataSourceProvider.get(), newsCardRepoProvider.get(), metadataLocalDataSourceProvider.get(), preferenceManagerProvider.get(), metaDataRepoProvider.get(), userDataRepositoryProvider.get(), repo2Provider.get(), readDataRepositoryProvider.get());
  }

  /**
   * Static entry point returning a factory. It forwards the ten providers unchanged and in the
   * same order.
   */
  public static SearchDataRepository_Factory create(
      Provider<SearchRemoteDataSource> remoteDataSourceProvider,
      Provider<SearchLocalDataSource> localDataSourceProvider,
      Provider<VendorLocalDataSource> vendorLocalDataSourceProvider,
      Provider<NewsCardDataRepository> newsCardRepoProvider,
      Provider<MetadataLocalDataSource> metadataLocalDataSourceProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<NewsMetaDataRepository> metaDataRepoProvider,
      Provider<UserDataRepository> userDataRepositoryProvider,
      Provider<FeedDataRepository> repo2Provider,
      Provider<ReadDataRepository> readDataRepositoryProvider) {
    return new SearchDataRepository_Factory(remoteDataSourceProvider, localDataSourceProvider, vendorLocalDataSourceProvider, newsCardRepoProvider, metadataLocalDataSourceProvider, preferenceManagerProvider, metaDataRepoProvider, userDataRepositoryProvider, repo2Provider, readDataRepositoryProvider);
  }

  /**
   * Builds a search repository from objects already in hand, without providers. get uses it too,
   * so the constructor call lives in one place.
   */
  public static SearchDataRepository newInstance(
      SearchRemoteDataSource remoteDataSource,
      SearchLocalDataSource localDataSource,
      VendorLocalDataSource vendorLocalDataSource,
      NewsCardDataRepository newsCardRepo,
      MetadataLocalDataSource metadataLocalDataSource,
      PreferenceManager preferenceManager,
      NewsMetaDataRepository metaDataRepo,
      UserDataRepository userDataRepository,
      FeedDataRepository repo2,
      ReadDataRepository readDataRepository) {
    // Argument order must match the SearchDataRepository constructor. When that constructor
    // changes, the fields, the constructor here, get and create must change with it.
    return new SearchDataRepository(remoteDataSource, localDataSource, vendorLocalDataSource, newsCardRepo, metadataLocalDataSource, preferenceManager, metaDataRepo, userDataRepository, repo2, readDataRepository);
  }
}
