/*
 * A Dagger factory for NativeMagazineDataRepository. It holds only the remote data source
 * provider, which create supplies. get() fetches from that provider each time and passes the
 * result to newInstance, which calls the repository constructor directly.
 */
package com.lorvetro.app.data.source;

import com.lorvetro.app.data.source.remote.NativeMagazineRemoteDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NativeMagazineDataRepository_Factory implements Factory<NativeMagazineDataRepository> {
  private final Provider<NativeMagazineRemoteDataSource> remoteDataSourceProvider;

  private NativeMagazineDataRepository_Factory(
      Provider<NativeMagazineRemoteDataSource> remoteDataSourceProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public NativeMagazineDataRepository get() {
    // Each get() fetches a fresh value from the provider before constructing.
    return newInstance(remoteDataSourceProvider.get());
  }

  public static NativeMagazineDataRepository_Factory create(
      Provider<NativeMagazineRemoteDataSource> remoteDataSourceProvider) {
    return new NativeMagazineDataRepository_Factory(remoteDataSourceProvider);
  }

  public static NativeMagazineDataRepository newInstance(
      NativeMagazineRemoteDataSource remoteDataSource) {
    return new NativeMagazineDataRepository(remoteDataSource);
  }
}
