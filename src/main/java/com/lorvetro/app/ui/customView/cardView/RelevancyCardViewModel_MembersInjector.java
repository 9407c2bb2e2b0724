/*
 * A Dagger members injector for RelevancyCardViewModel that holds providers for an
 * AnalyticsManager and a RelevancyFetchManager. injectMembers pulls one instance from each and
 * assigns the analytics field first, then the fetch manager. It does this through static helpers
 * that write the fields directly and can also be called separately.
 */
package com.lorvetro.app.ui.customView.cardView;

import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.usecase.RelevancyFetchManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class RelevancyCardViewModel_MembersInjector implements MembersInjector<RelevancyCardViewModel> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<RelevancyFetchManager> fetchManagerProvider;

  public RelevancyCardViewModel_MembersInjector(
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<RelevancyFetchManager> fetchManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.fetchManagerProvider = fetchManagerProvider;
  }

  @Override
  public void injectMembers(RelevancyCardViewModel instance) {
    // Both fields are set on every call, replacing any values already present.
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectFetchManager(instance, fetchManagerProvider.get());
  }

  public static void injectAnalyticsManager(RelevancyCardViewModel instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  public static void injectFetchManager(RelevancyCardViewModel instance,
      RelevancyFetchManager fetchManager) {
    instance.fetchManager = fetchManager;
  }
}
