package com.lorvetro.app.ui.customView.cardView;

import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.data.source.RelevancyDataRepository;
import com.lorvetro.app.usecase.RelevancyFetchManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Writes straight into package-visible fields of the view model; making a field private or moving
 * it breaks these setters.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RelevancyTopicCardViewModel_MembersInjector implements MembersInjector<RelevancyTopicCardViewModel> {
  // Members are injected through the static methods below
  @Override
  public void injectMembers(RelevancyTopicCardViewModel instance) {
  }

  public static void injectAnalyticsManager(RelevancyTopicCardViewModel instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  public static void injectPreferenceManager(RelevancyTopicCardViewModel instance,
      PreferenceManager preferenceManager) {
    // The field name differs from the method name; keep this assignment in step if the field is
    // renamed.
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
