/*
 * Dagger members injector that fills DFPAdTagCardViewModel's analyticsManager field from a
 * provider.
 */
package com.lorvetro.app.ui.customView.cardView;

import com.lorvetro.app.analytics.AnalyticsManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class DFPAdTagCardViewModel_MembersInjector implements MembersInjector<DFPAdTagCardViewModel> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public DFPAdTagCardViewModel_MembersInjector(Provider<AnalyticsManager> analyticsManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public void injectMembers(DFPAdTagCardViewModel instance) {
    // Asks the provider on each injection, so the provider's scope decides whether instances are
    // shared.
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  /**
   * Static helper that assigns the field directly; it must sit in the same package because the
   * field is package-private.
   */
  public static void injectAnalyticsManager(DFPAdTagCardViewModel instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
