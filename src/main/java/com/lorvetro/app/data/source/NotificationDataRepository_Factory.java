/*
 * Supplies NotificationDataRepository instances for Dagger from a local-source provider and a
 * remote-source provider. Each get() pulls both providers and builds a new repository, so sharing
 * one instance depends on how the component holds this factory. The constructor is private, so
 * create() is the entry point, and newInstance() builds directly from sources already in hand.
 */
package com.lorvetro.app.data.source;

import com.lorvetro.app.data.source.local.NotificationLocalDataSource;
import com.lorvetro.app.data.source.remote.NotificationRemoteDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class NotificationDataRepository_Factory implements Factory<NotificationDataRepository> {
  private final Provider<NotificationLocalDataSource> localDataSourceProvider;

  private final Provider<NotificationRemoteDataSource> remoteDataSourceProvider;

  private NotificationDataRepository_Factory(
      Provider<NotificationLocalDataSource> localDataSourceProvider,
      Provider<NotificationRemoteDataSource> remoteDataSourceProvider) {
    this.localDataSourceProvider = localDataSourceProvider;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public NotificationDataRepository get() {
    // Local source first, then remote, matching the repository constructor.
    return newInstance(localDataSourceProvider.get(), remoteDataSourceProvider.get());
  }

  public static NotificationDataRepository_Factory create(
      Provider<NotificationLocalDataSource> localDataSourceProvider,
      Provider<NotificationRemoteDataSource> remoteDataSourceProvider) {
    return new NotificationDataRepository_Factory(localDataSourceProvider, remoteDataSourceProvider);
  }

  public static NotificationDataRepository newInstance(
      NotificationLocalDataSource localDataSource,
      NotificationRemoteDataSource remoteDataSource) {
    return new NotificationDataRepository(localDataSource, remoteDataSource);
  }
}
