/*
 * Fills the analytics, deck data and user data fields of a DeckExploreMoreCardView3VM from three
 * Dagger providers. The constructor stores the providers. injectMembers asks each one for a value
 * and hands it to a static setter that writes the matching field. Because the setters are static
 * and public, a single field can also be set without going through injectMembers.
 */
package com.lorvetro.app.ui.customView.cardView.deck;

import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.data.source.DeckDataRepository;
import com.lorvetro.app.data.source.UserDataRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class DeckExploreMoreCardView3VM_MembersInjector implements
    MembersInjector<DeckExploreMoreCardView3VM> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<DeckDataRepository> deckDataRepositoryProvider;

  private final Provider<UserDataRepository> userDataRepositoryProvider;

  /**
   * Nothing is resolved here; the providers are called only in injectMembers.
   */
  public DeckExploreMoreCardView3VM_MembersInjector(Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<DeckDataRepository> deckDataRepositoryProvider,
      Provider<UserDataRepository> userDataRepositoryProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.deckDataRepositoryProvider = deckDataRepositoryProvider;
    this.userDataRepositoryProvider = userDataRepositoryProvider;
  }

  @Override
  public void injectMembers(DeckExploreMoreCardView3VM instance) {
    // The three fields are filled one after another, each right after its own get(), so a failing
    // provider stops the rest from being assigned.
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectDeckDataRepository(instance, deckDataRepositoryProvider.get());
    injectUserDataRepository(instance, userDataRepositoryProvider.get());
  }

  public static void injectAnalyticsManager(DeckExploreMoreCardView3VM instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  public static void injectDeckDataRepository(DeckExploreMoreCardView3VM instance,
      DeckDataRepository deckDataRepository) {
    instance.deckDataRepository = deckDataRepository;
  }

  /**
   * Assigns the field as given; a null argument is not rejected.
   */
  public static void injectUserDataRepository(DeckExploreMoreCardView3VM instance,
      UserDataRepository userDataRepository) {
    instance.userDataRepository = userDataRepository;
  }
}
