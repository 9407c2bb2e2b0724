/*
 * Fills the five @Inject fields of a CustomCardViewJSInterface from providers handed in at
 * construction. injectMembers takes one value from each provider in a fixed order (preference
 * manager, bus, Gson, listen manager, analytics) and assigns each through a static per-field
 * setter. The setters can also be called on their own to set a single field, for example in a
 * test.
 */
package com.lorvetro.app.ui.customView.cardView.customCardViewHelper;

import com.google.gson.Gson;
import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.common.RxBus;
import com.lorvetro.app.ui.activities.HomeFeedListenManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@SuppressWarnings("ALL")
@DaggerGenerated
@QualifierMetadata
public final class CustomCardViewJSInterface_MembersInjector implements MembersInjector<CustomCardViewJSInterface> {
  /**
   * One provider per injected field of CustomCardViewJSInterface; none is read until injectMembers
   * runs.
   */
  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<RxBus> rxBusProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<HomeFeedListenManager> homeFeedListenManagerProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public CustomCardViewJSInterface_MembersInjector(
      Provider<PreferenceManager> preferenceManagerProvider, Provider<RxBus> rxBusProvider,
      Provider<Gson> gsonProvider, Provider<HomeFeedListenManager> homeFeedListenManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.rxBusProvider = rxBusProvider;
    this.gsonProvider = gsonProvider;
    this.homeFeedListenManagerProvider = homeFeedListenManagerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  /**
   * Static factory that only forwards the five providers to the constructor.
   */
  public static MembersInjector<CustomCardViewJSInterface> create(
      Provider<PreferenceManager> preferenceManagerProvider, Provider<RxBus> rxBusProvider,
      Provider<Gson> gsonProvider, Provider<HomeFeedListenManager> homeFeedListenManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new CustomCardViewJSInterface_MembersInjector(preferenceManagerProvider, rxBusProvider, gsonProvider, homeFeedListenManagerProvider, analyticsManagerProvider);
  }

  /**
   * Asks every provider for a value on each call, so two interface instances share an object only
   * if that provider returns the same one.
   */
  @Override
  public void injectMembers(CustomCardViewJSInterface instance) {
    injectPreferenceManager(instance, preferenceManagerProvider.get());
    injectRxBus(instance, rxBusProvider.get());
    injectGson(instance, gsonProvider.get());
    injectHomeFeedListenManager(instance, homeFeedListenManagerProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  /**
   * The annotation names the exact field this setter writes; the direct assignment compiles only
   * because the field is package-private and both classes share a package.
   */
  @InjectedFieldSignature("com.lorvetro.app.ui.customView.cardView.customCardViewHelper.CustomCardViewJSInterface.preferenceManager")
  public static void injectPreferenceManager(CustomCardViewJSInterface instance,
      PreferenceManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }

  @InjectedFieldSignature("com.lorvetro.app.ui.customView.cardView.customCardViewHelper.CustomCardViewJSInterface.rxBus")
  public static void injectRxBus(CustomCardViewJSInterface instance, RxBus rxBus) {
    instance.rxBus = rxBus;
  }

  @InjectedFieldSignature("com.lorvetro.app.ui.customView.cardView.customCardViewHelper.CustomCardViewJSInterface.gson")
  public static void injectGson(CustomCardViewJSInterface instance, Gson gson) {
    instance.gson = gson;
  }

  @InjectedFieldSignature("com.lorvetro.app.ui.customView.cardView.customCardViewHelper.CustomCardViewJSInterface.homeFeedListenManager")
  public static void injectHomeFeedListenManager(CustomCardViewJSInterface instance,
      HomeFeedListenManager homeFeedListenManager) {
    instance.homeFeedListenManager = homeFeedListenManager;
  }

  @InjectedFieldSignature("com.lorvetro.app.ui.customView.cardView.customCardViewHelper.CustomCardViewJSInterface.analyticsManager")
  public static void injectAnalyticsManager(CustomCardViewJSInterface instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
