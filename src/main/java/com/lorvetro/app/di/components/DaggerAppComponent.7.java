package com.lorvetro.app.di.components;

import com.lorvetro.app.ads.DeckFullPageAdsManager;
import com.lorvetro.app.ads.DeckStackAdsManager;
import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.common.AuthLoginResultCallback_Factory;
import com.lorvetro.app.common.NotificationFetchHelper_Factory;
import com.lorvetro.app.common.NotificationHelper_Factory;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.common.RxBus;
import com.lorvetro.app.common.RxBusGlobalObserver_Factory;
import com.lorvetro.app.data.source.ConfigDataRepository_Factory;
import com.lorvetro.app.data.source.CustomCardDataRepository_Factory;
import com.lorvetro.app.data.source.DeckDataRepository_Factory;
import com.lorvetro.app.data.source.FeedDataRepository_Factory;
import com.lorvetro.app.data.source.GlobalDataRepository_Factory;
import com.lorvetro.app.data.source.NativeMagazineDataRepository;
import com.lorvetro.app.data.source.NewsCardDataRepository;
import com.lorvetro.app.data.source.NewsCardDataRepository_Factory;
import com.lorvetro.app.data.source.NewsDataRepository;
import com.lorvetro.app.data.source.NewsMetaDataRepository_Factory;
import com.lorvetro.app.data.source.NotificationDataRepository_Factory;
import com.lorvetro.app.data.source.OtherCardDataRepository_Factory;
import com.lorvetro.app.data.source.OverlayDataRepository_Factory;
import com.lorvetro.app.data.source.ParseDataRepository_Factory;
import com.lorvetro.app.data.source.ProfileDataRepository_Factory;
import com.lorvetro.app.data.source.ReadDataRepository_Factory;
import com.lorvetro.app.data.source.SearchDataRepository_Factory;
import com.lorvetro.app.data.source.SpacesDataRepository_Factory;
import com.lorvetro.app.data.source.UserDataRepository;
import com.lorvetro.app.data.source.UserDataRepository_Factory;
import com.lorvetro.app.data.source.VendorDataRepository;
import com.lorvetro.app.data.source.local.CustomCardLocalDataSource_Factory;
import com.lorvetro.app.data.source.local.DeckProgressLocalDataSource_Factory;
import com.lorvetro.app.data.source.local.FeedIdLocalDataSource_Factory;
import com.lorvetro.app.data.source.local.KeyValueLocalDataSource_Factory;
import com.lorvetro.app.data.source.local.NotificationLocalDataSource_Factory;
import com.lorvetro.app.data.source.local.OtherCardLocalDataSource_Factory;
import com.lorvetro.app.data.source.local.ReadLocalDataSource_Factory;
import com.lorvetro.app.data.source.local.SearchLocalDataSource_Factory;
import com.lorvetro.app.data.source.local.SpacesProgressLocalDataSource_Factory;
import com.lorvetro.app.data.source.local.VideoOpinionLocalDataSource_Factory;
import com.lorvetro.app.data.source.local.WatchlistLocalDataSource_Factory;
import com.lorvetro.app.data.source.remote.DeckRemoteDataSource_Factory;
import com.lorvetro.app.data.source.remote.NotificationRemoteDataSource_Factory;
import com.lorvetro.app.data.source.remote.OverlayRemoteDataSource_Factory;
import com.lorvetro.app.data.source.remote.ParseRemoteDataSource_Factory;
import com.lorvetro.app.data.source.remote.ProfileRemoteDataSource_Factory;
import com.lorvetro.app.data.source.remote.ReadRemoteDataSource_Factory;
import com.lorvetro.app.data.source.remote.SearchRemoteDataSource_Factory;
import com.lorvetro.app.data.source.remote.SpacesRemoteDataSource_Factory;
import com.lorvetro.app.di.AuthLoginResultCallbackFactory_Impl;
import com.lorvetro.app.di.modules.AppModule_ProvideHomeFeedListenManagerFactory;
import com.lorvetro.app.di.modules.AppModule_ProvideListenServiceConnectionFactory;
import com.lorvetro.app.di.modules.NetworkModule_ProvideParseAPIServiceFactory;
import com.lorvetro.app.di.modules.NetworkModule_ProvideProfileApiServiceFactory;
import com.lorvetro.app.di.modules.NetworkModule_ProvideSearchApiServiceFactory;
import com.lorvetro.app.di.modules.NetworkModule_ProvideStreakApiServiceFactory;
import com.lorvetro.app.models.TopStore_Factory;
import com.lorvetro.app.paho.Connections_Factory;
import com.lorvetro.app.paho.MqttNotificationConnectionManager_Factory;
import com.lorvetro.app.stocks.StocksManager_Factory;
import com.lorvetro.app.ui.activities.NativeImageSliderActivityViewModel;
import com.lorvetro.app.ui.activities.NativeImageSliderActivityViewModel_MembersInjector;
import com.lorvetro.app.ui.activities.VideoPlayerActivityViewModel;
import com.lorvetro.app.ui.activities.VideoPlayerActivityViewModel_MembersInjector;
import com.lorvetro.app.ui.customView.cardView.CardViewModel_MembersInjector;
import com.lorvetro.app.ui.customView.cardView.DeckCardViewModel;
import com.lorvetro.app.ui.customView.cardView.DeckCardViewModel_MembersInjector;
import com.lorvetro.app.ui.customView.cardView.DeckContentCardViewModel;
import com.lorvetro.app.ui.customView.cardView.NativeMagazineCardViewModel;
import com.lorvetro.app.ui.customView.cardView.NativeMagazineCardViewModel_MembersInjector;
import com.lorvetro.app.ui.customView.cardView.RateUsCardViewModel;
import com.lorvetro.app.ui.customView.cardView.RateUsCardViewModel_MembersInjector;
import com.lorvetro.app.ui.customView.cardView.VideoNewsCardViewModel;
import com.lorvetro.app.ui.customView.cardView.VideoNewsCardViewModel_MembersInjector;
import com.lorvetro.app.ui.customView.vendor.userinterest.VendorUserInterestViewModel;
import com.lorvetro.app.ui.customView.vendor.userinterest.VendorUserInterestViewModel_MembersInjector;
import com.lorvetro.app.ui.fragments.bottomsheet.RelevancyBottomSheet;
import com.lorvetro.app.ui.fragments.bottomsheet.RelevancyBottomSheet2;
import com.lorvetro.app.ui.fragments.bottomsheet.RelevancyBottomSheet2_MembersInjector;
import com.lorvetro.app.ui.fragments.bottomsheet.RelevancyBottomSheet_MembersInjector;
import com.lorvetro.app.utils.ImageUtils;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

@DaggerGenerated
public final class DaggerAppComponent {
  /**
   * Holds one provider per binding, typed as raw Provider, so every get() result is cast where it
   * is used. A binding of the wrong type only fails at runtime with ClassCastException. Providers
   * wrapped in DoubleCheck build their object on the first get() and return that same object
   * afterwards, so the component shares one instance of each.
   */
  private static final class AppComponentImpl implements AppComponent {
    /**
     * Every provider field stays null until an initialize method or constructor code assigns it.
     * Reading one earlier gives a factory a null dependency.
     */
    Provider appDatabaseProvider;

    Provider searchRemoteDataSourceProvider;

    Provider newsMetaDataRepositoryProvider;

    Provider authInterceptorProvider;

    Provider feedIdLocalDataSourceProvider;

    Provider contentApiServiceProvider;

    Provider feedDataRepositoryProvider;

    Provider searchDataRepositoryProvider;

    Provider bookmarkDataRepositoryProvider;

    Provider listenServiceConnectionProvider;

    Provider homeFeedListenManagerProvider;

    Provider newsApiServiceProvider;

    Provider overlayRemoteDataSourceProvider;

    Provider cardRemoteDataSourceProvider;

    Provider overlayDataRepositoryProvider;

    Provider newsLocalDataSourceProvider;

    Provider notificationFetchHelperProvider;

    Provider keyValueLocalDataSourceProvider;

    Provider notificationHelperProvider;

    Provider metaDataLocalDataSourceProvider;

    Provider parseRemoteDataSourceProvider;

    Provider parseDataRepositoryProvider;

    Provider connectionsProvider;

    Provider relevancyDataRepositoryProvider;

    Provider mqttNotificationConnectionManagerProvider;

    Provider authTokenStoreProvider;

    Provider stocksManagerProvider;

    Provider vendorDataRepositoryProvider;

    Provider topStoreProvider;

    Provider contentCacheProvider;

    Provider profileRemoteDataSourceProvider;

    Provider newsDataRepositoryProvider;

    Provider profileDataRepositoryProvider;

    Provider likeDataRepositoryProvider;

    AuthLoginResultCallback_Factory authLoginResultCallbackProvider;

    Provider configRemoteDataSourceProvider;

    Provider authLoginResultCallbackFactoryProvider;

    Provider adsManagerProvider;

    Provider rxBusGlobalObserverProvider;

    Provider topAdsManagerProvider;

    Provider userRemoteDataSourceProvider;

    Provider watchlistLocalDataSourceProvider;

    Provider userDataRepositoryProvider;

    Provider configDataRepositoryProvider;

    Provider applicationProvider;

    Provider readLocalDataSourceProvider;

    Provider preferenceManagerProvider;

    Provider readRemoteDataSourceProvider;

    Provider customCardLocalDataSourceProvider;

    Provider analyticsManagerProvider;

    Provider customCardDataRepositoryProvider;

    Provider rxBusProvider;

    Provider videoOpinionLocalDataSourceProvider;

    Provider appConfigProvider;

    Provider otherCardLocalDataSourceProvider;

    Provider deckStackAdsManagerProvider;

    Provider newsCardDataRepositoryProvider;

    Provider readDataRepositoryProvider;

    Provider notificationLocalDataSourceProvider;

    Provider parseApiServiceProvider;

    Provider profileApiServiceProvider;

    Provider apiHttpClientProvider;

    Provider notificationRemoteDataSourceProvider;

    Provider gsonProvider;

    Provider notificationDataRepositoryProvider;

    Provider apiConverterFactoryProvider;

    Provider streakApiServiceProvider;

    Provider apiCallAdapterFactoryProvider;

    Provider deckRemoteDataSourceProvider;

    Provider headerInterceptorProvider;

    Provider deckProgressLocalDataSourceProvider;

    Provider liveScoreApiServiceProvider;

    Provider deckDataRepositoryProvider;

    Provider spacesRemoteDataSourceProvider;

    Provider spacesProgressLocalDataSourceProvider;

    Provider deckFullPageAdsManagerProvider;

    Provider imageUtilsProvider;

    Provider searchLocalDataSourceProvider;

    Provider spacesDataRepositoryProvider;

    Provider nativeMagazineDataRepositoryProvider;

    Provider otherCardDataRepositoryProvider;

    Provider okHttpClientProvider;

    Provider globalDataRepositoryProvider;

    Provider searchApiServiceProvider;

    /**
     * Fills the injected fields of an instance built elsewhere and returns that same instance.
     * Until this runs, those fields are unset.
     */
    private RateUsCardViewModel injectRateUsCardViewModel(RateUsCardViewModel instance) {
      // Inherited CardViewModel members are injected before the subclass's own members.
      CardViewModel_MembersInjector.injectPreferenceManager(instance, (PreferenceManager) preferenceManagerProvider.get());
      RateUsCardViewModel_MembersInjector.injectAnalyticsManager(instance, (AnalyticsManager) analyticsManagerProvider.get());
      return instance;
    }

    /**
     * Takes the vendor and user repositories. Both come from providers that must have been
     * assigned before any injection happens.
     */
    private VendorUserInterestViewModel injectVendorUserInterestViewModel(
        VendorUserInterestViewModel instance) {
      VendorUserInterestViewModel_MembersInjector.injectAnalyticsManager(instance, (AnalyticsManager) analyticsManagerProvider.get());
      VendorUserInterestViewModel_MembersInjector.injectRxBus(instance, (RxBus) rxBusProvider.get());
      VendorUserInterestViewModel_MembersInjector.injectVendorDataRepository(instance, (VendorDataRepository) vendorDataRepositoryProvider.get());
      VendorUserInterestViewModel_MembersInjector.injectUserDataRepository(instance, (UserDataRepository) userDataRepositoryProvider.get());
      return instance;
    }

    // Wires the local/remote data sources and the card, read, notification, deck and spaces repositories.
    private void initializeRepositoryProviders() {
      // Order matters throughout this method. Each create() call receives the provider fields as
      // they stand at that moment, so a field read before its own assignment is passed as null.
      // Fields read here but not assigned here, such as appDatabaseProvider,
      // preferenceManagerProvider, rxBusProvider and analyticsManagerProvider, must already hold
      // providers when this runs.
      this.watchlistLocalDataSourceProvider = DoubleCheck.provider(WatchlistLocalDataSource_Factory.create(appDatabaseProvider));

      // Of its eleven providers, only watchlistLocalDataSourceProvider is assigned in this method,
      // on the line above. The rest must be set before this method runs.
      this.userDataRepositoryProvider = DoubleCheck.provider(UserDataRepository_Factory.create(userRemoteDataSourceProvider, authTokenStoreProvider, preferenceManagerProvider, bookmarkDataRepositoryProvider, likeDataRepositoryProvider, newsDataRepositoryProvider, metaDataLocalDataSourceProvider, relevancyDataRepositoryProvider, rxBusProvider, analyticsManagerProvider, watchlistLocalDataSourceProvider));

      // Takes userDataRepositoryProvider, so it stays below that assignment.
      this.configDataRepositoryProvider = DoubleCheck.provider(ConfigDataRepository_Factory.create(configRemoteDataSourceProvider, preferenceManagerProvider, analyticsManagerProvider, adsManagerProvider, appConfigProvider, topAdsManagerProvider, applicationProvider, userDataRepositoryProvider, imageUtilsProvider, rxBusProvider));

      this.readLocalDataSourceProvider = DoubleCheck.provider(ReadLocalDataSource_Factory.create(appDatabaseProvider));

      this.readRemoteDataSourceProvider = DoubleCheck.provider(ReadRemoteDataSource_Factory.create(newsApiServiceProvider));

      this.customCardLocalDataSourceProvider = DoubleCheck.provider(CustomCardLocalDataSource_Factory.create(appDatabaseProvider));

      this.customCardDataRepositoryProvider = DoubleCheck.provider(CustomCardDataRepository_Factory.create(customCardLocalDataSourceProvider, preferenceManagerProvider));

      this.videoOpinionLocalDataSourceProvider = DoubleCheck.provider(VideoOpinionLocalDataSource_Factory.create(appDatabaseProvider));

      this.otherCardLocalDataSourceProvider = DoubleCheck.provider(OtherCardLocalDataSource_Factory.create(appDatabaseProvider));

      // Takes the custom card source and repository, the video opinion source and the other card
      // source, all assigned above in this method. It must also precede the read repository, which
      // takes it.
      this.newsCardDataRepositoryProvider = DoubleCheck.provider(NewsCardDataRepository_Factory.create(contentCacheProvider, customCardLocalDataSourceProvider, cardRemoteDataSourceProvider, preferenceManagerProvider, customCardDataRepositoryProvider, videoOpinionLocalDataSourceProvider, otherCardLocalDataSourceProvider, rxBusProvider));

      this.readDataRepositoryProvider = DoubleCheck.provider(ReadDataRepository_Factory.create(readLocalDataSourceProvider, readRemoteDataSourceProvider, preferenceManagerProvider, newsCardDataRepositoryProvider, rxBusProvider));

      this.notificationLocalDataSourceProvider = DoubleCheck.provider(NotificationLocalDataSource_Factory.create(appDatabaseProvider));

      // The parse and streak services get only the client, converter and call adapter. The profile
      // and search services additionally get the auth and header interceptor providers.
      this.parseApiServiceProvider = DoubleCheck.provider(NetworkModule_ProvideParseAPIServiceFactory.create(apiHttpClientProvider, apiConverterFactoryProvider, apiCallAdapterFactoryProvider));

      // Also taken by the spaces remote source here, and by the profile remote source in
      // initializeFeatureProviders. DoubleCheck makes them share one service instance.
      this.profileApiServiceProvider = DoubleCheck.provider(NetworkModule_ProvideProfileApiServiceFactory.create(apiHttpClientProvider, apiConverterFactoryProvider, apiCallAdapterFactoryProvider, authInterceptorProvider, headerInterceptorProvider));

      // Needs both API service providers assigned just above.
      this.notificationRemoteDataSourceProvider = DoubleCheck.provider(NotificationRemoteDataSource_Factory.create(parseApiServiceProvider, profileApiServiceProvider));

      this.notificationDataRepositoryProvider = DoubleCheck.provider(NotificationDataRepository_Factory.create(notificationLocalDataSourceProvider, notificationRemoteDataSourceProvider));

      this.streakApiServiceProvider = DoubleCheck.provider(NetworkModule_ProvideStreakApiServiceFactory.create(apiHttpClientProvider, apiConverterFactoryProvider, apiCallAdapterFactoryProvider));

      // Needs streakApiServiceProvider from the line above, together with the content and news API
      // services, which are not assigned in this method.
      this.deckRemoteDataSourceProvider = DoubleCheck.provider(DeckRemoteDataSource_Factory.create(contentApiServiceProvider, newsApiServiceProvider, streakApiServiceProvider));

      this.deckProgressLocalDataSourceProvider = DoubleCheck.provider(DeckProgressLocalDataSource_Factory.create(appDatabaseProvider));

      // The deck repository and newsCardDataRepositoryProvider both take contentCacheProvider, so
      // they are built on the same cache provider.
      this.deckDataRepositoryProvider = DoubleCheck.provider(DeckDataRepository_Factory.create(contentCacheProvider, deckRemoteDataSourceProvider, deckProgressLocalDataSourceProvider));

      this.spacesRemoteDataSourceProvider = DoubleCheck.provider(SpacesRemoteDataSource_Factory.create(newsApiServiceProvider, profileApiServiceProvider));

      this.spacesProgressLocalDataSourceProvider = DoubleCheck.provider(SpacesProgressLocalDataSource_Factory.create(appDatabaseProvider));

      this.searchLocalDataSourceProvider = DoubleCheck.provider(SearchLocalDataSource_Factory.create(appDatabaseProvider));

      // Takes searchLocalDataSourceProvider and readDataRepositoryProvider, both assigned above in
      // this method.
      this.spacesDataRepositoryProvider = DoubleCheck.provider(SpacesDataRepository_Factory.create(spacesRemoteDataSourceProvider, spacesProgressLocalDataSourceProvider, searchLocalDataSourceProvider, preferenceManagerProvider, readDataRepositoryProvider));

      // The global repository and the notification fetch helper in initializeFeatureProviders read
      // this provider, which is one reason this method must run first.
      this.otherCardDataRepositoryProvider = DoubleCheck.provider(OtherCardDataRepository_Factory.create(otherCardLocalDataSourceProvider, cardRemoteDataSourceProvider));
    }

    private DeckCardViewModel injectDeckCardViewModel(DeckCardViewModel instance) {
      // The inherited preference manager is set first, then the subclass fields.
      CardViewModel_MembersInjector.injectPreferenceManager(instance, (PreferenceManager) preferenceManagerProvider.get());
      DeckCardViewModel_MembersInjector.injectRxBus(instance, (RxBus) rxBusProvider.get());
      DeckCardViewModel_MembersInjector.injectNewsRepository(instance, (NewsCardDataRepository) newsCardDataRepositoryProvider.get());
      // Sets the subclass's own PreferenceManager field, separate from the inherited one set
      // above. Both come from preferenceManagerProvider.
      DeckCardViewModel_MembersInjector.injectPreferences(instance, (PreferenceManager) preferenceManagerProvider.get());
      DeckCardViewModel_MembersInjector.injectAnalytics(instance, (AnalyticsManager) analyticsManagerProvider.get());
      DeckCardViewModel_MembersInjector.injectFullPageAdsManager(instance, (DeckFullPageAdsManager) deckFullPageAdsManagerProvider.get());
      DeckCardViewModel_MembersInjector.injectStackAdsManager(instance, (DeckStackAdsManager) deckStackAdsManagerProvider.get());
      // Resolved through getDeckFetchManager() on each injection rather than through a provider
      // field, so whether instances are shared depends on that method.
      DeckCardViewModel_MembersInjector.injectFetchManager(instance, getDeckFetchManager());
      return instance;
    }

    private NativeImageSliderActivityViewModel injectNativeImageSliderActivityViewModel(
        NativeImageSliderActivityViewModel instance) {
      NativeImageSliderActivityViewModel_MembersInjector.injectAnalyticsManager(instance, (AnalyticsManager) analyticsManagerProvider.get());
      NativeImageSliderActivityViewModel_MembersInjector.injectPreferenceManager(instance, (PreferenceManager) preferenceManagerProvider.get());
      NativeImageSliderActivityViewModel_MembersInjector.injectImageUtils(instance, (ImageUtils) imageUtilsProvider.get());
      NativeImageSliderActivityViewModel_MembersInjector.injectRxBus(instance, (RxBus) rxBusProvider.get());
      return instance;
    }

    private RelevancyBottomSheet injectRelevancyBottomSheet(RelevancyBottomSheet instance) {
      RelevancyBottomSheet_MembersInjector.injectAnalyticsManager(instance, (AnalyticsManager) analyticsManagerProvider.get());
      RelevancyBottomSheet_MembersInjector.injectPreferenceManager(instance, (PreferenceManager) preferenceManagerProvider.get());
      return instance;
    }

    private VideoNewsCardViewModel injectVideoNewsCardViewModel(VideoNewsCardViewModel instance) {
      CardViewModel_MembersInjector.injectPreferenceManager(instance, (PreferenceManager) preferenceManagerProvider.get());
      VideoNewsCardViewModel_MembersInjector.injectAnalytics(instance, (AnalyticsManager) analyticsManagerProvider.get());
      return instance;
    }

    // Wires the feed, search, overlay, notification, parse, profile and global observer providers.
    private void initializeFeatureProviders() {
      // This method reads providers assigned in initializeRepositoryProviders, including read,
      // news card, custom card, notification, deck, spaces, other card, search local and config.
      // So that method must run before this one. The global repository is assigned first because
      // the feed repository and the global observer below both take it.
      this.globalDataRepositoryProvider = DoubleCheck.provider(GlobalDataRepository_Factory.create(readDataRepositoryProvider, bookmarkDataRepositoryProvider, likeDataRepositoryProvider, customCardDataRepositoryProvider, notificationDataRepositoryProvider, newsCardDataRepositoryProvider, newsDataRepositoryProvider, metaDataLocalDataSourceProvider, deckDataRepositoryProvider, spacesDataRepositoryProvider, otherCardDataRepositoryProvider, preferenceManagerProvider));

      this.searchApiServiceProvider = DoubleCheck.provider(NetworkModule_ProvideSearchApiServiceFactory.create(apiHttpClientProvider, apiConverterFactoryProvider, apiCallAdapterFactoryProvider, authInterceptorProvider, headerInterceptorProvider));

      this.searchRemoteDataSourceProvider = DoubleCheck.provider(SearchRemoteDataSource_Factory.create(searchApiServiceProvider));

      this.newsMetaDataRepositoryProvider = DoubleCheck.provider(NewsMetaDataRepository_Factory.create(userDataRepositoryProvider));

      this.feedIdLocalDataSourceProvider = DoubleCheck.provider(FeedIdLocalDataSource_Factory.create(appDatabaseProvider));

      // Takes fifteen providers. globalDataRepositoryProvider and newsMetaDataRepositoryProvider
      // are assigned just above, and the search repository below depends on this one.
      this.feedDataRepositoryProvider = DoubleCheck.provider(FeedDataRepository_Factory.create(feedIdLocalDataSourceProvider, newsLocalDataSourceProvider, preferenceManagerProvider, analyticsManagerProvider, newsCardDataRepositoryProvider, bookmarkDataRepositoryProvider, likeDataRepositoryProvider, readDataRepositoryProvider, newsDataRepositoryProvider, globalDataRepositoryProvider, userDataRepositoryProvider, newsMetaDataRepositoryProvider, relevancyDataRepositoryProvider, applicationProvider, rxBusProvider));

      // Reuses searchLocalDataSourceProvider from initializeRepositoryProviders rather than
      // building a second local source.
      this.searchDataRepositoryProvider = DoubleCheck.provider(SearchDataRepository_Factory.create(searchRemoteDataSourceProvider, searchLocalDataSourceProvider, authTokenStoreProvider, newsCardDataRepositoryProvider, newsLocalDataSourceProvider, preferenceManagerProvider, newsMetaDataRepositoryProvider, userDataRepositoryProvider, feedDataRepositoryProvider, readDataRepositoryProvider));

      this.listenServiceConnectionProvider = DoubleCheck.provider(AppModule_ProvideListenServiceConnectionFactory.create(applicationProvider));

      // Takes the listen service connection assigned on the line above.
      this.homeFeedListenManagerProvider = DoubleCheck.provider(AppModule_ProvideHomeFeedListenManagerFactory.create(listenServiceConnectionProvider, analyticsManagerProvider));

      this.overlayRemoteDataSourceProvider = DoubleCheck.provider(OverlayRemoteDataSource_Factory.create(contentApiServiceProvider));

      this.overlayDataRepositoryProvider = DoubleCheck.provider(OverlayDataRepository_Factory.create(gsonProvider, preferenceManagerProvider, overlayRemoteDataSourceProvider));

      this.notificationFetchHelperProvider = DoubleCheck.provider(NotificationFetchHelper_Factory.create(preferenceManagerProvider, newsDataRepositoryProvider, newsCardDataRepositoryProvider, customCardDataRepositoryProvider, otherCardDataRepositoryProvider, rxBusProvider, analyticsManagerProvider));

      this.keyValueLocalDataSourceProvider = DoubleCheck.provider(KeyValueLocalDataSource_Factory.create(appDatabaseProvider));

      // Takes notificationFetchHelperProvider and keyValueLocalDataSourceProvider, so both must
      // stay above this line.
      this.notificationHelperProvider = DoubleCheck.provider(NotificationHelper_Factory.create(applicationProvider, analyticsManagerProvider, preferenceManagerProvider, newsDataRepositoryProvider, customCardDataRepositoryProvider, readDataRepositoryProvider, keyValueLocalDataSourceProvider, notificationDataRepositoryProvider, notificationFetchHelperProvider, imageUtilsProvider));

      this.parseRemoteDataSourceProvider = DoubleCheck.provider(ParseRemoteDataSource_Factory.create(parseApiServiceProvider));

      // Reuses the parse API service built in initializeRepositoryProviders.
      this.parseDataRepositoryProvider = DoubleCheck.provider(ParseDataRepository_Factory.create(preferenceManagerProvider, parseRemoteDataSourceProvider, newsCardDataRepositoryProvider, newsMetaDataRepositoryProvider, newsLocalDataSourceProvider));

      // The Connections and TopStore factories take no dependencies. DoubleCheck still limits each
      // to a single instance per component.
      this.connectionsProvider = DoubleCheck.provider(Connections_Factory.create());

      // Takes connectionsProvider and notificationHelperProvider, both assigned above.
      this.mqttNotificationConnectionManagerProvider = DoubleCheck.provider(MqttNotificationConnectionManager_Factory.create(connectionsProvider, preferenceManagerProvider, applicationProvider, notificationDataRepositoryProvider, notificationHelperProvider, imageUtilsProvider, relevancyDataRepositoryProvider));

      this.stocksManagerProvider = DoubleCheck.provider(StocksManager_Factory.create(preferenceManagerProvider, rxBusProvider, liveScoreApiServiceProvider));

      this.topStoreProvider = DoubleCheck.provider(TopStore_Factory.create());

      this.profileRemoteDataSourceProvider = DoubleCheck.provider(ProfileRemoteDataSource_Factory.create(profileApiServiceProvider, newsApiServiceProvider));

      this.profileDataRepositoryProvider = DoubleCheck.provider(ProfileDataRepository_Factory.create(profileRemoteDataSourceProvider, newsLocalDataSourceProvider, newsCardDataRepositoryProvider, newsMetaDataRepositoryProvider));

      // Not wrapped in DoubleCheck, unlike the bindings around it, so every get() builds a new
      // AuthLoginResultCallback instead of returning a shared one.
      this.authLoginResultCallbackProvider = AuthLoginResultCallback_Factory.create(analyticsManagerProvider, preferenceManagerProvider, userDataRepositoryProvider);

      // Built from the callback factory assigned just above, so it has to stay below that
      // assignment or it would receive null.
      this.authLoginResultCallbackFactoryProvider = AuthLoginResultCallbackFactory_Impl.createFactoryProvider(authLoginResultCallbackProvider);

      // Assigned last because it takes the feed, read, global, config, custom card, user and
      // overlay repositories. Every one of them must already be set, either earlier in this method
      // or in initializeRepositoryProviders.
      this.rxBusGlobalObserverProvider = DoubleCheck.provider(RxBusGlobalObserver_Factory.create(rxBusProvider, feedDataRepositoryProvider, readDataRepositoryProvider, globalDataRepositoryProvider, configDataRepositoryProvider, customCardDataRepositoryProvider, userDataRepositoryProvider, overlayDataRepositoryProvider));
    }

    private DeckContentCardViewModel injectDeckContentCardViewModel(
        DeckContentCardViewModel instance) {
      // Only the inherited preference manager is injected. The subclass adds no injected members.
      CardViewModel_MembersInjector.injectPreferenceManager(instance, (PreferenceManager) preferenceManagerProvider.get());
      return instance;
    }

    private NativeMagazineCardViewModel injectNativeMagazineCardViewModel(
        NativeMagazineCardViewModel instance) {
      CardViewModel_MembersInjector.injectPreferenceManager(instance, (PreferenceManager) preferenceManagerProvider.get());
      // Pulls a repository and the news repository from their providers at injection time, not at
      // construction.
      NativeMagazineCardViewModel_MembersInjector.injectNativeMagazineDataRepository(instance, (NativeMagazineDataRepository) nativeMagazineDataRepositoryProvider.get());
      NativeMagazineCardViewModel_MembersInjector.injectNewsDataRepository(instance, (NewsDataRepository) newsDataRepositoryProvider.get());
      NativeMagazineCardViewModel_MembersInjector.injectAnalyticsManager(instance, (AnalyticsManager) analyticsManagerProvider.get());
      // Uses okHttpClientProvider, a different provider field from the apiHttpClientProvider that
      // the API services are built with.
      NativeMagazineCardViewModel_MembersInjector.injectOkHttpClient(instance, (OkHttpClient) okHttpClientProvider.get());
      NativeMagazineCardViewModel_MembersInjector.injectRxBus(instance, (RxBus) rxBusProvider.get());
      return instance;
    }

    private RelevancyBottomSheet2 injectRelevancyBottomSheet2(RelevancyBottomSheet2 instance) {
      RelevancyBottomSheet2_MembersInjector.injectAnalyticsManager(instance, (AnalyticsManager) analyticsManagerProvider.get());
      RelevancyBottomSheet2_MembersInjector.injectPreferenceManager(instance, (PreferenceManager) preferenceManagerProvider.get());
      RelevancyBottomSheet2_MembersInjector.injectImageUtils(instance, (ImageUtils) imageUtilsProvider.get());
      return instance;
    }

    /**
     * Sets analytics and preferences directly, with no inherited CardViewModel injection step.
     */
    private VideoPlayerActivityViewModel injectVideoPlayerActivityViewModel(
        VideoPlayerActivityViewModel instance) {
      VideoPlayerActivityViewModel_MembersInjector.injectAnalytics(instance, (AnalyticsManager) analyticsManagerProvider.get());
      VideoPlayerActivityViewModel_MembersInjector.injectPreferences(instance, (PreferenceManager) preferenceManagerProvider.get());
      return instance;
    }
  }
}
