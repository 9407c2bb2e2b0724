/*
 * A Dagger factory that builds a LikeDataRepository from three providers. get() asks each provider
 * for a value on every call, in constructor order, and passes the values to newInstance. The
 * constructor is private, so create is the only way to obtain a factory.
 */
package com.lorvetro.app.data.source;

import com.lorvetro.app.common.RxBus;
import com.lorvetro.app.data.source.local.LikeLocalDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LikeDataRepository_Factory implements Factory<LikeDataRepository> {
  private final Provider<LikeLocalDataSource> localDataSourceProvider;

  private final Provider<NewsDataRepository> newsRepositoryProvider;

  private final Provider<RxBus> rxBusProvider;

  private LikeDataRepository_Factory(Provider<LikeLocalDataSource> localDataSourceProvider,
      Provider<NewsDataRepository> newsRepositoryProvider, Provider<RxBus> rxBusProvider) {
    this.localDataSourceProvider = localDataSourceProvider;
    this.newsRepositoryProvider = newsRepositoryProvider;
    this.rxBusProvider = rxBusProvider;
  }

  @Override
  public LikeDataRepository get() {
    // Each call to get() goes back to the providers; whether it yields a new repository depends on
    // how those providers are scoped.
    return newInstance(localDataSourceProvider.get(), newsRepositoryProvider.get(), rxBusProvider.get());
  }

  public static LikeDataRepository_Factory create(
      Provider<LikeLocalDataSource> localDataSourceProvider,
      Provider<NewsDataRepository> newsRepositoryProvider, Provider<RxBus> rxBusProvider) {
    return new LikeDataRepository_Factory(localDataSourceProvider, newsRepositoryProvider, rxBusProvider);
  }

  public static LikeDataRepository newInstance(LikeLocalDataSource localDataSource,
      NewsDataRepository newsRepository, RxBus rxBus) {
    // Lets callers that already hold the dependencies build a repository without providers.
    return new LikeDataRepository(localDataSource, newsRepository, rxBus);
  }
}
