/*
 * Dagger members injector for CategoriesWithSearchFragmentVM, holding one provider for each of its
 * thirteen @Inject fields. injectMembers queries each provider once and passes the value to a
 * public static setter that writes the package-visible field directly. The setters are independent
 * of one another, so a caller holding resolved values can set fields one at a time without
 * building an injector.
 */
package com.lorvetro.app.ui.fragments;

import com.lorvetro.app.ads.FullPageAdsManager;
import com.lorvetro.app.ads.StackAdsManager;
import com.lorvetro.app.ads.TopAdsManager;
import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.common.RxBus;
import com.lorvetro.app.data.source.GlobalDataRepository;
import com.lorvetro.app.data.source.NewsCardDataRepository;
import com.lorvetro.app.data.source.ReadDataRepository;
import com.lorvetro.app.data.source.SearchDataRepository;
import com.lorvetro.app.data.source.UserDataRepository;
import com.lorvetro.app.liveScore.LiveScoreManager;
import com.lorvetro.app.utils.ImageUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class CategoriesWithSearchFragmentVM_MembersInjector
        implements MembersInjector<CategoriesWithSearchFragmentVM> {
  /**
   * The providers line up with the view model's fields one to one, and the constructor takes them
   * in the same order it stores them.
   */
  private final Provider<SearchDataRepository> searchDataRepositoryProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<RxBus> rxBusProvider;

  private final Provider<LiveScoreManager> liveScoreManagerProvider;

  private final Provider<ImageUtils> imageUtilsProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<FullPageAdsManager> fullPageAdsManagerProvider;

  private final Provider<StackAdsManager> stackAdsManagerProvider;

  private final Provider<TopAdsManager> topAdsManagerProvider;

  private final Provider<UserDataRepository> userDataRepositoryProvider;

  private final Provider<GlobalDataRepository> globalDataRepositoryProvider;

  private final Provider<NewsCardDataRepository> newsCardDataRepositoryProvider;

  private final Provider<ReadDataRepository> readDataRepositoryProvider;

  /**
   * The constructor only stores the providers. Nothing is resolved until injectMembers runs.
   */
  public CategoriesWithSearchFragmentVM_MembersInjector(Provider<SearchDataRepository> searchDataRepositoryProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<RxBus> rxBusProvider,
      Provider<LiveScoreManager> liveScoreManagerProvider,
      Provider<ImageUtils> imageUtilsProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<FullPageAdsManager> fullPageAdsManagerProvider,
      Provider<StackAdsManager> stackAdsManagerProvider,
      Provider<TopAdsManager> topAdsManagerProvider,
      Provider<UserDataRepository> userDataRepositoryProvider,
      Provider<GlobalDataRepository> globalDataRepositoryProvider,
      Provider<NewsCardDataRepository> newsCardDataRepositoryProvider,
      Provider<ReadDataRepository> readDataRepositoryProvider) {
    this.searchDataRepositoryProvider = searchDataRepositoryProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.rxBusProvider = rxBusProvider;
    this.liveScoreManagerProvider = liveScoreManagerProvider;
    this.imageUtilsProvider = imageUtilsProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.fullPageAdsManagerProvider = fullPageAdsManagerProvider;
    this.stackAdsManagerProvider = stackAdsManagerProvider;
    this.topAdsManagerProvider = topAdsManagerProvider;
    this.userDataRepositoryProvider = userDataRepositoryProvider;
    this.globalDataRepositoryProvider = globalDataRepositoryProvider;
    this.newsCardDataRepositoryProvider = newsCardDataRepositoryProvider;
    this.readDataRepositoryProvider = readDataRepositoryProvider;
  }

  /**
   * The fields are filled in declaration order. The view model's constructor completes injection
   * before its other methods run, so every field used by its settings and data-reset paths is set
   * by then.
   */
  @Override
  public void injectMembers(CategoriesWithSearchFragmentVM instance) {
    // Each line makes one lookup, so a provider that is not scoped hands this view model a fresh
    // instance.
    injectSearchDataRepository(instance, searchDataRepositoryProvider.get());
    injectPreferenceManager(instance, preferenceManagerProvider.get());
    injectRxBus(instance, rxBusProvider.get());
    injectLiveScoreManager(instance, liveScoreManagerProvider.get());
    injectImageUtils(instance, imageUtilsProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectFullPageAdsManager(instance, fullPageAdsManagerProvider.get());
    injectStackAdsManager(instance, stackAdsManagerProvider.get());
    injectTopAdsManager(instance, topAdsManagerProvider.get());
    injectUserDataRepository(instance, userDataRepositoryProvider.get());
    injectGlobalDataRepository(instance, globalDataRepositoryProvider.get());
    injectNewsCardDataRepository(instance, newsCardDataRepositoryProvider.get());
    injectReadDataRepository(instance, readDataRepositoryProvider.get());
  }


  /**
   * This repository supplies the header and live cards that loadLiveCards filters.
   */
  public static void injectSearchDataRepository(CategoriesWithSearchFragmentVM instance,
      SearchDataRepository searchDataRepository) {
    instance.searchDataRepository = searchDataRepository;
  }

  /**
   * The view model reads and writes tenant, region, night mode, HD image, text size and autoplay
   * settings through this field.
   */
  public static void injectPreferenceManager(CategoriesWithSearchFragmentVM instance,
      PreferenceManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }

  /**
   * The bus carries the sync config event posted after a tenant or region change.
   */
  public static void injectRxBus(CategoriesWithSearchFragmentVM instance, RxBus rxBus) {
    instance.rxBus = rxBus;
  }

  public static void injectLiveScoreManager(CategoriesWithSearchFragmentVM instance,
      LiveScoreManager liveScoreManager) {
    instance.liveScoreManager = liveScoreManager;
  }

  public static void injectImageUtils(CategoriesWithSearchFragmentVM instance,
      ImageUtils imageUtils) {
    instance.imageUtils = imageUtils;
  }

  /**
   * This field receives settings events and tenant and region change events.
   */
  public static void injectAnalyticsManager(CategoriesWithSearchFragmentVM instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  /**
   * This field and the next two are the ad managers that are reloaded or told the config changed
   * after a tenant or region switch.
   */
  public static void injectFullPageAdsManager(CategoriesWithSearchFragmentVM instance,
      FullPageAdsManager fullPageAdsManager) {
    instance.fullPageAdsManager = fullPageAdsManager;
  }

  public static void injectStackAdsManager(CategoriesWithSearchFragmentVM instance,
      StackAdsManager stackAdsManager) {
    instance.stackAdsManager = stackAdsManager;
  }

  public static void injectTopAdsManager(CategoriesWithSearchFragmentVM instance,
      TopAdsManager topAdsManager) {
    instance.topAdsManager = topAdsManager;
  }

  public static void injectUserDataRepository(CategoriesWithSearchFragmentVM instance,
      UserDataRepository userDataRepository) {
    instance.userDataRepository = userDataRepository;
  }

  /**
   * This repository's clearAllTags and refreshAll run in every tenant, region and reload reset.
   */
  public static void injectGlobalDataRepository(CategoriesWithSearchFragmentVM instance,
      GlobalDataRepository globalDataRepository) {
    instance.globalDataRepository = globalDataRepository;
  }

  /**
   * Its updateLastSyncTime runs between clearing and refreshing tags in each reset.
   */
  public static void injectNewsCardDataRepository(CategoriesWithSearchFragmentVM instance,
      NewsCardDataRepository newsCardDataRepository) {
    instance.newsCardDataRepository = newsCardDataRepository;
  }

  /**
   * Its saveAllReads is the first repository call in each reset, right after the tracked
   * subscriptions are cleared.
   */
  public static void injectReadDataRepository(CategoriesWithSearchFragmentVM instance,
      ReadDataRepository readDataRepository) {
    instance.readDataRepository = readDataRepository;
  }
}
