/*
 * Supplies PortfolioDataRepository instances for Dagger from a single portfolio remote-source
 * provider. Each get() resolves the provider again and builds a new repository. The constructor is
 * private, so create() is the entry point, and newInstance() builds from a source already in hand.
 */
package com.lorvetro.app.data.source;

import com.lorvetro.app.data.source.remote.PortfolioRemoteDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PortfolioDataRepository_Factory implements Factory<PortfolioDataRepository> {
  private Provider<PortfolioRemoteDataSource> remoteDataSourceProvider;

  private PortfolioDataRepository_Factory(
      Provider<PortfolioRemoteDataSource> remoteDataSourceProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  public static PortfolioDataRepository_Factory create(
      Provider<PortfolioRemoteDataSource> remoteDataSourceProvider) {
    return new PortfolioDataRepository_Factory(remoteDataSourceProvider);
  }

  @Override
  public PortfolioDataRepository get() {
    // Resolves the remote source anew on every call before constructing the repository.
    return newInstance(remoteDataSourceProvider.get());
  }

  public static PortfolioDataRepository newInstance(PortfolioRemoteDataSource remoteDataSource) {
    return new PortfolioDataRepository(remoteDataSource);
  }
}
