/*
 * A Dagger MembersInjector for SponsoredRateUsCardViewModel. It keeps one AnalyticsManager
 * provider and, in injectMembers, passes the provider's value to a public static setter that
 * assigns the view model's field directly.
 */
package com.lorvetro.app.ui.customView.cardView;

import com.lorvetro.app.analytics.AnalyticsManager;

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
public final class SponsoredRateUsCardViewModel_MembersInjector implements MembersInjector<SponsoredRateUsCardViewModel> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public SponsoredRateUsCardViewModel_MembersInjector(Provider<AnalyticsManager> analyticsManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public void injectMembers(SponsoredRateUsCardViewModel instance) {
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  public static void injectAnalyticsManager(SponsoredRateUsCardViewModel instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
