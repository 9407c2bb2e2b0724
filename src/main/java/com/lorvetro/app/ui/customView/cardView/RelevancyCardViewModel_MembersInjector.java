package com.lorvetro.app.ui.customView.cardView;

import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.usecase.RelevancyFetchManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Sets RelevancyCardViewModel's analytics and fetch manager fields, which must keep these names
 * and types.
 */
@DaggerGenerated
@QualifierMetadata
public final class RelevancyCardViewModel_MembersInjector implements MembersInjector<RelevancyCardViewModel> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<RelevancyFetchManager> relevancyFetchManagerProvider;

  public RelevancyCardViewModel_MembersInjector(
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<RelevancyFetchManager> relevancyFetchManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.relevancyFetchManagerProvider = relevancyFetchManagerProvider;
  }

  /**
   * Calls each provider once per injection, analytics first. Whether instances are shared depends
   * on how those providers are scoped.
   */
  @Override
  public void injectMembers(RelevancyCardViewModel instance) {
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectRelevancyFetchManager(instance, relevancyFetchManagerProvider.get());
  }

  public static void injectAnalyticsManager(RelevancyCardViewModel instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  public static void injectRelevancyFetchManager(RelevancyCardViewModel instance,
      RelevancyFetchManager relevancyFetchManager) {
    instance.fetchManager = relevancyFetchManager;
  }
}
