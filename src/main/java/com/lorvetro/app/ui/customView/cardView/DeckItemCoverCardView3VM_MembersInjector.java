/*
 * Dagger-generated injector for DeckItemCoverCardView3VM. Each injectMembers call takes an
 * AnalyticsManager from the provider and writes it straight into the instance's analyticsManager
 * field.
 */
package com.lorvetro.app.ui.customView.cardView;

import com.lorvetro.app.analytics.AnalyticsManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class DeckItemCoverCardView3VM_MembersInjector implements MembersInjector<DeckItemCoverCardView3VM> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public DeckItemCoverCardView3VM_MembersInjector(Provider<AnalyticsManager> analyticsManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public void injectMembers(DeckItemCoverCardView3VM instance) {
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  public static void injectAnalyticsManager(DeckItemCoverCardView3VM instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
