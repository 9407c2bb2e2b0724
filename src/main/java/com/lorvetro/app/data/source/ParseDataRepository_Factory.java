/*
 * Supplies ParseDataRepository instances for Dagger from five providers: preferences, the parse
 * remote source, the card and metadata repositories, and the metadata store. Each get() resolves
 * all five again and constructs a new repository, so instance sharing depends on how the component
 * holds this factory. The constructor is private, so create() is the entry point, and
 * newInstance() builds from values already in hand.
 */
package com.lorvetro.app.data.source;

import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.data.source.local.MetadataLocalDataSource;
import com.lorvetro.app.data.source.remote.ParseRemoteDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ParseDataRepository_Factory implements Factory<ParseDataRepository> {
  /**
   * Kept as providers so each dependency is resolved only when get() runs.
   */
  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<ParseRemoteDataSource> remoteDataSourceProvider;

  private final Provider<NewsCardDataRepository> newsCardDataRepositoryProvider;

  private final Provider<NewsMetaDataRepository> newsMetaDataRepositoryProvider;

  private final Provider<MetadataLocalDataSource> metadataLocalDataSourceProvider;

  private ParseDataRepository_Factory(Provider<PreferenceManager> preferenceManagerProvider,
      Provider<ParseRemoteDataSource> remoteDataSourceProvider,
      Provider<NewsCardDataRepository> newsCardDataRepositoryProvider,
      Provider<NewsMetaDataRepository> newsMetaDataRepositoryProvider,
      Provider<MetadataLocalDataSource> metadataLocalDataSourceProvider) {
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.newsCardDataRepositoryProvider = newsCardDataRepositoryProvider;
    this.newsMetaDataRepositoryProvider = newsMetaDataRepositoryProvider;
    this.metadataLocalDataSourceProvider = metadataLocalDataSourceProvider;
  }

  @Override
  public ParseDataRepository get() {
    // Arguments follow the constructor's order. The card and metadata repositories come from their
    // own providers, so their scoping is decided where those providers are bound.
    return newInstance(preferenceManagerProvider.get(), remoteDataSourceProvider.get(), newsCardDataRepositoryProvider.get(), newsMetaDataRepositoryProvider.get(), metadataLocalDataSourceProvider.get());
  }

  public static ParseDataRepository_Factory create(
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<ParseRemoteDataSource> remoteDataSourceProvider,
      Provider<NewsCardDataRepository> newsCardDataRepositoryProvider,
      Provider<NewsMetaDataRepository> newsMetaDataRepositoryProvider,
      Provider<MetadataLocalDataSource> metadataLocalDataSourceProvider) {
    return new ParseDataRepository_Factory(preferenceManagerProvider, remoteDataSourceProvider, newsCardDataRepositoryProvider, newsMetaDataRepositoryProvider, metadataLocalDataSourceProvider);
  }

  public static ParseDataRepository newInstance(PreferenceManager preferenceManager,
      ParseRemoteDataSource remoteDataSource, NewsCardDataRepository newsCardDataRepository,
      NewsMetaDataRepository newsMetaDataRepository,
      MetadataLocalDataSource metaDataLocalDataSource) {
    return new ParseDataRepository(preferenceManager, remoteDataSource, newsCardDataRepository, newsMetaDataRepository, metaDataLocalDataSource);
  }
}
