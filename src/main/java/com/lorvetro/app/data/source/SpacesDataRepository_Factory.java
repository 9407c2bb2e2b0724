/*
 * Dagger Factory that builds SpacesDataRepository instances. It holds one provider per constructor
 * dependency, and each get() call asks every provider for a value and constructs a new repository
 * from them through newInstance. The constructor is private, so instances come only from create.
 */
package com.lorvetro.app.data.source;

import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.data.source.local.SearchLocalDataSource;
import com.lorvetro.app.data.source.local.SpacesProgressLocalDataSource;
import com.lorvetro.app.data.source.remote.SpacesRemoteDataSource;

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
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava",
        "cast"
})
public final class SpacesDataRepository_Factory implements Factory<SpacesDataRepository> {
  // Providers for the five constructor arguments, kept in the order newInstance expects.
  private final Provider<SpacesRemoteDataSource> spacesRemoteProvider;

  private final Provider<SpacesProgressLocalDataSource> spacesProgressProvider;

  private final Provider<SearchLocalDataSource> searchLocalProvider;

  private final Provider<PreferenceManager> preferenceProvider;

  private final Provider<ReadDataRepository> readRepositoryProvider;

  private SpacesDataRepository_Factory(Provider<SpacesRemoteDataSource> spacesRemoteProvider,
      Provider<SpacesProgressLocalDataSource> spacesProgressProvider,
      Provider<SearchLocalDataSource> searchLocalProvider,
      Provider<PreferenceManager> preferenceProvider,
      Provider<ReadDataRepository> readRepositoryProvider) {
    this.spacesRemoteProvider = spacesRemoteProvider;
    this.spacesProgressProvider = spacesProgressProvider;
    this.searchLocalProvider = searchLocalProvider;
    this.preferenceProvider = preferenceProvider;
    this.readRepositoryProvider = readRepositoryProvider;
  }

  @Override
  public SpacesDataRepository get() {
    // Queries every provider on each call in the order remote, progress, search-local, preferences
    // and read repository, which matches the SpacesDataRepository constructor's parameter order.
    return newInstance(spacesRemoteProvider.get(), spacesProgressProvider.get(), searchLocalProvider.get(), preferenceProvider.get(), readRepositoryProvider.get());
  }

  public static SpacesDataRepository_Factory create(
      Provider<SpacesRemoteDataSource> spacesRemoteProvider,
      Provider<SpacesProgressLocalDataSource> spacesProgressProvider,
      Provider<SearchLocalDataSource> searchLocalProvider,
      Provider<PreferenceManager> preferenceProvider,
      Provider<ReadDataRepository> readRepositoryProvider) {
    // The private constructor makes this static method the way to obtain a factory.
    return new SpacesDataRepository_Factory(spacesRemoteProvider, spacesProgressProvider, searchLocalProvider, preferenceProvider, readRepositoryProvider);
  }

  public static SpacesDataRepository newInstance(SpacesRemoteDataSource spacesRemote,
      SpacesProgressLocalDataSource spacesProgress, SearchLocalDataSource searchLocal,
      PreferenceManager preference, ReadDataRepository readRepository) {
    // Constructs the repository directly from ready values without providers, and get() delegates
    // here.
    return new SpacesDataRepository(spacesRemote, spacesProgress, searchLocal, preference, readRepository);
  }
}
