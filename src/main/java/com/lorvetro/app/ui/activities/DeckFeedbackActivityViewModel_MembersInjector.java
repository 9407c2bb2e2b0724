/*
 * Dagger members injector that sets the view model's preferenceManager, userDataRepository and
 * analyticsManager fields from three providers. injectMembers takes one value from each provider
 * per call and assigns them in that order. The static inject methods each assign a single field;
 * they can do so because those fields are package-private and this class sits in the same package.
 */
package com.lorvetro.app.ui.activities;

import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.data.source.UserDataRepository;

import javax.inject.Provider;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class DeckFeedbackActivityViewModel_MembersInjector implements MembersInjector<DeckFeedbackActivityViewModel> {
  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<UserDataRepository> userDataRepositoryProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public DeckFeedbackActivityViewModel_MembersInjector(Provider<PreferenceManager> preferenceManagerProvider,
      Provider<UserDataRepository> userDataRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.userDataRepositoryProvider = userDataRepositoryProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public void injectMembers(DeckFeedbackActivityViewModel instance) {
    injectPreferenceManager(instance, preferenceManagerProvider.get());
    injectUserDataRepository(instance, userDataRepositoryProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  public static void injectPreferenceManager(DeckFeedbackActivityViewModel instance,
      PreferenceManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }

  public static void injectUserDataRepository(DeckFeedbackActivityViewModel instance,
      UserDataRepository userDataRepository) {
    instance.userDataRepository = userDataRepository;
  }

  public static void injectAnalyticsManager(DeckFeedbackActivityViewModel instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
