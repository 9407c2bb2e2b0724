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
  private Provider<RelevancyDataRepository> relevancyRepositoryProvider;

  private Provider<UserDataRepository> userRepositoryProvider;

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
