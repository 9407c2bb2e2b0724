/*
 * Dagger members injector for DFPFullScreenVideoCardViewModel. injectMembers takes an
 * AnalyticsManager from its provider on each call and assigns it directly to the package-private
 * field. The static helper sets the same field without building an injector.
 */
package com.lorvetro.app.ui.customView.cardView;

import com.lorvetro.app.analytics.AnalyticsManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class DFPFullScreenVideoCardViewModel_MembersInjector implements MembersInjector<DFPFullScreenVideoCardViewModel> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public DFPFullScreenVideoCardViewModel_MembersInjector(Provider<AnalyticsManager> analyticsManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public void injectMembers(DFPFullScreenVideoCardViewModel instance) {
      // get() is called on each injection, so the provider's scoping decides whether view models
      // share one AnalyticsManager.
      injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  public static void injectAnalyticsManager(DFPFullScreenVideoCardViewModel instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
