/*
 * Dagger members injector for DeckExploreMoreCard2ViewModel. It keeps a provider for
 * AnalyticsManager, and injectMembers takes an instance from it and writes it into the view
 * model's package-visible analyticsManager field. The static injectAnalyticsManager sets that
 * field directly from an instance the caller already holds.
 */
package com.lorvetro.app.ui.customView.cardView;

import com.lorvetro.app.analytics.AnalyticsManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DeckExploreMoreCard2ViewModel_MembersInjector implements MembersInjector<DeckExploreMoreCard2ViewModel> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public DeckExploreMoreCard2ViewModel_MembersInjector(Provider<AnalyticsManager> analyticsManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public void injectMembers(DeckExploreMoreCard2ViewModel instance) {
    // The provider is asked on every injection. Whether that gives a shared or a new instance
    // depends on how the binding is scoped.
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  @InjectedFieldSignature("com.lorvetro.app.ui.customView.cardView.DeckExploreMoreCard2ViewModel.analyticsManager")
  public static void injectAnalyticsManager(DeckExploreMoreCard2ViewModel instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
