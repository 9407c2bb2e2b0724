package com.lorvetro.app.di.components;

import com.lorvetro.app.ads.DeckFullPageAdsManager_Factory;
import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.common.AdManager_Factory;
import com.lorvetro.app.common.NotificationHelper;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.common.RxBus;
import com.lorvetro.app.data.source.ConfigDataRepository;
import com.lorvetro.app.data.source.DeckDataRepository;
import com.lorvetro.app.data.source.FeedDataRepository;
import com.lorvetro.app.data.source.FeedbackDataRepository_Factory;
import com.lorvetro.app.data.source.GlobalDataRepository;
import com.lorvetro.app.data.source.MultiVideoDataRepository_Factory;
import com.lorvetro.app.data.source.NativeMagazineDataRepository_Factory;
import com.lorvetro.app.data.source.NativeStoryDataRepository;
import com.lorvetro.app.data.source.NewsCardDataRepository;
import com.lorvetro.app.data.source.NotificationDataRepository;
import com.lorvetro.app.data.source.OtherCardDataRepository;
import com.lorvetro.app.data.source.PaymentDataRepository_Factory;
import com.lorvetro.app.data.source.QuestionDataRepository;
import com.lorvetro.app.data.source.ReadDataRepository;
import com.lorvetro.app.data.source.RelevancyDataRepository;
import com.lorvetro.app.data.source.UserDataRepository;
import com.lorvetro.app.data.source.VendorDataRepository;
import com.lorvetro.app.data.source.remote.MultiVideoRemoteDataSource_Factory;
import com.lorvetro.app.data.source.remote.NativeMagazineRemoteDataSource_Factory;
import com.lorvetro.app.data.source.remote.PaymentRemoteDataSource_Factory;
import com.lorvetro.app.di.ViewModelFactory_Factory;
import com.lorvetro.app.di.modules.AppModule_ProvideCompositeDisposableFactory;
import com.lorvetro.app.di.modules.NetworkModule_ProvideImageOkHttpClientFactory;
import com.lorvetro.app.di.modules.NetworkModule_ProvidePaymentApiServiceFactory;
import com.lorvetro.app.di.modules.NetworkModule_ProvidePortfolioAuthApiServiceFactory;
import com.lorvetro.app.di.modules.NetworkModule_ProvideVideosOkHttpClientFactory;
import com.lorvetro.app.jobs.manual.ManualPollJob;
import com.lorvetro.app.jobs.manual.ManualSyncJob;
import com.lorvetro.app.network.interceptors.ExceptionInterceptor_Factory;
import com.lorvetro.app.receivers.NetworkChangeReceiver;
import com.lorvetro.app.receivers.NetworkChangeReceiver_MembersInjector;
import com.lorvetro.app.ui.activities.CreateFeedbackActivity;
import com.lorvetro.app.ui.activities.CreateFeedbackActivityViewModel_Factory;
import com.lorvetro.app.ui.activities.CreateShortActivityViewModel_Factory;
import com.lorvetro.app.ui.activities.DeckCardActivityViewModel;
import com.lorvetro.app.ui.activities.DeckFeedbackActivityViewModel;
import com.lorvetro.app.ui.activities.EditProfileActivityViewModel_Factory;
import com.lorvetro.app.ui.activities.FeedbackConversationActivityViewModel_Factory;
import com.lorvetro.app.ui.activities.FeedbackInfoActivityViewModel_Factory;
import com.lorvetro.app.ui.activities.HomeActivity;
import com.lorvetro.app.ui.activities.HomeActivityCardDataManager_Factory;
import com.lorvetro.app.ui.activities.SearchResultActivityViewModel;
import com.lorvetro.app.ui.activities.VideoPlayerActivityViewModel;
import com.lorvetro.app.ui.activities.WebViewActivityVM;
import com.lorvetro.app.ui.activities.WebViewActivityVM_MembersInjector;
import com.lorvetro.app.ui.customView.CustomErrorViewModel;
import com.lorvetro.app.ui.customView.NativeViewModel;
import com.lorvetro.app.ui.customView.NativeViewModel_MembersInjector;
import com.lorvetro.app.ui.customView.SocialActionViewModel;
import com.lorvetro.app.ui.customView.cardView.AdCardViewModel;
import com.lorvetro.app.ui.customView.cardView.CardViewModel_MembersInjector;
import com.lorvetro.app.ui.customView.cardView.Deck5CoverCardViewVM;
import com.lorvetro.app.ui.customView.cardView.DeckContentCardViewModel;
import com.lorvetro.app.ui.customView.cardView.DeckExploreMoreCard2ViewModel;
import com.lorvetro.app.ui.customView.cardView.DeckExploreMoreCard2ViewModel_MembersInjector;
import com.lorvetro.app.ui.customView.cardView.DeckExploreMoreCardViewModel;
import com.lorvetro.app.ui.customView.cardView.DeckExploreMoreCardViewModel_MembersInjector;
import com.lorvetro.app.ui.customView.cardView.FeedNotificationPermissionCardViewModel;
import com.lorvetro.app.ui.customView.cardView.OnboardingCardViewModel;
import com.lorvetro.app.ui.customView.cardView.RelevancyCardViewModel;
import com.lorvetro.app.ui.customView.cardView.RelevancyCardViewModel_MembersInjector;
import com.lorvetro.app.ui.customView.cardView.RelevancyPreferenceCardViewModel;
import com.lorvetro.app.ui.customView.cardView.RelevancyPreferenceCardViewModel_MembersInjector;
import com.lorvetro.app.ui.customView.cardView.customCardViewHelper.CustomCardViewJSInterface;
import com.lorvetro.app.ui.customView.cardView.deck.DeckExploreMoreCardView3VM;
import com.lorvetro.app.ui.customView.cardView.deck.DeckExploreMoreCardView3VM_MembersInjector;
import com.lorvetro.app.ui.customView.cardView.navigatenextheader.NavigateNextHeaderCardViewModel;
import com.lorvetro.app.ui.customView.cardView.navigatenextheader.NavigateNextHeaderCardViewModel_MembersInjector;
import com.lorvetro.app.ui.customView.cardView.spaces.SpacesCuratedPicksExploreCardViewVM;
import com.lorvetro.app.ui.customView.deck.card.DeckExploreMoreItemViewModel;
import com.lorvetro.app.ui.customView.deck.card.DeckListCardItemViewModel;
import com.lorvetro.app.ui.customView.payment.PaymentPendingViewVM;
import com.lorvetro.app.ui.customView.profile.ProfileSignInViewModel;
import com.lorvetro.app.ui.customView.vendor.info.VendorInfoViewModel;
import com.lorvetro.app.ui.customView.webview.CustomWebViewModel;
import com.lorvetro.app.ui.dialog.updatestockwatchlist.UpdateStockWatchListDialogFragment;
import com.lorvetro.app.ui.dialog.updatestockwatchlist.UpdateStockWatchlistDialogFragmentVM_Factory;
import com.lorvetro.app.ui.fragments.ContentFragmentViewModel_Factory;
import com.lorvetro.app.ui.fragments.CreateShortFragmentViewModel_Factory;
import com.lorvetro.app.ui.fragments.PauseNotificationFragmentVM;
import com.lorvetro.app.ui.fragments.PreferencesPugmarkFragmentVM_Factory;
import com.lorvetro.app.ui.fragments.ProfileFeedFragmentViewModel_Factory;
import com.lorvetro.app.ui.fragments.ProfileViewModel_Factory;
import com.lorvetro.app.ui.fragments.StreakInfoFragmentVM_Factory;
import com.lorvetro.app.ui.fragments.StreakIntroPugmarkFragmentVM_Factory;
import com.lorvetro.app.ui.fragments.UserJourneyPugmarkFragmentVM_Factory;
import com.lorvetro.app.ui.fragments.bottomsheet.NewsModificationBottomSheetViewModel_Factory;
import com.lorvetro.app.ui.fragments.bottomsheet.RelevancyBottomSheetVM2;
import com.lorvetro.app.ui.fragments.bottomsheet.RelevancyBottomSheetVM2_MembersInjector;
import com.lorvetro.app.ui.fragments.overlay.OverlayDetailFragmentViewModel;
import com.lorvetro.app.ui.widget.WidgetProvider;
import com.lorvetro.app.ui.widget.WidgetProvider_MembersInjector;
import com.lorvetro.app.ui.widget.WidgetService;
import com.lorvetro.app.ui.widget.WidgetService_MembersInjector;
import com.lorvetro.app.utils.ImageUtils;
import com.lorvetro.app.utils.LocationHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

/**
 * Object graph for the app: fields hold providers, the init methods wire them together, and the
 * inject methods fill fields of objects that are built elsewhere.
 */
@DaggerGenerated
public final class DaggerAppComponent {

    /**
     * Every Provider field is null until the init methods assign it. A provider handed to a
     * create() call is captured by reference at that moment, so assigning a field after its use
     * leaves the consumer holding null.
     */
    private static final class AppComponentImpl implements AppComponent {
        /**
         * Providers are raw-typed, so get() returns Object and every use site casts. A provider
         * wired to the wrong type fails with ClassCastException at injection time, not at compile
         * time.
         */
        Provider searchRemoteDataSourceProvider;
        Provider bookmarkLocalDataSourceProvider;
        Provider paymentDataRepositoryProvider;
        Provider appDatabaseProvider;
        Provider bookmarkRemoteDataSourceProvider;
        Provider portfolioAuthApiServiceProvider;
        Provider requestInterceptorProvider;
        Provider feedIdLocalDataSourceProvider;
        Provider listenServiceConnectionProvider;
        Provider feedDataRepositoryProvider;
        Provider profileRemoteDataSourceProvider;
        Provider newsMetaDataRepositoryProvider;
        Provider listenServiceConnectorProvider;
        Provider topStoreProvider;
        Provider newsApiServiceProvider;
        Provider notificationHelperProvider;
        Provider questionDataRepositoryProvider;
        Provider relevancyDataRepositoryProvider;
        Provider vendorDataRepositoryProvider;
        Provider searchDataRepositoryProvider;
        Provider feedbackRemoteDataSourceProvider;
        Provider adsDataRepositoryProvider;
        Provider profileDataRepositoryProvider;
        Provider newsDataRepositoryProvider;
        Provider bookmarkDataRepositoryProvider;
        Provider multiVideoRemoteDataSourceProvider;
        Provider multiVideoDataRepositoryProvider;
        Provider profileViewModelProvider;
        Provider userDataRepositoryProvider;
        Provider createShortFragmentViewModelProvider;
        Provider configDataRepositoryProvider;
        Provider createShortActivityViewModelProvider;
        Provider newsModificationBottomSheetViewModelProvider;
        Provider preferenceManagerProvider;
        Provider profileFeedFragmentViewModelProvider;
        Provider streakIntroPugmarkFragmentVMProvider;
        Provider analyticsManagerProvider;
        Provider preferencesPugmarkFragmentVMProvider;
        Provider rxBusProvider;
        Provider streakInfoFragmentVMProvider;
        Provider contextProvider;
        Provider feedbackDataRepositoryProvider;
        Provider newsCardDataRepositoryProvider;
        Provider createFeedbackActivityViewModelProvider;
        Provider baseOkHttpClientProvider;
        Provider readDataRepositoryProvider;
        Provider feedbackInfoActivityViewModelProvider;
        Provider cacheProvider;
        Provider homeActivityCardDataManagerProvider;
        Provider contentFragmentViewModelProvider;
        Provider userJourneyPugmarkFragmentVMProvider;
        Provider retrofitBuilderProvider;
        Provider editProfileActivityViewModelProvider;
        Provider notificationDataRepositoryProvider;
        Provider updateStockWatchlistDialogFragmentVMProvider;
        Provider apiOkHttpClientProvider;
        Provider feedbackConversationActivityViewModelProvider;
        Provider converterFactoryProvider;
        Provider mapProviderFactoryProvider;
        Provider viewModelFactoryProvider;
        Provider deckDataRepositoryProvider;
        Provider adManagerProvider;
        Provider imageOkHttpClientProvider;
        Provider deckFullPageAdsManagerProvider;
        Provider imageUtilsProvider;
        Provider nativeMagazineRemoteDataSourceProvider;
        Provider nativeMagazineDataRepositoryProvider;
        Provider otherCardDataRepositoryProvider;
        Provider videosOkHttpClientProvider;
        Provider nativeStoryDataRepositoryProvider;
        Provider globalDataRepositoryProvider;
        Provider paymentApiServiceProvider;
        Provider paymentRemoteDataSourceProvider;

        // Providers wrapped in DoubleCheck hand out one shared instance.
        private void initViewModelProviders() {
            // The inner assignment runs first, so multiVideoRemoteDataSourceProvider is set before
            // the repository factory captures it. Both are wrapped, so the repository and its
            // remote source are each built once and shared.
            multiVideoDataRepositoryProvider = DoubleCheck.provider(MultiVideoDataRepository_Factory.create(multiVideoRemoteDataSourceProvider = DoubleCheck.provider(MultiVideoRemoteDataSource_Factory.create(newsApiServiceProvider))));
            // Not wrapped in DoubleCheck, so each get() builds a new view model. The repositories
            // and managers it receives still come from whatever providers they were wired to.
            profileViewModelProvider = ProfileViewModel_Factory.create(analyticsManagerProvider, rxBusProvider, preferenceManagerProvider, profileDataRepositoryProvider, userDataRepositoryProvider, vendorDataRepositoryProvider, configDataRepositoryProvider);
            // create() is called again for each view model rather than stored in a field. Each
            // view model therefore gets its own composite disposable, and clearing one leaves the
            // others untouched.
            createShortFragmentViewModelProvider = CreateShortFragmentViewModel_Factory.create(AppModule_ProvideCompositeDisposableFactory.create());
            createShortActivityViewModelProvider = CreateShortActivityViewModel_Factory.create(AppModule_ProvideCompositeDisposableFactory.create(), rxBusProvider, analyticsManagerProvider, preferenceManagerProvider, profileDataRepositoryProvider);
            newsModificationBottomSheetViewModelProvider = NewsModificationBottomSheetViewModel_Factory.create(rxBusProvider, analyticsManagerProvider);
            profileFeedFragmentViewModelProvider = ProfileFeedFragmentViewModel_Factory.create(rxBusProvider, analyticsManagerProvider, preferenceManagerProvider, profileDataRepositoryProvider, feedDataRepositoryProvider);
            streakIntroPugmarkFragmentVMProvider = StreakIntroPugmarkFragmentVM_Factory.create(rxBusProvider, analyticsManagerProvider, preferenceManagerProvider);
            preferencesPugmarkFragmentVMProvider = PreferencesPugmarkFragmentVM_Factory.create(rxBusProvider, analyticsManagerProvider, preferenceManagerProvider);
            streakInfoFragmentVMProvider = StreakInfoFragmentVM_Factory.create(rxBusProvider, analyticsManagerProvider, preferenceManagerProvider);
            // feedbackDataRepositoryProvider must be assigned before the three feedback view-model
            // factories below capture it. The local is the same wrapped provider, so all three
            // share one repository.
            Provider provider = feedbackDataRepositoryProvider = DoubleCheck.provider(FeedbackDataRepository_Factory.create(feedbackRemoteDataSourceProvider));
            createFeedbackActivityViewModelProvider = CreateFeedbackActivityViewModel_Factory.create(analyticsManagerProvider, profileDataRepositoryProvider, provider);
            feedbackInfoActivityViewModelProvider = FeedbackInfoActivityViewModel_Factory.create(analyticsManagerProvider, preferenceManagerProvider, feedbackDataRepositoryProvider);
            // Must be assigned before contentFragmentViewModelProvider on the next line, which
            // captures it.
            homeActivityCardDataManagerProvider = HomeActivityCardDataManager_Factory.create(preferenceManagerProvider, newsDataRepositoryProvider, contextProvider, bookmarkDataRepositoryProvider, searchDataRepositoryProvider);
            // Fourteen providers, matched by position to the factory's parameters. Swapping two
            // providers of different types only fails at the cast inside get(), so keep this order
            // in step with the factory.
            contentFragmentViewModelProvider = ContentFragmentViewModel_Factory.create(AppModule_ProvideCompositeDisposableFactory.create(), analyticsManagerProvider, rxBusProvider, preferenceManagerProvider, homeActivityCardDataManagerProvider, newsDataRepositoryProvider, userDataRepositoryProvider,
                    configDataRepositoryProvider, feedDataRepositoryProvider, globalDataRepositoryProvider, vendorDataRepositoryProvider, newsMetaDataRepositoryProvider, adsDataRepositoryProvider, readDataRepositoryProvider);
            userJourneyPugmarkFragmentVMProvider = UserJourneyPugmarkFragmentVM_Factory.create(analyticsManagerProvider, preferenceManagerProvider);
            editProfileActivityViewModelProvider = EditProfileActivityViewModel_Factory.create(analyticsManagerProvider, preferenceManagerProvider, profileDataRepositoryProvider);
            updateStockWatchlistDialogFragmentVMProvider = UpdateStockWatchlistDialogFragmentVM_Factory.create(AppModule_ProvideCompositeDisposableFactory.create(), userDataRepositoryProvider);
            feedbackConversationActivityViewModelProvider = FeedbackConversationActivityViewModel_Factory.create(feedbackDataRepositoryProvider);
            // The view-model factory is built once and shared. mapProviderFactoryProvider is
            // assigned inline from createMapProviderFactory(), so this line has to come after the
            // view-model providers above have been assigned.
            viewModelFactoryProvider = DoubleCheck.provider(ViewModelFactory_Factory.create(mapProviderFactoryProvider = createMapProviderFactory()));
            adManagerProvider = DoubleCheck.provider(AdManager_Factory.create(preferenceManagerProvider, analyticsManagerProvider));
            // Built from baseOkHttpClientProvider, so that field must already be set when this
            // runs.
            imageOkHttpClientProvider = DoubleCheck.provider(NetworkModule_ProvideImageOkHttpClientFactory.create(baseOkHttpClientProvider));
            deckFullPageAdsManagerProvider = DoubleCheck.provider(DeckFullPageAdsManager_Factory.create(preferenceManagerProvider, analyticsManagerProvider, adsDataRepositoryProvider, rxBusProvider));
            // Assigned last here because initRemainingProviders reads it. initViewModelProviders
            // must therefore run before initRemainingProviders.
            nativeMagazineRemoteDataSourceProvider = DoubleCheck.provider(NativeMagazineRemoteDataSource_Factory.create(newsApiServiceProvider));
        }

        /**
         * Fills fields of an instance the caller already created; nothing is constructed here.
         * Superclass fields (CardViewModel) are set before the subclass's own fields.
         */
        private DeckExploreMoreCard2ViewModel injectDeckExploreMoreCard2ViewModel(DeckExploreMoreCard2ViewModel model) {
            // Each get() on a DoubleCheck-wrapped provider returns the same instance. An unwrapped
            // provider would hand each card its own copy.
            CardViewModel_MembersInjector.injectPreferenceManager(model, (PreferenceManager) preferenceManagerProvider.get());
            DeckExploreMoreCard2ViewModel_MembersInjector.injectAnalyticsManager(model, (AnalyticsManager) analyticsManagerProvider.get());
            return model;
        }

        private NativeViewModel injectNativeViewModel(NativeViewModel model) {
            NativeViewModel_MembersInjector.injectNativeStoryDataRepository(model, (NativeStoryDataRepository) nativeStoryDataRepositoryProvider.get());
            return model;
        }

        /**
         * Six fields, each set from its provider in turn. If any provider field is still null
         * because the init methods have not run, this throws a NullPointerException before the
         * remaining fields are set.
         */
        private RelevancyBottomSheetVM2 injectRelevancyBottomSheetVM2(RelevancyBottomSheetVM2 vm) {
            RelevancyBottomSheetVM2_MembersInjector.injectRelevancyDataRepository(vm, (RelevancyDataRepository) relevancyDataRepositoryProvider.get());
            RelevancyBottomSheetVM2_MembersInjector.injectPreferenceManager(vm, (PreferenceManager) preferenceManagerProvider.get());
            RelevancyBottomSheetVM2_MembersInjector.injectUserDataRepository(vm, (UserDataRepository) userDataRepositoryProvider.get());
            RelevancyBottomSheetVM2_MembersInjector.injectAnalyticsManager(vm, (AnalyticsManager) analyticsManagerProvider.get());
            RelevancyBottomSheetVM2_MembersInjector.injectVendorDataRepository(vm, (VendorDataRepository) vendorDataRepositoryProvider.get());
            RelevancyBottomSheetVM2_MembersInjector.injectRxBus(vm, (RxBus) rxBusProvider.get());
            return vm;
        }

        private WebViewActivityVM injectWebViewActivityVM(WebViewActivityVM vm) {
            WebViewActivityVM_MembersInjector.injectAnalyticsManager(vm, (AnalyticsManager) analyticsManagerProvider.get());
            return vm;
        }

        private void initRemainingProviders() {
            // Relies on nativeMagazineRemoteDataSourceProvider, which initViewModelProviders
            // assigns. Calling this method first would capture null.
            nativeMagazineDataRepositoryProvider = DoubleCheck.provider(NativeMagazineDataRepository_Factory.create(nativeMagazineRemoteDataSourceProvider));
            // ExceptionInterceptor_Factory.create() is unwrapped, but the client around it is
            // wrapped. The interceptor is therefore built only when the single video client is
            // first built, and is shared through that client.
            videosOkHttpClientProvider = DoubleCheck.provider(NetworkModule_ProvideVideosOkHttpClientFactory.create(baseOkHttpClientProvider, cacheProvider, ExceptionInterceptor_Factory.create(),
                    requestInterceptorProvider));
            // The nested assignments are evaluated innermost first: the API service, then the
            // remote source, then the repository. All three fields are set by this one statement,
            // each to a single shared instance.
            paymentDataRepositoryProvider = DoubleCheck.provider(PaymentDataRepository_Factory.create(paymentRemoteDataSourceProvider = DoubleCheck.provider(PaymentRemoteDataSource_Factory.create(paymentApiServiceProvider = DoubleCheck.provider(NetworkModule_ProvidePaymentApiServiceFactory.create(retrofitBuilderProvider,
                    apiOkHttpClientProvider, requestInterceptorProvider, converterFactoryProvider))))));
            // Uses the same retrofit builder, API client, request interceptor and converter
            // factory as the payment API service. A change to any of those providers affects both
            // services.
            portfolioAuthApiServiceProvider = DoubleCheck.provider(NetworkModule_ProvidePortfolioAuthApiServiceFactory.create(retrofitBuilderProvider, apiOkHttpClientProvider, requestInterceptorProvider, converterFactoryProvider));
        }

        /**
         * Card base-class field first, then the three subclass fields. The two repositories are
         * shared instances taken from their providers.
         */
        private DeckExploreMoreCardView3VM injectDeckExploreMoreCardView3VM(DeckExploreMoreCardView3VM vm) {
            CardViewModel_MembersInjector.injectPreferenceManager(vm, (PreferenceManager) preferenceManagerProvider.get());
            DeckExploreMoreCardView3VM_MembersInjector.injectAnalyticsManager(vm, (AnalyticsManager) analyticsManagerProvider.get());
            DeckExploreMoreCardView3VM_MembersInjector.injectDeckDataRepository(vm, (DeckDataRepository) deckDataRepositoryProvider.get());
            DeckExploreMoreCardView3VM_MembersInjector.injectUserDataRepository(vm, (UserDataRepository) userDataRepositoryProvider.get());
            return vm;
        }

        private NavigateNextHeaderCardViewModel injectNavigateNextHeaderCardViewModel(NavigateNextHeaderCardViewModel model) {
            CardViewModel_MembersInjector.injectPreferenceManager(model, (PreferenceManager) preferenceManagerProvider.get());
            NavigateNextHeaderCardViewModel_MembersInjector.injectOtherCardDataRepository(model, (OtherCardDataRepository) otherCardDataRepositoryProvider.get());
            return model;
        }

        /**
         * The relevancy fetch manager comes from a method call rather than from a provider field,
         * unlike the other two fields.
         */
        private RelevancyCardViewModel injectRelevancyCardViewModel2(RelevancyCardViewModel model) {
            CardViewModel_MembersInjector.injectPreferenceManager(model, (PreferenceManager) preferenceManagerProvider.get());
            RelevancyCardViewModel_MembersInjector.injectRelevancyFetchManager(model, createRelevancyFetchManager());
            RelevancyCardViewModel_MembersInjector.injectAnalyticsManager(model, (AnalyticsManager) analyticsManagerProvider.get());
            return model;
        }

        /**
         * Receivers of this kind are created by the platform, not by this graph, so their fields
         * are filled after construction.
         */
        private WidgetProvider injectWidgetProvider2(WidgetProvider provider) {
            WidgetProvider_MembersInjector.injectPreferenceManager(provider, (PreferenceManager) preferenceManagerProvider.get());
            WidgetProvider_MembersInjector.injectAnalyticsManager(provider, (AnalyticsManager) analyticsManagerProvider.get());
            return provider;
        }

        private AdCardViewModel injectAdCardViewModel(AdCardViewModel model) {
            CardViewModel_MembersInjector.injectPreferenceManager(model, (PreferenceManager) preferenceManagerProvider.get());
            return model;
        }

        private DeckExploreMoreCardViewModel injectDeckExploreMoreCardViewModel2(DeckExploreMoreCardViewModel model) {
            CardViewModel_MembersInjector.injectPreferenceManager(model, (PreferenceManager) preferenceManagerProvider.get());
            DeckExploreMoreCardViewModel_MembersInjector.injectNewsCardDataRepository(model, (NewsCardDataRepository) newsCardDataRepositoryProvider.get());
            DeckExploreMoreCardViewModel_MembersInjector.injectDeckDataRepository(model, (DeckDataRepository) deckDataRepositoryProvider.get());
            DeckExploreMoreCardViewModel_MembersInjector.injectAnalyticsManager(model, (AnalyticsManager) analyticsManagerProvider.get());
            return model;
        }

        /**
         * The FCM registration comes from a method call, while the bus and preference manager come
         * from their providers.
         */
        private NetworkChangeReceiver injectNetworkChangeReceiver2(NetworkChangeReceiver receiver) {
            NetworkChangeReceiver_MembersInjector.injectRxBus(receiver, (RxBus) rxBusProvider.get());
            NetworkChangeReceiver_MembersInjector.injectPreferenceManager(receiver, (PreferenceManager) preferenceManagerProvider.get());
            NetworkChangeReceiver_MembersInjector.injectFcmRegistration(receiver, createFcmRegistration());
            return receiver;
        }

        /**
         * Five fields are set. The fetch manager is set last, after the three repositories and the
         * analytics manager.
         */
        private RelevancyPreferenceCardViewModel injectRelevancyPreferenceCardViewModel2(RelevancyPreferenceCardViewModel model) {
            CardViewModel_MembersInjector.injectPreferenceManager(model, (PreferenceManager) preferenceManagerProvider.get());
            RelevancyPreferenceCardViewModel_MembersInjector.injectRelevancyDataRepository(model, (RelevancyDataRepository) relevancyDataRepositoryProvider.get());
            RelevancyPreferenceCardViewModel_MembersInjector.injectUserDataRepository(model, (UserDataRepository) userDataRepositoryProvider.get());
            RelevancyPreferenceCardViewModel_MembersInjector.injectAnalyticsManager(model, (AnalyticsManager) analyticsManagerProvider.get());
            RelevancyPreferenceCardViewModel_MembersInjector.injectRelevancyFetchManager(model, createRelevancyFetchManager());
            return model;
        }

        /**
         * A service is instantiated by the platform, so it only receives fields here. The feed
         * repository and image utils must already be wired in their provider fields.
         */
        private WidgetService injectWidgetService(WidgetService service) {
            WidgetService_MembersInjector.injectPreferenceManager(service, (PreferenceManager) preferenceManagerProvider.get());
            WidgetService_MembersInjector.injectFeedDataRepository(service, (FeedDataRepository) feedDataRepositoryProvider.get());
            WidgetService_MembersInjector.injectImageUtils(service, (ImageUtils) imageUtilsProvider.get());
            return service;
        }

        @Override
        public void inject(DeckFeedbackActivityViewModel model) {
            injectDeckFeedbackActivityViewModel2(model);
        }

        @Override
        public void inject(HomeActivity activity) {
            injectHomeActivity2(activity);
        }

        @Override
        public void inject(FeedNotificationPermissionCardViewModel model) {
            injectFeedNotificationPermissionCardViewModel2(model);
        }

        @Override
        public void inject(SocialActionViewModel model) {
            injectSocialActionViewModel2(model);
        }

        @Override
        public void inject(CustomErrorViewModel model) {
            injectCustomErrorViewModel2(model);
        }

        @Override
        public void inject(VendorInfoViewModel model) {
            injectVendorInfoViewModel2(model);
        }

        @Override
        public void inject(ProfileSignInViewModel model) {
            injectProfileSignInViewModel2(model);
        }

        @Override
        public void inject(DeckContentCardViewModel model) {
            injectDeckContentCardViewModel2(model);
        }

        @Override
        public void inject(VideoPlayerActivityViewModel model) {
            injectVideoPlayerActivityViewModel2(model);
        }

        @Override
        public void inject(CustomWebViewModel model) {
            injectCustomWebViewModel2(model);
        }

        @Override
        public void inject(OverlayDetailFragmentViewModel model) {
            injectOverlayDetailFragmentViewModel2(model);
        }

        @Override
        public void inject(DeckCardActivityViewModel model) {
            injectDeckCardActivityViewModel2(model);
        }

        /**
         * Returns a new LocationHelper on each call, while the preference manager, user repository
         * and bus it receives come from their providers.
         */
        LocationHelper createLocationHelper() {
            return new LocationHelper((PreferenceManager) preferenceManagerProvider.get(), (UserDataRepository) userDataRepositoryProvider.get(), (RxBus) rxBusProvider.get());
        }

        @Override
        public void inject(CustomCardViewJSInterface ccvjsi) {
            injectCustomCardViewJSInterface2(ccvjsi);
        }

        @Override
        public void inject(DeckListCardItemViewModel model) {
            injectDeckListCardItemViewModel2(model);
        }

        @Override
        public void inject(SpacesCuratedPicksExploreCardViewVM vm) {
            injectSpacesCuratedPicksExploreCardViewVM2(vm);
        }

        @Override
        public void inject(NetworkChangeReceiver receiver) {
            injectNetworkChangeReceiver2(receiver);
        }

        /**
         * Returns a new job on every call. Arguments are positional, so their order must match the
         * ManualPollJob constructor.
         */
        ManualPollJob createManualPollJob() {
            return new ManualPollJob((PreferenceManager) preferenceManagerProvider.get(), (NotificationDataRepository) notificationDataRepositoryProvider.get(),
                    (RelevancyDataRepository) relevancyDataRepositoryProvider.get(), (NotificationHelper) notificationHelperProvider.get(), (ImageUtils) imageUtilsProvider.get(),
                    (AnalyticsManager) analyticsManagerProvider.get());
        }

        @Override
        public void inject(PaymentPendingViewVM vm) {
            injectPaymentPendingViewVM2(vm);
        }

        @Override
        public void inject(OnboardingCardViewModel model) {
            injectOnboardingCardViewModel2(model);
        }

        @Override
        public void inject(CreateFeedbackActivity activity) {
            injectCreateFeedbackActivity2(activity);
        }

        @Override
        public void inject(SearchResultActivityViewModel model) {
            injectSearchResultActivityViewModel2(model);
        }

        /**
         * Each sync job gets its own LocationHelper from createLocationHelper(). The other
         * dependencies come from their providers.
         */
        ManualSyncJob createManualSyncJob() {
            return new ManualSyncJob((PreferenceManager) preferenceManagerProvider.get(), (FeedDataRepository) feedDataRepositoryProvider.get(),
                    (ConfigDataRepository) configDataRepositoryProvider.get(), (UserDataRepository) userDataRepositoryProvider.get(), (ReadDataRepository) readDataRepositoryProvider.get(),
                    (GlobalDataRepository) globalDataRepositoryProvider.get(), (QuestionDataRepository) questionDataRepositoryProvider.get(), createLocationHelper(), (AnalyticsManager) analyticsManagerProvider.get());
        }

        @Override
        public void inject(PauseNotificationFragmentVM vm) {
            injectPauseNotificationFragmentVM2(vm);
        }

        @Override
        public void inject(Deck5CoverCardViewVM vm) {
            injectDeck5CoverCardViewVM2(vm);
        }

        @Override
        public void inject(DeckExploreMoreItemViewModel model) {
            injectDeckExploreMoreItemViewModel2(model);
        }

        @Override
        public void inject(UpdateStockWatchListDialogFragment fragment) {
            injectUpdateStockWatchListDialogFragment2(fragment);
        }
    }
}
