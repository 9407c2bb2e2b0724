/*
 * Fills the six injected manager and utility fields of an AdViewModel. injectMembers takes one
 * value from each Provider and assigns them in a fixed order: stack ads, deck stack ads,
 * analytics, preferences, live score, then image utils. Each static inject method writes one
 * package-visible field, so a component can also set a single dependency directly. AdViewModel's
 * constructor asks the app component to inject it, which is how these fields are filled before the
 * view model is used.
 */
package com.lorvetro.app.ui.customView;

import com.lorvetro.app.ads.DeckStackAdsManager;
import com.lorvetro.app.ads.StackAdsManager;
import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.liveScore.LiveScoreManager;
import com.lorvetro.app.utils.ImageUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AdViewModel_MembersInjector implements MembersInjector<AdViewModel> {
  private final Provider<StackAdsManager> stackAdsManagerProvider;

  private final Provider<DeckStackAdsManager> deckStackAdsManagerProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<LiveScoreManager> liveScoreManagerProvider;

  private final Provider<ImageUtils> imageUtilsProvider;

  // Stores the providers without calling them; no dependency is created until injectMembers runs.
  public AdViewModel_MembersInjector(
      Provider<StackAdsManager> stackAdsManagerProvider,
      Provider<DeckStackAdsManager> deckStackAdsManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<LiveScoreManager> liveScoreManagerProvider,
      Provider<ImageUtils> imageUtilsProvider) {
    this.stackAdsManagerProvider = stackAdsManagerProvider;
    this.deckStackAdsManagerProvider = deckStackAdsManagerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.liveScoreManagerProvider = liveScoreManagerProvider;
    this.imageUtilsProvider = imageUtilsProvider;
  }

  // Each call asks every provider again, so injecting twice can assign new instances unless the
  // component scopes them.
  @Override
  public void injectMembers(AdViewModel instance) {
    injectStackAdsManager(instance, stackAdsManagerProvider.get());
    injectDeckStackAdsManager(instance, deckStackAdsManagerProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectPreferenceManager(instance, preferenceManagerProvider.get());
    injectLiveScoreManager(instance, liveScoreManagerProvider.get());
    injectImageUtils(instance, imageUtilsProvider.get());
  }

  // Overwrites the field with the given value, null included, with no check.
  public static void injectStackAdsManager(AdViewModel instance, StackAdsManager stackAdsManager) {
    instance.stackAdsManager = stackAdsManager;
  }

  public static void injectDeckStackAdsManager(AdViewModel instance,
      DeckStackAdsManager deckStackAdsManager) {
    instance.deckStackAdsManager = deckStackAdsManager;
  }

  public static void injectAnalyticsManager(AdViewModel instance, AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  public static void injectPreferenceManager(AdViewModel instance,
      PreferenceManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }

  public static void injectLiveScoreManager(AdViewModel instance, LiveScoreManager liveScoreManager) {
    instance.liveScoreManager = liveScoreManager;
  }

  public static void injectImageUtils(AdViewModel instance, ImageUtils imageUtils) {
    instance.imageUtils = imageUtils;
  }
}
