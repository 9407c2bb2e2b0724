package com.lorvetro.app.ui.customView.cardView;

import com.lorvetro.app.analytics.AnalyticsManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ForceUpdateCardViewModel_MembersInjector implements MembersInjector<ForceUpdateCardViewModel> {
  // Members are injected through the static methods below
  @Override
  public void injectMembers(ForceUpdateCardViewModel instance) {
  }

  /**
   * Writes the package-private field directly, so analyticsManager must not be made private.
   */
  public static void injectAnalyticsManager(ForceUpdateCardViewModel instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
