/*
 * Dagger members injector for DeckFeedbackFinishedViewModel. It keeps providers for
 * PreferenceManager and AnalyticsManager. injectMembers takes an instance from each and writes
 * them into the view model's package-visible fields, preference manager first. The static inject
 * methods set one field from an instance the caller already holds. The view model calls this
 * injection from its constructor, and the view reads preferenceManager afterwards.
 */
package com.lorvetro.app.ui.customView.cardView;

import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.common.PreferenceManager;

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
public final class DeckFeedbackFinishedViewModel_MembersInjector implements MembersInjector<DeckFeedbackFinishedViewModel> {
  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public DeckFeedbackFinishedViewModel_MembersInjector(
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public void injectMembers(DeckFeedbackFinishedViewModel instance) {
    // Each provider is asked once per injection. Whether the instance is shared depends on the
    // binding's scope.
    injectPreferenceManager(instance, preferenceManagerProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  @InjectedFieldSignature("com.lorvetro.app.ui.customView.cardView.DeckFeedbackFinishedViewModel.preferenceManager")
  public static void injectPreferenceManager(DeckFeedbackFinishedViewModel instance,
      PreferenceManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }

  @InjectedFieldSignature("com.lorvetro.app.ui.customView.cardView.DeckFeedbackFinishedViewModel.analyticsManager")
  public static void injectAnalyticsManager(DeckFeedbackFinishedViewModel instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
