/*
 * Dagger-generated injector that fills LoadOnboardingCardViewModel.feedRepository from a provider.
 * Each injectMembers call takes one instance from the provider and passes it to the static setter.
 * The setter writes the non-private field directly, which is why this class sits in the same
 * package as the view model.
 */
package com.lorvetro.app.ui.customView.cardView;

import com.lorvetro.app.data.source.FeedDataRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class LoadOnboardingCardViewModel_MembersInjector implements MembersInjector<LoadOnboardingCardViewModel> {
  private final Provider<FeedDataRepository> feedRepositoryProvider;

  public LoadOnboardingCardViewModel_MembersInjector(Provider<FeedDataRepository> feedRepositoryProvider) {
    this.feedRepositoryProvider = feedRepositoryProvider;
  }

  @Override
  public void injectMembers(LoadOnboardingCardViewModel instance) {
    injectFeedDataRepository(instance, feedRepositoryProvider.get());
  }

  public static void injectFeedDataRepository(LoadOnboardingCardViewModel instance,
      FeedDataRepository feedRepository) {
    instance.feedRepository = feedRepository;
  }
}
