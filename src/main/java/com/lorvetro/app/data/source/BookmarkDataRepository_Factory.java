/*
 * Builds BookmarkDataRepository instances for Dagger from providers of the local source, the
 * remote source, the analytics manager and the RxBus. create stores the providers, and each get()
 * reads one value from each provider and hands them to newInstance, which calls the constructor.
 */
package com.lorvetro.app.data.source;

import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.common.RxBus;
import com.lorvetro.app.data.source.local.BookmarkLocalDataSource;
import com.lorvetro.app.data.source.remote.BookmarkRemoteDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Factory lets the component obtain a BookmarkDataRepository through get(). Any singleton behavior
 * comes from the component's scoping, not from this class.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BookmarkDataRepository_Factory implements Factory<BookmarkDataRepository> {
  // The provider fields are final and set once by the constructor, so every get() uses the
  // providers passed to create.
  private final Provider<BookmarkLocalDataSource> localDataSourceProvider;

  private final Provider<BookmarkRemoteDataSource> remoteDataSourceProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<RxBus> busProvider;

  // Private. Instances come from create.
  private BookmarkDataRepository_Factory(
      Provider<BookmarkLocalDataSource> localDataSourceProvider,
      Provider<BookmarkRemoteDataSource> remoteDataSourceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider, Provider<RxBus> busProvider) {
    this.localDataSourceProvider = localDataSourceProvider;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.busProvider = busProvider;
  }

  // Each call asks all four providers again and builds a new repository from their current values.
  @Override
  public BookmarkDataRepository get() {
    return newInstance(localDataSourceProvider.get(), remoteDataSourceProvider.get(), analyticsManagerProvider.get(), busProvider.get());
  }

  // Stores the providers without calling them, so no dependency is resolved until get().
  public static BookmarkDataRepository_Factory create(
      Provider<BookmarkLocalDataSource> localDataSourceProvider,
      Provider<BookmarkRemoteDataSource> remoteDataSourceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider, Provider<RxBus> busProvider) {
    return new BookmarkDataRepository_Factory(localDataSourceProvider, remoteDataSourceProvider, analyticsManagerProvider, busProvider);
  }

  // The argument order matches the BookmarkDataRepository constructor: local, remote, analytics,
  // bus.
  public static BookmarkDataRepository newInstance(BookmarkLocalDataSource localDataSource,
      BookmarkRemoteDataSource remoteDataSource, AnalyticsManager analyticsManager, RxBus bus) {
    return new BookmarkDataRepository(localDataSource, remoteDataSource, analyticsManager, bus);
  }
}
