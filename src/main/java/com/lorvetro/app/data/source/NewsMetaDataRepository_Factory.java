/*
 * Supplies NewsMetaDataRepository instances for Dagger from a single UserDataRepository provider.
 * Each get() resolves that provider again and builds a new repository. The constructor is private,
 * so callers go through create(), while newInstance() builds from a dependency already in hand.
 */
package com.lorvetro.app.data.source;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class NewsMetaDataRepository_Factory implements Factory<NewsMetaDataRepository> {
  /**
   * Resolved on each get(), not when the factory is built.
   */
  private final Provider<UserDataRepository> userDataRepositoryProvider;

  private NewsMetaDataRepository_Factory(Provider<UserDataRepository> userDataRepositoryProvider) {
    this.userDataRepositoryProvider = userDataRepositoryProvider;
  }

  @Override
  public NewsMetaDataRepository get() {
    return newInstance(userDataRepositoryProvider.get());
  }

  public static NewsMetaDataRepository_Factory create(
      Provider<UserDataRepository> userDataRepositoryProvider) {
    return new NewsMetaDataRepository_Factory(userDataRepositoryProvider);
  }

  public static NewsMetaDataRepository newInstance(UserDataRepository userDataRepository) {
    return new NewsMetaDataRepository(userDataRepository);
  }
}
