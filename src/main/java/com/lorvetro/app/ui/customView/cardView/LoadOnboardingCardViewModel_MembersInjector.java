package com.lorvetro.app.ui.customView.cardView;

import com.lorvetro.app.data.source.FeedDataRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class LoadOnboardingCardViewModel_MembersInjector implements MembersInjector<LoadOnboardingCardViewModel> {
  // Members are injected through the static methods below
  @Override
  public void injectMembers(LoadOnboardingCardViewModel instance) {
  }

  /**
   * Writes the field directly, so feedRepository must stay visible within this package.
   */
  public static void injectFeedDataRepository(LoadOnboardingCardViewModel instance,
      FeedDataRepository feedRepository) {
    instance.feedRepository = feedRepository;
  }
}
