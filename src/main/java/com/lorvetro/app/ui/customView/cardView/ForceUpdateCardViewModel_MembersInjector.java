/*
 * Dagger members injector that fills ForceUpdateCardViewModel's analytics field from a provider.
 * The field is package-private, which is why the injector shares its package and assigns it
 * directly.
 */
package com.lorvetro.app.ui.customView.cardView;

import com.lorvetro.app.analytics.AnalyticsManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ForceUpdateCardViewModel_MembersInjector implements MembersInjector<ForceUpdateCardViewModel> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public ForceUpdateCardViewModel_MembersInjector(Provider<AnalyticsManager> analyticsManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public void injectMembers(ForceUpdateCardViewModel instance) {
    // Gets a fresh value from the provider on each injection; the binding's scope decides whether
    // the instance is shared.
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  public static void injectAnalyticsManager(ForceUpdateCardViewModel instance,
      AnalyticsManager analyticsManager) {
    // Plain field write with no null check.
    instance.analyticsManager = analyticsManager;
  }
}
