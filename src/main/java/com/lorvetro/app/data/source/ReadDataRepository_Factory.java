/*
 * Dagger factory that builds ReadDataRepository from five providers. Each call to get() asks every
 * provider for a value and passes the values to the constructor through newInstance. Keeping a
 * single instance is left to whatever holds this factory.
 */
package com.lorvetro.app.data.source;

import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.common.RxBus;
import com.lorvetro.app.data.source.local.ReadLocalDataSource;
import com.lorvetro.app.data.source.remote.ReadRemoteDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ReadDataRepository_Factory implements Factory<ReadDataRepository> {
  // One provider per constructor parameter, kept in constructor order.
  private final Provider<ReadLocalDataSource> localDataSourceProvider;

  private final Provider<ReadRemoteDataSource> remoteDataSourceProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<NewsCardDataRepository> newsCardDataRepositoryProvider;

  private final Provider<RxBus> rxBusProvider;

  private ReadDataRepository_Factory(Provider<ReadLocalDataSource> localDataSourceProvider,
      Provider<ReadRemoteDataSource> remoteDataSourceProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<NewsCardDataRepository> newsCardDataRepositoryProvider,
      Provider<RxBus> rxBusProvider) {
    this.localDataSourceProvider = localDataSourceProvider;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.newsCardDataRepositoryProvider = newsCardDataRepositoryProvider;
    this.rxBusProvider = rxBusProvider;
  }

  @Override
  public ReadDataRepository get() {
    // Each call resolves all five providers again and creates a new repository; the result is not
    // cached.
    return newInstance(localDataSourceProvider.get(), remoteDataSourceProvider.get(), preferenceManagerProvider.get(), newsCardDataRepositoryProvider.get(), rxBusProvider.get());
  }

  public static ReadDataRepository_Factory create(
      Provider<ReadLocalDataSource> localDataSourceProvider,
      Provider<ReadRemoteDataSource> remoteDataSourceProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<NewsCardDataRepository> newsCardDataRepositoryProvider,
      Provider<RxBus> rxBusProvider) {
    // The only way to obtain the factory, since its constructor is private.
    return new ReadDataRepository_Factory(localDataSourceProvider, remoteDataSourceProvider, preferenceManagerProvider, newsCardDataRepositoryProvider, rxBusProvider);
  }

  public static ReadDataRepository newInstance(ReadLocalDataSource localDataSource,
      ReadRemoteDataSource remoteDataSource, PreferenceManager preferenceManager,
      NewsCardDataRepository newsCardDataRepository, RxBus rxBus) {
    // Calls the constructor directly, so it works without any providers.
    return new ReadDataRepository(localDataSource, remoteDataSource, preferenceManager, newsCardDataRepository, rxBus);
  }
}
