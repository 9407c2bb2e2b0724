/*
 * A Dagger factory for NativeStoryDataRepository. create wraps the remote data source provider.
 * get() reads that provider each call and delegates to newInstance, which is the only place the
 * repository constructor is invoked in this factory.
 */
package com.lorvetro.app.data.source;

import com.lorvetro.app.data.source.remote.NativeStoryRemoteDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NativeStoryDataRepository_Factory implements Factory<NativeStoryDataRepository> {
  private final Provider<NativeStoryRemoteDataSource> remoteDataSourceProvider;

  private NativeStoryDataRepository_Factory(
      Provider<NativeStoryRemoteDataSource> remoteDataSourceProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public NativeStoryDataRepository get() {
    // The provider is consulted on every get(), so no instance is held by the factory itself.
    return newInstance(remoteDataSourceProvider.get());
  }

  public static NativeStoryDataRepository_Factory create(
      Provider<NativeStoryRemoteDataSource> remoteDataSourceProvider) {
    return new NativeStoryDataRepository_Factory(remoteDataSourceProvider);
  }

  public static NativeStoryDataRepository newInstance(
      NativeStoryRemoteDataSource remoteDataSource) {
    return new NativeStoryDataRepository(remoteDataSource);
  }
}
