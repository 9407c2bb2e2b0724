/*
 * Dagger Factory that builds RelevancyDataRepository from providers of its four dependencies.
 * create wraps the providers, and each get() asks every provider for a value at that moment and
 * passes them to newInstance, which calls the constructor directly. Each get() returns a new
 * repository, so keeping a single instance depends on how the factory is used.
 */
package com.lorvetro.app.data.source;

import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.common.RxBus;
import com.lorvetro.app.data.source.local.RelevancyLocalDataSource;
import com.lorvetro.app.data.source.remote.RelevancyRemoteDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class RelevancyDataRepository_Factory implements Factory<RelevancyDataRepository> {
  private final Provider<RelevancyLocalDataSource> localDataSourceProvider;

  private final Provider<RelevancyRemoteDataSource> remoteDataSourceProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<RxBus> rxBusProvider;

  private RelevancyDataRepository_Factory(
      Provider<RelevancyLocalDataSource> localDataSourceProvider,
      Provider<RelevancyRemoteDataSource> remoteDataSourceProvider,
      Provider<PreferenceManager> preferenceManagerProvider, Provider<RxBus> rxBusProvider) {
    this.localDataSourceProvider = localDataSourceProvider;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.rxBusProvider = rxBusProvider;
  }

  @Override
  public RelevancyDataRepository get() {
    // Provider arguments are read in the constructor's order: local store, remote source,
    // preferences, then event bus.
    return newInstance(localDataSourceProvider.get(), remoteDataSourceProvider.get(), preferenceManagerProvider.get(), rxBusProvider.get());
  }

  public static RelevancyDataRepository_Factory create(
      Provider<RelevancyLocalDataSource> localDataSourceProvider,
      Provider<RelevancyRemoteDataSource> remoteDataSourceProvider,
      Provider<PreferenceManager> preferenceManagerProvider, Provider<RxBus> rxBusProvider) {
    return new RelevancyDataRepository_Factory(localDataSourceProvider, remoteDataSourceProvider, preferenceManagerProvider, rxBusProvider);
  }

  public static RelevancyDataRepository newInstance(RelevancyLocalDataSource localDataSource,
      RelevancyRemoteDataSource remoteDataSource, PreferenceManager preferenceManager,
      RxBus rxBus) {
    return new RelevancyDataRepository(localDataSource, remoteDataSource, preferenceManager, rxBus);
  }
}
