/*
 * Dagger factory for EditProfileActivityViewModel: create stores three providers, and each get
 * call asks every provider once and passes the results to the constructor. The constructor is
 * private, so create is how a factory is obtained. newInstance builds a view model directly from
 * values already in hand.
 */
package com.lorvetro.app.ui.activities;

import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.data.source.ProfileDataRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EditProfileActivityViewModel_Factory implements Factory<EditProfileActivityViewModel> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<ProfileDataRepository> repositoryProvider;

  private EditProfileActivityViewModel_Factory(
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<ProfileDataRepository> repositoryProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public EditProfileActivityViewModel get() {
    // Each call yields a new view model; the factory holds no instance.
    return newInstance(analyticsManagerProvider.get(), preferenceManagerProvider.get(), repositoryProvider.get());
  }

  public static EditProfileActivityViewModel_Factory create(
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<ProfileDataRepository> repositoryProvider) {
    return new EditProfileActivityViewModel_Factory(analyticsManagerProvider, preferenceManagerProvider, repositoryProvider);
  }

  /**
   * Arguments go to the constructor in analytics, preferences, repository order.
   */
  public static EditProfileActivityViewModel newInstance(AnalyticsManager analyticsManager,
      PreferenceManager preferenceManager, ProfileDataRepository repository) {
    return new EditProfileActivityViewModel(analyticsManager, preferenceManager, repository);
  }
}
