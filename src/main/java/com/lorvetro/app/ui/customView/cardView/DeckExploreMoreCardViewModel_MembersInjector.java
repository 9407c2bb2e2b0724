/*
 * Dagger members injector for DeckExploreMoreCardViewModel. It holds one provider each for
 * NewsCardDataRepository, DeckDataRepository and AnalyticsManager. injectMembers takes an instance
 * from each provider and writes it into the matching package-visible field of the view model. The
 * static inject methods set a single field from an instance the caller already has. This is what
 * fills deckRepository and analyticsManager before the view model's constructor builds its toggle
 * stream.
 */
package com.lorvetro.app.ui.customView.cardView;

import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.data.source.DeckDataRepository;
import com.lorvetro.app.data.source.NewsCardDataRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DeckExploreMoreCardViewModel_MembersInjector implements MembersInjector<DeckExploreMoreCardViewModel> {
  private final Provider<NewsCardDataRepository> newsCardRepositoryProvider;

  private final Provider<DeckDataRepository> deckRepositoryProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public DeckExploreMoreCardViewModel_MembersInjector(
      Provider<NewsCardDataRepository> newsCardRepositoryProvider,
      Provider<DeckDataRepository> deckRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.newsCardRepositoryProvider = newsCardRepositoryProvider;
    this.deckRepositoryProvider = deckRepositoryProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  // The three fields are set in declaration order, each from a fresh provider call. Whether the
  // instances are shared depends on how each binding is scoped.
  @Override
  public void injectMembers(DeckExploreMoreCardViewModel instance) {
    injectNewsCardRepository(instance, newsCardRepositoryProvider.get());
    injectDeckRepository(instance, deckRepositoryProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  @InjectedFieldSignature("com.lorvetro.app.ui.customView.cardView.DeckExploreMoreCardViewModel.newsCardRepository")
  public static void injectNewsCardRepository(DeckExploreMoreCardViewModel instance,
      NewsCardDataRepository newsCardRepository) {
    instance.newsCardRepository = newsCardRepository;
  }

  @InjectedFieldSignature("com.lorvetro.app.ui.customView.cardView.DeckExploreMoreCardViewModel.deckRepository")
  public static void injectDeckRepository(DeckExploreMoreCardViewModel instance,
      DeckDataRepository deckRepository) {
    instance.deckRepository = deckRepository;
  }

  @InjectedFieldSignature("com.lorvetro.app.ui.customView.cardView.DeckExploreMoreCardViewModel.analyticsManager")
  public static void injectAnalyticsManager(DeckExploreMoreCardViewModel instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
