/*
 * A Dagger MembersInjector that sets the analyticsManager field of DeckItemFinishedCardViewModel.
 * It takes a fresh value from its provider on every injectMembers call and writes it through a
 * static setter, which other injection code may also call directly.
 */
package com.lorvetro.app.ui.customView.cardView;

import com.lorvetro.app.analytics.AnalyticsManager;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class DeckItemFinishedCardViewModel_MembersInjector implements MembersInjector<DeckItemFinishedCardViewModel> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public DeckItemFinishedCardViewModel_MembersInjector(
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public void injectMembers(DeckItemFinishedCardViewModel instance) {
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  public static void injectAnalyticsManager(DeckItemFinishedCardViewModel instance,
      AnalyticsManager analyticsManager) {
    // Writes the package-private field, which ties this class to the view model's package.
    instance.analyticsManager = analyticsManager;
  }
}
