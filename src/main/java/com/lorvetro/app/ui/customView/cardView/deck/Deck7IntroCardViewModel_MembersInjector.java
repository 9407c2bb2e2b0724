/*
 * Fills three fields of a Deck7IntroCardViewModel from stored Dagger providers. injectMembers
 * takes one value from each provider and routes it through a static per-field method that assigns
 * it directly. Only the providers are kept between calls, so each injectMembers call asks every
 * provider again. The static setters can also be called on their own to set one field.
 */
package com.lorvetro.app.ui.customView.cardView.deck;

import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.data.source.DeckDataRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class Deck7IntroCardViewModel_MembersInjector implements
    MembersInjector<Deck7IntroCardViewModel> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<DeckDataRepository> deckDataRepositoryProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  /**
   * Stores the providers only; no dependency is created at construction time.
   */
  public Deck7IntroCardViewModel_MembersInjector(Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<DeckDataRepository> deckDataRepositoryProvider,
      Provider<PreferenceManager> preferenceManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.deckDataRepositoryProvider = deckDataRepositoryProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  @Override
  public void injectMembers(Deck7IntroCardViewModel instance) {
    // Analytics is set first, then deck data, then preferences; if a provider's get() throws, the
    // fields after it keep their old values.
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectDeckDataRepository(instance, deckDataRepositoryProvider.get());
    injectPreferenceManager(instance, preferenceManagerProvider.get());
  }

  public static void injectAnalyticsManager(Deck7IntroCardViewModel instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  public static void injectDeckDataRepository(Deck7IntroCardViewModel instance,
      DeckDataRepository deckDataRepository) {
    instance.deckDataRepository = deckDataRepository;
  }

  /**
   * Plain field write without any check, so passing null leaves the field null.
   */
  public static void injectPreferenceManager(Deck7IntroCardViewModel instance,
      PreferenceManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }
}
