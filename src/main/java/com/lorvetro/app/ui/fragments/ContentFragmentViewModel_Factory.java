/*
 * Produces ContentFragmentViewModel instances for dependency injection from fourteen providers: a
 * composite disposable, analytics, an RxBus, preferences, the home card data manager, full-page
 * ads and eight data repositories. create() wraps the providers, get() resolves every one and
 * hands the values to newInstance, and newInstance calls the view model's constructor. The factory
 * keeps no state besides the providers, so one factory can serve any number of get() calls.
 */
package com.lorvetro.app.ui.fragments;

import com.lorvetro.app.ads.FullPageAdsManager;
import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.common.RxBus;
import com.lorvetro.app.data.source.ConfigDataRepository;
import com.lorvetro.app.data.source.FeedDataRepository;
import com.lorvetro.app.data.source.GlobalDataRepository;
import com.lorvetro.app.data.source.NewsDataRepository;
import com.lorvetro.app.data.source.ReadDataRepository;
import com.lorvetro.app.data.source.SearchDataRepository;
import com.lorvetro.app.data.source.UserDataRepository;
import com.lorvetro.app.data.source.VendorDataRepository;
import com.lorvetro.app.ui.activities.HomeActivityCardDataManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Dagger factory for ContentFragmentViewModel. Unscoped: each get() builds a new view model, with
 * its own composite disposable when the disposable provider is unscoped too.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ContentFragmentViewModel_Factory implements Factory<ContentFragmentViewModel> {
  /**
   * First of the fourteen provider fields; their order matches the order in which get() asks them
   * and the order of the view model's constructor parameters.
   */
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  /**
   * The fields hold providers, not values: nothing is resolved when the factory is built, only
   * when get() runs.
   */
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<RxBus> rxBusProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<HomeActivityCardDataManager> cardDataManagerProvider;

  private final Provider<FullPageAdsManager> fullPageAdsManagerProvider;

  private final Provider<UserDataRepository> userDataRepositoryProvider;

  private final Provider<ConfigDataRepository> configDataRepositoryProvider;

  private final Provider<FeedDataRepository> feedDataRepositoryProvider;

  private final Provider<GlobalDataRepository> globalDataRepositoryProvider;

  private final Provider<VendorDataRepository> vendorDataRepositoryProvider;

  private final Provider<SearchDataRepository> searchDataRepositoryProvider;

  private final Provider<NewsDataRepository> newsDataRepositoryProvider;

  /**
   * Last of the fourteen; adding a dependency means a new field here, a parameter in both the
   * constructor and create, and an argument in get and newInstance, all at the same position.
   */
  private final Provider<ReadDataRepository> readDataRepositoryProvider;

  /**
   * Private, so a factory is built only through create(), which passes the providers straight
   * through in the same order.
   */
  private ContentFragmentViewModel_Factory(
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<RxBus> rxBusProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<HomeActivityCardDataManager> cardDataManagerProvider,
      Provider<FullPageAdsManager> fullPageAdsManagerProvider,
      Provider<UserDataRepository> userDataRepositoryProvider,
      Provider<ConfigDataRepository> configDataRepositoryProvider,
      Provider<FeedDataRepository> feedDataRepositoryProvider,
      Provider<GlobalDataRepository> globalDataRepositoryProvider,
      Provider<VendorDataRepository> vendorDataRepositoryProvider,
      Provider<SearchDataRepository> searchDataRepositoryProvider,
      Provider<NewsDataRepository> newsDataRepositoryProvider,
      Provider<ReadDataRepository> readDataRepositoryProvider) {
    // Plain assignments with no null checks; a null provider fails only later, when get() calls
    // it.
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.rxBusProvider = rxBusProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.cardDataManagerProvider = cardDataManagerProvider;
    this.fullPageAdsManagerProvider = fullPageAdsManagerProvider;
    this.userDataRepositoryProvider = userDataRepositoryProvider;
    this.configDataRepositoryProvider = configDataRepositoryProvider;
    this.feedDataRepositoryProvider = feedDataRepositoryProvider;
    this.globalDataRepositoryProvider = globalDataRepositoryProvider;
    this.vendorDataRepositoryProvider = vendorDataRepositoryProvider;
    this.searchDataRepositoryProvider = searchDataRepositoryProvider;
    this.newsDataRepositoryProvider = newsDataRepositoryProvider;
    this.readDataRepositoryProvider = readDataRepositoryProvider;
  }

  /**
   * Implements Factory<ContentFragmentViewModel>, so this can be held as a provider and get()
   * called whenever a view model is needed; two calls give two separate view models.
   */
  @Override
  public ContentFragmentViewModel get() {
    // Asks each provider once, in constructor order, and passes the results straight to
    // newInstance; a provider that throws aborts the build before any view model exists, and
    // values already fetched in this call are simply dropped.
    return newInstance(compositeDisposableProvider.get(), analyticsManagerProvider.get(), rxBusProvider.get(), preferenceManagerProvider.get(), cardDataManagerProvider.get(), fullPageAdsManagerProvider.get(), userDataRepositoryProvider.get(), configDataRepositoryProvider.get(), feedDataRepositoryProvider.get(), globalDataRepositoryProvider.get(), vendorDataRepositoryProvider.get(), searchDataRepositoryProvider.get(), newsDataRepositoryProvider.get(), readDataRepositoryProvider.get());
  }

  /**
   * Static entry point that stores the providers only; no dependency is resolved until get().
   */
  public static ContentFragmentViewModel_Factory create(
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<RxBus> rxBusProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<HomeActivityCardDataManager> cardDataManagerProvider,
      Provider<FullPageAdsManager> fullPageAdsManagerProvider,
      Provider<UserDataRepository> userDataRepositoryProvider,
      Provider<ConfigDataRepository> configDataRepositoryProvider,
      Provider<FeedDataRepository> feedDataRepositoryProvider,
      Provider<GlobalDataRepository> globalDataRepositoryProvider,
      Provider<VendorDataRepository> vendorDataRepositoryProvider,
      Provider<SearchDataRepository> searchDataRepositoryProvider,
      Provider<NewsDataRepository> newsDataRepositoryProvider,
      Provider<ReadDataRepository> readDataRepositoryProvider) {
    return new ContentFragmentViewModel_Factory(compositeDisposableProvider, analyticsManagerProvider, rxBusProvider, preferenceManagerProvider, cardDataManagerProvider, fullPageAdsManagerProvider, userDataRepositoryProvider, configDataRepositoryProvider, feedDataRepositoryProvider, globalDataRepositoryProvider, vendorDataRepositoryProvider, searchDataRepositoryProvider, newsDataRepositoryProvider, readDataRepositoryProvider);
  }

  /**
   * Builds a view model from values already in hand, bypassing the providers; because all fourteen
   * parameters have different types, a misordered call fails to compile rather than passing a
   * wrong dependency.
   */
  public static ContentFragmentViewModel newInstance(
      CompositeDisposable compositeDisposable,
      AnalyticsManager analyticsManager,
      RxBus rxBus,
      PreferenceManager preferenceManager,
      HomeActivityCardDataManager cardDataManager,
      FullPageAdsManager fullPageAdsManager,
      UserDataRepository userDataRepository,
      ConfigDataRepository configDataRepository,
      FeedDataRepository feedDataRepository,
      GlobalDataRepository globalDataRepository,
      VendorDataRepository vendorDataRepository,
      SearchDataRepository searchDataRepository,
      NewsDataRepository newsDataRepository,
      ReadDataRepository readDataRepository) {
    // No null checks here; the values, null included, reach the constructor unchanged.
    return new ContentFragmentViewModel(compositeDisposable, analyticsManager, rxBus, preferenceManager, cardDataManager, fullPageAdsManager, userDataRepository, configDataRepository, feedDataRepository, globalDataRepository, vendorDataRepository, searchDataRepository, newsDataRepository, readDataRepository);
  }
}
