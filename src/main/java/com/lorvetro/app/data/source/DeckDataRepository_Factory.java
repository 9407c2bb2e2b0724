/*
 * Builds DeckDataRepository instances for Dagger. create stores providers for the news local
 * source, the deck remote source and the deck progress local source. Each get() resolves all three
 * and hands them to newInstance, which calls the DeckDataRepository constructor.
 */
package com.lorvetro.app.data.source;

import com.lorvetro.app.data.source.local.DeckProgressLocalDataSource;
import com.lorvetro.app.data.source.local.NewsLocalDataSource;
import com.lorvetro.app.data.source.remote.DeckRemoteDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Implements Factory, so the component obtains a DeckDataRepository by calling get(). Sharing of
 * instances is decided by the component's scope, not here.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DeckDataRepository_Factory implements Factory<DeckDataRepository> {
  // The three provider fields are final and keep the values passed to create for the factory's
  // lifetime.
  private final Provider<NewsLocalDataSource> newsLocalDataSourceProvider;

  private final Provider<DeckRemoteDataSource> deckRemoteDataSourceProvider;

  private final Provider<DeckProgressLocalDataSource> deckProgressLocalDataSourceProvider;

  // Private, so create is the only way to build the factory.
  private DeckDataRepository_Factory(Provider<NewsLocalDataSource> newsLocalDataSourceProvider,
      Provider<DeckRemoteDataSource> deckRemoteDataSourceProvider,
      Provider<DeckProgressLocalDataSource> deckProgressLocalDataSourceProvider) {
    this.newsLocalDataSourceProvider = newsLocalDataSourceProvider;
    this.deckRemoteDataSourceProvider = deckRemoteDataSourceProvider;
    this.deckProgressLocalDataSourceProvider = deckProgressLocalDataSourceProvider;
  }

  // Asks every provider again on each call, in the order news local, deck remote, deck progress.
  @Override
  public DeckDataRepository get() {
    return newInstance(newsLocalDataSourceProvider.get(), deckRemoteDataSourceProvider.get(), deckProgressLocalDataSourceProvider.get());
  }

  // Stores the providers without calling them, so no data source is created until get().
  public static DeckDataRepository_Factory create(
      Provider<NewsLocalDataSource> newsLocalDataSourceProvider,
      Provider<DeckRemoteDataSource> deckRemoteDataSourceProvider,
      Provider<DeckProgressLocalDataSource> deckProgressLocalDataSourceProvider) {
    return new DeckDataRepository_Factory(newsLocalDataSourceProvider, deckRemoteDataSourceProvider, deckProgressLocalDataSourceProvider);
  }

  // The argument order must match the DeckDataRepository constructor: news local, deck remote,
  // deck progress local.
  public static DeckDataRepository newInstance(NewsLocalDataSource newsLocalDataSource,
      DeckRemoteDataSource deckRemoteDataSource,
      DeckProgressLocalDataSource deckProgressLocalDataSource) {
    return new DeckDataRepository(newsLocalDataSource, deckRemoteDataSource, deckProgressLocalDataSource);
  }
}
