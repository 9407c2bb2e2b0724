/*
 * A Dagger members injector for DeckCardActivityViewModel. It holds one Provider per injected
 * field, and injectMembers calls each provider's get once per injection and assigns the result
 * directly to the matching package-private field through a static helper. Whether get returns a
 * shared or a new instance depends on how each binding is scoped in the component. The fields are
 * written in a fixed order, and no value is checked before it is assigned. Only the eight fields
 * listed here are written, each with a plain field assignment.
 */
package com.lorvetro.app.ui.activities;

import com.lorvetro.app.ads.DeckFullPageAdsManager;
import com.lorvetro.app.ads.DeckStackAdsManager;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.common.RxBus;
import com.lorvetro.app.data.source.DeckDataRepository;
import com.lorvetro.app.data.source.NewsCardDataRepository;
import com.lorvetro.app.di.AuthLoginResultCallbackFactory;

import javax.inject.Provider;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class DeckCardActivityViewModel_MembersInjector implements MembersInjector<DeckCardActivityViewModel> {
  /**
   * Each provider is supplied once through the constructor and kept for the injector's lifetime.
   */
  private final Provider<AuthLoginResultCallbackFactory> authLoginResultCallbackFactoryProvider;

  private final Provider<DeckDataRepository> deckDataRepositoryProvider;

  private final Provider<DeckFetchManager> deckFetchManagerProvider;

  private final Provider<DeckFullPageAdsManager> deckFullPageAdsManagerProvider;

  private final Provider<NewsCardDataRepository> newsCardDataRepositoryProvider;

  private final Provider<PreferenceManager> preferenceManager2Provider;

  private final Provider<RxBus> rxBus2Provider;

  private final Provider<DeckStackAdsManager> deckStackAdsManagerProvider;

  /**
   * The parameter order matches the order in which the component passes the providers. Swapping
   * two providers of the same type would go unnoticed by the compiler.
   */
  public DeckCardActivityViewModel_MembersInjector(Provider<AuthLoginResultCallbackFactory> authLoginResultCallbackFactoryProvider,
      Provider<DeckDataRepository> deckDataRepositoryProvider,
      Provider<DeckFetchManager> deckFetchManagerProvider,
      Provider<DeckFullPageAdsManager> deckFullPageAdsManagerProvider,
      Provider<NewsCardDataRepository> newsCardDataRepositoryProvider,
      Provider<PreferenceManager> preferenceManager2Provider,
      Provider<RxBus> rxBus2Provider,
      Provider<DeckStackAdsManager> deckStackAdsManagerProvider) {
    this.authLoginResultCallbackFactoryProvider = authLoginResultCallbackFactoryProvider;
    this.deckDataRepositoryProvider = deckDataRepositoryProvider;
    this.deckFetchManagerProvider = deckFetchManagerProvider;
    this.deckFullPageAdsManagerProvider = deckFullPageAdsManagerProvider;
    this.newsCardDataRepositoryProvider = newsCardDataRepositoryProvider;
    this.preferenceManager2Provider = preferenceManager2Provider;
    this.rxBus2Provider = rxBus2Provider;
    this.deckStackAdsManagerProvider = deckStackAdsManagerProvider;
  }

  @Override
  public void injectMembers(DeckCardActivityViewModel instance) {
    // Each call to get resolves its binding at the moment of injection. Every field is assigned
    // before injectMembers returns.
    injectAuthLoginResultCallbackFactory(instance, authLoginResultCallbackFactoryProvider.get());
    injectDeckDataRepository(instance, deckDataRepositoryProvider.get());
    injectDeckFetchManager(instance, deckFetchManagerProvider.get());
    injectDeckFullPageAdsManager(instance, deckFullPageAdsManagerProvider.get());
    injectNewsCardDataRepository(instance, newsCardDataRepositoryProvider.get());
    injectPreferenceManager(instance, preferenceManager2Provider.get());
    injectRxBus(instance, rxBus2Provider.get());
    injectDeckStackAdsManager(instance, deckStackAdsManagerProvider.get());
  }

  /**
   * The static helpers let the component inject a single field without a full injector. They only
   * work because the target fields are package-private and this class is in the same package.
   */
  public static void injectAuthLoginResultCallbackFactory(DeckCardActivityViewModel instance,
      AuthLoginResultCallbackFactory authLoginResultCallbackFactory) {
    instance.authLoginResultCallbackFactory = authLoginResultCallbackFactory;
  }

  public static void injectDeckDataRepository(DeckCardActivityViewModel instance,
      DeckDataRepository deckDataRepository) {
    instance.deckDataRepository = deckDataRepository;
  }

  public static void injectDeckFetchManager(DeckCardActivityViewModel instance,
      DeckFetchManager deckFetchManager) {
    instance.deckFetchManager = deckFetchManager;
  }

  public static void injectDeckFullPageAdsManager(DeckCardActivityViewModel instance,
      DeckFullPageAdsManager deckFullPageAdsManager) {
    instance.deckFullPageAdsManager = deckFullPageAdsManager;
  }

  public static void injectNewsCardDataRepository(DeckCardActivityViewModel instance,
      NewsCardDataRepository newsCardDataRepository) {
    instance.newsCardDataRepository = newsCardDataRepository;
  }

  public static void injectPreferenceManager(DeckCardActivityViewModel instance,
      PreferenceManager preferenceManager2) {
    instance.preferenceManager2 = preferenceManager2;
  }

  /**
   * The value is stored without a null check, so a null from the provider leaves the field null.
   */
  public static void injectRxBus(DeckCardActivityViewModel instance, RxBus rxBus2) {
    instance.rxBus2 = rxBus2;
  }

  public static void injectDeckStackAdsManager(DeckCardActivityViewModel instance,
      DeckStackAdsManager deckStackAdsManager) {
    instance.deckStackAdsManager = deckStackAdsManager;
  }
}
