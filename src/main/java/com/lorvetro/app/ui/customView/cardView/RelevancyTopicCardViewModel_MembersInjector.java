/*
 * Fills the four injected fields of RelevancyTopicCardViewModel as a Dagger MembersInjector. The
 * constructor keeps one javax.inject Provider per dependency. injectMembers pulls a value from
 * each provider and passes it to a public static setter that assigns the same-named field on the
 * view model. Because the setters write fields directly, those fields cannot be made private
 * without changing this class.
 */
package com.lorvetro.app.ui.customView.cardView;

import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.data.source.RelevancyDataRepository;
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
public final class RelevancyTopicCardViewModel_MembersInjector implements MembersInjector<RelevancyTopicCardViewModel> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<RelevancyFetchManager> relevancyFetchManagerProvider;

  private final Provider<RelevancyDataRepository> relevancyDataRepositoryProvider;

  public RelevancyTopicCardViewModel_MembersInjector(Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<RelevancyFetchManager> relevancyFetchManagerProvider,
      Provider<RelevancyDataRepository> relevancyDataRepositoryProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.relevancyFetchManagerProvider = relevancyFetchManagerProvider;
    this.relevancyDataRepositoryProvider = relevancyDataRepositoryProvider;
  }

  @Override
  public void injectMembers(RelevancyTopicCardViewModel instance) {
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectPreferenceManager(instance, preferenceManagerProvider.get());
    injectRelevancyFetchManager(instance, relevancyFetchManagerProvider.get());
    injectRelevancyDataRepository(instance, relevancyDataRepositoryProvider.get());
  }

  public static void injectAnalyticsManager(RelevancyTopicCardViewModel instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  // Unlike the preference card's injector, this one supplies a PreferenceManager and no
  // UserDataRepository. The two relevancy view models therefore do not share an identical
  // dependency set.
  public static void injectPreferenceManager(RelevancyTopicCardViewModel instance,
      PreferenceManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }

  public static void injectRelevancyFetchManager(RelevancyTopicCardViewModel instance,
      RelevancyFetchManager relevancyFetchManager) {
    instance.relevancyFetchManager = relevancyFetchManager;
  }

  public static void injectRelevancyDataRepository(RelevancyTopicCardViewModel instance,
      RelevancyDataRepository relevancyDataRepository) {
    instance.relevancyDataRepository = relevancyDataRepository;
  }
}
