/*
 * Builds CustomCardDataRepository instances for Dagger from a local-source provider and a
 * preference-manager provider, resolving both on each get() and passing them to newInstance.
 */
package com.lorvetro.app.data.source;

import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.data.source.local.CustomCardLocalDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Each get() builds a new repository, and the constructor resolves the cache directory every time.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CustomCardDataRepository_Factory implements Factory<CustomCardDataRepository> {
  // The providers are set once in the constructor and read on every get().
  private final Provider<CustomCardLocalDataSource> localDataSourceProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  private CustomCardDataRepository_Factory(
      Provider<CustomCardLocalDataSource> localDataSourceProvider,
      Provider<PreferenceManager> preferenceManagerProvider) {
    this.localDataSourceProvider = localDataSourceProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  // Resolves the local source first, then the preference manager.
  @Override
  public CustomCardDataRepository get() {
    return newInstance(localDataSourceProvider.get(), preferenceManagerProvider.get());
  }

  // Stores the providers without calling them.
  public static CustomCardDataRepository_Factory create(
      Provider<CustomCardLocalDataSource> localDataSourceProvider,
      Provider<PreferenceManager> preferenceManagerProvider) {
    return new CustomCardDataRepository_Factory(localDataSourceProvider, preferenceManagerProvider);
  }

  // The argument order matches the repository constructor: local source, then preferences.
  public static CustomCardDataRepository newInstance(CustomCardLocalDataSource localDataSource,
      PreferenceManager preferenceManager) {
    return new CustomCardDataRepository(localDataSource, preferenceManager);
  }
}
