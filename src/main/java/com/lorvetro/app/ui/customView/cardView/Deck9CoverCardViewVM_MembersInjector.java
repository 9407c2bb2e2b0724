/*
 * Dagger-generated injector for Deck9CoverCardViewVM that fills its analyticsManager and
 * deckDataRepository fields from two stored providers. The static helpers assign each field
 * directly, so both fields must stay visible within this package. They can also be called on their
 * own to set a single dependency.
 */
package com.lorvetro.app.ui.customView.cardView;

import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.data.source.DeckDataRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class Deck9CoverCardViewVM_MembersInjector implements MembersInjector<Deck9CoverCardViewVM> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;
  private final Provider<DeckDataRepository> deckDataRepositoryProvider;

  public Deck9CoverCardViewVM_MembersInjector(Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<DeckDataRepository> deckDataRepositoryProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.deckDataRepositoryProvider = deckDataRepositoryProvider;
  }

  /**
   * Sets analyticsManager first, then deckDataRepository, asking each provider once per call. A
   * second call overwrites both fields with whatever the providers return then.
   */
  @Override
  public void injectMembers(Deck9CoverCardViewVM instance) {
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectDeckDataRepository(instance, deckDataRepositoryProvider.get());
  }

  public static void injectAnalyticsManager(Deck9CoverCardViewVM instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  public static void injectDeckDataRepository(Deck9CoverCardViewVM instance,
      DeckDataRepository deckDataRepository) {
    instance.deckDataRepository = deckDataRepository;
  }
}
