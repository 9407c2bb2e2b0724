/*
 * Dagger-generated members injector for the application class. Each static method assigns one
 * @Inject field directly, which is why those fields are package-private rather than private. The
 * instance method injectMembers takes no action, so fields are set only through the static
 * methods. The class keeps no providers and no state of its own.
 */
package com.lorvetro.app.application;

import com.google.gson.Gson;
import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.common.RxBus;
import com.lorvetro.app.common.RxBusGlobalObserver;
import com.lorvetro.app.data.source.DeckDataRepository;
import com.lorvetro.app.data.source.MultiVideoDataRepository;
import com.lorvetro.app.data.source.SpacesDataRepository;
import com.lorvetro.app.data.source.UserDataRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class InShortsApp_MembersInjector implements MembersInjector<InShortsApp> {
  // Members are injected through the static methods below
  @Override
  public void injectMembers(InShortsApp instance) {
  }

  /**
   * Each method overwrites its one field with the given value, null included. Because every method
   * touches a different field, the order of the calls does not change the result.
   */
  public static void injectAnalyticsManager(InShortsApp instance, AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  public static void injectDeckRepository(InShortsApp instance, DeckDataRepository deckRepository) {
    instance.deckRepository = deckRepository;
  }

  public static void injectGson(InShortsApp instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectMultiVideoRepository(InShortsApp instance, MultiVideoDataRepository multiVideoRepository) {
    instance.multiVideoRepository = multiVideoRepository;
  }

  public static void injectPreferenceManager(InShortsApp instance, PreferenceManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }

  public static void injectRxBus(InShortsApp instance, RxBus rxBus) {
    instance.rxBus = rxBus;
  }

  public static void injectRxBusGlobalObserver(InShortsApp instance, RxBusGlobalObserver rxBusGlobalObserver) {
    instance.rxBusGlobalObserver = rxBusGlobalObserver;
  }

  public static void injectSpacesRepository(InShortsApp instance, SpacesDataRepository spacesRepository) {
    instance.spacesRepository = spacesRepository;
  }

  public static void injectUserRepository(InShortsApp instance, UserDataRepository userRepository) {
    instance.userRepository = userRepository;
  }
}
