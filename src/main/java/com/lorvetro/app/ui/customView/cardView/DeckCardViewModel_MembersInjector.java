/*
 * Dagger members injector for DeckCardViewModel. It holds one Provider for each of the seven
 * @Inject fields. injectMembers takes one instance from each provider and writes it into the
 * matching field through the static inject methods. Those methods assign the fields directly,
 * which works because the fields are package-private and this class is in the same package.
 */
package com.lorvetro.app.ui.customView.cardView;

import com.lorvetro.app.ads.DeckFullPageAdsManager;
import com.lorvetro.app.ads.DeckStackAdsManager;
import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.common.RxBus;
import com.lorvetro.app.data.source.NewsCardDataRepository;
import com.lorvetro.app.ui.activities.DeckFetchManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class DeckCardViewModel_MembersInjector
    implements MembersInjector<DeckCardViewModel> {
  private final Provider<RxBus> rxBusProvider;
  private final Provider<NewsCardDataRepository> newsRepositoryProvider;
  private final Provider<PreferenceManager> preferencesProvider;
  private final Provider<AnalyticsManager> analyticsProvider;
  private final Provider<DeckFullPageAdsManager> fullPageAdsManagerProvider;
  private final Provider<DeckStackAdsManager> stackAdsManagerProvider;
  private final Provider<DeckFetchManager> fetchManagerProvider;

  /**
   * Each provider is typed, so passing two providers in the wrong order does not compile.
   */
  public DeckCardViewModel_MembersInjector(Provider<RxBus> rxBusProvider,
      Provider<NewsCardDataRepository> newsRepositoryProvider,
      Provider<PreferenceManager> preferencesProvider,
      Provider<AnalyticsManager> analyticsProvider,
      Provider<DeckFullPageAdsManager> fullPageAdsManagerProvider,
      Provider<DeckStackAdsManager> stackAdsManagerProvider,
      Provider<DeckFetchManager> fetchManagerProvider) {
    this.rxBusProvider = rxBusProvider;
    this.newsRepositoryProvider = newsRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.analyticsProvider = analyticsProvider;
    this.fullPageAdsManagerProvider = fullPageAdsManagerProvider;
    this.stackAdsManagerProvider = stackAdsManagerProvider;
    this.fetchManagerProvider = fetchManagerProvider;
  }

  @Override
  public void injectMembers(DeckCardViewModel instance) {
    injectRxBus(instance, rxBusProvider.get());
    injectNewsRepository(instance, newsRepositoryProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectFullPageAdsManager(instance, fullPageAdsManagerProvider.get());
    injectStackAdsManager(instance, stackAdsManagerProvider.get());
    injectFetchManager(instance, fetchManagerProvider.get());
  }

  public static void injectRxBus(DeckCardViewModel instance, RxBus rxBus) {
    instance.rxBus = rxBus;
  }

  public static void injectNewsRepository(DeckCardViewModel instance,
      NewsCardDataRepository newsRepository) {
    instance.newsRepository = newsRepository;
  }

  public static void injectPreferences(DeckCardViewModel instance, PreferenceManager preferences) {
    instance.preferences = preferences;
  }

  public static void injectAnalytics(DeckCardViewModel instance, AnalyticsManager analytics) {
    instance.analytics = analytics;
  }

  public static void injectFullPageAdsManager(DeckCardViewModel instance,
      DeckFullPageAdsManager fullPageAdsManager) {
    instance.fullPageAdsManager = fullPageAdsManager;
  }

  public static void injectStackAdsManager(DeckCardViewModel instance,
      DeckStackAdsManager stackAdsManager) {
    instance.stackAdsManager = stackAdsManager;
  }

  public static void injectFetchManager(DeckCardViewModel instance,
      DeckFetchManager fetchManager) {
    instance.fetchManager = fetchManager;
  }
}
