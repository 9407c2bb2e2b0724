/*
 * Creates CreateFeedbackActivityViewModel instances from an analytics manager, a profile
 * repository and a feedback repository. Factories come only from create, because the constructor
 * is private. Each get resolves all three providers and hands the values to newInstance, so every
 * call returns a new view model. newInstance calls the constructor directly and suits callers that
 * already hold the dependencies.
 */
package com.lorvetro.app.ui.activities;

import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.data.source.FeedbackDataRepository;
import com.lorvetro.app.data.source.ProfileDataRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CreateFeedbackActivityViewModel_Factory implements Factory<CreateFeedbackActivityViewModel> {
  /**
   * Held unresolved, so dependencies are fetched on each get rather than once when the factory is
   * created.
   */
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<ProfileDataRepository> profileDataRepositoryProvider;

  private final Provider<FeedbackDataRepository> feedbackDataRepositoryProvider;

  private CreateFeedbackActivityViewModel_Factory(
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ProfileDataRepository> profileDataRepositoryProvider,
      Provider<FeedbackDataRepository> feedbackDataRepositoryProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.profileDataRepositoryProvider = profileDataRepositoryProvider;
    this.feedbackDataRepositoryProvider = feedbackDataRepositoryProvider;
  }

  @Override
  public CreateFeedbackActivityViewModel get() {
    // Providers are resolved in constructor order: analytics, then the profile repository, then
    // the feedback repository. A provider that throws stops construction before the view model
    // exists.
    return newInstance(analyticsManagerProvider.get(), profileDataRepositoryProvider.get(), feedbackDataRepositoryProvider.get());
  }

  public static CreateFeedbackActivityViewModel_Factory create(
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ProfileDataRepository> profileDataRepositoryProvider,
      Provider<FeedbackDataRepository> feedbackDataRepositoryProvider) {
    return new CreateFeedbackActivityViewModel_Factory(analyticsManagerProvider, profileDataRepositoryProvider, feedbackDataRepositoryProvider);
  }

  public static CreateFeedbackActivityViewModel newInstance(AnalyticsManager analyticsManager,
      ProfileDataRepository profileDataRepository,
      FeedbackDataRepository feedbackDataRepository) {
    return new CreateFeedbackActivityViewModel(analyticsManager, profileDataRepository, feedbackDataRepository);
  }
}
