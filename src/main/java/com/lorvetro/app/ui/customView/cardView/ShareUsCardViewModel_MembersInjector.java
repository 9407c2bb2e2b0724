package com.lorvetro.app.ui.customView.cardView;

import com.lorvetro.app.analytics.AnalyticsManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Sets the package-visible analyticsManager field directly; until this runs the field is null.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ShareUsCardViewModel_MembersInjector implements MembersInjector<ShareUsCardViewModel> {
  // Members are injected through the static methods below
  @Override
  public void injectMembers(ShareUsCardViewModel instance) {
  }

  public static void injectAnalyticsManager(ShareUsCardViewModel instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
