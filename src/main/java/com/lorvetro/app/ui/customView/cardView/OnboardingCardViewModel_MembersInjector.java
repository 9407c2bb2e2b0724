/*
 * Assigns the five injected dependencies of OnboardingCardViewModel straight into its fields, one
 * static method per field: the analytics manager and the read, relevancy, search and user
 * repositories. The instance injectMembers method only throws, so injection has to go through
 * these static setters. They can write the package-private fields because they sit in the same
 * package as the view model.
 */
package com.lorvetro.app.ui.customView.cardView;

import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.data.source.ReadDataRepository;
import com.lorvetro.app.data.source.RelevancyDataRepository;
import com.lorvetro.app.data.source.SearchDataRepository;
import com.lorvetro.app.data.source.UserDataRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class OnboardingCardViewModel_MembersInjector implements MembersInjector<OnboardingCardViewModel> {
  /**
   * Calling this always throws UnsupportedOperationException, and no field is set.
   */
  @Override
  public void injectMembers(OnboardingCardViewModel instance) {
    // Members are injected through the static methods below.
    throw new UnsupportedOperationException();
  }

  public static void injectAnalyticsManager(OnboardingCardViewModel instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  public static void injectReadDataRepository(OnboardingCardViewModel instance,
      ReadDataRepository readDataRepository) {
    instance.readDataRepository = readDataRepository;
  }

  public static void injectRelevancyDataRepository(OnboardingCardViewModel instance,
      RelevancyDataRepository relevancyDataRepository) {
    instance.relevancyDataRepository = relevancyDataRepository;
  }

  public static void injectSearchDataRepository(OnboardingCardViewModel instance,
      SearchDataRepository searchDataRepository) {
    instance.searchDataRepository = searchDataRepository;
  }

  public static void injectUserDataRepository(OnboardingCardViewModel instance,
      UserDataRepository userDataRepository) {
    instance.userDataRepository = userDataRepository;
  }
}
