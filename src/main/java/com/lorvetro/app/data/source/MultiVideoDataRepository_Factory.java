/*
 * A Dagger factory for MultiVideoDataRepository with a single dependency, the remote data source.
 * create wraps its provider, and get() reads that provider on each call and builds the repository
 * through newInstance.
 */
package com.lorvetro.app.data.source;

import com.lorvetro.app.data.source.remote.MultiVideoRemoteDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MultiVideoDataRepository_Factory implements Factory<MultiVideoDataRepository> {
  private final Provider<MultiVideoRemoteDataSource> remoteDataSourceProvider;

  private MultiVideoDataRepository_Factory(
      Provider<MultiVideoRemoteDataSource> remoteDataSourceProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public MultiVideoDataRepository get() {
    // The provider is read on every call, not once at construction.
    return newInstance(remoteDataSourceProvider.get());
  }

  public static MultiVideoDataRepository_Factory create(
      Provider<MultiVideoRemoteDataSource> remoteDataSourceProvider) {
    return new MultiVideoDataRepository_Factory(remoteDataSourceProvider);
  }

  public static MultiVideoDataRepository newInstance(
      MultiVideoRemoteDataSource remoteDataSource) {
    return new MultiVideoDataRepository(remoteDataSource);
  }
}
