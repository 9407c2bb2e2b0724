package com.lorvetro.app.ui.customView.cardView;

import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.data.source.RelevancyDataRepository;
import com.lorvetro.app.data.source.UserDataRepository;
import com.lorvetro.app.usecase.RelevancyFetchManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Assigns the view model's fields directly, so those fields must stay non-private and in this
 * package.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RelevancyPreferenceCardViewModel_MembersInjector implements MembersInjector<RelevancyPreferenceCardViewModel> {
  // Members are injected through the static methods below
  @Override
  public void injectMembers(RelevancyPreferenceCardViewModel instance) {
  }

  public static void injectAnalyticsManager(RelevancyPreferenceCardViewModel instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  public static void injectRelevancyFetchManager(RelevancyPreferenceCardViewModel instance,
      RelevancyFetchManager relevancyFetchManager) {
    // The method name and the field name differ here; renaming fetchManager means changing this
    // assignment too.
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
