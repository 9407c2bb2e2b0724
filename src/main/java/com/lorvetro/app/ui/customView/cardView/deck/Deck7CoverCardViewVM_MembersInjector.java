package com.lorvetro.app.ui.customView.cardView.deck;

import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.data.source.DeckDataRepository;
import com.lorvetro.app.data.source.ReadDataRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Dagger member injector for Deck7CoverCardViewVM. Each static method writes one field directly,
 * so those fields must stay non-private for injection to compile.
 */
@DaggerGenerated
@QualifierMetadata
public final class Deck7CoverCardViewVM_MembersInjector implements MembersInjector<Deck7CoverCardViewVM> {
  // Members are injected through the static methods below
  @Override
  public void injectMembers(Deck7CoverCardViewVM instance) {
  }

  /**
   * Stores the given instance as is; no null check is made.
   */
  public static void injectAnalyticsManager(Deck7CoverCardViewVM instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  public static void injectDeckDataRepository(Deck7CoverCardViewVM instance,
      DeckDataRepository deckDataRepository) {
    instance.deckDataRepository = deckDataRepository;
  }

  public static void injectReadDataRepository(Deck7CoverCardViewVM instance,
      ReadDataRepository readDataRepository) {
    instance.readDataRepository = readDataRepository;
  }
}
