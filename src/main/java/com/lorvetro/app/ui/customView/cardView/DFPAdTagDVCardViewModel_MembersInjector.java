/*
 * Dagger members injector that copies an AnalyticsManager from its provider into
 * DFPAdTagDVCardViewModel.analyticsManager. injectMembers takes a fresh provider.get() on each
 * call and delegates to the static helper, which can also be called on its own.
 */
package com.lorvetro.app.ui.customView.cardView;

import com.lorvetro.app.analytics.AnalyticsManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class DFPAdTagDVCardViewModel_MembersInjector implements MembersInjector<DFPAdTagDVCardViewModel> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public DFPAdTagDVCardViewModel_MembersInjector(Provider<AnalyticsManager> analyticsManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public void injectMembers(DFPAdTagDVCardViewModel instance) {
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  public static void injectAnalyticsManager(DFPAdTagDVCardViewModel instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
