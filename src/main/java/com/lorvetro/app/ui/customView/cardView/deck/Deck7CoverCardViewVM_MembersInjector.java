/*
 * Fills the three injected fields of a Deck7CoverCardViewVM from Dagger providers. The constructor
 * only stores one provider per dependency. injectMembers asks each provider for a value with get()
 * and passes it to the matching static inject method, which writes the field directly. The static
 * methods need no provider, so they can also set a single field on their own.
 */
package com.lorvetro.app.ui.customView.cardView.deck;

import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.data.source.DeckDataRepository;
import com.lorvetro.app.data.source.ReadDataRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class Deck7CoverCardViewVM_MembersInjector implements MembersInjector<Deck7CoverCardViewVM> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<DeckDataRepository> deckDataRepositoryProvider;

  private final Provider<ReadDataRepository> readDataRepositoryProvider;

  /**
   * Providers are only kept here; none of them is called until injectMembers runs.
   */
  public Deck7CoverCardViewVM_MembersInjector(Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<DeckDataRepository> deckDataRepositoryProvider,
      Provider<ReadDataRepository> readDataRepositoryProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.deckDataRepositoryProvider = deckDataRepositoryProvider;
    this.readDataRepositoryProvider = readDataRepositoryProvider;
  }

  @Override
  public void injectMembers(Deck7CoverCardViewVM instance) {
    // Each get() runs just before its own assignment, in the order analytics, deck data, read
    // data, so a provider that throws leaves the later fields unset.
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectDeckDataRepository(instance, deckDataRepositoryProvider.get());
    injectReadDataRepository(instance, readDataRepositoryProvider.get());
  }

  /**
   * Writes the field directly with no null check, so the field must be reachable from this
   * package.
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
