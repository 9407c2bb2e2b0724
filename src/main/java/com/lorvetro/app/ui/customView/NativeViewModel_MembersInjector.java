/*
 * Implements Dagger's MembersInjector for NativeViewModel by taking a NativeStoryDataRepository
 * from the provider and storing it in the package-private repository field, which fetchStory needs
 * before its first call.
 */
package com.lorvetro.app.ui.customView;

import com.lorvetro.app.data.source.NativeStoryDataRepository;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata({})
public final class NativeViewModel_MembersInjector implements MembersInjector<NativeViewModel> {
  private final Provider<NativeStoryDataRepository> repositoryProvider;

  public NativeViewModel_MembersInjector(Provider<NativeStoryDataRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public void injectMembers(NativeViewModel instance) {
    injectRepository(instance, repositoryProvider.get());
  }

  // Static, so a caller holding an instance can set the field directly without a provider.
  public static void injectRepository(NativeViewModel instance, NativeStoryDataRepository repository) {
    instance.repository = repository;
  }
}
