/*
 * Builds NewsDataRepository instances for Dagger from four providers, one per constructor
 * argument. Each get() call asks every provider for a value and constructs a new repository, so
 * any sharing of one instance depends on how the component holds this factory. The constructor is
 * private, so create() is the only way to obtain the factory. newInstance() builds a repository
 * directly from values already in hand.
 */
package com.lorvetro.app.data.source;

import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.data.source.local.MetadataLocalDataSource;
import com.lorvetro.app.data.source.local.NewsLocalDataSource;
import com.lorvetro.app.data.source.remote.NewsRemoteDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class NewsDataRepository_Factory implements Factory<NewsDataRepository> {
  /**
   * The factory holds providers rather than their values, so nothing is resolved until get() runs.
   */
  private final Provider<NewsRemoteDataSource> remoteDataSourceProvider;

  private final Provider<MetadataLocalDataSource> metadataDataSourceProvider;

  private final Provider<NewsLocalDataSource> newsDataSourceProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  private NewsDataRepository_Factory(Provider<NewsRemoteDataSource> remoteDataSourceProvider,
      Provider<MetadataLocalDataSource> metadataDataSourceProvider,
      Provider<NewsLocalDataSource> newsDataSourceProvider,
      Provider<PreferenceManager> preferenceManagerProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.metadataDataSourceProvider = metadataDataSourceProvider;
    this.newsDataSourceProvider = newsDataSourceProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  @Override
  public NewsDataRepository get() {
    // Arguments follow the constructor's order: remote source, metadata store, news store, then
    // preferences.
    return newInstance(remoteDataSourceProvider.get(), metadataDataSourceProvider.get(), newsDataSourceProvider.get(), preferenceManagerProvider.get());
  }

  public static NewsDataRepository_Factory create(
      Provider<NewsRemoteDataSource> remoteDataSourceProvider,
      Provider<MetadataLocalDataSource> metadataDataSourceProvider,
      Provider<NewsLocalDataSource> newsDataSourceProvider,
      Provider<PreferenceManager> preferenceManagerProvider) {
    return new NewsDataRepository_Factory(remoteDataSourceProvider, metadataDataSourceProvider, newsDataSourceProvider, preferenceManagerProvider);
  }

  public static NewsDataRepository newInstance(NewsRemoteDataSource remoteDataSource,
      MetadataLocalDataSource metadataLocalDataSource, NewsLocalDataSource newsLocalDataSource,
      PreferenceManager preferenceManager) {
    return new NewsDataRepository(remoteDataSource, metadataLocalDataSource, newsLocalDataSource, preferenceManager);
  }
}
