package com.lorvetro.app.ui.customView.cardView.deck;

import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.data.source.DeckDataRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Dagger member injector for Deck7IntroCardViewModel. The static methods assign fields directly,
 * so the target fields must remain visible from this package.
 */
@DaggerGenerated
@QualifierMetadata
public final class Deck7IntroCardViewModel_MembersInjector implements
    MembersInjector<Deck7IntroCardViewModel> {
  // Members are injected through the static methods below
  @Override
  public void injectMembers(Deck7IntroCardViewModel instance) {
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
   * Stores the given instance as is; no null check is made.
   */
  public static void injectPreferenceManager(Deck7IntroCardViewModel instance,
      PreferenceManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }
}
