/*
 * Fills the eight dependency fields of a CardActivityViewModel for any navigator type: analytics,
 * the read, news, relevancy and user repositories, the event bus, the top ads manager and
 * preferences. One provider is kept per field. injectMembers resolves each provider at call time
 * and assigns the value through the matching static method, which can also be called alone with an
 * already built value.
 */
package com.lorvetro.app.ui.activities;

import com.lorvetro.app.ads.TopAdsManager;
import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.common.RxBus;
import com.lorvetro.app.data.source.NewsDataRepository;
import com.lorvetro.app.data.source.ReadDataRepository;
import com.lorvetro.app.data.source.RelevancyDataRepository;
import com.lorvetro.app.data.source.UserDataRepository;

import javax.inject.Provider;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class CardActivityViewModel_MembersInjector<N extends CardActivityNavigator> implements MembersInjector<CardActivityViewModel<N>> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<ReadDataRepository> readDataRepositoryProvider;

  private final Provider<NewsDataRepository> newsDataRepositoryProvider;

  private final Provider<RelevancyDataRepository> relevancyDataRepositoryProvider;

  private final Provider<UserDataRepository> userDataRepositoryProvider;

  private final Provider<RxBus> rxBusProvider;

  private final Provider<TopAdsManager> topAdsManagerProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  /**
   * Providers are stored unresolved, and nothing is created until injectMembers runs. Each
   * parameter is kept for the field of the same dependency type.
   */
  public CardActivityViewModel_MembersInjector(Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ReadDataRepository> readDataRepositoryProvider,
      Provider<NewsDataRepository> newsDataRepositoryProvider,
      Provider<RelevancyDataRepository> relevancyDataRepositoryProvider,
      Provider<UserDataRepository> userDataRepositoryProvider,
      Provider<RxBus> rxBusProvider,
      Provider<TopAdsManager> topAdsManagerProvider,
      Provider<PreferenceManager> preferenceManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.readDataRepositoryProvider = readDataRepositoryProvider;
    this.newsDataRepositoryProvider = newsDataRepositoryProvider;
    this.relevancyDataRepositoryProvider = relevancyDataRepositoryProvider;
    this.userDataRepositoryProvider = userDataRepositoryProvider;
    this.rxBusProvider = rxBusProvider;
    this.topAdsManagerProvider = topAdsManagerProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  /**
   * Fields are set one by one in declaration order. If a provider throws, the fields after it keep
   * their earlier values.
   */
  @Override
  public void injectMembers(CardActivityViewModel<N> instance) {
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectReadDataRepository(instance, readDataRepositoryProvider.get());
    injectNewsDataRepository(instance, newsDataRepositoryProvider.get());
    injectRelevancyDataRepository(instance, relevancyDataRepositoryProvider.get());
    injectUserDataRepository(instance, userDataRepositoryProvider.get());
    injectRxBus(instance, rxBusProvider.get());
    // The top ads manager set here is what getTopAdsManager returns and what loadTopAd calls
    // directly.
    injectTopAdsManager(instance, topAdsManagerProvider.get());
    injectPreferenceManager(instance, preferenceManagerProvider.get());
  }

  public static <N extends CardActivityNavigator> void injectAnalyticsManager(
      CardActivityViewModel<N> instance, AnalyticsManager analyticsManager) {
    // Direct assignment works because the view model's fields are package-private and this class
    // is in the same package.
    instance.analyticsManager = analyticsManager;
  }

  public static <N extends CardActivityNavigator> void injectReadDataRepository(
      CardActivityViewModel<N> instance, ReadDataRepository readDataRepository) {
    instance.readDataRepository = readDataRepository;
  }

  public static <N extends CardActivityNavigator> void injectNewsDataRepository(
      CardActivityViewModel<N> instance, NewsDataRepository newsDataRepository) {
    instance.newsDataRepository = newsDataRepository;
  }

  public static <N extends CardActivityNavigator> void injectRelevancyDataRepository(
      CardActivityViewModel<N> instance, RelevancyDataRepository relevancyDataRepository) {
    instance.relevancyDataRepository = relevancyDataRepository;
  }

  public static <N extends CardActivityNavigator> void injectUserDataRepository(
      CardActivityViewModel<N> instance, UserDataRepository userDataRepository) {
    instance.userDataRepository = userDataRepository;
  }

  public static <N extends CardActivityNavigator> void injectRxBus(
      CardActivityViewModel<N> instance, RxBus rxBus) {
    // The bus set here is where updateRelevancy posts its two change events after the tag updates
    // finish.
    instance.rxBus = rxBus;
  }

  public static <N extends CardActivityNavigator> void injectTopAdsManager(
      CardActivityViewModel<N> instance, TopAdsManager topAdsManager) {
    instance.topAdsManager = topAdsManager;
  }

  public static <N extends CardActivityNavigator> void injectPreferenceManager(
      CardActivityViewModel<N> instance, PreferenceManager preferenceManager) {
    // This preference manager supplies the notification push id, the tenant and the onboarding
    // flags that the view model reads.
    instance.preferenceManager = preferenceManager;
  }
}
