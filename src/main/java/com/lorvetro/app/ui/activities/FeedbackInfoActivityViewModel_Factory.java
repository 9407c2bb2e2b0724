/*
 * Dagger factory for FeedbackInfoActivityViewModel: create stores three providers, and each get
 * call asks every provider once and passes the results to the constructor. The constructor is
 * private, so create is how a factory is obtained. newInstance builds a view model directly from
 * values already in hand.
 */
package com.lorvetro.app.ui.activities;

import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.data.source.FeedbackDataRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FeedbackInfoActivityViewModel_Factory implements Factory<FeedbackInfoActivityViewModel> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<FeedbackDataRepository> repositoryProvider;

  private FeedbackInfoActivityViewModel_Factory(
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<FeedbackDataRepository> repositoryProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FeedbackInfoActivityViewModel get() {
    // Each call yields a new view model; the factory holds no instance.
    return newInstance(analyticsManagerProvider.get(), preferenceManagerProvider.get(), repositoryProvider.get());
  }

  public static FeedbackInfoActivityViewModel_Factory create(
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<FeedbackDataRepository> repositoryProvider) {
    return new FeedbackInfoActivityViewModel_Factory(analyticsManagerProvider, preferenceManagerProvider, repositoryProvider);
  }

  /**
   * Arguments go to the constructor in analytics, preferences, repository order.
   */
  public static FeedbackInfoActivityViewModel newInstance(AnalyticsManager analyticsManager,
      PreferenceManager preferenceManager, FeedbackDataRepository repository) {
    return new FeedbackInfoActivityViewModel(analyticsManager, preferenceManager, repository);
  }
}
