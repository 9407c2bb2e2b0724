/*
 * Fills the four injected fields of RelevancyPreferenceCardViewModel as a Dagger MembersInjector.
 * The constructor stores one javax.inject Provider per dependency. injectMembers asks each
 * provider for a value and passes it to a public static setter, which writes the matching field on
 * the view model. Because the setters assign fields directly, those fields must stay visible to
 * this package.
 */
package com.lorvetro.app.ui.customView.cardView;

import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.data.source.RelevancyDataRepository;
import com.lorvetro.app.data.source.UserDataRepository;
import com.lorvetro.app.usecase.RelevancyFetchManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RelevancyPreferenceCardViewModel_MembersInjector implements MembersInjector<RelevancyPreferenceCardViewModel> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<RelevancyFetchManager> fetchManagerProvider;

  private final Provider<RelevancyDataRepository> relevancyRepositoryProvider;

  private final Provider<UserDataRepository> userRepositoryProvider;

  public RelevancyPreferenceCardViewModel_MembersInjector(Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<RelevancyFetchManager> fetchManagerProvider,
      Provider<RelevancyDataRepository> relevancyRepositoryProvider,
      Provider<UserDataRepository> userRepositoryProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.fetchManagerProvider = fetchManagerProvider;
    this.relevancyRepositoryProvider = relevancyRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public void injectMembers(RelevancyPreferenceCardViewModel instance) {
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectRelevancyFetchManager(instance, fetchManagerProvider.get());
    injectRelevancyDataRepository(instance, relevancyRepositoryProvider.get());
    injectUserDataRepository(instance, userRepositoryProvider.get());
  }

  // The static setters are public, so a view model's fields can be set without building the
  // injector or calling injectMembers.
  public static void injectAnalyticsManager(RelevancyPreferenceCardViewModel instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  // The method name differs from the field it sets, because it writes fetchManager, so renaming
  // that field means updating this line too.
  public static void injectRelevancyFetchManager(RelevancyPreferenceCardViewModel instance,
      RelevancyFetchManager relevancyFetchManager) {
    instance.fetchManager = relevancyFetchManager;
  }

  public static void injectRelevancyDataRepository(RelevancyPreferenceCardViewModel instance,
      RelevancyDataRepository relevancyDataRepository) {
    instance.relevancyRepository = relevancyDataRepository;
  }

  public static void injectUserDataRepository(RelevancyPreferenceCardViewModel instance,
      UserDataRepository userDataRepository) {
    instance.userRepository = userDataRepository;
  }
}
