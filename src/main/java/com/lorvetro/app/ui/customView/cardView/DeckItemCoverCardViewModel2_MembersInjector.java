/*
 * A Dagger MembersInjector that fills the five injected fields of DeckItemCoverCardViewModel2 from
 * providers given at construction. injectMembers takes one value from each provider per call and
 * passes it to a static setter, which writes the field directly. The setters are public and
 * static, so other injection code can set a single field without an injector instance. Because
 * analyticsManager and deckFetchManager are package-private, this class has to stay in the view
 * model's package.
 */
package com.lorvetro.app.ui.customView.cardView;

import com.google.gson.Gson;
import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.common.RxBus;
import com.lorvetro.app.ui.activities.DeckFetchManager;
import com.lorvetro.app.utils.ImageUtils;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class DeckItemCoverCardViewModel2_MembersInjector implements MembersInjector<DeckItemCoverCardViewModel2> {
  /**
   * Each provider is asked again on every injectMembers call, so the scope of the bound type
   * decides whether view models share one instance.
   */
  private final Provider<RxBus> rxBusProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<ImageUtils> imageUtilsProvider;
  private final Provider<AnalyticsManager> analyticsManagerProvider;
  private final Provider<DeckFetchManager> deckFetchManagerProvider;

  public DeckItemCoverCardViewModel2_MembersInjector(Provider<RxBus> rxBusProvider,
      Provider<Gson> gsonProvider, Provider<ImageUtils> imageUtilsProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<DeckFetchManager> deckFetchManagerProvider) {
    this.rxBusProvider = rxBusProvider;
    this.gsonProvider = gsonProvider;
    this.imageUtilsProvider = imageUtilsProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.deckFetchManagerProvider = deckFetchManagerProvider;
  }

  @Override
  public void injectMembers(DeckItemCoverCardViewModel2 instance) {
    // The order follows the field declarations; each setter only assigns its own field, so no step
    // depends on another.
    injectRxBus(instance, rxBusProvider.get());
    injectGson(instance, gsonProvider.get());
    injectImageUtils(instance, imageUtilsProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectDeckFetchManager(instance, deckFetchManagerProvider.get());
  }

  public static void injectAnalyticsManager(DeckItemCoverCardViewModel2 instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  public static void injectDeckFetchManager(DeckItemCoverCardViewModel2 instance,
      DeckFetchManager deckFetchManager) {
    instance.deckFetchManager = deckFetchManager;
  }

  public static void injectGson(DeckItemCoverCardViewModel2 instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectImageUtils(DeckItemCoverCardViewModel2 instance,
      ImageUtils imageUtils) {
    instance.imageUtils = imageUtils;
  }

  public static void injectRxBus(DeckItemCoverCardViewModel2 instance, RxBus rxBus) {
    instance.rxBus = rxBus;
  }
}
