/*
 * Fills the deck repository, analytics manager and preference manager fields of a DeckViewVM. The
 * constructor keeps one provider per field. injectMembers pulls a fresh value from each provider
 * on every call and assigns it directly to the package-private field. Each static inject method
 * performs one of those assignments on its own.
 */
package com.lorvetro.app.ui.customView.deck.bottomBar;

import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.data.source.DeckDataRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class DeckViewVM_MembersInjector implements MembersInjector<DeckViewVM> {
  @Override
  public void injectMembers(DeckViewVM instance) {
    // DeckViewVM's fetch, analytics and theme code read these fields, so all three must be set
    // before the view model is used.
    injectDeckDataRepository(instance, deckDataRepositoryProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectPreferenceManager(instance, preferenceManagerProvider.get());
  }

  private final Provider<DeckDataRepository> deckDataRepositoryProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  public DeckViewVM_MembersInjector(
      Provider<DeckDataRepository> deckDataRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<PreferenceManager> preferenceManagerProvider) {
    this.deckDataRepositoryProvider = deckDataRepositoryProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  public static void injectDeckDataRepository(DeckViewVM instance,
      DeckDataRepository deckDataRepository) {
    instance.deckDataRepository = deckDataRepository;
  }

  public static void injectAnalyticsManager(DeckViewVM instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  public static void injectPreferenceManager(DeckViewVM instance,
      PreferenceManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }
}
