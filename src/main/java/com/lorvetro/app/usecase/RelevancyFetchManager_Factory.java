/*
 * Dagger-generated factory that builds a RelevancyFetchManager from two providers, one for
 * relevancy data and one for user data. The constructor and create only store the providers. Each
 * get call asks both providers for a value, relevancy first, and passes them to newInstance, which
 * calls the manager's constructor directly.
 */
package com.lorvetro.app.usecase;

import com.lorvetro.app.data.source.RelevancyDataRepository;
import com.lorvetro.app.data.source.UserDataRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RelevancyFetchManager_Factory implements Factory<RelevancyFetchManager> {
  private final Provider<RelevancyDataRepository> relevancyRepositoryProvider;

  private final Provider<UserDataRepository> userRepositoryProvider;

  public RelevancyFetchManager_Factory(Provider<RelevancyDataRepository> relevancyRepositoryProvider,
      Provider<UserDataRepository> userRepositoryProvider) {
    this.relevancyRepositoryProvider = relevancyRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static RelevancyFetchManager_Factory create(
      Provider<RelevancyDataRepository> relevancyRepositoryProvider,
      Provider<UserDataRepository> userRepositoryProvider) {
    return new RelevancyFetchManager_Factory(relevancyRepositoryProvider, userRepositoryProvider);
  }

  /**
   * Nothing is cached here, so each call builds a new manager; whether the repositories are shared
   * depends only on what the providers return.
   */
  @Override
  public RelevancyFetchManager get() {
    return newInstance(
        relevancyRepositoryProvider.get(), userRepositoryProvider.get());
  }

  public static RelevancyFetchManager newInstance(
      RelevancyDataRepository relevancyRepository, UserDataRepository userRepository) {
    return new RelevancyFetchManager(relevancyRepository, userRepository);
  }
}
