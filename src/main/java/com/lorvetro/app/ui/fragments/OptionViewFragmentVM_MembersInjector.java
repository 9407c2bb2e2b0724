/*
 * Fills the dependency fields of OptionViewFragmentVM. It holds thirteen providers, one per field,
 * and injectMembers pulls a value from each and assigns it through a matching static setter. The
 * fields cover the event bus, preferences, five data repositories, three ad managers, image
 * helpers, live scores and analytics, so a single injectMembers call sets all thirteen. The static
 * setters can also set one field on its own, without building the injector or asking any provider.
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
public final class OptionViewFragmentVM_MembersInjector implements MembersInjector<OptionViewFragmentVM> {
  /**
   * Providers are held instead of values, so each injectMembers call fetches its own instances.
   * Whether those are shared between view models depends on how each binding is scoped.
   */
  private final Provider<RxBus> rxBusProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<NewsCardDataRepository> newsCardDataRepositoryProvider;

  private final Provider<UserDataRepository> userDataRepositoryProvider;

  private final Provider<GlobalDataRepository> globalDataRepositoryProvider;

  private final Provider<ReadDataRepository> readDataRepositoryProvider;

  private final Provider<SearchDataRepository> searchDataRepositoryProvider;

  private final Provider<TopAdsManager> topAdsManagerProvider;

  private final Provider<FullPageAdsManager> fullPageAdsManagerProvider;

  private final Provider<StackAdsManager> stackAdsManagerProvider;

  private final Provider<ImageUtils> imageUtilsProvider;

  private final Provider<LiveScoreManager> liveScoreManagerProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  /**
   * Only stores the providers. Nothing is fetched until injectMembers runs, so building the
   * injector touches no dependency.
   */
  public OptionViewFragmentVM_MembersInjector(Provider<RxBus> rxBusProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<NewsCardDataRepository> newsCardDataRepositoryProvider,
      Provider<UserDataRepository> userDataRepositoryProvider,
      Provider<GlobalDataRepository> globalDataRepositoryProvider,
      Provider<ReadDataRepository> readDataRepositoryProvider,
      Provider<SearchDataRepository> searchDataRepositoryProvider,
      Provider<TopAdsManager> topAdsManagerProvider,
      Provider<FullPageAdsManager> fullPageAdsManagerProvider,
      Provider<StackAdsManager> stackAdsManagerProvider,
      Provider<ImageUtils> imageUtilsProvider,
      Provider<LiveScoreManager> liveScoreManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.rxBusProvider = rxBusProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.newsCardDataRepositoryProvider = newsCardDataRepositoryProvider;
    this.userDataRepositoryProvider = userDataRepositoryProvider;
    this.globalDataRepositoryProvider = globalDataRepositoryProvider;
    this.readDataRepositoryProvider = readDataRepositoryProvider;
    this.searchDataRepositoryProvider = searchDataRepositoryProvider;
    this.topAdsManagerProvider = topAdsManagerProvider;
    this.fullPageAdsManagerProvider = fullPageAdsManagerProvider;
    this.stackAdsManagerProvider = stackAdsManagerProvider;
    this.imageUtilsProvider = imageUtilsProvider;
    this.liveScoreManagerProvider = liveScoreManagerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public void injectMembers(OptionViewFragmentVM instance) {
    // Fields are assigned in declaration order. Each setter writes only its own field, so the
    // setters themselves do not depend on this order.
    injectRxBus(instance, rxBusProvider.get());
    injectPreferenceManager(instance, preferenceManagerProvider.get());
    // The five repository fields each come from a separate provider, so they can differ in
    // lifetime.
    injectNewsCardDataRepository(instance, newsCardDataRepositoryProvider.get());
    injectUserDataRepository(instance, userDataRepositoryProvider.get());
    injectGlobalDataRepository(instance, globalDataRepositoryProvider.get());
    injectReadDataRepository(instance, readDataRepositoryProvider.get());
    injectSearchDataRepository(instance, searchDataRepositoryProvider.get());
    // The top, full-page and stack ad managers are separate fields, each from its own provider.
    injectTopAdsManager(instance, topAdsManagerProvider.get());
    injectFullPageAdsManager(instance, fullPageAdsManagerProvider.get());
    injectStackAdsManager(instance, stackAdsManagerProvider.get());
    injectImageUtils(instance, imageUtilsProvider.get());
    injectLiveScoreManager(instance, liveScoreManagerProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  /**
   * Each static setter writes one field that is reachable from this package, which is why the
   * injector shares the view model's package.
   */
  public static void injectRxBus(OptionViewFragmentVM instance, RxBus rxBus) {
    instance.rxBus = rxBus;
  }

  public static void injectPreferenceManager(OptionViewFragmentVM instance,
      PreferenceManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }

  public static void injectNewsCardDataRepository(OptionViewFragmentVM instance,
      NewsCardDataRepository newsCardDataRepository) {
    instance.newsCardDataRepository = newsCardDataRepository;
  }

  public static void injectUserDataRepository(OptionViewFragmentVM instance,
      UserDataRepository userDataRepository) {
    instance.userDataRepository = userDataRepository;
  }

  public static void injectGlobalDataRepository(OptionViewFragmentVM instance,
      GlobalDataRepository globalDataRepository) {
    instance.globalDataRepository = globalDataRepository;
  }

  public static void injectReadDataRepository(OptionViewFragmentVM instance,
      ReadDataRepository readDataRepository) {
    instance.readDataRepository = readDataRepository;
  }

  public static void injectSearchDataRepository(OptionViewFragmentVM instance,
      SearchDataRepository searchDataRepository) {
    instance.searchDataRepository = searchDataRepository;
  }

  public static void injectTopAdsManager(OptionViewFragmentVM instance,
      TopAdsManager topAdsManager) {
    instance.topAdsManager = topAdsManager;
  }

  public static void injectFullPageAdsManager(OptionViewFragmentVM instance,
      FullPageAdsManager fullPageAdsManager) {
    instance.fullPageAdsManager = fullPageAdsManager;
  }

  public static void injectStackAdsManager(OptionViewFragmentVM instance,
      StackAdsManager stackAdsManager) {
    instance.stackAdsManager = stackAdsManager;
  }

  /**
   * Same one-field pattern; passing null here would leave imageUtils null on the instance.
   */
  public static void injectImageUtils(OptionViewFragmentVM instance, ImageUtils imageUtils) {
    instance.imageUtils = imageUtils;
  }

  public static void injectLiveScoreManager(OptionViewFragmentVM instance,
      LiveScoreManager liveScoreManager) {
    instance.liveScoreManager = liveScoreManager;
  }

  /**
   * Analytics is the last field assigned in injectMembers.
   */
  public static void injectAnalyticsManager(OptionViewFragmentVM instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
