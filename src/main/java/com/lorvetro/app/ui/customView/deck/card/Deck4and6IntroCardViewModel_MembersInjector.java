/*
 * Sets the three injected fields of a Deck4and6IntroCardViewModel as a Dagger MembersInjector. The
 * constructor keeps one Provider per field. injectMembers asks each provider for a value in a
 * fixed order: preference manager, then deck repository, then analytics manager. It passes each
 * value to the matching static setter. The setters assign the fields directly, so
 * preferenceManager, deckDataRepository and analyticsManager must stay visible to this package.
 */
package com.lorvetro.app.ui.customView.deck.card;

import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.data.source.DeckDataRepository;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class Deck4and6IntroCardViewModel_MembersInjector implements MembersInjector<Deck4and6IntroCardViewModel> {
  private final Provider<PreferenceManager> instanceProvider;
  private final Provider<DeckDataRepository> instanceProvider2;
  private final Provider<AnalyticsManager> instanceProvider3;

  public Deck4and6IntroCardViewModel_MembersInjector(Provider<PreferenceManager> instanceProvider,
      Provider<DeckDataRepository> instanceProvider2, Provider<AnalyticsManager> instanceProvider3) {
    this.instanceProvider = instanceProvider;
    this.instanceProvider2 = instanceProvider2;
    this.instanceProvider3 = instanceProvider3;
  }

  /**
   * get() runs on every provider for each instance injected, so whether instances are shared is
   * decided by how each provider is bound, not here.
   */
  @Override
  public void injectMembers(Deck4and6IntroCardViewModel instance) {
    injectPreferenceManager(instance, instanceProvider.get());
    injectDeckDataRepository(instance, instanceProvider2.get());
    injectAnalyticsManager(instance, instanceProvider3.get());
  }

  public static void injectPreferenceManager(Deck4and6IntroCardViewModel instance,
      PreferenceManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }

  public static void injectDeckDataRepository(Deck4and6IntroCardViewModel instance,
      DeckDataRepository deckDataRepository) {
    instance.deckDataRepository = deckDataRepository;
  }

  public static void injectAnalyticsManager(Deck4and6IntroCardViewModel instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
