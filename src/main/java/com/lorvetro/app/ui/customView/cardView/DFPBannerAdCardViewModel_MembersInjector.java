/*
 * Generated injector that copies an AnalyticsManager from its provider into the banner view
 * model's field. injectMembers fetches from the provider on each call, and the static method lets
 * generated component code set the field directly.
 */
package com.lorvetro.app.ui.customView.cardView;

import com.lorvetro.app.analytics.AnalyticsManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class DFPBannerAdCardViewModel_MembersInjector
    implements MembersInjector<DFPBannerAdCardViewModel> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public DFPBannerAdCardViewModel_MembersInjector(Provider<AnalyticsManager> analyticsManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public void injectMembers(DFPBannerAdCardViewModel instance) {
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  public static void injectAnalyticsManager(
      DFPBannerAdCardViewModel instance, final AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
