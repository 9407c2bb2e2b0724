/*
 * Supplies OtherCardDataRepository instances for Dagger from a local card-store provider and a
 * news remote-source provider. Each get() resolves both providers again and constructs a new
 * repository, so instance sharing depends on how the component holds this factory. The constructor
 * is private, so create() is the entry point, and newInstance() builds from values already in
 * hand.
 */
package com.lorvetro.app.data.source;

import com.lorvetro.app.data.source.local.OtherCardLocalDataSource;
import com.lorvetro.app.data.source.remote.NewsRemoteDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class OtherCardDataRepository_Factory implements Factory<OtherCardDataRepository> {
  private final Provider<OtherCardLocalDataSource> localDataSourceProvider;

  private final Provider<NewsRemoteDataSource> remoteDataSourceProvider;

  private OtherCardDataRepository_Factory(
      Provider<OtherCardLocalDataSource> localDataSourceProvider,
      Provider<NewsRemoteDataSource> remoteDataSourceProvider) {
    this.localDataSourceProvider = localDataSourceProvider;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public OtherCardDataRepository get() {
    // Local store then remote source, in the constructor's order.
    return newInstance(localDataSourceProvider.get(), remoteDataSourceProvider.get());
  }

  public static OtherCardDataRepository_Factory create(
      Provider<OtherCardLocalDataSource> localDataSourceProvider,
      Provider<NewsRemoteDataSource> remoteDataSourceProvider) {
    return new OtherCardDataRepository_Factory(localDataSourceProvider, remoteDataSourceProvider);
  }

  public static OtherCardDataRepository newInstance(OtherCardLocalDataSource localDataSource,
      NewsRemoteDataSource remoteDataSource) {
    return new OtherCardDataRepository(localDataSource, remoteDataSource);
  }
}
