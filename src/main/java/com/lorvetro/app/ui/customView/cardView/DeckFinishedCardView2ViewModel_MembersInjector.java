/*
 * Dagger-generated injector that fills the view model's analyticsManager field. Each injectMembers
 * call asks the provider for an instance and assigns it directly, because the field is
 * package-private and this class shares the package.
 */
package com.lorvetro.app.ui.customView.cardView;

import com.lorvetro.app.analytics.AnalyticsManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class DeckFinishedCardView2ViewModel_MembersInjector implements MembersInjector<DeckFinishedCardView2ViewModel> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public DeckFinishedCardView2ViewModel_MembersInjector(
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public void injectMembers(DeckFinishedCardView2ViewModel instance) {
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  public static void injectAnalyticsManager(DeckFinishedCardView2ViewModel instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
