/*
 * Dagger-generated injector that fills the analyticsManager field of a Deck4CoverCardViewVM.
 * injectMembers takes a value from the stored provider on every call and passes it to the static
 * helper. The helper assigns the field directly, so the field must stay visible within this
 * package.
 */
package com.lorvetro.app.ui.customView.cardView;

import com.lorvetro.app.analytics.AnalyticsManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class Deck4CoverCardViewVM_MembersInjector implements MembersInjector<Deck4CoverCardViewVM> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public Deck4CoverCardViewVM_MembersInjector(Provider<AnalyticsManager> analyticsManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public void injectMembers(Deck4CoverCardViewVM instance) {
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  public static void injectAnalyticsManager(Deck4CoverCardViewVM instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
