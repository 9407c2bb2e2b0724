/*
 * Fills the analytics manager and deck data repository fields of a
 * SpacesDigestDeckExploreCardViewVM through Dagger's MembersInjector interface. injectMembers
 * takes each value from its Provider in turn and assigns it through a static method.
 */
package com.lorvetro.app.ui.customView.cardView.spaces;

import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.data.source.DeckDataRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class SpacesDigestDeckExploreCardViewVM_MembersInjector implements MembersInjector<SpacesDigestDeckExploreCardViewVM> {
  /**
   * Each Provider is asked again on every injectMembers call instead of once at construction.
   */
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<DeckDataRepository> deckDataRepositoryProvider;

  public SpacesDigestDeckExploreCardViewVM_MembersInjector(Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<DeckDataRepository> deckDataRepositoryProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.deckDataRepositoryProvider = deckDataRepositoryProvider;
  }

  @Override
  public void injectMembers(SpacesDigestDeckExploreCardViewVM instance) {
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectDeckDataRepository(instance, deckDataRepositoryProvider.get());
  }

    /**
     * The view model's field is written directly and so must not be private. The method can also
     * be used alone to set this field.
     */
    public static void injectAnalyticsManager(SpacesDigestDeckExploreCardViewVM instance, AnalyticsManager analyticsManager) {
        instance.analyticsManager = analyticsManager;
    }

    public static void injectDeckDataRepository(SpacesDigestDeckExploreCardViewVM instance, DeckDataRepository deckDataRepository) {
        instance.deckDataRepository = deckDataRepository;
    }
}
