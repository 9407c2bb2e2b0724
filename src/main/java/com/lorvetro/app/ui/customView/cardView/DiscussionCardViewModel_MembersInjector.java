/*
 * A Dagger MembersInjector for DiscussionCardViewModel that fills its profileDataRepository and
 * analyticsManager fields. injectMembers asks each provider for one value per call and passes it
 * to a static setter, which assigns the field directly. The setters are public, so a single field
 * can be set without an injector instance.
 */
package com.lorvetro.app.ui.customView.cardView;

import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.data.source.ProfileDataRepository;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class DiscussionCardViewModel_MembersInjector implements MembersInjector<DiscussionCardViewModel> {
  private final Provider<ProfileDataRepository> profileDataRepositoryProvider;
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public DiscussionCardViewModel_MembersInjector(
      Provider<ProfileDataRepository> profileDataRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.profileDataRepositoryProvider = profileDataRepositoryProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public void injectMembers(DiscussionCardViewModel instance) {
    // The repository is set before analytics, matching the provider order; the setters are
    // independent, so the order implies no dependency.
    injectProfileDataRepository(instance, profileDataRepositoryProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  public static void injectProfileDataRepository(DiscussionCardViewModel instance,
      ProfileDataRepository profileDataRepository) {
    instance.profileDataRepository = profileDataRepository;
  }

  public static void injectAnalyticsManager(DiscussionCardViewModel instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
