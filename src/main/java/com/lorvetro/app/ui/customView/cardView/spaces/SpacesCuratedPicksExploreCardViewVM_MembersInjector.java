/*
 * Fills the analytics manager and deck data repository fields of a
 * SpacesCuratedPicksExploreCardViewVM through Dagger's MembersInjector interface. injectMembers
 * reads each from its Provider and assigns it through a static method.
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
public final class SpacesCuratedPicksExploreCardViewVM_MembersInjector implements MembersInjector<SpacesCuratedPicksExploreCardViewVM> {
  /**
   * Providers are read on each injectMembers call, so creating the dependencies waits until
   * injection.
   */
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<DeckDataRepository> deckDataRepositoryProvider;

  public SpacesCuratedPicksExploreCardViewVM_MembersInjector(Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<DeckDataRepository> deckDataRepositoryProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.deckDataRepositoryProvider = deckDataRepositoryProvider;
  }

  @Override
  public void injectMembers(SpacesCuratedPicksExploreCardViewVM instance) {
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectDeckDataRepository(instance, deckDataRepositoryProvider.get());
  }

    /**
     * Direct assignment requires the view model's field to be non-private. The method can also set
     * this one field on its own.
     */
    public static void injectAnalyticsManager(SpacesCuratedPicksExploreCardViewVM instance, AnalyticsManager analyticsManager) {
        instance.analyticsManager = analyticsManager;
    }

    public static void injectDeckDataRepository(SpacesCuratedPicksExploreCardViewVM instance, DeckDataRepository deckDataRepository) {
        instance.deckDataRepository = deckDataRepository;
    }
}
