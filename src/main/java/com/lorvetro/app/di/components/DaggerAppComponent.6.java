package com.lorvetro.app.di.components;

import androidx.lifecycle.ViewModelProvider;
import com.lorvetro.app.ads.DeckFullPageAdsManager;
import com.lorvetro.app.ads.DeckStackAdsManager;
import com.lorvetro.app.ads.DeckStackAdsManager_Factory;
import com.lorvetro.app.ads.FullPageAdsManager_Factory;
import com.lorvetro.app.ads.StackAdsManager_Factory;
import com.lorvetro.app.ads.TopAdsManager;
import com.lorvetro.app.ads.TopAdsManager_Factory;
import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.analytics.AnalyticsManager_Factory;
import com.lorvetro.app.analytics.PlatformMilestoneTracker_Factory;
import com.lorvetro.app.common.NotificationHelper;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.common.PreferenceManager_Factory;
import com.lorvetro.app.common.RxBus;
import com.lorvetro.app.common.RxBus_Factory;
import com.lorvetro.app.data.source.BookmarkDataRepository_Factory;
import com.lorvetro.app.data.source.DeckDataRepository;
import com.lorvetro.app.data.source.FeedDataRepository;
import com.lorvetro.app.data.source.LikeDataRepository_Factory;
import com.lorvetro.app.data.source.MultiVideoDataRepository;
import com.lorvetro.app.data.source.NativeStoryDataRepository_Factory;
import com.lorvetro.app.data.source.NewsCardDataRepository;
import com.lorvetro.app.data.source.NewsDataRepository;
import com.lorvetro.app.data.source.NewsDataRepository_Factory;
import com.lorvetro.app.data.source.QuestionDataRepository;
import com.lorvetro.app.data.source.QuestionDataRepository_Factory;
import com.lorvetro.app.data.source.ReadDataRepository;
import com.lorvetro.app.data.source.RelevancyDataRepository;
import com.lorvetro.app.data.source.RelevancyDataRepository_Factory;
import com.lorvetro.app.data.source.SearchDataRepository;
import com.lorvetro.app.data.source.UserDataRepository;
import com.lorvetro.app.data.source.VendorDataRepository;
import com.lorvetro.app.data.source.VendorDataRepository_Factory;
import com.lorvetro.app.data.source.local.BookmarkLocalDataSource_Factory;
import com.lorvetro.app.data.source.local.LikeLocalDataSource_Factory;
import com.lorvetro.app.data.source.local.MetadataLocalDataSource_Factory;
import com.lorvetro.app.data.source.local.NewsLocalDataSource_Factory;
import com.lorvetro.app.data.source.local.QuestionLocalDataSource_Factory;
import com.lorvetro.app.data.source.local.RelevancyLocalDataSource_Factory;
import com.lorvetro.app.data.source.local.VendorLocalDataSource_Factory;
import com.lorvetro.app.data.source.remote.BookmarkRemoteDataSource_Factory;
import com.lorvetro.app.data.source.remote.ConfigRemoteDataSource_Factory;
import com.lorvetro.app.data.source.remote.NativeStoryRemoteDataSource_Factory;
import com.lorvetro.app.data.source.remote.NewsRemoteDataSource_Factory;
import com.lorvetro.app.data.source.remote.QuestionRemoteDataSource_Factory;
import com.lorvetro.app.data.source.remote.RelevancyRemoteDataSource_Factory;
import com.lorvetro.app.data.source.remote.UserRemoteDataSource_Factory;
import com.lorvetro.app.database.DBManager_Factory;
import com.lorvetro.app.di.AuthLoginResultCallbackFactory;
import com.lorvetro.app.di.modules.AppModule_ProvideApplicationFactory;
import com.lorvetro.app.di.modules.AppModule_ProvideContextFactory;
import com.lorvetro.app.di.modules.DataBaseModule_ProvidesDAOSessionFactory;
import com.lorvetro.app.di.modules.NetworkModule_ProvideApiOkHttpClientFactory;
import com.lorvetro.app.di.modules.NetworkModule_ProvideBaseOkHttpClientFactory;
import com.lorvetro.app.di.modules.NetworkModule_ProvideCacheFactory;
import com.lorvetro.app.di.modules.NetworkModule_ProvideGsonConverterFactoryFactory;
import com.lorvetro.app.di.modules.NetworkModule_ProvideGsonFactory;
import com.lorvetro.app.di.modules.NetworkModule_ProvideLiveScoreApiServiceFactory;
import com.lorvetro.app.di.modules.NetworkModule_ProvideNativeStoryAPIServiceFactory;
import com.lorvetro.app.di.modules.NetworkModule_ProvideNewsApiServiceFactory;
import com.lorvetro.app.di.modules.NetworkModule_ProvideRxJava2CallAdapterFactoryFactory;
import com.lorvetro.app.di.modules.NetworkModule_ProvideUserApiServiceFactory;
import com.lorvetro.app.jobs.QuestionNotificationJob;
import com.lorvetro.app.jobs.QuestionNotificationJob_MembersInjector;
import com.lorvetro.app.liveScore.LiveScoreManager_Factory;
import com.lorvetro.app.network.interceptors.ExceptionInterceptor_Factory;
import com.lorvetro.app.network.interceptors.GlobalRequestInterceptor_Factory;
import com.lorvetro.app.network.interceptors.RequestDeduplicationInterceptor_Factory;
import com.lorvetro.app.network.interceptors.ResponseInterceptor_Factory;
import com.lorvetro.app.network.interceptors.UserServiceInterceptor_Factory;
import com.lorvetro.app.ui.activities.CardActivityViewModel_MembersInjector;
import com.lorvetro.app.ui.activities.CardActivity_MembersInjector;
import com.lorvetro.app.ui.activities.DeckCardActivity;
import com.lorvetro.app.ui.activities.DeckCardActivityViewModel;
import com.lorvetro.app.ui.activities.DeckCardActivityViewModel_MembersInjector;
import com.lorvetro.app.ui.activities.HomeFeedListenManager;
import com.lorvetro.app.ui.base.BaseJetpackActivity_MembersInjector;
import com.lorvetro.app.ui.base.BaseJetpackDialogFragment_MembersInjector;
import com.lorvetro.app.ui.base.BaseJetpackFragment_MembersInjector;
import com.lorvetro.app.ui.customView.cardView.CardViewModel_MembersInjector;
import com.lorvetro.app.ui.customView.cardView.Deck8CoverCardViewVM;
import com.lorvetro.app.ui.customView.cardView.Deck8CoverCardViewVM_MembersInjector;
import com.lorvetro.app.ui.customView.cardView.Deck9CoverCardViewVM;
import com.lorvetro.app.ui.customView.cardView.Deck9CoverCardViewVM_MembersInjector;
import com.lorvetro.app.ui.customView.cardView.LoadOnboardingCardViewModel;
import com.lorvetro.app.ui.customView.cardView.LoadOnboardingCardViewModel_MembersInjector;
import com.lorvetro.app.ui.customView.cardView.LoadRelevancyRefreshViewModel;
import com.lorvetro.app.ui.customView.cardView.MultiVideoCardViewModel;
import com.lorvetro.app.ui.customView.cardView.MultiVideoCardViewModel_MembersInjector;
import com.lorvetro.app.ui.customView.cardView.login.LoginCardViewVM;
import com.lorvetro.app.ui.customView.cardView.login.LoginCardViewVM_MembersInjector;
import com.lorvetro.app.ui.customView.deck.card.Deck9IntroCardViewModel;
import com.lorvetro.app.ui.customView.deck.card.Deck9IntroCardViewModel_MembersInjector;
import com.lorvetro.app.ui.customView.multiVideoPlayer.MultiVideoPlayerViewModel;
import com.lorvetro.app.ui.customView.multiVideoPlayer.MultiVideoPlayerViewModel_MembersInjector;
import com.lorvetro.app.ui.customView.vendor.info.VendorInfoViewModel;
import com.lorvetro.app.ui.customView.vendor.info.VendorInfoViewModel_MembersInjector;
import com.lorvetro.app.ui.dialog.updatestockwatchlist.UpdateStockWatchListDialogFragment;
import com.lorvetro.app.ui.dialog.updatestockwatchlist.UpdateStockWatchListDialogFragment_MembersInjector;
import com.lorvetro.app.ui.fragments.PugmarksFragmentVM;
import com.lorvetro.app.ui.fragments.PugmarksFragmentVM_MembersInjector;
import com.lorvetro.app.ui.fragments.QuickActionPugmarkFragmentVM;
import com.lorvetro.app.ui.fragments.QuickActionPugmarkFragmentVM_MembersInjector;
import com.lorvetro.app.ui.fragments.QuickArticlePugmarkFragmentVM;
import com.lorvetro.app.ui.fragments.QuickArticlePugmarkFragmentVM_MembersInjector;
import com.lorvetro.app.ui.fragments.UserJourneyPugmarkFragment;
import com.lorvetro.app.ui.fragments.bottomsheet.UserProfileActionConfirmationBottomSheetVM;
import com.lorvetro.app.ui.fragments.bottomsheet.UserProfileActionConfirmationBottomSheetVM_MembersInjector;
import com.lorvetro.app.utils.ImageUtils;
import com.lorvetro.app.utils.ImageUtils_Factory;
import com.lorvetro.app.utils.imageDimen.ImageUrlFetcher_Factory;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

/**
 * Dagger component for the app-wide object graph. The nested implementation keeps one provider per
 * binding and uses those providers to build objects and inject their fields.
 */
@DaggerGenerated
public final class DaggerAppComponent {

  /**
   * Each provider field below is assigned once, during initialization. A factory keeps the
   * provider reference it is given at creation time. If a field is still null when it is passed to
   * a factory, the factory keeps null and fails with a NullPointerException on its first get().
   */
  private static final class AppComponentImpl implements AppComponent {
    /**
     * Providers are stored under the raw type, so the compiler never checks a provider's result
     * against the cast applied where it is read. Assigning a provider of another type to one of
     * these fields shows up as a ClassCastException during injection.
     */
    Provider dbManagerProvider;

    Provider bookmarkLocalDataSourceProvider;

    Provider userServiceInterceptorProvider;

    Provider userApiServiceProvider;

    Provider feedDataRepositoryProvider;

    Provider bookmarkRemoteDataSourceProvider;

    Provider searchDataRepositoryProvider;

    Provider bookmarkDataRepositoryProvider;

    Provider likeLocalDataSourceProvider;

    Provider homeFeedListenManagerProvider;

    Provider newsApiServiceProvider;

    Provider newsRemoteDataSourceProvider;

    Provider metadataLocalDataSourceProvider;

    Provider questionLocalDataSourceProvider;

    Provider questionRemoteDataSourceProvider;

    Provider notificationHelperProvider;

    Provider questionDataRepositoryProvider;

    Provider relevancyLocalDataSourceProvider;

    Provider relevancyRemoteDataSourceProvider;

    Provider relevancyDataRepositoryProvider;

    Provider vendorLocalDataSourceProvider;

    Provider vendorDataRepositoryProvider;

    Provider newsLocalDataSourceProvider;

    Provider newsDataRepositoryProvider;

    Provider likeDataRepositoryProvider;

    Provider configRemoteDataSourceProvider;

    Provider authLoginResultCallbackFactoryProvider;

    Provider fullPageAdsManagerProvider;

    Provider topAdsManagerProvider;

    Provider userRemoteDataSourceProvider;

    Provider multiVideoDataRepositoryProvider;

    Provider userDataRepositoryProvider;

    Provider applicationProvider;

    Provider contextProvider;

    Provider preferenceManagerProvider;

    Provider platformMilestoneTrackerProvider;

    Provider analyticsManagerProvider;

    Provider rxBusProvider;

    Provider stackAdsManagerProvider;

    Provider deckStackAdsManagerProvider;

    Provider newsCardDataRepositoryProvider;

    Provider baseOkHttpClientProvider;

    Provider readDataRepositoryProvider;

    Provider globalRequestInterceptorProvider;

    Provider responseInterceptorProvider;

    Provider requestDeduplicationInterceptorProvider;

    Provider apiOkHttpClientProvider;

    Provider gsonProvider;

    Provider gsonConverterFactoryProvider;

    Provider rxJava2CallAdapterFactoryProvider;

    Provider cacheProvider;

    Provider viewModelFactoryProvider;

    Provider liveScoreApiServiceProvider;

    Provider deckDataRepositoryProvider;

    Provider liveScoreManagerProvider;

    Provider imageUrlFetcherProvider;

    Provider deckFullPageAdsManagerProvider;

    Provider imageUtilsProvider;

    Provider nativeStoryApiServiceProvider;

    Provider nativeStoryRemoteDataSourceProvider;

    Provider nativeStoryDataRepositoryProvider;

    Provider daoSessionProvider;

    /**
     * Every inject method here sets fields on the object passed in and returns that same object.
     * The card view model's preference manager is set first, then the members this class declares
     * itself.
     */
    private Deck8CoverCardViewVM injectDeck8CoverCardViewVM(Deck8CoverCardViewVM vm) {
      CardViewModel_MembersInjector.injectPreferenceManager(vm, (PreferenceManager) preferenceManagerProvider.get());
      Deck8CoverCardViewVM_MembersInjector.injectAnalyticsManager(vm, (AnalyticsManager) analyticsManagerProvider.get());
      return vm;
    }

    /**
     * The onboarding card gets the feed repository from whatever provider is in that field when
     * this runs.
     */
    private LoadOnboardingCardViewModel injectLoadOnboardingCardViewModel(LoadOnboardingCardViewModel model) {
      CardViewModel_MembersInjector.injectPreferenceManager(model, (PreferenceManager) preferenceManagerProvider.get());
      LoadOnboardingCardViewModel_MembersInjector.injectFeedDataRepository(model, (FeedDataRepository) feedDataRepositoryProvider.get());
      return model;
    }

    private PugmarksFragmentVM injectPugmarksFragmentVM(PugmarksFragmentVM vm) {
      PugmarksFragmentVM_MembersInjector.injectPreferenceManager(vm, (PreferenceManager) preferenceManagerProvider.get());
      return vm;
    }

    /**
     * Dialog fragments receive the view model factory through the base dialog injector, then their
     * own preference manager.
     */
    private UpdateStockWatchListDialogFragment injectUpdateStockWatchListDialogFragment(UpdateStockWatchListDialogFragment fragment) {
      BaseJetpackDialogFragment_MembersInjector.injectViewModelFactory(fragment, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
      UpdateStockWatchListDialogFragment_MembersInjector.injectPreferenceManager(fragment, (PreferenceManager) preferenceManagerProvider.get());
      return fragment;
    }

    private Deck9CoverCardViewVM injectDeck9CoverCardViewVM(Deck9CoverCardViewVM vm) {
      CardViewModel_MembersInjector.injectPreferenceManager(vm, (PreferenceManager) preferenceManagerProvider.get());
      Deck9CoverCardViewVM_MembersInjector.injectAnalyticsManager(vm, (AnalyticsManager) analyticsManagerProvider.get());
      Deck9CoverCardViewVM_MembersInjector.injectDeckDataRepository(vm, (DeckDataRepository) deckDataRepositoryProvider.get());
      return vm;
    }

    private LoadRelevancyRefreshViewModel injectLoadRelevancyRefreshViewModel(LoadRelevancyRefreshViewModel model) {
      CardViewModel_MembersInjector.injectPreferenceManager(model, (PreferenceManager) preferenceManagerProvider.get());
      return model;
    }

    /**
     * Members are set after the job is constructed. Until this method has run on a job, its
     * notification helper and question repository fields are still unset.
     */
    private QuestionNotificationJob injectQuestionNotificationJob(QuestionNotificationJob job) {
      QuestionNotificationJob_MembersInjector.injectNotificationHelper(job, (NotificationHelper) notificationHelperProvider.get());
      QuestionNotificationJob_MembersInjector.injectQuestionDataRepository(job, (QuestionDataRepository) questionDataRepositoryProvider.get());
      return job;
    }

    /**
     * This fragment receives only the view model factory from the component.
     */
    private UserJourneyPugmarkFragment injectUserJourneyPugmarkFragment(UserJourneyPugmarkFragment fragment) {
      BaseJetpackFragment_MembersInjector.injectViewModelFactory(fragment, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
      return fragment;
    }

    /**
     * The intro card shares the cached preference manager and analytics manager with the other
     * deck card models.
     */
    private Deck9IntroCardViewModel injectDeck9IntroCardViewModel(Deck9IntroCardViewModel model) {
      Deck9IntroCardViewModel_MembersInjector.injectPreferenceManager(model, (PreferenceManager) preferenceManagerProvider.get());
      Deck9IntroCardViewModel_MembersInjector.injectAnalyticsManager(model, (AnalyticsManager) analyticsManagerProvider.get());
      Deck9IntroCardViewModel_MembersInjector.injectDeckDataRepository(model, (DeckDataRepository) deckDataRepositoryProvider.get());
      return model;
    }

    /**
     * The card view model's preference manager goes in first, then the login card's own bus,
     * analytics and user repository.
     */
    private LoginCardViewVM injectLoginCardViewVM(LoginCardViewVM vm) {
      CardViewModel_MembersInjector.injectPreferenceManager(vm, (PreferenceManager) preferenceManagerProvider.get());
      LoginCardViewVM_MembersInjector.injectRxBus(vm, (RxBus) rxBusProvider.get());
      LoginCardViewVM_MembersInjector.injectAnalyticsManager(vm, (AnalyticsManager) analyticsManagerProvider.get());
      LoginCardViewVM_MembersInjector.injectUserDataRepository(vm, (UserDataRepository) userDataRepositoryProvider.get());
      return vm;
    }

    private QuickActionPugmarkFragmentVM injectQuickActionPugmarkFragmentVM(QuickActionPugmarkFragmentVM vm) {
      QuickActionPugmarkFragmentVM_MembersInjector.injectPreferenceManager(vm, (PreferenceManager) preferenceManagerProvider.get());
      QuickActionPugmarkFragmentVM_MembersInjector.injectAnalyticsManager(vm, (AnalyticsManager) analyticsManagerProvider.get());
      return vm;
    }

    private UserProfileActionConfirmationBottomSheetVM injectUserProfileActionConfirmationBottomSheetVM(UserProfileActionConfirmationBottomSheetVM vm) {
      UserProfileActionConfirmationBottomSheetVM_MembersInjector.injectPreferenceManager(vm, (PreferenceManager) preferenceManagerProvider.get());
      return vm;
    }

    // Sets up the application, preference, analytics, ads and network providers.
    private void initializeCoreProviders() {
      // Must run before initializeDataProviders, because the data providers are built from fields
      // set here: the API client, converter and call adapter providers, preferences, analytics,
      // the bus and the DAO session. Within this method, each line comes after every provider it
      // passes on. DoubleCheck caches the first instance its factory creates and returns that
      // instance on every later get(). It uses locking, so concurrent first calls still see a
      // single instance.
      applicationProvider = DoubleCheck.provider(AppModule_ProvideApplicationFactory.create());
      contextProvider = DoubleCheck.provider(AppModule_ProvideContextFactory.create());
      // Preferences are built from contextProvider, so the context line has to stay above. Most
      // providers after this point take preferenceManagerProvider.
      preferenceManagerProvider = DoubleCheck.provider(PreferenceManager_Factory.create(contextProvider));
      platformMilestoneTrackerProvider = DoubleCheck.provider(PlatformMilestoneTracker_Factory.create(preferenceManagerProvider));
      // Analytics needs the application, preferences and milestone tracker providers, so it
      // follows all three.
      analyticsManagerProvider = DoubleCheck.provider(AnalyticsManager_Factory.create(applicationProvider, preferenceManagerProvider, platformMilestoneTrackerProvider));
      rxBusProvider = DoubleCheck.provider(RxBus_Factory.create());
      // Both stack ads managers take the same cached preferences, analytics and bus instances.
      stackAdsManagerProvider = DoubleCheck.provider(StackAdsManager_Factory.create(preferenceManagerProvider, analyticsManagerProvider, rxBusProvider));
      deckStackAdsManagerProvider = DoubleCheck.provider(DeckStackAdsManager_Factory.create(preferenceManagerProvider, analyticsManagerProvider, rxBusProvider));
      // The base HTTP client is the one the API client below is built on.
      baseOkHttpClientProvider = DoubleCheck.provider(NetworkModule_ProvideBaseOkHttpClientFactory.create(preferenceManagerProvider));
      // Not wrapped in DoubleCheck, so every get() goes back to the factory instead of returning a
      // cached instance. The response interceptor below is handled the same way, and so is the
      // exception interceptor's factory, which is also not kept in a field.
      globalRequestInterceptorProvider = GlobalRequestInterceptor_Factory.create(preferenceManagerProvider);
      responseInterceptorProvider = ResponseInterceptor_Factory.create(analyticsManagerProvider, rxBusProvider, preferenceManagerProvider);
      requestDeduplicationInterceptorProvider = DoubleCheck.provider(RequestDeduplicationInterceptor_Factory.create());
      // Combines the base client with the global, exception, response and deduplication
      // interceptors. All of those providers must be assigned above this line.
      apiOkHttpClientProvider = DoubleCheck.provider(NetworkModule_ProvideApiOkHttpClientFactory.create(baseOkHttpClientProvider, globalRequestInterceptorProvider, ExceptionInterceptor_Factory.create(), responseInterceptorProvider, requestDeduplicationInterceptorProvider));
      gsonProvider = DoubleCheck.provider(NetworkModule_ProvideGsonFactory.create());
      // The converter factory wraps the cached Gson instance, so every API service built with it
      // shares one Gson.
      gsonConverterFactoryProvider = DoubleCheck.provider(NetworkModule_ProvideGsonConverterFactoryFactory.create(gsonProvider));
      rxJava2CallAdapterFactoryProvider = DoubleCheck.provider(NetworkModule_ProvideRxJava2CallAdapterFactoryFactory.create());
      cacheProvider = DoubleCheck.provider(NetworkModule_ProvideCacheFactory.create(applicationProvider));
      // The live score and native story services share the cached API client, converter and call
      // adapter, plus the HTTP cache built from the application.
      liveScoreApiServiceProvider = DoubleCheck.provider(NetworkModule_ProvideLiveScoreApiServiceFactory.create(apiOkHttpClientProvider, gsonConverterFactoryProvider, rxJava2CallAdapterFactoryProvider, cacheProvider));
      liveScoreManagerProvider = DoubleCheck.provider(LiveScoreManager_Factory.create(preferenceManagerProvider, liveScoreApiServiceProvider, rxBusProvider));
      imageUrlFetcherProvider = DoubleCheck.provider(ImageUrlFetcher_Factory.create(preferenceManagerProvider));
      // Image utilities are built on the cached URL fetcher, so the fetcher line stays above.
      imageUtilsProvider = DoubleCheck.provider(ImageUtils_Factory.create(imageUrlFetcherProvider));
      nativeStoryApiServiceProvider = DoubleCheck.provider(NetworkModule_ProvideNativeStoryAPIServiceFactory.create(apiOkHttpClientProvider, gsonConverterFactoryProvider, rxJava2CallAdapterFactoryProvider, cacheProvider));
      nativeStoryRemoteDataSourceProvider = DoubleCheck.provider(NativeStoryRemoteDataSource_Factory.create(nativeStoryApiServiceProvider));
      nativeStoryDataRepositoryProvider = DoubleCheck.provider(NativeStoryDataRepository_Factory.create(nativeStoryRemoteDataSourceProvider));
      // The DAO session is set up here, not with the database providers, because dbManagerProvider
      // is the first line of initializeDataProviders and is built on it.
      daoSessionProvider = DoubleCheck.provider(DataBaseModule_ProvidesDAOSessionFactory.create(applicationProvider, preferenceManagerProvider));
    }

    /**
     * The view model factory comes in through the base activity injector first, then the card
     * activity's preferences and home feed listen manager.
     */
    private DeckCardActivity injectDeckCardActivity(DeckCardActivity activity) {
      BaseJetpackActivity_MembersInjector.injectViewModelFactory(activity, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
      CardActivity_MembersInjector.injectPreferenceManager(activity, (PreferenceManager) preferenceManagerProvider.get());
      CardActivity_MembersInjector.injectHomeFeedListenManager(activity, (HomeFeedListenManager) homeFeedListenManagerProvider.get());
      return activity;
    }

    /**
     * After the card view model's preference manager, this model receives the search, feed and
     * multi-video repositories and the analytics manager.
     */
    private MultiVideoCardViewModel injectMultiVideoCardViewModel(MultiVideoCardViewModel model) {
      CardViewModel_MembersInjector.injectPreferenceManager(model, (PreferenceManager) preferenceManagerProvider.get());
      MultiVideoCardViewModel_MembersInjector.injectSearchDataRepository(model, (SearchDataRepository) searchDataRepositoryProvider.get());
      MultiVideoCardViewModel_MembersInjector.injectFeedDataRepository(model, (FeedDataRepository) feedDataRepositoryProvider.get());
      MultiVideoCardViewModel_MembersInjector.injectMultiVideoDataRepository(model, (MultiVideoDataRepository) multiVideoDataRepositoryProvider.get());
      MultiVideoCardViewModel_MembersInjector.injectAnalyticsManager(model, (AnalyticsManager) analyticsManagerProvider.get());
      return model;
    }

    private QuickArticlePugmarkFragmentVM injectQuickArticlePugmarkFragmentVM(QuickArticlePugmarkFragmentVM vm) {
      QuickArticlePugmarkFragmentVM_MembersInjector.injectPreferenceManager(vm, (PreferenceManager) preferenceManagerProvider.get());
      QuickArticlePugmarkFragmentVM_MembersInjector.injectAnalyticsManager(vm, (AnalyticsManager) analyticsManagerProvider.get());
      return vm;
    }

    /**
     * The vendor info model has no card view model base injection, only analytics and the vendor
     * repository.
     */
    private VendorInfoViewModel injectVendorInfoViewModel(VendorInfoViewModel model) {
      VendorInfoViewModel_MembersInjector.injectAnalyticsManager(model, (AnalyticsManager) analyticsManagerProvider.get());
      VendorInfoViewModel_MembersInjector.injectVendorDataRepository(model, (VendorDataRepository) vendorDataRepositoryProvider.get());
      return model;
    }

    // Sets up the database, local/remote data source, repository and ads manager providers.
    private void initializeDataProviders() {
      // Every local data source below reads through this one cached DBManager.
      dbManagerProvider = DoubleCheck.provider(DBManager_Factory.create(daoSessionProvider));
      bookmarkLocalDataSourceProvider = DoubleCheck.provider(BookmarkLocalDataSource_Factory.create(dbManagerProvider));
      // Unscoped like the interceptors above, so each get() asks the factory again. Both the user
      // and news API services are configured with this provider.
      userServiceInterceptorProvider = UserServiceInterceptor_Factory.create(preferenceManagerProvider);
      // The user API service reuses the cached API client, converter and call adapter from
      // initializeCoreProviders. The bookmark, relevancy and user remote sources all take this one
      // service.
      userApiServiceProvider = DoubleCheck.provider(NetworkModule_ProvideUserApiServiceFactory.create(apiOkHttpClientProvider, gsonConverterFactoryProvider, rxJava2CallAdapterFactoryProvider, userServiceInterceptorProvider));
      bookmarkRemoteDataSourceProvider = DoubleCheck.provider(BookmarkRemoteDataSource_Factory.create(userApiServiceProvider));
      bookmarkDataRepositoryProvider = DoubleCheck.provider(BookmarkDataRepository_Factory.create(bookmarkLocalDataSourceProvider, bookmarkRemoteDataSourceProvider, analyticsManagerProvider, rxBusProvider));
      likeLocalDataSourceProvider = DoubleCheck.provider(LikeLocalDataSource_Factory.create(dbManagerProvider));
      // The news API service serves the news, question, relevancy and config remote sources.
      newsApiServiceProvider = DoubleCheck.provider(NetworkModule_ProvideNewsApiServiceFactory.create(apiOkHttpClientProvider, gsonConverterFactoryProvider, rxJava2CallAdapterFactoryProvider, userServiceInterceptorProvider));
      newsRemoteDataSourceProvider = DoubleCheck.provider(NewsRemoteDataSource_Factory.create(newsApiServiceProvider));
      metadataLocalDataSourceProvider = DoubleCheck.provider(MetadataLocalDataSource_Factory.create(dbManagerProvider));
      questionLocalDataSourceProvider = DoubleCheck.provider(QuestionLocalDataSource_Factory.create(dbManagerProvider));
      questionRemoteDataSourceProvider = DoubleCheck.provider(QuestionRemoteDataSource_Factory.create(newsApiServiceProvider));
      // The question repository combines its local and remote sources with the preferences,
      // analytics and bus from initializeCoreProviders.
      questionDataRepositoryProvider = DoubleCheck.provider(QuestionDataRepository_Factory.create(questionLocalDataSourceProvider, questionRemoteDataSourceProvider, preferenceManagerProvider, analyticsManagerProvider, rxBusProvider));
      relevancyLocalDataSourceProvider = DoubleCheck.provider(RelevancyLocalDataSource_Factory.create(dbManagerProvider));
      // Relevancy reads from both the user and news API services, so both must be assigned above.
      relevancyRemoteDataSourceProvider = DoubleCheck.provider(RelevancyRemoteDataSource_Factory.create(userApiServiceProvider, newsApiServiceProvider));
      relevancyDataRepositoryProvider = DoubleCheck.provider(RelevancyDataRepository_Factory.create(relevancyLocalDataSourceProvider, relevancyRemoteDataSourceProvider, preferenceManagerProvider, rxBusProvider));
      vendorLocalDataSourceProvider = DoubleCheck.provider(VendorLocalDataSource_Factory.create(dbManagerProvider));
      vendorDataRepositoryProvider = DoubleCheck.provider(VendorDataRepository_Factory.create(vendorLocalDataSourceProvider));
      // The news local data source takes the question, relevancy and vendor repositories, so those
      // three lines must stay above this one.
      newsLocalDataSourceProvider = DoubleCheck.provider(NewsLocalDataSource_Factory.create(dbManagerProvider, questionDataRepositoryProvider, relevancyDataRepositoryProvider, vendorDataRepositoryProvider));
      // The news repository needs the remote, metadata and news local sources already in place.
      newsDataRepositoryProvider = DoubleCheck.provider(NewsDataRepository_Factory.create(newsRemoteDataSourceProvider, metadataLocalDataSourceProvider, newsLocalDataSourceProvider, preferenceManagerProvider));
      // Likes, and both ads managers after this line, are built on newsDataRepositoryProvider, so
      // they must follow it.
      likeDataRepositoryProvider = DoubleCheck.provider(LikeDataRepository_Factory.create(likeLocalDataSourceProvider, newsDataRepositoryProvider, rxBusProvider));
      configRemoteDataSourceProvider = DoubleCheck.provider(ConfigRemoteDataSource_Factory.create(newsApiServiceProvider));
      fullPageAdsManagerProvider = DoubleCheck.provider(FullPageAdsManager_Factory.create(preferenceManagerProvider, analyticsManagerProvider, newsDataRepositoryProvider, rxBusProvider));
      topAdsManagerProvider = DoubleCheck.provider(TopAdsManager_Factory.create(rxBusProvider, preferenceManagerProvider, analyticsManagerProvider, newsDataRepositoryProvider));
      userRemoteDataSourceProvider = DoubleCheck.provider(UserRemoteDataSource_Factory.create(userApiServiceProvider));
    }

    /**
     * The shared card activity view model members are set first, then the deck-specific ones.
     * RxBus and PreferenceManager are each passed twice, once per injector. Both providers are
     * cached, so both fields receive the same instance.
     */
    private DeckCardActivityViewModel injectDeckCardActivityViewModel(DeckCardActivityViewModel model) {
      CardActivityViewModel_MembersInjector.injectAnalyticsManager(model, (AnalyticsManager) analyticsManagerProvider.get());
      CardActivityViewModel_MembersInjector.injectReadDataRepository(model, (ReadDataRepository) readDataRepositoryProvider.get());
      CardActivityViewModel_MembersInjector.injectNewsDataRepository(model, (NewsDataRepository) newsDataRepositoryProvider.get());
      CardActivityViewModel_MembersInjector.injectRelevancyDataRepository(model, (RelevancyDataRepository) relevancyDataRepositoryProvider.get());
      CardActivityViewModel_MembersInjector.injectUserDataRepository(model, (UserDataRepository) userDataRepositoryProvider.get());
      CardActivityViewModel_MembersInjector.injectRxBus(model, (RxBus) rxBusProvider.get());
      CardActivityViewModel_MembersInjector.injectTopAdsManager(model, (TopAdsManager) topAdsManagerProvider.get());
      CardActivityViewModel_MembersInjector.injectPreferenceManager(model, (PreferenceManager) preferenceManagerProvider.get());
      DeckCardActivityViewModel_MembersInjector.injectRxBus(model, (RxBus) rxBusProvider.get());
      DeckCardActivityViewModel_MembersInjector.injectPreferenceManager(model, (PreferenceManager) preferenceManagerProvider.get());
      DeckCardActivityViewModel_MembersInjector.injectDeckDataRepository(model, (DeckDataRepository) deckDataRepositoryProvider.get());
      DeckCardActivityViewModel_MembersInjector.injectNewsCardDataRepository(model, (NewsCardDataRepository) newsCardDataRepositoryProvider.get());
      DeckCardActivityViewModel_MembersInjector.injectDeckFullPageAdsManager(model, (DeckFullPageAdsManager) deckFullPageAdsManagerProvider.get());
      DeckCardActivityViewModel_MembersInjector.injectDeckStackAdsManager(model, (DeckStackAdsManager) deckStackAdsManagerProvider.get());
      // The deck fetch manager comes from a method call on every injection, not from a stored
      // provider field.
      DeckCardActivityViewModel_MembersInjector.injectDeckFetchManager(model, createDeckFetchManager());
      DeckCardActivityViewModel_MembersInjector.injectAuthLoginResultCallbackFactory(model, (AuthLoginResultCallbackFactory) authLoginResultCallbackFactoryProvider.get());
      return model;
    }

    /**
     * The player model takes the cached image utilities, which wrap the image URL fetcher.
     */
    private MultiVideoPlayerViewModel injectMultiVideoPlayerViewModel(MultiVideoPlayerViewModel model) {
      MultiVideoPlayerViewModel_MembersInjector.injectPreferenceManager(model, (PreferenceManager) preferenceManagerProvider.get());
      MultiVideoPlayerViewModel_MembersInjector.injectAnalyticsManager(model, (AnalyticsManager) analyticsManagerProvider.get());
      MultiVideoPlayerViewModel_MembersInjector.injectImageUtils(model, (ImageUtils) imageUtilsProvider.get());
      return model;
    }
  }

}
