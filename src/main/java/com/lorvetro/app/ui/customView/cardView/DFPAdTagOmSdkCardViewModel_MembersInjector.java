/*
 * Generated injector that sets the ad-tag view model's analyticsManager from a provider; the view
 * model's constructor triggers it through the app component. Each injectMembers call fetches a
 * value from the provider.
 */
package com.lorvetro.app.ui.customView.cardView;

import com.lorvetro.app.analytics.AnalyticsManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class DFPAdTagOmSdkCardViewModel_MembersInjector
    implements MembersInjector<DFPAdTagOmSdkCardViewModel> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public DFPAdTagOmSdkCardViewModel_MembersInjector(Provider<AnalyticsManager> analyticsManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public void injectMembers(DFPAdTagOmSdkCardViewModel instance) {
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  /**
   * Assigns the field directly, so the field has to stay visible to this package.
   */
  public static void injectAnalyticsManager(
      DFPAdTagOmSdkCardViewModel instance, final AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
