/*
 * Builds FeedbackDataRepository instances for Dagger from one ProfileRemoteDataSource provider,
 * resolved on each get() and passed to newInstance.
 */
package com.lorvetro.app.data.source;

import com.lorvetro.app.data.source.remote.ProfileRemoteDataSource;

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
public final class FeedbackDataRepository_Factory implements Factory<FeedbackDataRepository> {
  // The only dependency. It is set once and read on every get().
  private final Provider<ProfileRemoteDataSource> profileRemoteDataSourceProvider;

  private FeedbackDataRepository_Factory(
      Provider<ProfileRemoteDataSource> profileRemoteDataSourceProvider) {
    this.profileRemoteDataSourceProvider = profileRemoteDataSourceProvider;
  }

  // Builds a new repository per call from the provider's current value.
  @Override
  public FeedbackDataRepository get() {
    return newInstance(profileRemoteDataSourceProvider.get());
  }

  // Stores the provider without calling it.
  public static FeedbackDataRepository_Factory create(
      Provider<ProfileRemoteDataSource> profileRemoteDataSourceProvider) {
    return new FeedbackDataRepository_Factory(profileRemoteDataSourceProvider);
  }

  public static FeedbackDataRepository newInstance(
      ProfileRemoteDataSource profileRemoteDataSource) {
    return new FeedbackDataRepository(profileRemoteDataSource);
  }
}
