package com.lorvetro.app.ui.customView.cardView;

import com.lorvetro.app.analytics.AnalyticsManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Assigns analyticsManager directly, so the field must stay package-visible for this to compile.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SponsoredRateUsCardViewModel_MembersInjector implements MembersInjector<SponsoredRateUsCardViewModel> {
  // Members are injected through the static methods below
  @Override
  public void injectMembers(SponsoredRateUsCardViewModel instance) {
  }

  public static void injectAnalyticsManager(SponsoredRateUsCardViewModel instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
