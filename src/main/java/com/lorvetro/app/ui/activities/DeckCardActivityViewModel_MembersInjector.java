package com.lorvetro.app.ui.activities;

import com.lorvetro.app.ads.DeckFullPageAdsManager;
import com.lorvetro.app.ads.DeckStackAdsManager;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.common.RxBus;
import com.lorvetro.app.data.source.DeckDataRepository;
import com.lorvetro.app.data.source.NewsCardDataRepository;
import com.lorvetro.app.di.AuthLoginResultCallbackFactory;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Assigns each injected field of DeckCardActivityViewModel directly. That is why those fields are
 * package-private while the others are private. The view model's constructor depends on these
 * assignments having been made during inject.
 */
@DaggerGenerated
@QualifierMetadata
public final class DeckCardActivityViewModel_MembersInjector implements MembersInjector<DeckCardActivityViewModel> {
  public static void injectAuthLoginResultCallbackFactory(DeckCardActivityViewModel instance,
      AuthLoginResultCallbackFactory authLoginResultCallbackFactory) {
    instance.authLoginResultCallbackFactory = authLoginResultCallbackFactory;
  }

  public static void injectDeckDataRepository(DeckCardActivityViewModel instance,
      DeckDataRepository deckDataRepository) {
    instance.deckDataRepository = deckDataRepository;
  }

  /**
   * This must be set before the constructor registers its fetch listener, or that call fails on a
   * null field.
   */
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

  public static void injectRxBus(DeckCardActivityViewModel instance, RxBus rxBus2) {
    instance.rxBus2 = rxBus2;
  }

  public static void injectDeckStackAdsManager(DeckCardActivityViewModel instance,
      DeckStackAdsManager deckStackAdsManager) {
    instance.deckStackAdsManager = deckStackAdsManager;
  }
}
