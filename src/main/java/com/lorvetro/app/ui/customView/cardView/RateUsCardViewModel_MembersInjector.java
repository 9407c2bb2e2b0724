/*
 * A Dagger members injector for RateUsCardViewModel. injectMembers takes an AnalyticsManager from
 * its provider and writes it into the view model's analyticsManager field through the static
 * helper, which can also be used on its own.
 */
package com.lorvetro.app.ui.customView.cardView;

import com.lorvetro.app.analytics.AnalyticsManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class RateUsCardViewModel_MembersInjector implements MembersInjector<RateUsCardViewModel> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public RateUsCardViewModel_MembersInjector(Provider<AnalyticsManager> analyticsManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public void injectMembers(RateUsCardViewModel instance) {
    // A fresh get() is made per injection, so the provider decides whether instances are shared.
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  public static void injectAnalyticsManager(RateUsCardViewModel instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
