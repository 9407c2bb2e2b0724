/*
 * Builds and holds the application's object graph. A builder creates one AppComponentImpl, whose
 * constructor fills its Provider fields in eight ordered stages. Its inject methods then copy
 * objects out of those providers into activities, fragments, view models, adapters, jobs,
 * receivers and services. Most bindings are wrapped in DoubleCheck, so within one component each
 * repository, manager, API service and HTTP client is created on its first get() and shared
 * afterwards; the class-keyed view model providers and the helpers made by the create methods are
 * not. Several stages copy an existing provider into a second field so later code can read it by
 * another name, and those copies only hold a value if the stage that assigned the original ran
 * first.
 */
package com.lorvetro.app.di.components;

import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.lorvetro.app.ads.DeckFullPageAdsManager;
import com.lorvetro.app.ads.DeckFullPageAdsManager_Factory;
import com.lorvetro.app.ads.DeckStackAdsManager;
import com.lorvetro.app.ads.DeckStackAdsManager_Factory;
import com.lorvetro.app.ads.FullPageAdsManager;
import com.lorvetro.app.ads.FullPageAdsManager_Factory;
import com.lorvetro.app.ads.StackAdsManager;
import com.lorvetro.app.ads.StackAdsManager_Factory;
import com.lorvetro.app.ads.TopAdsManager;
import com.lorvetro.app.ads.TopAdsManager_Factory;
import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.analytics.AnalyticsManager_Factory;
import com.lorvetro.app.analytics.PlatformMilestoneTracker_Factory;
import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.application.InShortsApp_MembersInjector;
import com.lorvetro.app.application.InshortsGlideModule;
import com.lorvetro.app.application.InshortsGlideModule_MembersInjector;
import com.lorvetro.app.common.AdManager;
import com.lorvetro.app.common.AdManager_Factory;
import com.lorvetro.app.common.AuthLoginResultCallback_Factory;
import com.lorvetro.app.common.NotificationFetchHelper;
import com.lorvetro.app.common.NotificationFetchHelper_Factory;
import com.lorvetro.app.common.NotificationHelper;
import com.lorvetro.app.common.NotificationHelper_Factory;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.common.PreferenceManager_Factory;
import com.lorvetro.app.common.RxBus;
import com.lorvetro.app.common.RxBusGlobalObserver;
import com.lorvetro.app.common.RxBusGlobalObserver_Factory;
import com.lorvetro.app.common.RxBus_Factory;
import com.lorvetro.app.data.source.BookmarkDataRepository;
import com.lorvetro.app.data.source.BookmarkDataRepository_Factory;
import com.lorvetro.app.data.source.ConfigDataRepository;
import com.lorvetro.app.data.source.ConfigDataRepository_Factory;
import com.lorvetro.app.data.source.CustomCardDataRepository;
import com.lorvetro.app.data.source.CustomCardDataRepository_Factory;
import com.lorvetro.app.data.source.DeckDataRepository;
import com.lorvetro.app.data.source.DeckDataRepository_Factory;
import com.lorvetro.app.data.source.FeedDataRepository;
import com.lorvetro.app.data.source.FeedDataRepository_Factory;
import com.lorvetro.app.data.source.FeedbackDataRepository;
import com.lorvetro.app.data.source.FeedbackDataRepository_Factory;
import com.lorvetro.app.data.source.GlobalDataRepository;
import com.lorvetro.app.data.source.GlobalDataRepository_Factory;
import com.lorvetro.app.data.source.LikeDataRepository;
import com.lorvetro.app.data.source.LikeDataRepository_Factory;
import com.lorvetro.app.data.source.MultiVideoDataRepository;
import com.lorvetro.app.data.source.MultiVideoDataRepository_Factory;
import com.lorvetro.app.data.source.NativeMagazineDataRepository;
import com.lorvetro.app.data.source.NativeMagazineDataRepository_Factory;
import com.lorvetro.app.data.source.NativeStoryDataRepository;
import com.lorvetro.app.data.source.NativeStoryDataRepository_Factory;
import com.lorvetro.app.data.source.NewsCardDataRepository;
import com.lorvetro.app.data.source.NewsCardDataRepository_Factory;
import com.lorvetro.app.data.source.NewsDataRepository;
import com.lorvetro.app.data.source.NewsDataRepository_Factory;
import com.lorvetro.app.data.source.NewsMetaDataRepository_Factory;
import com.lorvetro.app.data.source.NotificationDataRepository;
import com.lorvetro.app.data.source.NotificationDataRepository_Factory;
import com.lorvetro.app.data.source.OtherCardDataRepository;
import com.lorvetro.app.data.source.OtherCardDataRepository_Factory;
import com.lorvetro.app.data.source.OverlayDataRepository;
import com.lorvetro.app.data.source.OverlayDataRepository_Factory;
import com.lorvetro.app.data.source.ParseDataRepository;
import com.lorvetro.app.data.source.ParseDataRepository_Factory;
import com.lorvetro.app.data.source.PaymentDataRepository;
import com.lorvetro.app.data.source.PaymentDataRepository_Factory;
import com.lorvetro.app.data.source.PortfolioDataRepository;
import com.lorvetro.app.data.source.ProfileDataRepository;
import com.lorvetro.app.data.source.ProfileDataRepository_Factory;
import com.lorvetro.app.data.source.QuestionDataRepository;
import com.lorvetro.app.data.source.QuestionDataRepository_Factory;
import com.lorvetro.app.data.source.ReadDataRepository;
import com.lorvetro.app.data.source.ReadDataRepository_Factory;
import com.lorvetro.app.data.source.RelevancyDataRepository;
import com.lorvetro.app.data.source.RelevancyDataRepository_Factory;
import com.lorvetro.app.data.source.SearchDataRepository;
import com.lorvetro.app.data.source.SearchDataRepository_Factory;
import com.lorvetro.app.data.source.SpacesDataRepository;
import com.lorvetro.app.data.source.SpacesDataRepository_Factory;
import com.lorvetro.app.data.source.UserDataRepository;
import com.lorvetro.app.data.source.UserDataRepository_Factory;
import com.lorvetro.app.data.source.VendorDataRepository;
import com.lorvetro.app.data.source.VendorDataRepository_Factory;
import com.lorvetro.app.data.source.local.BookmarkLocalDataSource_Factory;
import com.lorvetro.app.data.source.local.CustomCardLocalDataSource_Factory;
import com.lorvetro.app.data.source.local.DeckProgressLocalDataSource_Factory;
import com.lorvetro.app.data.source.local.FeedIdLocalDataSource_Factory;
import com.lorvetro.app.data.source.local.KeyValueLocalDataSource_Factory;
import com.lorvetro.app.data.source.local.LikeLocalDataSource_Factory;
import com.lorvetro.app.data.source.local.MetadataLocalDataSource_Factory;
import com.lorvetro.app.data.source.local.NewsLocalDataSource_Factory;
import com.lorvetro.app.data.source.local.NotificationLocalDataSource_Factory;
import com.lorvetro.app.data.source.local.OtherCardLocalDataSource_Factory;
import com.lorvetro.app.data.source.local.QuestionLocalDataSource_Factory;
import com.lorvetro.app.data.source.local.ReadLocalDataSource_Factory;
import com.lorvetro.app.data.source.local.RelevancyLocalDataSource_Factory;
import com.lorvetro.app.data.source.local.SearchLocalDataSource_Factory;
import com.lorvetro.app.data.source.local.SpacesProgressLocalDataSource_Factory;
import com.lorvetro.app.data.source.local.VendorLocalDataSource_Factory;
import com.lorvetro.app.data.source.local.VideoOpinionLocalDataSource_Factory;
import com.lorvetro.app.data.source.local.WatchlistLocalDataSource_Factory;
import com.lorvetro.app.data.source.remote.BookmarkRemoteDataSource_Factory;
import com.lorvetro.app.data.source.remote.ConfigRemoteDataSource_Factory;
import com.lorvetro.app.data.source.remote.DeckRemoteDataSource_Factory;
import com.lorvetro.app.data.source.remote.MultiVideoRemoteDataSource_Factory;
import com.lorvetro.app.data.source.remote.NativeMagazineRemoteDataSource_Factory;
import com.lorvetro.app.data.source.remote.NativeStoryRemoteDataSource_Factory;
import com.lorvetro.app.data.source.remote.NewsRemoteDataSource_Factory;
import com.lorvetro.app.data.source.remote.NotificationRemoteDataSource_Factory;
import com.lorvetro.app.data.source.remote.OverlayRemoteDataSource_Factory;
import com.lorvetro.app.data.source.remote.ParseRemoteDataSource_Factory;
import com.lorvetro.app.data.source.remote.PaymentRemoteDataSource_Factory;
import com.lorvetro.app.data.source.remote.PortfolioRemoteDataSource;
import com.lorvetro.app.data.source.remote.ProfileRemoteDataSource_Factory;
import com.lorvetro.app.data.source.remote.QuestionRemoteDataSource_Factory;
import com.lorvetro.app.data.source.remote.ReadRemoteDataSource_Factory;
import com.lorvetro.app.data.source.remote.RelevancyRemoteDataSource_Factory;
import com.lorvetro.app.data.source.remote.SearchRemoteDataSource_Factory;
import com.lorvetro.app.data.source.remote.SpacesRemoteDataSource_Factory;
import com.lorvetro.app.data.source.remote.UserRemoteDataSource_Factory;
import com.lorvetro.app.database.DBManager_Factory;
import com.lorvetro.app.di.AuthLoginResultCallbackFactory;
import com.lorvetro.app.di.AuthLoginResultCallbackFactory_Impl;
import com.lorvetro.app.di.ViewModelFactory_Factory;
import com.lorvetro.app.di.modules.AppModule_ProvideApplicationFactory;
import com.lorvetro.app.di.modules.AppModule_ProvideCompositeDisposableFactory;
import com.lorvetro.app.di.modules.AppModule_ProvideContextFactory;
import com.lorvetro.app.di.modules.AppModule_ProvideHomeFeedListenManagerFactory;
import com.lorvetro.app.di.modules.AppModule_ProvideListenServiceConnectionFactory;
import com.lorvetro.app.di.modules.DataBaseModule_ProvidesDAOSessionFactory;
import com.lorvetro.app.di.modules.NetworkModule_ProvideApiOkHttpClientFactory;
import com.lorvetro.app.di.modules.NetworkModule_ProvideBaseOkHttpClientFactory;
import com.lorvetro.app.di.modules.NetworkModule_ProvideCacheFactory;
import com.lorvetro.app.di.modules.NetworkModule_ProvideGsonConverterFactoryFactory;
import com.lorvetro.app.di.modules.NetworkModule_ProvideGsonFactory;
import com.lorvetro.app.di.modules.NetworkModule_ProvideImageOkHttpClientFactory;
import com.lorvetro.app.di.modules.NetworkModule_ProvideLiveScoreApiServiceFactory;
import com.lorvetro.app.di.modules.NetworkModule_ProvideNativeStoryAPIServiceFactory;
import com.lorvetro.app.di.modules.NetworkModule_ProvideNewsApiServiceFactory;
import com.lorvetro.app.di.modules.NetworkModule_ProvideParseAPIServiceFactory;
import com.lorvetro.app.di.modules.NetworkModule_ProvidePaymentApiServiceFactory;
import com.lorvetro.app.di.modules.NetworkModule_ProvidePortfolioAuthApiServiceFactory;
import com.lorvetro.app.di.modules.NetworkModule_ProvideProfileApiServiceFactory;
import com.lorvetro.app.di.modules.NetworkModule_ProvideRxJava2CallAdapterFactoryFactory;
import com.lorvetro.app.di.modules.NetworkModule_ProvideSearchApiServiceFactory;
import com.lorvetro.app.di.modules.NetworkModule_ProvideStreakApiServiceFactory;
import com.lorvetro.app.di.modules.NetworkModule_ProvideUserApiServiceFactory;
import com.lorvetro.app.di.modules.NetworkModule_ProvideVideosOkHttpClientFactory;
import com.lorvetro.app.fcm.FcmListenerService;
import com.lorvetro.app.fcm.FcmListenerService_MembersInjector;
import com.lorvetro.app.fcm.FcmRegistration;
import com.lorvetro.app.jobs.NotificationJob;
import com.lorvetro.app.jobs.NotificationJob_MembersInjector;
import com.lorvetro.app.jobs.QuestionNotificationJob;
import com.lorvetro.app.jobs.QuestionNotificationJob_MembersInjector;
import com.lorvetro.app.jobs.StreakNotificationJob;
import com.lorvetro.app.jobs.StreakNotificationJob_MembersInjector;
import com.lorvetro.app.jobs.SyncJob;
import com.lorvetro.app.jobs.SyncJob_MembersInjector;
import com.lorvetro.app.jobs.manual.ManualPollJob;
import com.lorvetro.app.jobs.manual.ManualSyncJob;
import com.lorvetro.app.liveScore.LiveScoreManager;
import com.lorvetro.app.liveScore.LiveScoreManager_Factory;
import com.lorvetro.app.models.TopStore;
import com.lorvetro.app.models.TopStore_Factory;
import com.lorvetro.app.network.apis.LiveScoreApiService;
import com.lorvetro.app.network.apis.PortfolioAuthApiService;
import com.lorvetro.app.network.interceptors.ExceptionInterceptor_Factory;
import com.lorvetro.app.network.interceptors.GlobalRequestInterceptor_Factory;
import com.lorvetro.app.network.interceptors.RequestDeduplicationInterceptor_Factory;
import com.lorvetro.app.network.interceptors.ResponseInterceptor_Factory;
import com.lorvetro.app.network.interceptors.UserServiceInterceptor_Factory;
import com.lorvetro.app.paho.Connections_Factory;
import com.lorvetro.app.paho.MqttNotificationConnectionManager;
import com.lorvetro.app.paho.MqttNotificationConnectionManager_Factory;
import com.lorvetro.app.paho.NotificationMqttService;
import com.lorvetro.app.paho.NotificationMqttService_MembersInjector;
import com.lorvetro.app.backup.InshortsAppBackupAgent;
import core.data.local.prefs.InstallIdStore;
import com.lorvetro.app.backup.InshortsAppBackupAgent_MembersInjector;
import com.lorvetro.app.receivers.BootReceiver;
import com.lorvetro.app.receivers.BootReceiver_MembersInjector;
import com.lorvetro.app.receivers.NetworkChangeReceiver;
import com.lorvetro.app.receivers.NetworkChangeReceiver_MembersInjector;
import com.lorvetro.app.receivers.NotificationCancelBroadcastReceiver;
import com.lorvetro.app.receivers.NotificationCancelBroadcastReceiver_MembersInjector;
import com.lorvetro.app.stocks.StocksManager;
import com.lorvetro.app.stocks.StocksManager_Factory;
import com.lorvetro.app.ui.activities.CardActivityViewModel_MembersInjector;
import com.lorvetro.app.ui.activities.CardActivity_MembersInjector;
import com.lorvetro.app.ui.activities.CreateFeedbackActivity;
import com.lorvetro.app.ui.activities.CreateFeedbackActivityViewModel;
import com.lorvetro.app.ui.activities.CreateFeedbackActivityViewModel_Factory;
import com.lorvetro.app.ui.activities.CreateShortActivity;
import com.lorvetro.app.ui.activities.CreateShortActivityViewModel;
import com.lorvetro.app.ui.activities.CreateShortActivityViewModel_Factory;
import com.lorvetro.app.ui.activities.DeckCardActivity;
import com.lorvetro.app.ui.activities.DeckCardActivityViewModel;
import com.lorvetro.app.ui.activities.DeckCardActivityViewModel_MembersInjector;
import com.lorvetro.app.ui.activities.DeckFeedbackActivityViewModel;
import com.lorvetro.app.ui.activities.DeckFeedbackActivityViewModel_MembersInjector;
import com.lorvetro.app.ui.activities.DeckFetchManager;
import com.lorvetro.app.ui.activities.EditProfileActivity;
import com.lorvetro.app.ui.activities.EditProfileActivityViewModel;
import com.lorvetro.app.ui.activities.EditProfileActivityViewModel_Factory;
import com.lorvetro.app.ui.activities.FeedbackConversationActivity;
import com.lorvetro.app.ui.activities.FeedbackConversationActivityViewModel;
import com.lorvetro.app.ui.activities.FeedbackConversationActivityViewModel_Factory;
import com.lorvetro.app.ui.activities.FeedbackInfoActivity;
import com.lorvetro.app.ui.activities.FeedbackInfoActivityViewModel;
import com.lorvetro.app.ui.activities.FeedbackInfoActivityViewModel_Factory;
import com.lorvetro.app.ui.activities.HomeActivity;
import com.lorvetro.app.ui.activities.HomeActivityCardDataManager;
import com.lorvetro.app.ui.activities.HomeActivityCardDataManager_Factory;
import com.lorvetro.app.ui.activities.HomeActivityIntentHandler;
import com.lorvetro.app.ui.activities.HomeActivityIntentHandler_MembersInjector;
import com.lorvetro.app.ui.activities.HomeActivityViewModel;
import com.lorvetro.app.ui.activities.HomeActivityViewModel_MembersInjector;
import com.lorvetro.app.ui.activities.HomeActivity_MembersInjector;
import com.lorvetro.app.ui.activities.HomeFeedListenManager;
import com.lorvetro.app.ui.activities.NativeImageSliderActivityViewModel;
import com.lorvetro.app.ui.activities.NativeImageSliderActivityViewModel_MembersInjector;
import com.lorvetro.app.ui.activities.NewsFeedManager;
import com.lorvetro.app.ui.activities.NotificationPreferenceActivityVM;
import com.lorvetro.app.ui.activities.OnboardingLanguageFeedbackVM;
import com.lorvetro.app.ui.activities.OnboardingLanguageFeedbackVM_MembersInjector;
import com.lorvetro.app.ui.activities.PaymentCardActivity;
import com.lorvetro.app.ui.activities.PersonalizeFeedActivityVM2;
import com.lorvetro.app.ui.activities.PersonalizeFeedActivityVM2_MembersInjector;
import com.lorvetro.app.ui.activities.SearchResultActivity;
import com.lorvetro.app.ui.activities.SearchResultActivityViewModel;
import com.lorvetro.app.ui.activities.SearchResultActivityViewModel_MembersInjector;
import com.lorvetro.app.ui.activities.SelectDistrictActivityViewModel;
import com.lorvetro.app.ui.activities.SelectDistrictActivityViewModel_MembersInjector;
import com.lorvetro.app.ui.activities.SingleCardActivity;
import com.lorvetro.app.ui.activities.SingleCardActivityViewModel;
import com.lorvetro.app.ui.activities.TopicSelectionActivityVM;
import com.lorvetro.app.ui.activities.TopicSelectionActivityVM_MembersInjector;
import com.lorvetro.app.ui.activities.TopicsActivityViewModel;
import com.lorvetro.app.ui.activities.TopicsActivityViewModel_MembersInjector;
import com.lorvetro.app.ui.activities.VideoPlayerActivityViewModel;
import com.lorvetro.app.ui.activities.VideoPlayerActivityViewModel_MembersInjector;
import com.lorvetro.app.ui.activities.WebViewActivityVM;
import com.lorvetro.app.ui.activities.WebViewActivityVM_MembersInjector;
import com.lorvetro.app.ui.activities.customcard.CustomCardActivity;
import com.lorvetro.app.ui.activities.customcard.CustomCardActivityViewModel;
import com.lorvetro.app.ui.activities.customcard.CustomCardActivityViewModel_MembersInjector;
import com.lorvetro.app.ui.activities.overlay.OverlayDetailActivity;
import com.lorvetro.app.ui.activities.overlay.OverlayDetailActivityViewModel;
import com.lorvetro.app.ui.activities.overlay.OverlayDetailActivityViewModel_MembersInjector;
import com.lorvetro.app.ui.adapters.FeedToolbarAdapter;
import com.lorvetro.app.ui.adapters.FeedToolbarAdapter_MembersInjector;
import com.lorvetro.app.ui.adapters.OnboardingLanguageAdapter;
import com.lorvetro.app.ui.adapters.OnboardingLanguageAdapter_MembersInjector;
import com.lorvetro.app.ui.adapters.TopicsAdapter;
import com.lorvetro.app.ui.adapters.TopicsAdapter_MembersInjector;
import com.lorvetro.app.ui.adapters.cardadapter.HomeCardAdapter;
import com.lorvetro.app.ui.adapters.cardadapter.HomeCardAdapter_MembersInjector;
import com.lorvetro.app.ui.base.BaseJetpackActivity_MembersInjector;
import com.lorvetro.app.ui.base.BaseJetpackBottomSheetDialogFragment_MembersInjector;
import com.lorvetro.app.ui.base.BaseJetpackDialogFragment_MembersInjector;
import com.lorvetro.app.ui.base.BaseJetpackFragment_MembersInjector;
import com.lorvetro.app.ui.customView.AdViewModel;
import com.lorvetro.app.ui.customView.AdViewModel_MembersInjector;
import com.lorvetro.app.ui.customView.BottomBarViewModel;
import com.lorvetro.app.ui.customView.BottomBarViewModel_MembersInjector;
import com.lorvetro.app.ui.customView.CustomErrorViewModel;
import com.lorvetro.app.ui.customView.CustomErrorViewModel_MembersInjector;
import com.lorvetro.app.ui.customView.CustomNativeViewModel;
import com.lorvetro.app.ui.customView.DFPFullScreenVideoCardVM;
import com.lorvetro.app.ui.customView.FullStoryViewModel;
import com.lorvetro.app.ui.customView.FullStoryViewModel_MembersInjector;
import com.lorvetro.app.ui.customView.ImageGalleryViewModel;
import com.lorvetro.app.ui.customView.NativeViewModel;
import com.lorvetro.app.ui.customView.NativeViewModel_MembersInjector;
import com.lorvetro.app.ui.customView.OptionItemLoginViewModel;
import com.lorvetro.app.ui.customView.OptionItemLoginViewModel_MembersInjector;
import com.lorvetro.app.ui.customView.OptionItemViewModel;
import com.lorvetro.app.ui.customView.OptionItemViewModel_MembersInjector;
import com.lorvetro.app.ui.customView.PollViewViewModel;
import com.lorvetro.app.ui.customView.PollViewViewModel_MembersInjector;
import com.lorvetro.app.ui.customView.SocialActionViewModel;
import com.lorvetro.app.ui.customView.SocialActionViewModel_MembersInjector;
import com.lorvetro.app.ui.customView.StocksBottomButtonViewVM;
import com.lorvetro.app.ui.customView.StocksBottomButtonViewVM_MembersInjector;
import com.lorvetro.app.ui.customView.bannerCta.BannerCTAViewModel;
import com.lorvetro.app.ui.customView.bottomNavigation.AppBottomNavigationViewVM;
import com.lorvetro.app.ui.customView.bottomNavigation.AppBottomNavigationViewVM_MembersInjector;
import com.lorvetro.app.ui.customView.bottomNavigation.FeedProgressBarVM;
import com.lorvetro.app.ui.customView.bottomNavigation.FeedProgressBarVM_MembersInjector;
import com.lorvetro.app.ui.customView.cardView.AdCardViewModel;
import com.lorvetro.app.ui.customView.cardView.BaseCustomCardViewModel;
import com.lorvetro.app.ui.customView.cardView.BaseCustomCardViewModel_MembersInjector;
import com.lorvetro.app.ui.customView.cardView.CardViewModel_MembersInjector;
import com.lorvetro.app.ui.customView.cardView.CustomCardViewModel;
import com.lorvetro.app.ui.customView.cardView.CustomCardViewModel_MembersInjector;
import com.lorvetro.app.ui.customView.cardView.DFPAdCardViewModel;
import com.lorvetro.app.ui.customView.cardView.DFPAdTagCardViewModel;
import com.lorvetro.app.ui.customView.cardView.DFPAdTagCardViewModel_MembersInjector;
import com.lorvetro.app.ui.customView.cardView.DFPAdTagDVCardViewModel;
import com.lorvetro.app.ui.customView.cardView.DFPAdTagDVCardViewModel_MembersInjector;
import com.lorvetro.app.ui.customView.cardView.DFPAdTagOmSdkCardViewModel;
import com.lorvetro.app.ui.customView.cardView.DFPAdTagOmSdkCardViewModel_MembersInjector;
import com.lorvetro.app.ui.customView.cardView.DFPBannerAdCardViewModel;
import com.lorvetro.app.ui.customView.cardView.DFPBannerAdCardViewModel_MembersInjector;
import com.lorvetro.app.ui.customView.cardView.DFPCustomCardViewModel;
import com.lorvetro.app.ui.customView.cardView.DFPFullScreenAnimatedCardViewModel;
import com.lorvetro.app.ui.customView.cardView.DFPFullScreenVideoCardViewModel;
import com.lorvetro.app.ui.customView.cardView.DFPFullScreenVideoCardViewModel_MembersInjector;
import com.lorvetro.app.ui.customView.cardView.DFPGifCardViewModel;
import com.lorvetro.app.ui.customView.cardView.DFPTheatreCardViewModel;
import com.lorvetro.app.ui.customView.cardView.DFPTheatreCardViewModel_MembersInjector;
import com.lorvetro.app.ui.customView.cardView.DFPTwoInOneCardViewModel;
import com.lorvetro.app.ui.customView.cardView.DFPTwoInOneCardViewModel_MembersInjector;
import com.lorvetro.app.ui.customView.cardView.DFPVideoCardViewModel;
import com.lorvetro.app.ui.customView.cardView.Deck4CoverCardViewVM;
import com.lorvetro.app.ui.customView.cardView.Deck4CoverCardViewVM_MembersInjector;
import com.lorvetro.app.ui.customView.cardView.Deck5CoverCardViewVM;
import com.lorvetro.app.ui.customView.cardView.Deck5CoverCardViewVM_MembersInjector;
import com.lorvetro.app.ui.customView.cardView.Deck6CoverCardViewVM;
import com.lorvetro.app.ui.customView.cardView.Deck6CoverCardViewVM_MembersInjector;
import com.lorvetro.app.ui.customView.cardView.Deck8CoverCardViewVM;
import com.lorvetro.app.ui.customView.cardView.Deck8CoverCardViewVM_MembersInjector;
import com.lorvetro.app.ui.customView.cardView.Deck9CoverCardViewVM;
import com.lorvetro.app.ui.customView.cardView.Deck9CoverCardViewVM_MembersInjector;
import com.lorvetro.app.ui.customView.cardView.DeckCardViewModel;
import com.lorvetro.app.ui.customView.cardView.DeckCardViewModel_MembersInjector;
import com.lorvetro.app.ui.customView.cardView.DeckContentCardViewModel;
import com.lorvetro.app.ui.customView.cardView.DeckExploreMoreCard2ViewModel;
import com.lorvetro.app.ui.customView.cardView.DeckExploreMoreCard2ViewModel_MembersInjector;
import com.lorvetro.app.ui.customView.cardView.DeckExploreMoreCardViewModel;
import com.lorvetro.app.ui.customView.cardView.DeckExploreMoreCardViewModel_MembersInjector;
import com.lorvetro.app.ui.customView.cardView.DeckFeedbackFinishedViewModel;
import com.lorvetro.app.ui.customView.cardView.DeckFeedbackFinishedViewModel_MembersInjector;
import com.lorvetro.app.ui.customView.cardView.DeckFinishedCardView2ViewModel;
import com.lorvetro.app.ui.customView.cardView.DeckFinishedCardView2ViewModel_MembersInjector;
import com.lorvetro.app.ui.customView.cardView.DeckItemCoverCardView3VM;
import com.lorvetro.app.ui.customView.cardView.DeckItemCoverCardView3VM_MembersInjector;
import com.lorvetro.app.ui.customView.cardView.DeckItemCoverCardViewModel2;
import com.lorvetro.app.ui.customView.cardView.DeckItemCoverCardViewModel2_MembersInjector;
import com.lorvetro.app.ui.customView.cardView.DeckItemCoverCardViewModel;
import com.lorvetro.app.ui.customView.cardView.DeckItemCoverCardViewModel_MembersInjector;
import com.lorvetro.app.ui.customView.cardView.DeckItemFinishedCardViewModel;
import com.lorvetro.app.ui.customView.cardView.DeckItemFinishedCardViewModel_MembersInjector;
import com.lorvetro.app.ui.customView.cardView.DiscussionCardViewModel;
import com.lorvetro.app.ui.customView.cardView.DiscussionCardViewModel_MembersInjector;
import com.lorvetro.app.ui.customView.cardView.DoneCardViewModel;
import com.lorvetro.app.ui.customView.cardView.EmptyCardViewModel;
import com.lorvetro.app.ui.customView.cardView.FeedLocationCardVM;
import com.lorvetro.app.ui.customView.cardView.FeedLocationCardVM_MembersInjector;
import com.lorvetro.app.ui.customView.cardView.FeedNotificationPermissionCardViewModel;
import com.lorvetro.app.ui.customView.cardView.FeedNotificationPermissionCardViewModel_MembersInjector;
import com.lorvetro.app.ui.customView.cardView.FeedPersonalizedCardViewModel;
import com.lorvetro.app.ui.customView.cardView.ForceUpdateCardViewModel;
import com.lorvetro.app.ui.customView.cardView.ForceUpdateCardViewModel_MembersInjector;
import com.lorvetro.app.ui.customView.cardView.GenericShareCardViewModel;
import com.lorvetro.app.ui.customView.cardView.GenericShareCardViewModel_MembersInjector;
import com.lorvetro.app.ui.customView.cardView.LoadMoreCardViewModel;
import com.lorvetro.app.ui.customView.cardView.LoadOnboardingCardViewModel;
import com.lorvetro.app.ui.customView.cardView.LoadOnboardingCardViewModel_MembersInjector;
import com.lorvetro.app.ui.customView.cardView.LoadRelevancyRefreshViewModel;
import com.lorvetro.app.ui.customView.cardView.MultiVideoCardViewModel;
import com.lorvetro.app.ui.customView.cardView.MultiVideoCardViewModel_MembersInjector;
import com.lorvetro.app.ui.customView.cardView.NativeMagazineCardViewModel;
import com.lorvetro.app.ui.customView.cardView.NativeMagazineCardViewModel_MembersInjector;
import com.lorvetro.app.ui.customView.cardView.NewsCardViewModel;
import com.lorvetro.app.ui.customView.cardView.NewsCardViewModel_MembersInjector;
import com.lorvetro.app.ui.customView.cardView.NewsLoadCardViewModel;
import com.lorvetro.app.ui.customView.cardView.NewsLoadCardViewModel_MembersInjector;
import com.lorvetro.app.ui.customView.cardView.OnboardingCardViewModel;
import com.lorvetro.app.ui.customView.cardView.OnboardingCardViewModel_MembersInjector;
import com.lorvetro.app.ui.customView.cardView.OnboardingLanguageCardView;
import com.lorvetro.app.ui.customView.cardView.OnboardingLanguageCardView_MembersInjector;
import com.lorvetro.app.ui.customView.cardView.PortfolioCardViewModel;
import com.lorvetro.app.ui.customView.cardView.PortfolioCardViewModel_MembersInjector;
import com.lorvetro.app.ui.customView.cardView.RateUsCardViewModel;
import com.lorvetro.app.ui.customView.cardView.RateUsCardViewModel_MembersInjector;
import com.lorvetro.app.ui.customView.cardView.RelevancyCardViewModel;
import com.lorvetro.app.ui.customView.cardView.RelevancyCardViewModel_MembersInjector;
import com.lorvetro.app.ui.customView.cardView.RelevancyPreferenceCardViewModel;
import com.lorvetro.app.ui.customView.cardView.RelevancyPreferenceCardViewModel_MembersInjector;
import com.lorvetro.app.ui.customView.cardView.RelevancyTopicCardViewModel;
import com.lorvetro.app.ui.customView.cardView.RelevancyTopicCardViewModel_MembersInjector;
import com.lorvetro.app.ui.customView.cardView.SearchLoaderCardViewModel;
import com.lorvetro.app.ui.customView.cardView.ShareUsCardViewModel;
import com.lorvetro.app.ui.customView.cardView.ShareUsCardViewModel_MembersInjector;
import com.lorvetro.app.ui.customView.cardView.SponsoredRateUsCardViewModel;
import com.lorvetro.app.ui.customView.cardView.SponsoredRateUsCardViewModel_MembersInjector;
import com.lorvetro.app.ui.customView.cardView.StocksCardsViewVM;
import com.lorvetro.app.ui.customView.cardView.StocksCardsViewVM_MembersInjector;
import com.lorvetro.app.ui.customView.cardView.VideoNewsCardViewModel;
import com.lorvetro.app.ui.customView.cardView.VideoNewsCardViewModel_MembersInjector;
import com.lorvetro.app.ui.customView.cardView.customCardViewHelper.CustomCardViewJSInterface;
import com.lorvetro.app.ui.customView.cardView.customCardViewHelper.CustomCardViewJSInterface_MembersInjector;
import com.lorvetro.app.ui.customView.cardView.deck.Deck7CoverCardViewVM;
import com.lorvetro.app.ui.customView.cardView.deck.Deck7CoverCardViewVM_MembersInjector;
import com.lorvetro.app.ui.customView.cardView.deck.Deck7IntroCardViewModel;
import com.lorvetro.app.ui.customView.cardView.deck.Deck7IntroCardViewModel_MembersInjector;
import com.lorvetro.app.ui.customView.cardView.deck.DeckExploreMoreCardView3VM;
import com.lorvetro.app.ui.customView.cardView.deck.DeckExploreMoreCardView3VM_MembersInjector;
import com.lorvetro.app.ui.customView.cardView.login.LoginCardViewVM;
import com.lorvetro.app.ui.customView.cardView.login.LoginCardViewVM_MembersInjector;
import com.lorvetro.app.ui.customView.cardView.navigatenextheader.NavigateNextHeaderCardViewModel;
import com.lorvetro.app.ui.customView.cardView.navigatenextheader.NavigateNextHeaderCardViewModel_MembersInjector;
import com.lorvetro.app.ui.customView.cardView.notification.NotificationPermissionV2CardViewVM;
import com.lorvetro.app.ui.customView.cardView.notification.NotificationPermissionV2CardViewVM_MembersInjector;
import com.lorvetro.app.ui.customView.cardView.payment.CancellationFeedbackCardViewVM;
import com.lorvetro.app.ui.customView.cardView.payment.CancellationFeedbackCardViewVM_MembersInjector;
import com.lorvetro.app.ui.customView.cardView.payment.PaymentCardViewVM;
import com.lorvetro.app.ui.customView.cardView.payment.PaymentCardViewVM_MembersInjector;
import com.lorvetro.app.ui.customView.cardView.payment.SubscriptionCardViewVM;
import com.lorvetro.app.ui.customView.cardView.payment.SubscriptionCardViewVM_MembersInjector;
import com.lorvetro.app.ui.customView.cardView.spaces.SpacesCardViewVM;
import com.lorvetro.app.ui.customView.cardView.spaces.SpacesCardViewVM_MembersInjector;
import com.lorvetro.app.ui.customView.cardView.spaces.SpacesCuratedPicksExploreCardViewVM;
import com.lorvetro.app.ui.customView.cardView.spaces.SpacesCuratedPicksExploreCardViewVM_MembersInjector;
import com.lorvetro.app.ui.customView.cardView.spaces.SpacesDigestDeckExploreCardViewVM;
import com.lorvetro.app.ui.customView.cardView.spaces.SpacesDigestDeckExploreCardViewVM_MembersInjector;
import com.lorvetro.app.ui.customView.cardView.subtopicshome.SubTopicsHomeCardViewModel;
import com.lorvetro.app.ui.customView.cardView.subtopicshome.SubTopicsHomeCardViewModel_MembersInjector;
import com.lorvetro.app.ui.customView.cardView.topichome.TopicHomeCardItemViewHolder;
import com.lorvetro.app.ui.customView.cardView.topichome.TopicHomeCardItemViewHolder_MembersInjector;
import com.lorvetro.app.ui.customView.cardView.topichome.TopicHomeCardViewModel;
import com.lorvetro.app.ui.customView.cardView.topichome.TopicHomeCardViewModel_MembersInjector;
import com.lorvetro.app.ui.customView.category.CategoryViewModel;
import com.lorvetro.app.ui.customView.category.CategoryViewModel_MembersInjector;
import com.lorvetro.app.ui.customView.coviself.CoviselfViewModel;
import com.lorvetro.app.ui.customView.coviself.CoviselfViewModel_MembersInjector;
import com.lorvetro.app.ui.customView.creator.CreatorFollowButtonViewModel;
import com.lorvetro.app.ui.customView.creator.CreatorFollowButtonViewModel_MembersInjector;
import com.lorvetro.app.ui.customView.deck.bottomBar.DeckViewVM;
import com.lorvetro.app.ui.customView.deck.bottomBar.DeckViewVM_MembersInjector;
import com.lorvetro.app.ui.customView.deck.card.Deck4and6IntroCardViewModel;
import com.lorvetro.app.ui.customView.deck.card.Deck4and6IntroCardViewModel_MembersInjector;
import com.lorvetro.app.ui.customView.deck.card.Deck5IntroCardViewModel;
import com.lorvetro.app.ui.customView.deck.card.Deck5IntroCardViewModel_MembersInjector;
import com.lorvetro.app.ui.customView.deck.card.Deck9IntroCardViewModel;
import com.lorvetro.app.ui.customView.deck.card.Deck9IntroCardViewModel_MembersInjector;
import com.lorvetro.app.ui.customView.deck.card.DeckExploreMoreItemViewModel;
import com.lorvetro.app.ui.customView.deck.card.DeckExploreMoreItemViewModel_MembersInjector;
import com.lorvetro.app.ui.customView.deck.card.DeckListCardItemViewModel;
import com.lorvetro.app.ui.customView.deck.card.DeckListCardItemViewModel_MembersInjector;
import com.lorvetro.app.ui.customView.deck.card.SingleQuestionViewModel;
import com.lorvetro.app.ui.customView.deck.card.SingleQuestionViewModel_MembersInjector;
import com.lorvetro.app.ui.customView.discover.insights.InsightsLayoutVM;
import com.lorvetro.app.ui.customView.discover.insights.InsightsLayoutVM_MembersInjector;
import com.lorvetro.app.ui.customView.discover.notifications.NotificationsLayoutVM;
import com.lorvetro.app.ui.customView.discover.notifications.NotificationsLayoutVM_MembersInjector;
import com.lorvetro.app.ui.customView.discover.polls.PollLayoutVM;
import com.lorvetro.app.ui.customView.discover.polls.PollLayoutVM_MembersInjector;
import com.lorvetro.app.ui.customView.discover.stocks.StocksLayoutVM;
import com.lorvetro.app.ui.customView.discover.stocks.StocksLayoutVM_MembersInjector;
import com.lorvetro.app.ui.customView.discover.topics.ItemDiscoverNewsPageVM;
import com.lorvetro.app.ui.customView.discover.topics.ItemDiscoverNewsPageVM_MembersInjector;
import com.lorvetro.app.ui.customView.discover.topics.TopicsGalleryViewVM;
import com.lorvetro.app.ui.customView.discover.topics.TopicsGalleryViewVM_MembersInjector;
import com.lorvetro.app.ui.customView.feedToolbar.FeedToolbarViewModel;
import com.lorvetro.app.ui.customView.feedToolbar.FeedToolbarViewModel_MembersInjector;
import com.lorvetro.app.ui.customView.headerTopics.HeaderTopicsViewModel;
import com.lorvetro.app.ui.customView.headerTopics.HeaderTopicsViewModel_MembersInjector;
import com.lorvetro.app.ui.customView.imageGallery.NewsImageGalleryVM;
import com.lorvetro.app.ui.customView.imageGallery.NewsImageGalleryVM_MembersInjector;
import com.lorvetro.app.ui.customView.liveScore.bottomBar.LiveScoreViewModel;
import com.lorvetro.app.ui.customView.liveScore.bottomBar.LiveScoreViewModel_MembersInjector;
import com.lorvetro.app.ui.customView.liveScore.categories.CategoryLiveScoreViewModel;
import com.lorvetro.app.ui.customView.liveScore.categories.CategoryLiveScoreViewModel_MembersInjector;
import com.lorvetro.app.ui.customView.multiVideoPlayer.MultiVideoPlayerViewModel;
import com.lorvetro.app.ui.customView.multiVideoPlayer.MultiVideoPlayerViewModel_MembersInjector;
import com.lorvetro.app.ui.customView.nonYTPlayer.NonYTPlayerViewModel;
import com.lorvetro.app.ui.customView.nonYTPlayer.NonYTPlayerViewModel_MembersInjector;
import com.lorvetro.app.ui.customView.overlay.ImageOverlayViewModel;
import com.lorvetro.app.ui.customView.overlay.ImageOverlayViewModel_MembersInjector;
import com.lorvetro.app.ui.customView.payment.PaymentFailedViewVM;
import com.lorvetro.app.ui.customView.payment.PaymentFailedViewVM_MembersInjector;
import com.lorvetro.app.ui.customView.payment.PaymentPendingViewVM;
import com.lorvetro.app.ui.customView.payment.PaymentPendingViewVM_MembersInjector;
import com.lorvetro.app.ui.customView.payment.PaymentPlansViewVM;
import com.lorvetro.app.ui.customView.payment.PaymentPlansViewVM_MembersInjector;
import com.lorvetro.app.ui.customView.payment.PaymentSuccessViewVM;
import com.lorvetro.app.ui.customView.payment.PaymentSuccessViewVM_MembersInjector;
import com.lorvetro.app.ui.customView.profile.ProfileInfoViewModel;
import com.lorvetro.app.ui.customView.profile.ProfileInfoViewModel_MembersInjector;
import com.lorvetro.app.ui.customView.profile.ProfileSignInViewModel;
import com.lorvetro.app.ui.customView.profile.ProfileSignInViewModel_MembersInjector;
import com.lorvetro.app.ui.customView.search.OptionViewModel;
import com.lorvetro.app.ui.customView.search.OptionViewModel_MembersInjector;
import com.lorvetro.app.ui.customView.search.SearchViewModel;
import com.lorvetro.app.ui.customView.search.SearchViewModel_MembersInjector;
import com.lorvetro.app.ui.customView.search.TabViewModel;
import com.lorvetro.app.ui.customView.search.adapter.OptionAdapter;
import com.lorvetro.app.ui.customView.search.adapter.OptionAdapter_MembersInjector;
import com.lorvetro.app.ui.customView.search.adapter.SearchCreatorAdapter;
import com.lorvetro.app.ui.customView.search.adapter.SearchCreatorAdapter_MembersInjector;
import com.lorvetro.app.ui.customView.search.adapter.SearchNewsAdapter;
import com.lorvetro.app.ui.customView.search.adapter.SearchNewsAdapter_MembersInjector;
import com.lorvetro.app.ui.customView.search.adapter.SearchTopicsAdapter;
import com.lorvetro.app.ui.customView.search.adapter.SearchTopicsAdapter_MembersInjector;
import com.lorvetro.app.ui.customView.settingsOption.RelevancyCustomTabVM;
import com.lorvetro.app.ui.customView.settingsOption.SettingsItemViewModel;
import com.lorvetro.app.ui.customView.settingsOption.SettingsItemViewModel_MembersInjector;
import com.lorvetro.app.ui.customView.stocks.bottomBar.StocksBottomBarViewVM;
import com.lorvetro.app.ui.customView.stocks.bottomBar.StocksBottomBarViewVM_MembersInjector;
import com.lorvetro.app.ui.customView.streaks.ProfileStreakViewModel;
import com.lorvetro.app.ui.customView.topad.TopAdViewModel;
import com.lorvetro.app.ui.customView.topad.TopAdViewModel_MembersInjector;
import com.lorvetro.app.ui.customView.trendingTopic.TrendingTopicViewModel;
import com.lorvetro.app.ui.customView.trendingTopic.TrendingTopicViewModel_MembersInjector;
import com.lorvetro.app.ui.customView.vendor.info.VendorInfoViewModel;
import com.lorvetro.app.ui.customView.vendor.info.VendorInfoViewModel_MembersInjector;
import com.lorvetro.app.ui.customView.vendor.userinterest.VendorUserInterestViewModel;
import com.lorvetro.app.ui.customView.vendor.userinterest.VendorUserInterestViewModel_MembersInjector;
import com.lorvetro.app.ui.customView.webview.CustomWebViewModel;
import com.lorvetro.app.ui.customView.webview.CustomWebViewModel_MembersInjector;
import com.lorvetro.app.ui.customView.youtube.YoutubeNativeViewModel;
import com.lorvetro.app.ui.customView.youtube.YoutubeNativeViewModel_MembersInjector;
import com.lorvetro.app.ui.customView.youtube.YoutubeViewModel;
import com.lorvetro.app.ui.customView.youtube.YoutubeViewModel_MembersInjector;
import com.lorvetro.app.ui.dialog.updatestockwatchlist.UpdateStockWatchListDialogFragment;
import com.lorvetro.app.ui.dialog.updatestockwatchlist.UpdateStockWatchListDialogFragment_MembersInjector;
import com.lorvetro.app.ui.dialog.updatestockwatchlist.UpdateStockWatchlistDialogFragmentVM;
import com.lorvetro.app.ui.dialog.updatestockwatchlist.UpdateStockWatchlistDialogFragmentVM_Factory;
import com.lorvetro.app.ui.fragments.BottomBarAdSlideFragmentVM;
import com.lorvetro.app.ui.fragments.BottomBarAdSlideFragmentVM_MembersInjector;
import com.lorvetro.app.ui.fragments.CategoriesWithSearchFragmentVM;
import com.lorvetro.app.ui.fragments.CategoriesWithSearchFragmentVM_MembersInjector;
import com.lorvetro.app.ui.fragments.ContentFragment;
import com.lorvetro.app.ui.fragments.ContentFragmentViewModel;
import com.lorvetro.app.ui.fragments.ContentFragmentViewModel_Factory;
import com.lorvetro.app.ui.fragments.ContentFragment_MembersInjector;
import com.lorvetro.app.ui.fragments.CreateShortFragment;
import com.lorvetro.app.ui.fragments.CreateShortFragmentViewModel;
import com.lorvetro.app.ui.fragments.CreateShortFragmentViewModel_Factory;
import com.lorvetro.app.ui.fragments.DeckFeedbackQuestionFragmentVM;
import com.lorvetro.app.ui.fragments.DeckFeedbackQuestionFragmentVM_MembersInjector;
import com.lorvetro.app.ui.fragments.FeedProgressPugmarkFragmentVM;
import com.lorvetro.app.ui.fragments.FeedProgressPugmarkFragmentVM_MembersInjector;
import com.lorvetro.app.ui.fragments.FullPageAdSlideFragmentVM;
import com.lorvetro.app.ui.fragments.FullStoryPugmarkFragmentVM;
import com.lorvetro.app.ui.fragments.FullStoryPugmarkFragmentVM_MembersInjector;
import com.lorvetro.app.ui.fragments.NotificationPrefFragmentVM;
import com.lorvetro.app.ui.fragments.NotificationPrefFragmentVM_MembersInjector;
import com.lorvetro.app.ui.fragments.OnboardingLoginDialogFragmentVM;
import com.lorvetro.app.ui.fragments.OnboardingLoginDialogFragmentVM_MembersInjector;
import com.lorvetro.app.ui.fragments.OptionViewFragmentVM;
import com.lorvetro.app.ui.fragments.OptionViewFragmentVM_MembersInjector;
import com.lorvetro.app.ui.fragments.PauseNotificationFragmentVM;
import com.lorvetro.app.ui.fragments.PauseNotificationFragmentVM_MembersInjector;
import com.lorvetro.app.ui.fragments.PermissionDialogFragmentVM;
import com.lorvetro.app.ui.fragments.PersonalizeFeedFragmentVM;
import com.lorvetro.app.ui.fragments.PersonalizeFeedFragmentVM_MembersInjector;
import com.lorvetro.app.ui.fragments.PreferencesPugmarkFragment;
import com.lorvetro.app.ui.fragments.PreferencesPugmarkFragmentVM;
import com.lorvetro.app.ui.fragments.PreferencesPugmarkFragmentVM_Factory;
import com.lorvetro.app.ui.fragments.PreviewShortFragment;
import com.lorvetro.app.ui.fragments.ProfileFeedFragment;
import com.lorvetro.app.ui.fragments.ProfileFeedFragmentViewModel;
import com.lorvetro.app.ui.fragments.ProfileFeedFragmentViewModel_Factory;
import com.lorvetro.app.ui.fragments.ProfileFragment;
import com.lorvetro.app.ui.fragments.ProfileFragment_MembersInjector;
import com.lorvetro.app.ui.fragments.ProfileViewModel;
import com.lorvetro.app.ui.fragments.ProfileViewModel_Factory;
import com.lorvetro.app.ui.fragments.PugmarksFragmentVM;
import com.lorvetro.app.ui.fragments.PugmarksFragmentVM_MembersInjector;
import com.lorvetro.app.ui.fragments.QuickActionPugmarkFragmentVM;
import com.lorvetro.app.ui.fragments.QuickActionPugmarkFragmentVM_MembersInjector;
import com.lorvetro.app.ui.fragments.QuickArticlePugmarkFragmentVM;
import com.lorvetro.app.ui.fragments.QuickArticlePugmarkFragmentVM_MembersInjector;
import com.lorvetro.app.ui.fragments.RelevancyPugmarkFragmentVM;
import com.lorvetro.app.ui.fragments.RelevancyPugmarkFragmentVM_MembersInjector;
import com.lorvetro.app.ui.fragments.RelevancyTagOptionVM;
import com.lorvetro.app.ui.fragments.RelevancyTagOptionVM_MembersInjector;
import com.lorvetro.app.ui.fragments.RelevancyTagOptionView;
import com.lorvetro.app.ui.fragments.RelevancyTagOptionView_MembersInjector;
import com.lorvetro.app.ui.fragments.SearchIntroPugmarkFragmentVM;
import com.lorvetro.app.ui.fragments.SearchIntroPugmarkFragmentVM_MembersInjector;
import com.lorvetro.app.ui.fragments.StreakInfoFragment;
import com.lorvetro.app.ui.fragments.StreakInfoFragmentVM;
import com.lorvetro.app.ui.fragments.StreakInfoFragmentVM_Factory;
import com.lorvetro.app.ui.fragments.StreakIntroPugmarkFragment;
import com.lorvetro.app.ui.fragments.StreakIntroPugmarkFragmentVM;
import com.lorvetro.app.ui.fragments.StreakIntroPugmarkFragmentVM_Factory;
import com.lorvetro.app.ui.fragments.UserJourneyPugmarkFragment;
import com.lorvetro.app.ui.fragments.UserJourneyPugmarkFragmentVM;
import com.lorvetro.app.ui.fragments.UserJourneyPugmarkFragmentVM_Factory;
import com.lorvetro.app.ui.fragments.bottomsheet.BaseBottomSheetFragment;
import com.lorvetro.app.ui.fragments.bottomsheet.ConfirmationBottomSheetVM;
import com.lorvetro.app.ui.fragments.bottomsheet.NewsModificationBottomSheet;
import com.lorvetro.app.ui.fragments.bottomsheet.NewsModificationBottomSheetViewModel;
import com.lorvetro.app.ui.fragments.bottomsheet.NewsModificationBottomSheetViewModel_Factory;
import com.lorvetro.app.ui.fragments.bottomsheet.OptionSelectorBottomSheetVM;
import com.lorvetro.app.ui.fragments.bottomsheet.RelevancyBottomSheet2;
import com.lorvetro.app.ui.fragments.bottomsheet.RelevancyBottomSheet2_MembersInjector;
import com.lorvetro.app.ui.fragments.bottomsheet.RelevancyBottomSheet;
import com.lorvetro.app.ui.fragments.bottomsheet.RelevancyBottomSheetVM2;
import com.lorvetro.app.ui.fragments.bottomsheet.RelevancyBottomSheetVM2_MembersInjector;
import com.lorvetro.app.ui.fragments.bottomsheet.RelevancyBottomSheet_MembersInjector;
import com.lorvetro.app.ui.fragments.bottomsheet.UserProfileActionConfirmationBottomSheetVM;
import com.lorvetro.app.ui.fragments.bottomsheet.UserProfileActionConfirmationBottomSheetVM_MembersInjector;
import com.lorvetro.app.ui.fragments.bottomsheet.stocks.StocksExpandedBottomSheetVM;
import com.lorvetro.app.ui.fragments.bottomsheet.stocks.StocksExpandedBottomSheetVM_MembersInjector;
import com.lorvetro.app.ui.fragments.overlay.OverlayDetailFragmentViewModel;
import com.lorvetro.app.ui.fragments.overlay.OverlayDetailFragmentViewModel_MembersInjector;
import com.lorvetro.app.ui.widget.WidgetProvider;
import com.lorvetro.app.ui.widget.WidgetProvider_MembersInjector;
import com.lorvetro.app.ui.widget.WidgetService;
import com.lorvetro.app.ui.widget.WidgetService_MembersInjector;
import com.lorvetro.app.usecase.RelevancyFetchManager;
import com.lorvetro.app.utils.ImagePrefetch;
import com.lorvetro.app.utils.ImagePrefetch_MembersInjector;
import com.lorvetro.app.utils.ImageUtils;
import com.lorvetro.app.utils.ImageUtils_Factory;
import com.lorvetro.app.utils.LocationHelper;
import com.lorvetro.app.utils.imageDimen.ImageUrlFetcher;
import com.lorvetro.app.utils.imageDimen.ImageUrlFetcher_Factory;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.MapProviderFactory;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;


/**
 * Callers reach the graph only through the static builder() method; the actual provider fields and
 * inject methods live in the nested AppComponentImpl.
 */
@DaggerGenerated
public final class DaggerAppComponent {
  /**
   * Returns a new Builder on each call. The Builder accepts no modules or instances, so every root
   * object, such as the application and context, comes from module factory methods that take no
   * arguments.
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * Private, so code outside DaggerAppComponent can obtain a Builder only through builder().
     */
    private Builder() {
    }

    /**
     * Each call constructs a fresh AppComponentImpl and runs all eight initialization stages. Two
     * calls give two independent graphs: a DoubleCheck-wrapped repository in one is a different
     * object from the same binding in the other. Code that needs shared state must therefore keep
     * and reuse a single component rather than building a second one.
     */
    public AppComponent build() {
      return new AppComponentImpl();
    }
  }

  /**
   * Implements every inject method declared by AppComponent. Most provider fields are raw-typed
   * and package-visible, so values read from them are cast at the use site. A wrong cast would
   * fail with ClassCastException only when the inject method doing the cast runs, not when the
   * component is built.
   */
  private static final class AppComponentImpl implements AppComponent {
    Provider provider26;
    Provider provider78;
    Provider paymentDataRepository;
    Provider provider27;
    Provider provider79;
    Provider provider131;
    Provider provider28;
    Provider provider80;
    Provider provider29;
    Provider provider81;
    Provider provider30;
    Provider searchDataRepository;
    Provider bookmarkDataRepository;
    Provider provider83;
    Provider provider32;
    Provider provider84;
    Provider provider33;
    Provider provider85;
    Provider provider34;
    Provider overlayDataRepository;
    Provider provider35;
    Provider notificationFetchHelper;
    Provider provider36;
    Provider provider88;
    Provider provider37;
    Provider notificationHelper;
    Provider questionDataRepository;
    Provider provider90;
    Provider provider39;
    Provider provider91;
    Provider provider40;
    Provider provider92;
    Provider relevancyDataRepository;
    Provider mqttNotificationConnectionManager;
    Provider provider42;
    Provider stocksManager;
    Provider vendorDataRepository;
    Provider provider95;
    Provider provider44;
    Provider provider96;
    Provider newsDataRepository;
    Provider provider97;
    Provider provider46;

    AuthLoginResultCallback_Factory authLoginResultCallbackFactory;

    Provider provider47;
    Provider provider99;
    Provider provider48;
    Provider provider100;
    Provider provider49;
    Provider provider101;
    Provider provider50;
    Provider provider102;
    Provider provider51;
    Provider provider103;
    Provider userDataRepository;
    Provider provider104;
    Provider provider1;
    Provider provider53;
    Provider provider105;
    Provider provider2;
    Provider provider54;
    Provider provider106;
    Provider preferenceManager;
    Provider provider55;
    Provider provider107;
    Provider provider4;
    Provider provider56;
    Provider provider108;
    /**
     * Typed provider for the analytics manager, assigned in initializeCoreProviders.
     * initializeExtraProviders later copies it into analyticsManager and
     * provideAppAnalyticsManagerProvider, so all three names hand out the same memoized instance.
     */
    Provider<AnalyticsManager> analyticsManagerProvider;
    Provider provider57;
    Provider provider109;
    Provider rxBus;
    Provider provider58;
    Provider provider110;
    Provider<StackAdsManager> stackAdsManagerProvider;
    Provider provider59;
    Provider feedbackDataRepository;
    Provider deckStackAdsManagerProvider;
    Provider provider60;
    Provider provider112;
    Provider provider9;
    Provider provider61;
    Provider provider113;
    Provider provider10;
    Provider provider62;
    Provider provider114;
    Provider provider11;
    Provider provider63;
    Provider provider115;
    Provider provider12;
    Provider provider64;
    Provider provider116;
    Provider provider13;
    Provider provider65;
    Provider provider117;
    /**
     * Memoized Gson shared by the converter factory behind the API services, by the overlay
     * repository, by the application object and by several view models. Because the provider is
     * memoized, they all parse and serialize with one configuration.
     */
    Provider<Gson> gsonProvider;
    Provider notificationDataRepository;
    Provider provider118;
    Provider provider15;
    Provider provider67;
    Provider provider119;
    Provider provider16;
    Provider provider68;
    Provider provider120;
    Provider provider17;
    Provider provider69;
    Provider daggerViewModelFactoryFactory;
    Provider provider18;
    Provider provider70;
    Provider provider122;
    Provider liveScoreManager;
    Provider provider71;
    Provider provider123;
    Provider provider20;
    Provider provider72;
    Provider provider124;
    Provider imageUtils;
    Provider provider73;
    Provider provider125;
    Provider provider22;
    Provider provider74;
    Provider provider126;
    Provider provider23;
    Provider provider75;
    Provider provider127;
    Provider provider24;
    Provider provider76;
    Provider provider128;
    Provider provider25;
    Provider provider77;
    Provider provider129;

    /**
     * Assigned in initializeFeatureProviders, after initializeRepositoryProviders. Its factory
     * takes the global, user, read and news-card repository providers, and a factory keeps the
     * provider objects it is given, so those fields must already hold values when the feed factory
     * is created.
     */
    Provider<FeedDataRepository> feedDataRepositoryProvider;

    Provider<SearchDataRepository> searchDataRepositoryProvider;
    Provider<HomeFeedListenManager> homeFeedListenManagerProvider;
    Provider<NotificationHelper> notificationHelperProvider;
    Provider<ParseDataRepository> parseDataRepositoryProvider;
    Provider<RelevancyDataRepository> relevancyDataRepositoryProvider;
    Provider<VendorDataRepository> vendorDataRepositoryProvider;
    Provider<NewsDataRepository> newsDataRepositoryProvider;
    Provider<ProfileDataRepository> profileDataRepositoryProvider;
    Provider<AuthLoginResultCallbackFactory> authLoginResultCallbackFactoryProvider;
    Provider<FullPageAdsManager> fullPageAdsManagerProvider;
    Provider<TopAdsManager> topAdsManagerProvider;
    Provider<UserDataRepository> userDataRepositoryProvider;
    Provider<PreferenceManager> preferenceManagerProvider;
    Provider<AnalyticsManager> provideAppAnalyticsManagerProvider;
    Provider<RxBus> rxBusProvider;
    Provider<NewsCardDataRepository> newsCardDataRepositoryProvider;
    Provider<ReadDataRepository> readDataRepositoryProvider;
    Provider<NotificationDataRepository> notificationDataRepositoryProvider;

    /**
     * Typed provider of the ViewModelProvider.Factory handed to base activities, fragments and
     * dialogs. After initializeExtraProviders the same provider is also reachable as
     * viewModelFactory and as daggerViewModelFactoryFactory.
     */
    Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    Provider<LiveScoreApiService> liveScoreApiServiceProvider;
    Provider<DeckDataRepository> deckDataRepositoryProvider;
    Provider<LiveScoreManager> liveScoreManagerProvider;
    Provider<ImageUtils> imageUtilsProvider;
    Provider<OtherCardDataRepository> otherCardDataRepositoryProvider;
    Provider<GlobalDataRepository> globalDataRepositoryProvider;
    /**
     * Short-name copy of analyticsManagerProvider, set in initializeExtraProviders. It stays null
     * until that last stage runs, so only code that runs after construction may read it.
     */
    Provider analyticsManager;
    Provider readDataRepository;
    Provider topAdsManager;

    Provider viewModelFactory;

    Provider gson;
    Provider globalDataRepository;
    Provider customCardDataRepository;
    Provider newsCardDataRepository;
    Provider homeFeedListenManager;
    Provider fullPageAdsManager;
    Provider stackAdsManager;
    Provider deckDataRepository;

    Provider feedbackDataRepositoryProvider;

    Provider spacesDataRepository;
    Provider likeDataRepository;
    Provider configDataRepository;
    Provider<PaymentDataRepository> paymentDataRepositoryProvider;
    Provider<OverlayDataRepository> overlayDataRepositoryProvider;
    Provider notificationFetchHelperProvider;
    Provider mqttNotificationConnectionManagerProvider;
    Provider stocksManagerProvider;
    Provider topStoreProvider;
    Provider customCardDataRepositoryProvider;
    Provider adManagerProvider;
    Provider nativeStoryDataRepositoryProvider;
    /**
     * Despite its generic name, initializeExtraProviders points this field at
     * imageOkHttpClientProvider. The Glide module and NativeMagazineCardViewModel both read it, so
     * both receive the image client that was built on top of the base client.
     */
    Provider<OkHttpClient> okHttpClientProvider;
    Provider<ConfigDataRepository> configDataRepositoryProvider;
    Provider<QuestionDataRepository> questionDataRepositoryProvider;
    Provider<RxBusGlobalObserver> rxBusGlobalObserverProvider;
    Provider<SpacesDataRepository> spacesDataRepositoryProvider;
    Provider<MultiVideoDataRepository> multiVideoDataRepositoryProvider;

    /**
     * Memoized database manager built from the DAO session. Every local data source in
     * initializeDataProviders takes it, and appDatabaseProvider later carries the same provider
     * into the repository and feature stages.
     */
    Provider dbManagerProvider;

    Provider bookmarkLocalDataSourceProvider;
    Provider userServiceInterceptorProvider;
    Provider userApiServiceProvider;
    Provider bookmarkRemoteDataSourceProvider;
    Provider bookmarkDataRepositoryProvider;
    Provider likeLocalDataSourceProvider;
    Provider newsApiServiceProvider;
    Provider newsRemoteDataSourceProvider;
    Provider metadataLocalDataSourceProvider;
    Provider questionLocalDataSourceProvider;
    Provider questionRemoteDataSourceProvider;
    Provider relevancyLocalDataSourceProvider;
    Provider relevancyRemoteDataSourceProvider;
    Provider vendorLocalDataSourceProvider;
    Provider newsLocalDataSourceProvider;
    Provider likeDataRepositoryProvider;
    Provider configRemoteDataSourceProvider;
    Provider userRemoteDataSourceProvider;
    Provider applicationProvider;
    Provider contextProvider;
    Provider platformMilestoneTrackerProvider;
    Provider baseOkHttpClientProvider;
    Provider globalRequestInterceptorProvider;
    Provider responseInterceptorProvider;
    Provider requestDeduplicationInterceptorProvider;
    Provider apiOkHttpClientProvider;
    Provider gsonConverterFactoryProvider;
    Provider rxJava2CallAdapterFactoryProvider;
    Provider cacheProvider;
    Provider imageUrlFetcherProvider;
    Provider deckFullPageAdsManagerProvider;
    Provider nativeStoryApiServiceProvider;
    Provider nativeStoryRemoteDataSourceProvider;
    Provider daoSessionProvider;

    /**
     * Second name for dbManagerProvider. Local data sources created in
     * initializeRepositoryProviders and initializeFeatureProviders read this field, so it must be
     * assigned before either stage runs.
     */
    Provider appDatabaseProvider;

    Provider searchRemoteDataSourceProvider;
    Provider newsMetaDataRepositoryProvider;
    Provider authInterceptorProvider;
    Provider feedIdLocalDataSourceProvider;
    Provider contentApiServiceProvider;
    Provider listenServiceConnectionProvider;
    Provider overlayRemoteDataSourceProvider;
    Provider cardRemoteDataSourceProvider;
    Provider keyValueLocalDataSourceProvider;
    Provider metaDataLocalDataSourceProvider;
    Provider parseRemoteDataSourceProvider;
    Provider connectionsProvider;
    Provider authTokenStoreProvider;
    Provider contentCacheProvider;
    Provider profileRemoteDataSourceProvider;
    /**
     * Holds the AuthLoginResultCallback factory without a DoubleCheck wrapper. It is never read
     * directly by an inject method; it is passed to AuthLoginResultCallbackFactory_Impl, and that
     * result is what the search result, deck card activity and profile code receive.
     */
    AuthLoginResultCallback_Factory authLoginResultCallbackProvider;
    Provider adsManagerProvider;
    Provider watchlistLocalDataSourceProvider;
    Provider readLocalDataSourceProvider;
    Provider readRemoteDataSourceProvider;
    Provider customCardLocalDataSourceProvider;
    Provider videoOpinionLocalDataSourceProvider;
    Provider appConfigProvider;
    Provider otherCardLocalDataSourceProvider;
    Provider notificationLocalDataSourceProvider;
    Provider parseApiServiceProvider;
    Provider profileApiServiceProvider;
    Provider apiHttpClientProvider;
    Provider notificationRemoteDataSourceProvider;
    Provider apiConverterFactoryProvider;
    Provider streakApiServiceProvider;
    Provider apiCallAdapterFactoryProvider;
    Provider deckRemoteDataSourceProvider;
    Provider headerInterceptorProvider;
    Provider deckProgressLocalDataSourceProvider;
    Provider spacesRemoteDataSourceProvider;
    Provider spacesProgressLocalDataSourceProvider;
    Provider searchLocalDataSourceProvider;
    Provider nativeMagazineDataRepositoryProvider;
    Provider searchApiServiceProvider;
        Provider portfolioAuthApiServiceProvider;
        Provider requestInterceptorProvider;
        Provider listenServiceConnectorProvider;
        Provider feedbackRemoteDataSourceProvider;
        Provider adsDataRepositoryProvider;
        Provider multiVideoRemoteDataSourceProvider;
        Provider profileViewModelProvider;
        Provider createShortFragmentViewModelProvider;
        Provider createShortActivityViewModelProvider;
        Provider newsModificationBottomSheetViewModelProvider;
        Provider profileFeedFragmentViewModelProvider;
        Provider streakIntroPugmarkFragmentVMProvider;
        Provider preferencesPugmarkFragmentVMProvider;
        Provider streakInfoFragmentVMProvider;
        Provider createFeedbackActivityViewModelProvider;
        Provider feedbackInfoActivityViewModelProvider;
        Provider homeActivityCardDataManagerProvider;
        Provider contentFragmentViewModelProvider;
        Provider userJourneyPugmarkFragmentVMProvider;
        Provider retrofitBuilderProvider;
        Provider editProfileActivityViewModelProvider;
        Provider updateStockWatchlistDialogFragmentVMProvider;
        Provider feedbackConversationActivityViewModelProvider;
        Provider converterFactoryProvider;
        /**
         * Stores the class-keyed view model map that createMapProviderFactory builds. It is
         * assigned inline, as the argument of ViewModelFactory_Factory.create, inside
         * initViewModelProviders.
         */
        Provider mapProviderFactoryProvider;
        Provider imageOkHttpClientProvider;
        Provider nativeMagazineRemoteDataSourceProvider;
        Provider videosOkHttpClientProvider;
        Provider paymentApiServiceProvider;
        Provider paymentRemoteDataSourceProvider;

    /**
     * Copy of portfolioAuthApiServiceProvider read by createPortfolioRemoteDataSource. Because it
     * is assigned only in initializeExtraProviders, the portfolio create methods work only after
     * construction has finished.
     */
    Provider portfolioAuthApiService;

    Provider likeLocalDataSource;
    Provider newsApiService;
    Provider metadataLocalDataSource;
    Provider questionLocalDataSource;
    Provider profileApiService;
    Provider relevancyLocalDataSource;
    Provider homeActivityViewModelProvider;
    Provider relevancyRemoteDataSource;
    Provider authTokenStore;
    Provider profileRemoteDataSource;
    Provider topStore;
    Provider contentCache;
    Provider application;
    Provider questionRemoteDataSource;
    Provider rxBusGlobalObserver;
    Provider profileDataRepository;
    Provider userRemoteDataSource;
    Provider multiVideoDataRepository;
    Provider applicationContext;
    Provider readLocalDataSource;
    Provider configRemoteDataSource;
    Provider watchlistLocalDataSource;
    Provider homeFeedWatchDogProvider;
    Provider checkAppUpdateProvider;
    Provider customCardLocalDataSource;
    Provider connections;
    Provider selectDistrictActivityViewModelProvider;
    Provider newsManagerProvider;
    Provider overlayRemoteDataSource;
    Provider readRemoteDataSource;
    Provider platformMilestoneTracker;
    Provider spacesProgressLocalDataSource;

    Provider deckFullPageAdsManager;

    Provider responseInterceptor;
    Provider requestDeduplicationInterceptor;
    Provider searchLocalDataSource;
    Provider searchApiService;
    Provider callAdapterFactory;
    Provider loggingInterceptor;

    Provider baseOkHttpClient;

    Provider nativeStoryRemoteDataSource;
    Provider appConfig;
    Provider nativeStoryDataRepository;
    Provider databaseManager;
    Provider schedulers;
    Provider apiOkHttpClient;
    Provider cache;
    Provider liveScoreDbService;
    Provider appDatabase;
    Provider retrofit;
    Provider videoOpinionLocalDataSource;
    Provider otherCardDataRepository;

    Provider deckStackAdsManager;

    Provider otherCardLocalDataSource;
    Provider nativeMagazineDataRepository;
    Provider globalRequestInterceptor;
    Provider daoSession;
    Provider notificationLocalDataSource;
    Provider shortStore;
    Provider imageUrlFetcher;
    Provider spacesRemoteDataSource;
    Provider imageTextLinksDbService;
    Provider nativeStoryApiService;
    Provider adManager;
    Provider okHttpClient;
    Provider storiesDbService;
    Provider okHttpClient2;
    Provider liveScoreApiService;
    Provider spacesLocalDataSource;
    Provider context;
    Provider sharedPreferences;
    Provider workManager;

    private final AppComponentImpl appComponentImpl = this;

    // The providers are set up in several stages, one initializer per stage.
    AppComponentImpl() {
      // The order is fixed by data flow. A factory's create() keeps the Provider objects passed to
      // it, not the fields, so a field that is still null at that moment stays null inside the
      // factory even if it is assigned later. For example, running initializeDataDependencies
      // first would copy a null dbManagerProvider into appDatabaseProvider, and every local data
      // source built from it would hold null.
      initializeCoreProviders();
      initializeDataProviders();
      initializeDataDependencies();
      initializeRepositoryProviders();
      initializeFeatureProviders();
      // initViewModelProviders passes profileRemoteDataSourceProvider,
      // profileDataRepositoryProvider, feedDataRepositoryProvider and other fields set in
      // initializeFeatureProviders to its factories, so it cannot move earlier.
      initViewModelProviders();
      // initRemainingProviders reads nativeMagazineRemoteDataSourceProvider, which is assigned as
      // the final step of initViewModelProviders, so these two calls must stay in this order.
      initRemainingProviders();
      // Runs last because it copies paymentDataRepositoryProvider and
      // portfolioAuthApiServiceProvider, both assigned in initRemainingProviders. If it ran
      // earlier, those copies would hold null, and createPortfolioRemoteDataSource would throw
      // NullPointerException on its first call.
      initializeExtraProviders();
    }

    // Sets up the application, preference, analytics, ads and network providers.
    private void initializeCoreProviders() {
      // Application and context come from module factories with no inputs, so they are the roots
      // of the graph. Both are memoized, so every consumer sees one object per component.
      applicationProvider = DoubleCheck.provider(AppModule_ProvideApplicationFactory.create());
      contextProvider = DoubleCheck.provider(AppModule_ProvideContextFactory.create());
      // Preferences depend only on the context. Nearly every later provider and inject method
      // takes them, so this assignment must come before anything that passes
      // preferenceManagerProvider to a factory.
      preferenceManagerProvider = DoubleCheck.provider(PreferenceManager_Factory.create(contextProvider));
      // The milestone tracker reads preferences. In the shown code it is used only as an input to
      // the analytics manager on the next line.
      platformMilestoneTrackerProvider = DoubleCheck.provider(PlatformMilestoneTracker_Factory.create(preferenceManagerProvider));
      // Analytics needs the application, preferences and milestone tracker, so the three
      // assignments above must come before it.
      analyticsManagerProvider = DoubleCheck.provider(AnalyticsManager_Factory.create(applicationProvider, preferenceManagerProvider, platformMilestoneTrackerProvider));
      // The event bus has no inputs. The stack ads, deck stack ads, response interceptor and live
      // score bindings in this stage all receive this one memoized instance.
      rxBusProvider = DoubleCheck.provider(RxBus_Factory.create());
      // The stack ads and deck stack ads managers are built from identical inputs but are separate
      // bindings, each with its own memoized instance. Deck view models receive the deck one, and
      // feed code receives the plain one.
      stackAdsManagerProvider = DoubleCheck.provider(StackAdsManager_Factory.create(preferenceManagerProvider, analyticsManagerProvider, rxBusProvider));
      deckStackAdsManagerProvider = DoubleCheck.provider(DeckStackAdsManager_Factory.create(preferenceManagerProvider, analyticsManagerProvider, rxBusProvider));
      // The base HTTP client is configured from preferences. The API, image and videos clients are
      // all built from it, so any change to it reaches every one of them.
      baseOkHttpClientProvider = DoubleCheck.provider(NetworkModule_ProvideBaseOkHttpClientFactory.create(preferenceManagerProvider));
      // The global request and response interceptor factories are not wrapped in DoubleCheck,
      // unlike the deduplication interceptor. The API client that receives them is memoized,
      // though, so the client itself is assembled once per component.
      globalRequestInterceptorProvider = GlobalRequestInterceptor_Factory.create(preferenceManagerProvider);
      responseInterceptorProvider = ResponseInterceptor_Factory.create(analyticsManagerProvider, rxBusProvider, preferenceManagerProvider);
      requestDeduplicationInterceptorProvider = DoubleCheck.provider(RequestDeduplicationInterceptor_Factory.create());
      // The API client stacks the global request, exception, response and deduplication
      // interceptors on the base client. ExceptionInterceptor_Factory.create() is passed inline
      // and kept in no field, so no other binding can reach that provider except through a second
      // create() call, as the videos client does.
      apiOkHttpClientProvider = DoubleCheck.provider(NetworkModule_ProvideApiOkHttpClientFactory.create(baseOkHttpClientProvider, globalRequestInterceptorProvider, ExceptionInterceptor_Factory.create(), responseInterceptorProvider, requestDeduplicationInterceptorProvider));
      // Gson and the converter factory that wraps it are both memoized, so every API service built
      // below parses with the same Gson configuration.
      gsonProvider = DoubleCheck.provider(NetworkModule_ProvideGsonFactory.create());
      gsonConverterFactoryProvider = DoubleCheck.provider(NetworkModule_ProvideGsonConverterFactoryFactory.create(gsonProvider));
      rxJava2CallAdapterFactoryProvider = DoubleCheck.provider(NetworkModule_ProvideRxJava2CallAdapterFactoryFactory.create());
      // The HTTP cache is tied to the application. It is passed to the live score, native story,
      // profile and search services, but not to the user, news, parse, streak, payment or
      // portfolio services.
      cacheProvider = DoubleCheck.provider(NetworkModule_ProvideCacheFactory.create(applicationProvider));
      // The live score service is shared by LiveScoreManager, StocksManager, StocksLayoutVM and
      // CoviselfViewModel, all of which receive this one memoized instance.
      liveScoreApiServiceProvider = DoubleCheck.provider(NetworkModule_ProvideLiveScoreApiServiceFactory.create(apiOkHttpClientProvider, gsonConverterFactoryProvider, rxJava2CallAdapterFactoryProvider, cacheProvider));
      liveScoreManagerProvider = DoubleCheck.provider(LiveScoreManager_Factory.create(preferenceManagerProvider, liveScoreApiServiceProvider, rxBusProvider));
      // The image URL fetcher and ImageUtils form a chain: ImageUtils wraps the fetcher. Many view
      // models, jobs, adapters and the notification helper then receive ImageUtils rather than the
      // fetcher itself.
      imageUrlFetcherProvider = DoubleCheck.provider(ImageUrlFetcher_Factory.create(preferenceManagerProvider));
      imageUtilsProvider = DoubleCheck.provider(ImageUtils_Factory.create(imageUrlFetcherProvider));
      // The native story path is API service, then remote data source, then repository, each
      // memoized. HomeActivityViewModel and NativeViewModel read the repository at the end of that
      // chain.
      nativeStoryApiServiceProvider = DoubleCheck.provider(NetworkModule_ProvideNativeStoryAPIServiceFactory.create(apiOkHttpClientProvider, gsonConverterFactoryProvider, rxJava2CallAdapterFactoryProvider, cacheProvider));
      nativeStoryRemoteDataSourceProvider = DoubleCheck.provider(NativeStoryRemoteDataSource_Factory.create(nativeStoryApiServiceProvider));
      nativeStoryDataRepositoryProvider = DoubleCheck.provider(NativeStoryDataRepository_Factory.create(nativeStoryRemoteDataSourceProvider));
      // The DAO session needs the application and preferences. It must be assigned before
      // initializeDataProviders starts, because the database manager there is built from it.
      daoSessionProvider = DoubleCheck.provider(DataBaseModule_ProvidesDAOSessionFactory.create(applicationProvider, preferenceManagerProvider));
    }

    // Sets up the database, local/remote data source, repository and ads manager providers.
    private void initializeDataProviders() {
      // One database manager serves every local data source in this stage. Later stages reach the
      // same provider through appDatabaseProvider.
      dbManagerProvider = DoubleCheck.provider(DBManager_Factory.create(daoSessionProvider));
      bookmarkLocalDataSourceProvider = DoubleCheck.provider(BookmarkLocalDataSource_Factory.create(dbManagerProvider));
      // The user-service interceptor is not memoized. It goes directly to the user, news, videos,
      // payment and portfolio service builders, and through authInterceptorProvider to the profile
      // and search ones; it is an input to each service factory rather than part of the shared API
      // client.
      userServiceInterceptorProvider = UserServiceInterceptor_Factory.create(preferenceManagerProvider);
      // The user API service reuses the shared client, converter and call adapter and adds the
      // user interceptor. The bookmark, relevancy and user remote sources take it directly, and
      // the deck and overlay sources take it as contentApiServiceProvider.
      userApiServiceProvider = DoubleCheck.provider(NetworkModule_ProvideUserApiServiceFactory.create(apiOkHttpClientProvider, gsonConverterFactoryProvider, rxJava2CallAdapterFactoryProvider, userServiceInterceptorProvider));
      bookmarkRemoteDataSourceProvider = DoubleCheck.provider(BookmarkRemoteDataSource_Factory.create(userApiServiceProvider));
      // The bookmark repository combines local and remote sources with analytics and the bus. The
      // user, global and feed repositories built later all depend on it.
      bookmarkDataRepositoryProvider = DoubleCheck.provider(BookmarkDataRepository_Factory.create(bookmarkLocalDataSourceProvider, bookmarkRemoteDataSourceProvider, analyticsManagerProvider, rxBusProvider));
      likeLocalDataSourceProvider = DoubleCheck.provider(LikeLocalDataSource_Factory.create(dbManagerProvider));
      // The news API service is taken by ten remote sources: news, question, relevancy, config,
      // read, deck, spaces, profile, multi-video and native magazine. It must be assigned before
      // any of them.
      newsApiServiceProvider = DoubleCheck.provider(NetworkModule_ProvideNewsApiServiceFactory.create(apiOkHttpClientProvider, gsonConverterFactoryProvider, rxJava2CallAdapterFactoryProvider, userServiceInterceptorProvider));
      newsRemoteDataSourceProvider = DoubleCheck.provider(NewsRemoteDataSource_Factory.create(newsApiServiceProvider));
      metadataLocalDataSourceProvider = DoubleCheck.provider(MetadataLocalDataSource_Factory.create(dbManagerProvider));
      // The question source, remote source and repository are built here, ahead of the news local
      // data source, because that source takes the question repository as an input.
      questionLocalDataSourceProvider = DoubleCheck.provider(QuestionLocalDataSource_Factory.create(dbManagerProvider));
      questionRemoteDataSourceProvider = DoubleCheck.provider(QuestionRemoteDataSource_Factory.create(newsApiServiceProvider));
      questionDataRepositoryProvider = DoubleCheck.provider(QuestionDataRepository_Factory.create(questionLocalDataSourceProvider, questionRemoteDataSourceProvider, preferenceManagerProvider, analyticsManagerProvider, rxBusProvider));
      relevancyLocalDataSourceProvider = DoubleCheck.provider(RelevancyLocalDataSource_Factory.create(dbManagerProvider));
      relevancyRemoteDataSourceProvider = DoubleCheck.provider(RelevancyRemoteDataSource_Factory.create(userApiServiceProvider, newsApiServiceProvider));
      // The relevancy repository, like the question one, must exist before the news local data
      // source below, which takes it as an input.
      relevancyDataRepositoryProvider = DoubleCheck.provider(RelevancyDataRepository_Factory.create(relevancyLocalDataSourceProvider, relevancyRemoteDataSourceProvider, preferenceManagerProvider, rxBusProvider));
      vendorLocalDataSourceProvider = DoubleCheck.provider(VendorLocalDataSource_Factory.create(dbManagerProvider));
      vendorDataRepositoryProvider = DoubleCheck.provider(VendorDataRepository_Factory.create(vendorLocalDataSourceProvider));
      // The news local source depends on three repositories, question, relevancy and vendor, so
      // all three chains above must already be assigned. It is later copied into
      // contentCacheProvider.
      newsLocalDataSourceProvider = DoubleCheck.provider(NewsLocalDataSource_Factory.create(dbManagerProvider, questionDataRepositoryProvider, relevancyDataRepositoryProvider, vendorDataRepositoryProvider));
      // The news repository merges the remote, metadata-local and news-local sources with
      // preferences. The like repository, the ads managers and many view models depend on it.
      newsDataRepositoryProvider = DoubleCheck.provider(NewsDataRepository_Factory.create(newsRemoteDataSourceProvider, metadataLocalDataSourceProvider, newsLocalDataSourceProvider, preferenceManagerProvider));
      // The like repository takes the news repository, so it must follow it.
      likeDataRepositoryProvider = DoubleCheck.provider(LikeDataRepository_Factory.create(likeLocalDataSourceProvider, newsDataRepositoryProvider, rxBusProvider));
      configRemoteDataSourceProvider = DoubleCheck.provider(ConfigRemoteDataSource_Factory.create(newsApiServiceProvider));
      // The full-page and top ads managers need the news repository. That is why they are built in
      // this stage rather than in the core stage with the stack ads managers.
      fullPageAdsManagerProvider = DoubleCheck.provider(FullPageAdsManager_Factory.create(preferenceManagerProvider, analyticsManagerProvider, newsDataRepositoryProvider, rxBusProvider));
      topAdsManagerProvider = DoubleCheck.provider(TopAdsManager_Factory.create(rxBusProvider, preferenceManagerProvider, analyticsManagerProvider, newsDataRepositoryProvider));
      // The user remote source is built here and consumed by the user repository in
      // initializeRepositoryProviders.
      userRemoteDataSourceProvider = DoubleCheck.provider(UserRemoteDataSource_Factory.create(userApiServiceProvider));
    }

    /**
     * The repository and feature stages read a few bindings under a second name. Each such field
     * takes the provider already assigned under the first name, so both names hand out the same
     * instance. Runs after initializeDataProviders and before initializeRepositoryProviders.
     */
    private void initializeDataDependencies() {
      this.appDatabaseProvider = dbManagerProvider;
      // contentCacheProvider is the news local data source under another name. The news-card and
      // deck repositories both take it, so they share one cache object.
      this.contentCacheProvider = newsLocalDataSourceProvider;
      // cardRemoteDataSourceProvider is the news remote source. The news-card and other-card
      // repositories receive it under this name.
      this.cardRemoteDataSourceProvider = newsRemoteDataSourceProvider;
      // contentApiServiceProvider is the user API service, not the news one. The deck and overlay
      // remote sources receive it.
      this.contentApiServiceProvider = userApiServiceProvider;
      // The client, converter factory and call adapter get second names here. The parse, profile,
      // streak and search service builders read these names.
      this.apiHttpClientProvider = apiOkHttpClientProvider;
      this.apiConverterFactoryProvider = gsonConverterFactoryProvider;
      this.apiCallAdapterFactoryProvider = rxJava2CallAdapterFactoryProvider;
      // The auth interceptor is the user-service interceptor. Among the services built later, only
      // the profile and search ones receive it under this name.
      this.authInterceptorProvider = userServiceInterceptorProvider;
    }

    // Wires the local/remote data sources and the card, read, notification, deck and spaces repositories.
    private void initializeRepositoryProviders() {
      // The watchlist source must come before the user repository, which takes it as its last
      // argument.
      this.watchlistLocalDataSourceProvider = DoubleCheck.provider(WatchlistLocalDataSource_Factory.create(appDatabaseProvider));

      // The user repository has eleven inputs, including the bookmark, like, news, question and
      // relevancy repositories from the previous stage. The config, search, feed and news metadata
      // repositories and many view models depend on it.
      this.userDataRepositoryProvider = DoubleCheck.provider(UserDataRepository_Factory.create(userRemoteDataSourceProvider, vendorLocalDataSourceProvider, preferenceManagerProvider, bookmarkDataRepositoryProvider, likeDataRepositoryProvider, newsDataRepositoryProvider, questionDataRepositoryProvider, relevancyDataRepositoryProvider, rxBusProvider, analyticsManagerProvider, watchlistLocalDataSourceProvider));

      // The config repository takes the full-page, stack and top ads managers, the image utilities
      // and the user repository, so it has to come after the user repository on the line above.
      this.configDataRepositoryProvider = DoubleCheck.provider(ConfigDataRepository_Factory.create(configRemoteDataSourceProvider, preferenceManagerProvider, analyticsManagerProvider, fullPageAdsManagerProvider, stackAdsManagerProvider, topAdsManagerProvider, applicationProvider, userDataRepositoryProvider, imageUtilsProvider, rxBusProvider));

      // The read local and remote sources are inputs to the read repository. That repository also
      // needs the news-card repository, so it is created only after the news-card repository.
      this.readLocalDataSourceProvider = DoubleCheck.provider(ReadLocalDataSource_Factory.create(appDatabaseProvider));

      this.readRemoteDataSourceProvider = DoubleCheck.provider(ReadRemoteDataSource_Factory.create(newsApiServiceProvider));

      // The custom card local source is shared: both the custom card repository and the news-card
      // repository take it directly.
      this.customCardLocalDataSourceProvider = DoubleCheck.provider(CustomCardLocalDataSource_Factory.create(appDatabaseProvider));

      this.customCardDataRepositoryProvider = DoubleCheck.provider(CustomCardDataRepository_Factory.create(customCardLocalDataSourceProvider, preferenceManagerProvider));

      // The video opinion source is used only as an input to the news-card repository. The
      // other-card source on the following line also feeds OtherCardDataRepository at the end of
      // this stage.
      this.videoOpinionLocalDataSourceProvider = DoubleCheck.provider(VideoOpinionLocalDataSource_Factory.create(appDatabaseProvider));

      this.otherCardLocalDataSourceProvider = DoubleCheck.provider(OtherCardLocalDataSource_Factory.create(appDatabaseProvider));

      // The news-card repository joins the cached news, custom cards, other cards, video opinions
      // and the remote source. The read, global, feed, search, parse, profile and
      // notification-fetch code all build on it.
      this.newsCardDataRepositoryProvider = DoubleCheck.provider(NewsCardDataRepository_Factory.create(contentCacheProvider, customCardLocalDataSourceProvider, cardRemoteDataSourceProvider, preferenceManagerProvider, customCardDataRepositoryProvider, videoOpinionLocalDataSourceProvider, otherCardLocalDataSourceProvider, rxBusProvider));

      // The read repository needs the news-card repository, hence its place after it. The spaces,
      // global, feed and search repositories in turn need the read repository.
      this.readDataRepositoryProvider = DoubleCheck.provider(ReadDataRepository_Factory.create(readLocalDataSourceProvider, readRemoteDataSourceProvider, preferenceManagerProvider, newsCardDataRepositoryProvider, rxBusProvider));

      // The notification local source uses the shared database manager and is paired with the
      // remote source below in the notification repository.
      this.notificationLocalDataSourceProvider = DoubleCheck.provider(NotificationLocalDataSource_Factory.create(appDatabaseProvider));

      // The parse and streak services get only the client, converter and call adapter. The profile
      // and search services additionally get the auth interceptor and the cache.
      this.parseApiServiceProvider = DoubleCheck.provider(NetworkModule_ProvideParseAPIServiceFactory.create(apiHttpClientProvider, apiConverterFactoryProvider, apiCallAdapterFactoryProvider));

      this.profileApiServiceProvider = DoubleCheck.provider(NetworkModule_ProvideProfileApiServiceFactory.create(apiHttpClientProvider, apiConverterFactoryProvider, apiCallAdapterFactoryProvider, authInterceptorProvider, cacheProvider));

      // The notification remote source talks to both the parse and the profile services, so both
      // are built just before it.
      this.notificationRemoteDataSourceProvider = DoubleCheck.provider(NotificationRemoteDataSource_Factory.create(parseApiServiceProvider, profileApiServiceProvider));

      this.notificationDataRepositoryProvider = DoubleCheck.provider(NotificationDataRepository_Factory.create(notificationLocalDataSourceProvider, notificationRemoteDataSourceProvider));

      // The streak service, like the parse service, gets no interceptor or cache. It exists here
      // as an input to the deck remote source.
      this.streakApiServiceProvider = DoubleCheck.provider(NetworkModule_ProvideStreakApiServiceFactory.create(apiHttpClientProvider, apiConverterFactoryProvider, apiCallAdapterFactoryProvider));

      // The deck remote source combines the content (user) service, the news service and the
      // streak service.
      this.deckRemoteDataSourceProvider = DoubleCheck.provider(DeckRemoteDataSource_Factory.create(contentApiServiceProvider, newsApiServiceProvider, streakApiServiceProvider));

      this.deckProgressLocalDataSourceProvider = DoubleCheck.provider(DeckProgressLocalDataSource_Factory.create(appDatabaseProvider));

      // The deck repository reuses contentCacheProvider, the same memoized news local source the
      // news-card repository holds, so both see one cache object.
      this.deckDataRepositoryProvider = DoubleCheck.provider(DeckDataRepository_Factory.create(contentCacheProvider, deckRemoteDataSourceProvider, deckProgressLocalDataSourceProvider));

      // The spaces remote source uses the news and profile services. The profile service was
      // assigned earlier in this stage.
      this.spacesRemoteDataSourceProvider = DoubleCheck.provider(SpacesRemoteDataSource_Factory.create(newsApiServiceProvider, profileApiServiceProvider));

      this.spacesProgressLocalDataSourceProvider = DoubleCheck.provider(SpacesProgressLocalDataSource_Factory.create(appDatabaseProvider));

      // The search local source is built here although it belongs to search, because the spaces
      // repository needs it. The search repository in the next stage reuses the same provider.
      this.searchLocalDataSourceProvider = DoubleCheck.provider(SearchLocalDataSource_Factory.create(appDatabaseProvider));

      // The spaces repository needs the read repository, so it follows it in this stage.
      this.spacesDataRepositoryProvider = DoubleCheck.provider(SpacesDataRepository_Factory.create(spacesRemoteDataSourceProvider, spacesProgressLocalDataSourceProvider, searchLocalDataSourceProvider, preferenceManagerProvider, readDataRepositoryProvider));

      // The other-card repository reads from the other-card local source and the news remote
      // source under its card name.
      this.otherCardDataRepositoryProvider = DoubleCheck.provider(OtherCardDataRepository_Factory.create(otherCardLocalDataSourceProvider, cardRemoteDataSourceProvider));
    }

    // Wires the feed, search, overlay, notification, parse, profile and global observer providers.
    private void initializeFeatureProviders() {
      // The global repository aggregates eleven repositories plus preferences. All of them must
      // already be assigned, which is why it opens the feature stage.
      this.globalDataRepositoryProvider = DoubleCheck.provider(GlobalDataRepository_Factory.create(readDataRepositoryProvider, bookmarkDataRepositoryProvider, likeDataRepositoryProvider, customCardDataRepositoryProvider, notificationDataRepositoryProvider, newsCardDataRepositoryProvider, newsDataRepositoryProvider, questionDataRepositoryProvider, deckDataRepositoryProvider, spacesDataRepositoryProvider, otherCardDataRepositoryProvider, preferenceManagerProvider));

      // The search service, like the profile service, gets the auth interceptor and the HTTP cache
      // on top of the shared client, converter and call adapter.
      this.searchApiServiceProvider = DoubleCheck.provider(NetworkModule_ProvideSearchApiServiceFactory.create(apiHttpClientProvider, apiConverterFactoryProvider, apiCallAdapterFactoryProvider, authInterceptorProvider, cacheProvider));

      this.searchRemoteDataSourceProvider = DoubleCheck.provider(SearchRemoteDataSource_Factory.create(searchApiServiceProvider));

      // The news metadata repository wraps the user repository. The feed, search, parse and
      // profile repositories below use it.
      this.newsMetaDataRepositoryProvider = DoubleCheck.provider(NewsMetaDataRepository_Factory.create(userDataRepositoryProvider));

      this.feedIdLocalDataSourceProvider = DoubleCheck.provider(FeedIdLocalDataSource_Factory.create(appDatabaseProvider));

      // The feed repository has fifteen inputs, including the global and news metadata
      // repositories built just above, so it cannot move earlier.
      this.feedDataRepositoryProvider = DoubleCheck.provider(FeedDataRepository_Factory.create(feedIdLocalDataSourceProvider, metadataLocalDataSourceProvider, preferenceManagerProvider, analyticsManagerProvider, newsCardDataRepositoryProvider, bookmarkDataRepositoryProvider, likeDataRepositoryProvider, readDataRepositoryProvider, newsDataRepositoryProvider, globalDataRepositoryProvider, userDataRepositoryProvider, newsMetaDataRepositoryProvider, relevancyDataRepositoryProvider, applicationProvider, rxBusProvider));

      // The search repository depends on the feed repository, so feed must be assigned first.
      this.searchDataRepositoryProvider = DoubleCheck.provider(SearchDataRepository_Factory.create(searchRemoteDataSourceProvider, searchLocalDataSourceProvider, vendorLocalDataSourceProvider, newsCardDataRepositoryProvider, metadataLocalDataSourceProvider, preferenceManagerProvider, newsMetaDataRepositoryProvider, userDataRepositoryProvider, feedDataRepositoryProvider, readDataRepositoryProvider));

      // The listen service connection uses only the application. The home feed listen manager on
      // the next line wraps it together with analytics.
      this.listenServiceConnectionProvider = DoubleCheck.provider(AppModule_ProvideListenServiceConnectionFactory.create(applicationProvider));

      this.homeFeedListenManagerProvider = DoubleCheck.provider(AppModule_ProvideHomeFeedListenManagerFactory.create(listenServiceConnectionProvider, analyticsManagerProvider));

      this.overlayRemoteDataSourceProvider = DoubleCheck.provider(OverlayRemoteDataSource_Factory.create(contentApiServiceProvider));

      // The overlay repository takes Gson, preferences and the overlay remote source, which is
      // built over the content (user) service.
      this.overlayDataRepositoryProvider = DoubleCheck.provider(OverlayDataRepository_Factory.create(gsonProvider, preferenceManagerProvider, overlayRemoteDataSourceProvider));

      // The notification fetch helper pulls from the news, news-card, custom-card and other-card
      // repositories. NotificationHelper, HomeActivityIntentHandler and NewsLoadCardViewModel
      // receive it.
      this.notificationFetchHelperProvider = DoubleCheck.provider(NotificationFetchHelper_Factory.create(preferenceManagerProvider, newsDataRepositoryProvider, newsCardDataRepositoryProvider, customCardDataRepositoryProvider, otherCardDataRepositoryProvider, rxBusProvider, analyticsManagerProvider));

      this.keyValueLocalDataSourceProvider = DoubleCheck.provider(KeyValueLocalDataSource_Factory.create(appDatabaseProvider));

      // The notification helper has ten inputs, including the fetch helper and a key-value local
      // source created just before it. The MQTT manager, jobs, FCM service and home screens
      // receive it.
      this.notificationHelperProvider = DoubleCheck.provider(NotificationHelper_Factory.create(applicationProvider, analyticsManagerProvider, preferenceManagerProvider, newsDataRepositoryProvider, customCardDataRepositoryProvider, readDataRepositoryProvider, keyValueLocalDataSourceProvider, notificationDataRepositoryProvider, notificationFetchHelperProvider, imageUtilsProvider));

      this.parseRemoteDataSourceProvider = DoubleCheck.provider(ParseRemoteDataSource_Factory.create(parseApiServiceProvider));

      // The parse repository uses the parse remote source plus news-card and metadata data.
      // FcmRegistration, notification layouts and search results read it.
      this.parseDataRepositoryProvider = DoubleCheck.provider(ParseDataRepository_Factory.create(preferenceManagerProvider, parseRemoteDataSourceProvider, newsCardDataRepositoryProvider, newsMetaDataRepositoryProvider, metadataLocalDataSourceProvider));

      // Connections has no inputs and exists here as an input to the MQTT manager.
      this.connectionsProvider = DoubleCheck.provider(Connections_Factory.create());

      // The MQTT manager depends on the notification helper and the notification repository, so it
      // follows both.
      this.mqttNotificationConnectionManagerProvider = DoubleCheck.provider(MqttNotificationConnectionManager_Factory.create(connectionsProvider, preferenceManagerProvider, applicationProvider, notificationDataRepositoryProvider, notificationHelperProvider, imageUtilsProvider, relevancyDataRepositoryProvider));

      // The stocks manager shares the live score API service with LiveScoreManager.
      this.stocksManagerProvider = DoubleCheck.provider(StocksManager_Factory.create(preferenceManagerProvider, rxBusProvider, liveScoreApiServiceProvider));

      // TopStore has no inputs. HomeActivity and both ways of building the home card data manager
      // read it, and because it is memoized they all share its state.
      this.topStoreProvider = DoubleCheck.provider(TopStore_Factory.create());

      this.profileRemoteDataSourceProvider = DoubleCheck.provider(ProfileRemoteDataSource_Factory.create(profileApiServiceProvider, newsApiServiceProvider));

      // The profile repository builds on the profile remote source, metadata, news-card and news
      // metadata data. It must exist before the profile and feedback view models in the next
      // stage.
      this.profileDataRepositoryProvider = DoubleCheck.provider(ProfileDataRepository_Factory.create(profileRemoteDataSourceProvider, metadataLocalDataSourceProvider, newsCardDataRepositoryProvider, newsMetaDataRepositoryProvider));

      // Left without DoubleCheck and passed straight to AuthLoginResultCallbackFactory_Impl on the
      // next line. The search result view model, deck card activity view model and profile
      // fragment receive the provider of that wrapper.
      this.authLoginResultCallbackProvider = AuthLoginResultCallback_Factory.create(analyticsManagerProvider, preferenceManagerProvider, userDataRepositoryProvider);

      this.authLoginResultCallbackFactoryProvider = AuthLoginResultCallbackFactory_Impl.create(authLoginResultCallbackProvider);

      // The global bus observer ties the bus to the feed, read, global, config, custom-card, user
      // and overlay repositories. In the shown code only the application object receives it.
      this.rxBusGlobalObserverProvider = DoubleCheck.provider(RxBusGlobalObserver_Factory.create(rxBusProvider, feedDataRepositoryProvider, readDataRepositoryProvider, globalDataRepositoryProvider, configDataRepositoryProvider, customCardDataRepositoryProvider, userDataRepositoryProvider, overlayDataRepositoryProvider));
    }

        // Providers wrapped in DoubleCheck hand out one shared instance.
        private void initViewModelProviders() {
            // The inner assignment stores the multi-video remote source in its field while
            // building the repository around it, so both fields are assigned in one statement.
            multiVideoDataRepositoryProvider = DoubleCheck.provider(MultiVideoDataRepository_Factory.create(multiVideoRemoteDataSourceProvider = DoubleCheck.provider(MultiVideoRemoteDataSource_Factory.create(newsApiServiceProvider))));
            // The view model factories in this stage are not wrapped in DoubleCheck, so each get()
            // through them builds a new view model from the shared repositories.
            profileViewModelProvider = ProfileViewModel_Factory.create(analyticsManagerProvider, rxBusProvider, preferenceManagerProvider, profileDataRepositoryProvider, userDataRepositoryProvider, vendorDataRepositoryProvider, configDataRepositoryProvider);
            // Each view model that needs a CompositeDisposable gets its own
            // AppModule_ProvideCompositeDisposableFactory.create() call. None of these is wrapped
            // in DoubleCheck.
            createShortFragmentViewModelProvider = CreateShortFragmentViewModel_Factory.create(AppModule_ProvideCompositeDisposableFactory.create());
            createShortActivityViewModelProvider = CreateShortActivityViewModel_Factory.create(AppModule_ProvideCompositeDisposableFactory.create(), rxBusProvider, analyticsManagerProvider, preferenceManagerProvider, profileDataRepositoryProvider);
            newsModificationBottomSheetViewModelProvider = NewsModificationBottomSheetViewModel_Factory.create(rxBusProvider, analyticsManagerProvider);
            profileFeedFragmentViewModelProvider = ProfileFeedFragmentViewModel_Factory.create(rxBusProvider, analyticsManagerProvider, preferenceManagerProvider, profileDataRepositoryProvider, feedDataRepositoryProvider);
            streakIntroPugmarkFragmentVMProvider = StreakIntroPugmarkFragmentVM_Factory.create(rxBusProvider, analyticsManagerProvider, preferenceManagerProvider);
            preferencesPugmarkFragmentVMProvider = PreferencesPugmarkFragmentVM_Factory.create(rxBusProvider, analyticsManagerProvider, preferenceManagerProvider);
            streakInfoFragmentVMProvider = StreakInfoFragmentVM_Factory.create(rxBusProvider, analyticsManagerProvider, preferenceManagerProvider);
            // The local variable and feedbackDataRepositoryProvider receive the same memoized
            // provider. The create-feedback, feedback-info and feedback-conversation view models,
            // and SingleQuestionViewModel and CancellationFeedbackCardViewVM, therefore share one
            // feedback repository.
            Provider provider = feedbackDataRepositoryProvider = DoubleCheck.provider(FeedbackDataRepository_Factory.create(profileRemoteDataSourceProvider));
            createFeedbackActivityViewModelProvider = CreateFeedbackActivityViewModel_Factory.create(analyticsManagerProvider, profileDataRepositoryProvider, provider);
            feedbackInfoActivityViewModelProvider = FeedbackInfoActivityViewModel_Factory.create(analyticsManagerProvider, preferenceManagerProvider, feedbackDataRepositoryProvider);
            // This card data manager comes from a factory without DoubleCheck and is used as an
            // input to ContentFragmentViewModel. HomeActivityViewModel gets a separate manager
            // through createHomeActivityCardDataManager instead.
            homeActivityCardDataManagerProvider = HomeActivityCardDataManager_Factory.create(preferenceManagerProvider, fullPageAdsManagerProvider, stackAdsManagerProvider, topAdsManagerProvider, topStoreProvider);
            // ContentFragmentViewModel takes fourteen inputs, the most of any view model in the
            // class-keyed map. Every one of those provider fields must be assigned before this
            // line.
            contentFragmentViewModelProvider = ContentFragmentViewModel_Factory.create(AppModule_ProvideCompositeDisposableFactory.create(), analyticsManagerProvider, rxBusProvider, preferenceManagerProvider, homeActivityCardDataManagerProvider, fullPageAdsManagerProvider, userDataRepositoryProvider,
                    configDataRepositoryProvider, feedDataRepositoryProvider, globalDataRepositoryProvider, vendorDataRepositoryProvider, searchDataRepositoryProvider, newsDataRepositoryProvider, readDataRepositoryProvider);
            userJourneyPugmarkFragmentVMProvider = UserJourneyPugmarkFragmentVM_Factory.create(analyticsManagerProvider, preferenceManagerProvider);
            editProfileActivityViewModelProvider = EditProfileActivityViewModel_Factory.create(analyticsManagerProvider, preferenceManagerProvider, profileDataRepositoryProvider);
            updateStockWatchlistDialogFragmentVMProvider = UpdateStockWatchlistDialogFragmentVM_Factory.create(AppModule_ProvideCompositeDisposableFactory.create(), userDataRepositoryProvider);
            feedbackConversationActivityViewModelProvider = FeedbackConversationActivityViewModel_Factory.create(feedbackDataRepositoryProvider);
            // createMapProviderFactory reads the fifteen view model provider fields assigned
            // above, so this line must stay after all of them; a provider assigned later would be
            // stored as null. The (Provider) cast lets the raw factory fit the typed field.
            viewModelFactoryProvider = DoubleCheck.provider((Provider) ViewModelFactory_Factory.create(mapProviderFactoryProvider = createMapProviderFactory()));
            // The ad manager uses only preferences and analytics. In the shown code only
            // HomeActivity receives it.
            adManagerProvider = DoubleCheck.provider(AdManager_Factory.create(preferenceManagerProvider, analyticsManagerProvider));
            // The image client is built from the base client alone, without the API interceptors.
            // It is exposed as okHttpClientProvider to Glide and to the magazine card.
            imageOkHttpClientProvider = DoubleCheck.provider(NetworkModule_ProvideImageOkHttpClientFactory.create(baseOkHttpClientProvider));
            // The deck full-page ads manager has the same inputs as FullPageAdsManager but is a
            // separate memoized instance. Deck screens read it.
            deckFullPageAdsManagerProvider = DoubleCheck.provider(DeckFullPageAdsManager_Factory.create(preferenceManagerProvider, analyticsManagerProvider, newsDataRepositoryProvider, rxBusProvider));
            // Assigned here and read in initRemainingProviders, which ties the order of those two
            // stages.
            nativeMagazineRemoteDataSourceProvider = DoubleCheck.provider(NativeMagazineRemoteDataSource_Factory.create(newsApiServiceProvider));
        }

        private void initRemainingProviders() {
            // The native magazine repository wraps the remote source from the previous stage.
            // NativeMagazineCardViewModel is its reader.
            nativeMagazineDataRepositoryProvider = DoubleCheck.provider(NativeMagazineDataRepository_Factory.create(nativeMagazineRemoteDataSourceProvider));
            // The videos client adds the global request, exception and user-service interceptors
            // to the base client, but not the response or deduplication interceptors of the API
            // client.
            videosOkHttpClientProvider = DoubleCheck.provider(NetworkModule_ProvideVideosOkHttpClientFactory.create(baseOkHttpClientProvider, globalRequestInterceptorProvider, ExceptionInterceptor_Factory.create(),
                    userServiceInterceptorProvider));
            // Three nested assignments build the payment API service, its remote source and the
            // repository in one statement, storing each in its field. The service factory takes
            // the interceptor before the call adapter, an argument order different from the user
            // and news services.
            paymentDataRepositoryProvider = DoubleCheck.provider(PaymentDataRepository_Factory.create(paymentRemoteDataSourceProvider = DoubleCheck.provider(PaymentRemoteDataSource_Factory.create(paymentApiServiceProvider = DoubleCheck.provider(NetworkModule_ProvidePaymentApiServiceFactory.create(apiOkHttpClientProvider,
                    gsonConverterFactoryProvider, userServiceInterceptorProvider, rxJava2CallAdapterFactoryProvider))))));
            // Uses the same API client, converter factory, user interceptor and call adapter
            // as the payment API service. A change to any of those providers affects both
            // services.
            portfolioAuthApiServiceProvider = DoubleCheck.provider(NetworkModule_ProvidePortfolioAuthApiServiceFactory.create(apiOkHttpClientProvider, gsonConverterFactoryProvider, userServiceInterceptorProvider, rxJava2CallAdapterFactoryProvider));
        }

    /**
     * The inject and create methods read many bindings under a shorter name as well. Each such
     * field takes the provider assigned in the stages above, so both names hand out the same
     * instance. Runs last, once every provider it copies is assigned.
     */
    private void initializeExtraProviders() {
      this.preferenceManager = preferenceManagerProvider;
      this.analyticsManager = analyticsManagerProvider;
      // provideAppAnalyticsManagerProvider is a third name for the analytics provider. The
      // notifications layout, search view model, several adapters and a number of card view models
      // read it.
      this.provideAppAnalyticsManagerProvider = analyticsManagerProvider;
      this.rxBus = rxBusProvider;
      this.gson = gsonProvider;
      this.imageUtils = imageUtilsProvider;
      // The image client is published under the general okHttpClientProvider name. That is how the
      // Glide module and the magazine card reach it.
      this.okHttpClientProvider = imageOkHttpClientProvider;
      this.viewModelFactory = viewModelFactoryProvider;
      // Two further names for the same view model factory. The bottom-sheet injections read
      // daggerViewModelFactoryFactory, while the custom card, overlay and feedback conversation
      // activities read viewModelFactory.
      this.daggerViewModelFactoryFactory = viewModelFactoryProvider;
      this.bookmarkDataRepository = bookmarkDataRepositoryProvider;
      this.configDataRepository = configDataRepositoryProvider;
      this.customCardDataRepository = customCardDataRepositoryProvider;
      this.deckDataRepository = deckDataRepositoryProvider;
      this.feedbackDataRepository = feedbackDataRepositoryProvider;
      this.globalDataRepository = globalDataRepositoryProvider;
      this.likeDataRepository = likeDataRepositoryProvider;
      this.newsCardDataRepository = newsCardDataRepositoryProvider;
      this.newsDataRepository = newsDataRepositoryProvider;
      this.notificationDataRepository = notificationDataRepositoryProvider;
      this.overlayDataRepository = overlayDataRepositoryProvider;
      this.paymentDataRepository = paymentDataRepositoryProvider;
      this.questionDataRepository = questionDataRepositoryProvider;
      this.readDataRepository = readDataRepositoryProvider;
      this.relevancyDataRepository = relevancyDataRepositoryProvider;
      this.searchDataRepository = searchDataRepositoryProvider;
      this.spacesDataRepository = spacesDataRepositoryProvider;
      this.userDataRepository = userDataRepositoryProvider;
      this.vendorDataRepository = vendorDataRepositoryProvider;
      this.fullPageAdsManager = fullPageAdsManagerProvider;
      this.stackAdsManager = stackAdsManagerProvider;
      this.topAdsManager = topAdsManagerProvider;
      this.topStore = topStoreProvider;
      this.homeFeedListenManager = homeFeedListenManagerProvider;
      this.liveScoreManager = liveScoreManagerProvider;
      this.stocksManager = stocksManagerProvider;
      this.mqttNotificationConnectionManager = mqttNotificationConnectionManagerProvider;
      this.notificationFetchHelper = notificationFetchHelperProvider;
      this.notificationHelper = notificationHelperProvider;
      // The portfolio service copy is the last one assigned, and only the portfolio create methods
      // read it.
      this.portfolioAuthApiService = portfolioAuthApiServiceProvider;
    }

    @Override
    public void inject(InShortsApp inShortsApp) {
      // Reading the deck, user, spaces, multi-video and global-observer providers here triggers
      // the first get() of each memoized binding. This injection can therefore construct large
      // parts of the data and network layers at once.
      injectInShortsApp(inShortsApp);
    }

    @Override
    public void inject(InshortsGlideModule module) {
      injectInshortsGlideModule2(module);
    }

        @Override
        public void inject(NetworkChangeReceiver receiver) {
            injectNetworkChangeReceiver2(receiver);
        }

    @Override
    public void inject(BootReceiver receiver) {
      injectBootReceiver2(receiver);
    }

    @Override
    public void inject(InshortsAppBackupAgent agent) {
      // Does not use the provider fields. Each injection builds a new InstallIdStore from the
      // object returned by InShortsApp.getInstance(), so the application instance must exist
      // before the backup agent is injected.
      InshortsAppBackupAgent_MembersInjector.injectInstallIdStore(agent, new InstallIdStore(InShortsApp.getInstance()));
    }

    @Override
    public void inject(TopicsActivityViewModel model) {
      injectTopicsActivityViewModel2(model);
    }

    @Override
    public void inject(TopicsAdapter adapter) {
      injectTopicsAdapter2(adapter);
    }

    @Override
    public void inject(NotificationCancelBroadcastReceiver receiver) {
      injectNotificationCancelBroadcastReceiver2(receiver);
    }

    @Override
    public void inject(NotificationsLayoutVM notificationsLayoutVM) {
      injectNotificationsLayoutVM(notificationsLayoutVM);
    }

    @Override
    public void inject(HomeCardAdapter adapter) {
      injectHomeCardAdapter2(adapter);
    }

    @Override
    public void inject(CustomCardViewModel model) {
      // Delegates to a helper that fills three layers in order: the CardViewModel member, then the
      // BaseCustomCardViewModel members, then the custom card's own members.
      injectCustomCardViewModel2(model);
    }

    @Override
    public void inject(BaseCustomCardViewModel baseCustomCardViewModel) {
      injectBaseCustomCardViewModel2(baseCustomCardViewModel);
    }

    @Override
    public void inject(
        VendorUserInterestViewModel vendorUserInterestViewModel) {
      injectVendorUserInterestViewModel(vendorUserInterestViewModel);
    }

        @Override
        public void inject(VendorInfoViewModel model) {
            injectVendorInfoViewModel(model);
        }

        @Override
        public void inject(PauseNotificationFragmentVM vm) {
            injectPauseNotificationFragmentVM(vm);
        }

    @Override
    public void inject(ImagePrefetch imagePrefetch) {
      injectImagePrefetch2(imagePrefetch);
    }

    @Override
    public void inject(WidgetService service) {
      injectWidgetService(service);
    }

    @Override
    public void inject(WidgetProvider provider) {
      injectWidgetProvider2(provider);
    }

    @Override
    public void inject(HeaderTopicsViewModel headerTopicsViewModel) {
      injectHeaderTopicsViewModel(headerTopicsViewModel);
    }

    @Override
    public void inject(PollViewViewModel model) {
      injectPollViewViewModel2(model);
    }

    @Override
    public void inject(ProfileInfoViewModel model) {
      injectProfileInfoViewModel2(model);
    }

        @Override
        public void inject(ProfileSignInViewModel model) {
            injectProfileSignInViewModel2(model);
        }

    @Override
    public void inject(SearchViewModel model) {
      injectSearchViewModel(model);
    }

    @Override
    public void inject(RelevancyTagOptionView relevancyTagOptionView) {
      injectRelevancyTagOptionView2(relevancyTagOptionView);
    }

    @Override
    public void inject(SearchTopicsAdapter searchTopicsAdapter) {
      injectSearchTopicsAdapter(searchTopicsAdapter);
    }

    /**
     * Empty: no members are set on an ImageUrlFetcher passed here. The graph's own fetcher is
     * built through ImageUrlFetcher_Factory with preferences.
     */
    @Override
    public void inject(ImageUrlFetcher imageUrlFetcher) {
    }

        @Override
        public void inject(SearchResultActivityViewModel model) {
            injectSearchResultActivityViewModel(model);
        }

    @Override
    public void inject(
        SelectDistrictActivityViewModel selectDistrictActivityViewModel) {
      injectSelectDistrictActivityViewModel(selectDistrictActivityViewModel);
    }

    /**
     * Empty: this view model receives nothing from the component when injected.
     */
    @Override
    public void inject(
        NotificationPreferenceActivityVM notificationPreferenceActivityVM) {
    }

    @Override
    public void inject(SearchResultActivity searchResultActivity) {
      injectSearchResultActivity(searchResultActivity);
    }

    @Override
    public void inject(GenericShareCardViewModel genericShareCardViewModel) {
      injectGenericShareCardViewModel(genericShareCardViewModel);
    }

    @Override
    public void inject(WebViewActivityVM vm) {
      injectWebViewActivityVM(vm);
    }

    @Override
    public void inject(FcmListenerService fcmListenerService) {
      injectFcmListenerService(fcmListenerService);
    }

    @Override
    public void inject(SyncJob syncJob) {
      injectSyncJob2(syncJob);
    }

    @Override
    public void inject(NotificationJob notificationJob) {
      injectNotificationJob2(notificationJob);
    }

    @Override
    public void inject(StreakNotificationJob streakNotificationJob) {
      injectStreakNotificationJob(streakNotificationJob);
    }

    @Override
    public void inject(ItemDiscoverNewsPageVM vm) {
      injectItemDiscoverNewsPageVM2(vm);
    }

    @Override
    public void inject(TopicsGalleryViewVM topicsGalleryViewVM) {
      injectTopicsGalleryViewVM2(topicsGalleryViewVM);
    }

    @Override
    public void inject(PollLayoutVM pollLayoutVM) {
      injectPollLayoutVM2(pollLayoutVM);
    }

    @Override
    public void inject(InsightsLayoutVM insightsLayoutVM) {
      injectInsightsLayoutVM2(insightsLayoutVM);
    }

    @Override
    public void inject(NativeViewModel nativeViewModel) {
      injectNativeViewModel(nativeViewModel);
    }

    // Nothing to inject.
    @Override
    public void inject(OptionSelectorBottomSheetVM vm) {}

    @Override
    public void inject(RelevancyBottomSheetVM2 vm) {
      injectRelevancyBottomSheetVM2(vm);
    }

    @Override
    public void inject(NewsModificationBottomSheet sheet) {
      injectNewsModificationBottomSheet2(sheet);
    }

    @Override
    public void inject(NotificationMqttService service) {
      injectNotificationMqttService2(service);
    }

    @Override
    public void inject(PersonalizeFeedActivityVM2 feedActivityVM) {
      injectPersonalizeFeedActivityVM2(feedActivityVM);
    }

    @Override
    public void inject(TopicSelectionActivityVM topicSelectionActivityVM) {
      injectTopicSelectionActivityVM2(topicSelectionActivityVM);
    }

    @Override
    public void inject(HomeActivityViewModel homeActivityViewModel) {
      injectHomeActivityViewModel(homeActivityViewModel);
    }

        @Override
        public void inject(HomeActivity activity) {
            injectHomeActivity(activity);
        }

    @Override
    public void inject(HomeActivityIntentHandler homeActivityIntentHandler) {
      injectHomeActivityIntentHandler(homeActivityIntentHandler);
    }

    @Override
    public void inject(CreateShortActivity createShortActivity) {
      injectCreateShortActivity(createShortActivity);
    }

    @Override
    public void inject(CreateShortFragment createShortFragment) {
      injectCreateShortFragment(createShortFragment);
    }

    @Override
    public void inject(EditProfileActivity editProfileActivity) {
      injectEditProfileActivity(editProfileActivity);
    }

    @Override
    public void inject(OptionViewModel optionViewModel) {
      injectOptionViewModel2(optionViewModel);
    }

    @Override
    public void inject(LiveScoreViewModel model) {
      injectLiveScoreViewModel2(model);
    }

    @Override
    public void inject(CategoryLiveScoreViewModel model) {
      injectCategoryLiveScoreViewModel(model);
    }

    @Override
    public void inject(PortfolioCardViewModel model) {
      injectPortfolioCardViewModel2(model);
    }

    @Override
    public void inject(StocksLayoutVM stocksLayoutVM) {
      injectStocksLayoutVM(stocksLayoutVM);
    }

        @Override
        public void inject(CustomErrorViewModel model) {
            injectCustomErrorViewModel2(model);
        }

    @Override
    public void inject(ProfileFeedFragment fragment) {
      injectProfileFeedFragment2(fragment);
    }

    @Override
    public void inject(DeckCardViewModel model) {
      injectDeckCardViewModel(model);
    }

    @Override
    public void inject(StocksCardsViewVM vm) {
      injectStocksCardsViewVM(vm);
    }

        @Override
        public void inject(SocialActionViewModel model) {
            injectSocialActionViewModel2(model);
        }

    @Override
    public void inject(
        SingleCardActivityViewModel singleCardActivityViewModel) {
      injectSingleCardActivityViewModel2(singleCardActivityViewModel);
    }

    @Override
    public void inject(SingleCardActivity activity) {
      injectSingleCardActivity(activity);
    }

    /**
     * Empty: an ImageGalleryViewModel passed here gets no members; the news gallery model uses a
     * separate inject method instead.
     */
    @Override
    public void inject(ImageGalleryViewModel imageGalleryViewModel) {
    }

    @Override
    public void inject(NewsImageGalleryVM vm) {
      injectNewsImageGalleryVM2(vm);
    }

    @Override
    public void inject(FeedToolbarViewModel feedToolbarViewModel) {
      injectFeedToolbarViewModel2(feedToolbarViewModel);
    }

    @Override
    public void inject(FeedToolbarAdapter adapter) {
      injectFeedToolbarAdapter2(adapter);
    }

    @Override
    public void inject(
        FeedPersonalizedCardViewModel feedPersonalizedCardViewModel) {
      injectFeedPersonalizedCardViewModel2(feedPersonalizedCardViewModel);
    }

    @Override
    public void inject(FeedProgressBarVM feedProgressBarVM) {
      injectFeedProgressBarVM2(feedProgressBarVM);
    }

        @Override
        public void inject(CreateFeedbackActivity activity) {
            injectCreateFeedbackActivity(activity);
        }

        @Override
        public void inject(FeedNotificationPermissionCardViewModel model) {
            injectFeedNotificationPermissionCardViewModel2(model);
        }

    @Override
    public void inject(VideoNewsCardViewModel videoNewsCardViewModel) {
      injectVideoNewsCardViewModel(videoNewsCardViewModel);
    }

    @Override
    public void inject(MultiVideoPlayerViewModel model) {
      injectMultiVideoPlayerViewModel(model);
    }

    @Override
    public void inject(MultiVideoCardViewModel model) {
      injectMultiVideoCardViewModel(model);
    }

        @Override
        public void inject(VideoPlayerActivityViewModel model) {
            injectVideoPlayerActivityViewModel(model);
        }

    @Override
    public void inject(YoutubeViewModel youtubeViewModel) {
      injectYoutubeViewModel2(youtubeViewModel);
    }

    @Override
    public void inject(YoutubeNativeViewModel model) {
      injectYoutubeNativeViewModel2(model);
    }

    @Override
    public void inject(
        NativeMagazineCardViewModel nativeMagazineCardViewModel) {
      injectNativeMagazineCardViewModel(nativeMagazineCardViewModel);
    }

        @Override
        public void inject(PaymentPendingViewVM vm) {
            injectPaymentPendingViewVM(vm);
        }

    @Override
    public void inject(PaymentSuccessViewVM vm) {
      injectPaymentSuccessViewVM(vm);
    }

    @Override
    public void inject(PaymentFailedViewVM vm) {
      injectPaymentFailedViewVM(vm);
    }

    @Override
    public void inject(PaymentPlansViewVM vm) {
      injectPaymentPlansViewVM(vm);
    }

    @Override
    public void inject(Deck6CoverCardViewVM deck6CoverCardViewVM) {
      injectDeck6CoverCardViewVM2(deck6CoverCardViewVM);
    }

    @Override
    public void inject(ImageOverlayViewModel model) {
      injectImageOverlayViewModel2(model);
    }

    @Override
    public void inject(DiscussionCardViewModel discussionCardViewModel) {
      injectDiscussionCardViewModel(discussionCardViewModel);
    }

    @Override
    public void inject(QuickArticlePugmarkFragmentVM vm) {
      injectQuickArticlePugmarkFragmentVM(vm);
    }

    @Override
    public void inject(SubscriptionCardViewVM vm) {
      injectSubscriptionCardViewVM2(vm);
    }

    @Override
    public void inject(
        CancellationFeedbackCardViewVM cancellationFeedbackCardViewVM) {
      injectCancellationFeedbackCardViewVM2(cancellationFeedbackCardViewVM);
    }

    @Override
    public void inject(CoviselfViewModel coviselfViewModel) {
      injectCoviselfViewModel(coviselfViewModel);
    }

    @Override
    public void inject(StocksBottomButtonViewVM stocksBottomButtonViewVM) {
      injectStocksBottomButtonViewVM(stocksBottomButtonViewVM);
    }

    @Override
    public void inject(PaymentCardViewVM vm) {
      injectPaymentCardViewVM(vm);
    }

    @Override
    public void inject(PaymentCardActivity activity) {
      injectPaymentCardActivity(activity);
    }

    @Override
    public void inject(Deck4CoverCardViewVM vm) {
      injectDeck4CoverCardViewVM2(vm);
    }

        @Override
        public void inject(Deck5CoverCardViewVM vm) {
            injectDeck5CoverCardViewVM2(vm);
        }

    @Override
    public void inject(Deck7CoverCardViewVM deck7CoverCardViewVM) {
      injectDeck7CoverCardViewVM2(deck7CoverCardViewVM);
    }

    @Override
    public void inject(Deck8CoverCardViewVM vm) {
      injectDeck8CoverCardViewVM(vm);
    }

    @Override
    public void inject(Deck9CoverCardViewVM vm) {
      injectDeck9CoverCardViewVM(vm);
    }

    @Override
    public void inject(StocksBottomBarViewVM vm) {
      injectStocksBottomBarViewVM2(vm);
    }

    // Nothing to inject.
    @Override
    public void inject(ProfileStreakViewModel model) {}

    @Override
    public void inject(DoneCardViewModel doneCardViewModel) {
      injectDoneCardViewModel(doneCardViewModel);
    }

    @Override
    public void inject(TrendingTopicViewModel model) {
      injectTrendingTopicViewModel2(model);
    }

    @Override
    public void inject(TopicHomeCardViewModel model) {
      injectTopicHomeCardViewModel2(model);
    }

    @Override
    public void inject(TopicHomeCardItemViewHolder holder) {
      injectTopicHomeCardItemViewHolder2(holder);
    }

    @Override
    public void inject(
        SubTopicsHomeCardViewModel subTopicsHomeCardViewModel) {
      injectSubTopicsHomeCardViewModel(subTopicsHomeCardViewModel);
    }

        @Override
        public void inject(CustomCardViewJSInterface ccvjsi) {
            injectCustomCardViewJSInterface2(ccvjsi);
        }

    @Override
    public void inject(CustomCardActivity activity) {
      injectCustomCardActivity2(activity);
    }

    @Override
    public void inject(CustomCardActivityViewModel model) {
      injectCustomCardActivityViewModel2(model);
    }

    @Override
    public void inject(
        Deck4and6IntroCardViewModel deck4and6IntroCardViewModel) {
      injectDeck4and6IntroCardViewModel2(deck4and6IntroCardViewModel);
    }

    @Override
    public void inject(Deck5IntroCardViewModel deck5IntroCardViewModel) {
      injectDeck5IntroCardViewModel2(deck5IntroCardViewModel);
    }

    @Override
    public void inject(Deck7IntroCardViewModel deck7IntroCardViewModel) {
      injectDeck7IntroCardViewModel2(deck7IntroCardViewModel);
    }

    @Override
    public void inject(Deck9IntroCardViewModel model) {
      injectDeck9IntroCardViewModel(model);
    }

    @Override
    public void inject(DeckViewVM deckViewVM) {
      injectDeckViewVM(deckViewVM);
    }

        @Override
        public void inject(DeckCardActivityViewModel model) {
            injectDeckCardActivityViewModel(model);
        }

    @Override
    public void inject(DeckCardActivity deckCardActivity) {
      injectDeckCardActivity(deckCardActivity);
    }

        @Override
        public void inject(DeckContentCardViewModel model) {
            injectDeckContentCardViewModel(model);
        }

    @Override
    public void inject(FeedbackInfoActivity activity) {
      injectFeedbackInfoActivity(activity);
    }

    @Override
    public void inject(
        DeckExploreMoreCardViewModel deckExploreMoreCardViewModel) {
      injectDeckExploreMoreCardViewModel2(deckExploreMoreCardViewModel);
    }

    @Override
    public void inject(DeckExploreMoreCardView3VM vm) {
      injectDeckExploreMoreCardView3VM(vm);
    }

    @Override
    public void inject(DeckItemCoverCardViewModel model) {
      injectDeckItemCoverCardViewModel3(model);
    }

    @Override
    public void inject(
        DeckItemCoverCardViewModel2 deckItemCoverCardViewModel2) {
      injectDeckItemCoverCardViewModel22(deckItemCoverCardViewModel2);
    }

    @Override
    public void inject(DeckItemCoverCardView3VM vm) {
      injectDeckItemCoverCardView3VM2(vm);
    }

    @Override
    public void inject(DeckExploreMoreCard2ViewModel model) {
      injectDeckExploreMoreCard2ViewModel(model);
    }

    @Override
    public void inject(DeckItemFinishedCardViewModel model) {
      injectDeckItemFinishedCardViewModel(model);
    }

    @Override
    public void inject(
        DeckFinishedCardView2ViewModel deckFinishedCardView2ViewModel) {
      injectDeckFinishedCardView2ViewModel2(deckFinishedCardView2ViewModel);
    }

    @Override
    public void inject(SpacesCardViewVM spacesCardViewVM) {
      injectSpacesCardViewVM2(spacesCardViewVM);
    }

    @Override
    public void inject(
        SpacesDigestDeckExploreCardViewVM spacesDigestDeckExploreCardViewVM) {
      injectSpacesDigestDeckExploreCardViewVM2(spacesDigestDeckExploreCardViewVM);
    }

        @Override
        public void inject(SpacesCuratedPicksExploreCardViewVM vm) {
            injectSpacesCuratedPicksExploreCardViewVM2(vm);
        }

    @Override
    public void inject(AdViewModel model) {
      injectAdViewModel2(model);
    }

    @Override
    public void inject(AdCardViewModel model) {
      injectAdCardViewModel(model);
    }

    @Override
    public void inject(TopAdViewModel topAdViewModel) {
      injectTopAdViewModel2(topAdViewModel);
    }

    @Override
    public void inject(BottomBarAdSlideFragmentVM vm) {
      injectBottomBarAdSlideFragmentVM2(vm);
    }

    @Override
    public void inject(DFPAdCardViewModel model) {
      injectDFPAdCardViewModel2(model);
    }

    @Override
    public void inject(DFPVideoCardViewModel dFPVideoCardViewModel) {
      injectDFPVideoCardViewModel2(dFPVideoCardViewModel);
    }

    @Override
    public void inject(
        DFPFullScreenAnimatedCardViewModel dFPFullScreenAnimatedCardViewModel) {
      injectDFPFullScreenAnimatedCardViewModel(dFPFullScreenAnimatedCardViewModel);
    }

    @Override
    public void inject(DFPAdTagCardViewModel dFPAdTagCardViewModel) {
      injectDFPAdTagCardViewModel(dFPAdTagCardViewModel);
    }

    @Override
    public void inject(DFPAdTagDVCardViewModel dFPAdTagDVCardViewModel) {
      injectDFPAdTagDVCardViewModel(dFPAdTagDVCardViewModel);
    }

    @Override
    public void inject(DFPCustomCardViewModel dFPCustomCardViewModel) {
      injectDFPCustomCardViewModel(dFPCustomCardViewModel);
    }

    @Override
    public void inject(DFPBannerAdCardViewModel model) {
      injectDFPBannerAdCardViewModel(model);
    }

    @Override
    public void inject(
        DFPAdTagOmSdkCardViewModel dFPAdTagOmSdkCardViewModel) {
      injectDFPAdTagOmSdkCardViewModel(dFPAdTagOmSdkCardViewModel);
    }

    @Override
    public void inject(DFPGifCardViewModel dFPGifCardViewModel) {
      injectDFPGifCardViewModel(dFPGifCardViewModel);
    }

    @Override
    public void inject(
        DFPFullScreenVideoCardViewModel dFPFullScreenVideoCardViewModel) {
      injectDFPFullScreenVideoCardViewModel(dFPFullScreenVideoCardViewModel);
    }

    @Override
    public void inject(DFPFullScreenVideoCardVM vm) {
      injectDFPFullScreenVideoCardVM(vm);
    }

    @Override
    public void inject(DFPTwoInOneCardViewModel dFPTwoInOneCardViewModel) {
      injectDFPTwoInOneCardViewModel2(dFPTwoInOneCardViewModel);
    }

    @Override
    public void inject(DFPTheatreCardViewModel dFPTheatreCardViewModel) {
      injectDFPTheatreCardViewModel(dFPTheatreCardViewModel);
    }

    @Override
    public void inject(FullStoryViewModel fullStoryViewModel) {
      injectFullStoryViewModel(fullStoryViewModel);
    }

    @Override
    public void inject(NonYTPlayerViewModel model) {
      injectNonYTPlayerViewModel2(model);
    }

    @Override
    public void inject(SingleQuestionViewModel model) {
      injectSingleQuestionViewModel2(model);
    }

    @Override
    public void inject(
        NavigateNextHeaderCardViewModel navigateNextHeaderCardViewModel) {
      injectNavigateNextHeaderCardViewModel(navigateNextHeaderCardViewModel);
    }

        @Override
        public void inject(DeckExploreMoreItemViewModel model) {
            injectDeckExploreMoreItemViewModel2(model);
        }

        @Override
        public void inject(DeckListCardItemViewModel model) {
            injectDeckListCardItemViewModel(model);
        }

    // Nothing to inject.
    @Override
    public void inject(CustomNativeViewModel model) {}

        @Override
        public void inject(CustomWebViewModel model) {
            injectCustomWebViewModel2(model);
        }

    @Override
    public void inject(NativeImageSliderActivityViewModel model) {
      injectNativeImageSliderActivityViewModel(model);
    }

    @Override
    public void inject(DeckFeedbackQuestionFragmentVM vm) {
      injectDeckFeedbackQuestionFragmentVM2(vm);
    }

        @Override
        public void inject(DeckFeedbackActivityViewModel model) {
            injectDeckFeedbackActivityViewModel2(model);
        }

    @Override
    public void inject(
        DeckFeedbackFinishedViewModel deckFeedbackFinishedViewModel) {
      injectDeckFeedbackFinishedViewModel2(deckFeedbackFinishedViewModel);
    }

    /**
     * Empty: the permission dialog view model receives nothing from the component.
     */
    @Override
    public void inject(
        PermissionDialogFragmentVM permissionDialogFragmentVM) {
    }

    @Override
    public void inject(
        StocksExpandedBottomSheetVM stocksExpandedBottomSheetVM) {
      injectStocksExpandedBottomSheetVM(stocksExpandedBottomSheetVM);
    }

    @Override
    public void inject(RateUsCardViewModel model) {
      injectRateUsCardViewModel(model);
    }

    @Override
    public void inject(SponsoredRateUsCardViewModel model) {
      injectSponsoredRateUsCardViewModel2(model);
    }

    @Override
    public void inject(OptionItemViewModel model) {
      injectOptionItemViewModel2(model);
    }

    @Override
    public void inject(OptionItemLoginViewModel model) {
      injectOptionItemLoginViewModel2(model);
    }

    @Override
    public void inject(OptionAdapter optionAdapter) {
      injectOptionAdapter2(optionAdapter);
    }

    @Override
    public void inject(OnboardingLanguageAdapter onboardingLanguageAdapter) {
      injectOnboardingLanguageAdapter(onboardingLanguageAdapter);
    }

    @Override
    public void inject(LoginCardViewVM vm) {
      injectLoginCardViewVM(vm);
    }

    @Override
    public void inject(
        RelevancyPreferenceCardViewModel relevancyPreferenceCardViewModel) {
      injectRelevancyPreferenceCardViewModel2(relevancyPreferenceCardViewModel);
    }

    @Override
    public void inject(EmptyCardViewModel model) {
      injectEmptyCardViewModel(model);
    }

    @Override
    public void inject(ForceUpdateCardViewModel model) {
      injectForceUpdateCardViewModel(model);
    }

    @Override
    public void inject(SearchLoaderCardViewModel model) {
      injectSearchLoaderCardViewModel2(model);
    }

    @Override
    public void inject(OptionViewFragmentVM optionViewFragmentVM) {
      injectOptionViewFragmentVM2(optionViewFragmentVM);
    }

    @Override
    public void inject(SearchNewsAdapter searchNewsAdapter) {
      injectSearchNewsAdapter(searchNewsAdapter);
    }

    @Override
    public void inject(SearchCreatorAdapter searchCreatorAdapter) {
      injectSearchCreatorAdapter2(searchCreatorAdapter);
    }

    @Override
    public void inject(SearchIntroPugmarkFragmentVM vm) {
      injectSearchIntroPugmarkFragmentVM2(vm);
    }

    @Override
    public void inject(PugmarksFragmentVM pugmarksFragmentVM) {
      injectPugmarksFragmentVM(pugmarksFragmentVM);
    }

    @Override
    public void inject(
        OverlayDetailActivityViewModel overlayDetailActivityViewModel) {
      injectOverlayDetailActivityViewModel2(overlayDetailActivityViewModel);
    }

    @Override
    public void inject(OverlayDetailActivity overlayDetailActivity) {
      injectOverlayDetailActivity2(overlayDetailActivity);
    }

        @Override
        public void inject(OverlayDetailFragmentViewModel model) {
            injectOverlayDetailFragmentViewModel2(model);
        }

    /**
     * Empty: a TabViewModel passed here is left unchanged.
     */
    @Override
    public void inject(TabViewModel tabViewModel) {
    }

    @Override
    public void inject(BottomBarViewModel model) {
      injectBottomBarViewModel2(model);
    }

    @Override
    public void inject(ProfileFragment fragment) {
      injectProfileFragment2(fragment);
    }

    @Override
    public void inject(SettingsItemViewModel model) {
      injectSettingsItemViewModel(model);
    }

    /**
     * Empty: the relevancy custom tab view model receives nothing from the component.
     */
    @Override
    public void inject(RelevancyCustomTabVM relevancyCustomTabVM) {
    }

    @Override
    public void inject(NewsCardViewModel newsCardViewModel) {
      injectNewsCardViewModel2(newsCardViewModel);
    }

    @Override
    public void inject(ContentFragment contentFragment) {
      injectContentFragment(contentFragment);
    }

    @Override
    public void inject(AppBottomNavigationViewVM vm) {
      injectAppBottomNavigationViewVM2(vm);
    }

    // Nothing to inject.
    @Override
    public void inject(BannerCTAViewModel model) {}

    @Override
    public void inject(CategoryViewModel categoryViewModel) {
      injectCategoryViewModel(categoryViewModel);
    }

    @Override
    public void inject(CategoriesWithSearchFragmentVM vm) {
      injectCategoriesWithSearchFragmentVM(vm);
    }

    // Nothing to inject.
    @Override
    public void inject(NewsFeedManager manager) {}

    @Override
    public void inject(OnboardingLoginDialogFragmentVM vm) {
      injectOnboardingLoginDialogFragmentVM(vm);
    }

    /**
     * Empty: the full-page ad slide view model gets no members, unlike the bottom-bar ad slide
     * view model.
     */
    @Override
    public void inject(
        FullPageAdSlideFragmentVM fullPageAdSlideFragmentVM) {
    }

    @Override
    public void inject(FeedLocationCardVM vm) {
      injectFeedLocationCard(vm);
    }

    @Override
    public void inject(
        LoadRelevancyRefreshViewModel loadRelevancyRefreshViewModel) {
      injectLoadRelevancyRefreshViewModel(loadRelevancyRefreshViewModel);
    }

    @Override
    public void inject(LoadMoreCardViewModel model) {
      injectLoadMoreCardViewModel2(model);
    }

    @Override
    public void inject(
        NotificationPrefFragmentVM notificationPrefFragmentVM) {
      injectNotificationPrefFragmentVM(notificationPrefFragmentVM);
    }

    @Override
    public void inject(
        FullStoryPugmarkFragmentVM fullStoryPugmarkFragmentVM) {
      injectFullStoryPugmarkFragmentVM(fullStoryPugmarkFragmentVM);
    }

    @Override
    public void inject(
        RelevancyPugmarkFragmentVM relevancyPugmarkFragmentVM) {
      injectRelevancyPugmarkFragmentVM2(relevancyPugmarkFragmentVM);
    }

    @Override
    public void inject(
        UserJourneyPugmarkFragment userJourneyPugmarkFragment) {
      injectUserJourneyPugmarkFragment(userJourneyPugmarkFragment);
    }

    @Override
    public void inject(
        FeedProgressPugmarkFragmentVM feedProgressPugmarkFragmentVM) {
      injectFeedProgressPugmarkFragmentVM2(feedProgressPugmarkFragmentVM);
    }

    @Override
    public void inject(
        QuickActionPugmarkFragmentVM quickActionPugmarkFragmentVM) {
      injectQuickActionPugmarkFragmentVM(quickActionPugmarkFragmentVM);
    }

    @Override
    public void inject(QuestionNotificationJob notificationJob) {
      injectQuestionNotificationJob(notificationJob);
    }

    @Override
    public void inject(RelevancyCardViewModel model) {
      injectRelevancyCardViewModel2(model);
    }

    @Override
    public void inject(
        RelevancyTopicCardViewModel relevancyTopicCardViewModel) {
      injectRelevancyTopicCardViewModel2(relevancyTopicCardViewModel);
    }

        @Override
        public void inject(UpdateStockWatchListDialogFragment fragment) {
            injectUpdateStockWatchListDialogFragment(fragment);
        }

    @Override
    public void inject(PreviewShortFragment fragment) {
      injectPreviewShortFragment2(fragment);
    }

    @Override
    public void inject(BaseBottomSheetFragment baseBottomSheetFragment) {
      injectBaseBottomSheetFragment2(baseBottomSheetFragment);
    }

    @Override
    public void inject(PersonalizeFeedFragmentVM personalizeFeedFragmentVM) {
      injectPersonalizeFeedFragmentVM2(personalizeFeedFragmentVM);
    }

    @Override
    public void inject(CreatorFollowButtonViewModel model) {
      injectCreatorFollowButtonViewModel(model);
    }

    @Override
    public void inject(
        PreferencesPugmarkFragment preferencesPugmarkFragment) {
      injectPreferencesPugmarkFragment2(preferencesPugmarkFragment);
    }

    @Override
    public void inject(RelevancyTagOptionVM relevancyTagOptionVM) {
      injectRelevancyTagOptionVM2(relevancyTagOptionVM);
    }

    @Override
    public void inject(ShareUsCardViewModel model) {
      injectShareUsCardViewModel(model);
    }

    @Override
    public void inject(
        FeedbackConversationActivity feedbackConversationActivity) {
      injectFeedbackConversationActivity2(feedbackConversationActivity);
    }

    @Override
    public void inject(StreakIntroPugmarkFragment fragment) {
      injectStreakIntroPugmarkFragment(fragment);
    }

    @Override
    public void inject(StreakInfoFragment streakInfoFragment) {
      injectStreakInfoFragment(streakInfoFragment);
    }

    /**
     * Empty: the confirmation bottom sheet view model gets no members, unlike the user-profile
     * action confirmation sheet.
     */
    @Override
    public void inject(
        ConfirmationBottomSheetVM confirmationBottomSheetVM) {
    }

    @Override
    public void inject(UserProfileActionConfirmationBottomSheetVM vm) {
      injectUserProfileActionConfirmationBottomSheetVM(vm);
    }

    @Override
    public void inject(NewsLoadCardViewModel model) {
      injectNewsLoadCardViewModel2(model);
    }

    @Override
    public void inject(RelevancyBottomSheet relevancyBottomSheet) {
      injectRelevancyBottomSheet(relevancyBottomSheet);
    }

    @Override
    public void inject(RelevancyBottomSheet2 sheet) {
      injectRelevancyBottomSheet2(sheet);
    }

    @Override
    public void inject(LoadOnboardingCardViewModel model) {
      injectLoadOnboardingCardViewModel(model);
    }

    @Override
    public void inject(NotificationPermissionV2CardViewVM vm) {
      injectNotificationPermissionV2CardViewVM(vm);
    }

        @Override
        public void inject(OnboardingCardViewModel model) {
            injectOnboardingCardViewModel(model);
        }

    @Override
    public void inject(OnboardingLanguageCardView view) {
      injectOnboardingLanguageCardView(view);
    }

    @Override
    public void inject(OnboardingLanguageFeedbackVM vm) {
      injectOnboardingLanguageFeedbackVM(vm);
    }

        /**
         * Builds a new LocationHelper on every call from the shared preferences, user repository
         * and bus. SyncJob, HomeActivityViewModel and each ManualSyncJob therefore get their own
         * helper object.
         */
        LocationHelper createLocationHelper() {
            return new LocationHelper((PreferenceManager) preferenceManagerProvider.get(), (UserDataRepository) userDataRepositoryProvider.get(), (RxBus) rxBusProvider.get());
        }

        /**
         * Returns a new ManualPollJob on each call, built from six memoized dependencies. The FCM
         * service and HomeActivityViewModel each get a separate job object.
         */
        ManualPollJob createManualPollJob() {
            return new ManualPollJob((PreferenceManager) preferenceManagerProvider.get(), (NotificationDataRepository) notificationDataRepositoryProvider.get(),
                    (RelevancyDataRepository) relevancyDataRepositoryProvider.get(), (NotificationHelper) notificationHelperProvider.get(), (ImageUtils) imageUtilsProvider.get(),
                    (AnalyticsManager) analyticsManagerProvider.get());
        }

        /**
         * Builds a new ManualSyncJob on each call. It also calls createLocationHelper, so each job
         * carries a fresh LocationHelper while sharing the repositories with the rest of the
         * graph.
         */
        ManualSyncJob createManualSyncJob() {
            return new ManualSyncJob((PreferenceManager) preferenceManagerProvider.get(), (FeedDataRepository) feedDataRepositoryProvider.get(),
                    (ConfigDataRepository) configDataRepositoryProvider.get(), (UserDataRepository) userDataRepositoryProvider.get(), (ReadDataRepository) readDataRepositoryProvider.get(),
                    (GlobalDataRepository) globalDataRepositoryProvider.get(), (QuestionDataRepository) questionDataRepositoryProvider.get(), createLocationHelper(), (AnalyticsManager) analyticsManagerProvider.get());
        }

    /**
     * Builds a class-to-provider map sized for 15 entries and filled with exactly 15. Each key
     * maps to a factory without DoubleCheck, so a lookup of ContentFragmentViewModel.class yields
     * a provider that builds a new view model on every get(). A view model class missing from the
     * map cannot be created through this map.
     */
    MapProviderFactory createMapProviderFactory() {
      return MapProviderFactory.builder(15).put(ProfileViewModel.class, profileViewModelProvider).put(CreateShortFragmentViewModel.class, createShortFragmentViewModelProvider).put(CreateShortActivityViewModel.class, createShortActivityViewModelProvider).put(NewsModificationBottomSheetViewModel.class, newsModificationBottomSheetViewModelProvider).put(ProfileFeedFragmentViewModel.class, profileFeedFragmentViewModelProvider).put(StreakIntroPugmarkFragmentVM.class, streakIntroPugmarkFragmentVMProvider).put(PreferencesPugmarkFragmentVM.class, preferencesPugmarkFragmentVMProvider).put(StreakInfoFragmentVM.class, streakInfoFragmentVMProvider).put(CreateFeedbackActivityViewModel.class, createFeedbackActivityViewModelProvider).put(FeedbackInfoActivityViewModel.class, feedbackInfoActivityViewModelProvider).put(ContentFragmentViewModel.class, contentFragmentViewModelProvider).put(UserJourneyPugmarkFragmentVM.class, userJourneyPugmarkFragmentVMProvider).put(EditProfileActivityViewModel.class, editProfileActivityViewModelProvider).put(UpdateStockWatchlistDialogFragmentVM.class, updateStockWatchlistDialogFragmentVMProvider).put(FeedbackConversationActivityViewModel.class, feedbackConversationActivityViewModelProvider).build();
    }

    /**
     * Reads the portfolioAuthApiService copy, which is set only in initializeExtraProviders. A
     * call during construction would dereference a null field.
     */
    PortfolioRemoteDataSource createPortfolioRemoteDataSource() {
      return new PortfolioRemoteDataSource((PortfolioAuthApiService) portfolioAuthApiService.get());
    }

    /**
     * Creates a new repository and a new remote source on every call. Only the API service
     * underneath them is shared.
     */
    PortfolioDataRepository createPortfolioDataRepository() {
      return new PortfolioDataRepository(createPortfolioRemoteDataSource());
    }

    /**
     * Creates a new RelevancyFetchManager on each call over the shared relevancy and user
     * repositories. The relevancy card, topic card and preference card models each receive their
     * own.
     */
    RelevancyFetchManager createRelevancyFetchManager() {
      return new RelevancyFetchManager((RelevancyDataRepository) relevancyDataRepository.get(), (UserDataRepository) userDataRepository.get());
    }

    /**
     * Creates a new DeckFetchManager on each call, wrapping the shared deck repository.
     * DeckCardViewModel, DeckItemCoverCardViewModel2 and DeckCardActivityViewModel call it.
     */
    DeckFetchManager createDeckFetchManager() {
      return new DeckFetchManager((DeckDataRepository) deckDataRepository.get());
    }

    /**
     * Creates a new FcmRegistration on each call over the shared preferences, analytics and parse
     * repository. The network change and boot receivers, FCM service, sync job, home activity and
     * home view model each get their own.
     */
    FcmRegistration createFcmRegistration() {
      return new FcmRegistration((PreferenceManager) preferenceManager.get(), (AnalyticsManager) analyticsManager.get(), (ParseDataRepository) parseDataRepositoryProvider.get());
    }

    /**
     * Builds a home card data manager directly from the shared preferences, ads managers and
     * TopStore. It is a separate object from the factory-built one given to
     * ContentFragmentViewModel, but both read the same memoized ads managers and TopStore.
     */
    HomeActivityCardDataManager createHomeActivityCardDataManager() {
      return new HomeActivityCardDataManager((PreferenceManager) preferenceManager.get(), (FullPageAdsManager) fullPageAdsManager.get(), (StackAdsManager) stackAdsManager.get(), (TopAdsManager) topAdsManager.get(), (TopStore) topStore.get());
    }

    /**
     * Sets nine members. The bus reaches the application twice: once inside the global observer's
     * dependencies and once directly, and both are the same memoized instance.
     */
    private InShortsApp injectInShortsApp(InShortsApp instance) {
      InShortsApp_MembersInjector.injectGson(instance, gsonProvider.get());
      InShortsApp_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
      InShortsApp_MembersInjector.injectPreferenceManager(instance, preferenceManagerProvider.get());
      // On first use, getting the global observer builds it with the feed, read, global, config,
      // custom-card, user and overlay repositories, so this one call can construct much of the
      // data layer.
      InShortsApp_MembersInjector.injectRxBusGlobalObserver(instance, rxBusGlobalObserverProvider.get());
      InShortsApp_MembersInjector.injectDeckRepository(instance, deckDataRepositoryProvider.get());
      InShortsApp_MembersInjector.injectUserRepository(instance, userDataRepositoryProvider.get());
      InShortsApp_MembersInjector.injectSpacesRepository(instance, spacesDataRepositoryProvider.get());
      InShortsApp_MembersInjector.injectMultiVideoRepository(instance, multiVideoDataRepositoryProvider.get());
      InShortsApp_MembersInjector.injectRxBus(instance, rxBusProvider.get());
      return instance;
    }

    /**
     * Glide receives the image client through okHttpClientProvider, a copy set in the last
     * construction stage, so this injection must come after the component is fully built.
     */
    private InshortsGlideModule injectInshortsGlideModule2(InshortsGlideModule instance) {
      InshortsGlideModule_MembersInjector.injectHttpClient(instance, okHttpClientProvider.get());
      return instance;
    }

        /**
         * The preferences and bus come from memoized providers, while FcmRegistration is created
         * new for each receiver injection.
         */
        private NetworkChangeReceiver injectNetworkChangeReceiver2(NetworkChangeReceiver receiver) {
            NetworkChangeReceiver_MembersInjector.injectRxBus(receiver, (RxBus) rxBusProvider.get());
            NetworkChangeReceiver_MembersInjector.injectPreferenceManager(receiver, (PreferenceManager) preferenceManagerProvider.get());
            NetworkChangeReceiver_MembersInjector.injectFcmRegistration(receiver, createFcmRegistration());
            return receiver;
        }

    /**
     * Reads the short copy preferenceManager. It is the same provider as
     * preferenceManagerProvider, so the receiver gets the shared instance, plus a new
     * FcmRegistration.
     */
    private BootReceiver injectBootReceiver2(BootReceiver instance) {
      BootReceiver_MembersInjector.injectPreferenceManager(instance, (PreferenceManager) preferenceManager.get());
      BootReceiver_MembersInjector.injectFcmRegistration(instance, createFcmRegistration());
      return instance;
    }

    /**
     * Sets the search repository and preferences. On first use, the search repository get() builds
     * the feed chain it depends on.
     */
    private TopicsActivityViewModel injectTopicsActivityViewModel2(TopicsActivityViewModel instance) {
      TopicsActivityViewModel_MembersInjector.injectSearchRepository(instance, searchDataRepositoryProvider.get());
      TopicsActivityViewModel_MembersInjector.injectPreferenceManager(instance, preferenceManagerProvider.get());
      return instance;
    }

    /**
     * Sets only the shared preferences on the adapter and returns the same object it was given.
     */
    private TopicsAdapter injectTopicsAdapter2(TopicsAdapter instance) {
      TopicsAdapter_MembersInjector.injectPreferenceManager(instance, preferenceManagerProvider.get());
      return instance;
    }

    /**
     * The notification repository is read through its copy notificationDataRepository, set in the
     * last stage, and cast because that field is raw.
     */
    private NotificationCancelBroadcastReceiver injectNotificationCancelBroadcastReceiver2(
        NotificationCancelBroadcastReceiver instance) {
      NotificationCancelBroadcastReceiver_MembersInjector.injectAnalyticsManager(instance, (AnalyticsManager) analyticsManagerProvider.get());
      NotificationCancelBroadcastReceiver_MembersInjector.injectNotificationDataRepository(instance, (NotificationDataRepository) notificationDataRepository.get());
      return instance;
    }

    /**
     * Sets three members. Analytics is read through provideAppAnalyticsManagerProvider, which
     * holds the same provider as analyticsManagerProvider.
     */
    private NotificationsLayoutVM injectNotificationsLayoutVM(NotificationsLayoutVM vm) {
      NotificationsLayoutVM_MembersInjector.injectRepository(vm, parseDataRepositoryProvider.get());
      NotificationsLayoutVM_MembersInjector.injectPreferences(vm, preferenceManagerProvider.get());
      NotificationsLayoutVM_MembersInjector.injectAnalytics(vm, provideAppAnalyticsManagerProvider.get());
      return vm;
    }

    /**
     * The card adapter receives only the shared preferences.
     */
    private HomeCardAdapter injectHomeCardAdapter2(HomeCardAdapter instance) {
      HomeCardAdapter_MembersInjector.injectPreferenceManager(instance, preferenceManagerProvider.get());
      return instance;
    }

    /**
     * Fills the CardViewModel base, then the BaseCustomCardViewModel layer, then the custom card's
     * own bookmark, custom-card and listen-manager members. All six reads go through the short
     * copies set in initializeExtraProviders.
     */
    private CustomCardViewModel injectCustomCardViewModel2(CustomCardViewModel instance) {
      CardViewModel_MembersInjector.injectPreferenceManager(instance, (PreferenceManager) preferenceManager.get());
      BaseCustomCardViewModel_MembersInjector.injectRxBus(instance, (RxBus) rxBus.get());
      BaseCustomCardViewModel_MembersInjector.injectUserDataRepository(instance, (UserDataRepository) userDataRepository.get());
      CustomCardViewModel_MembersInjector.injectCustomCardRepository(instance, (CustomCardDataRepository) customCardDataRepository.get());
      CustomCardViewModel_MembersInjector.injectBookmarkRepository(instance, (BookmarkDataRepository) bookmarkDataRepository.get());
      CustomCardViewModel_MembersInjector.injectListenManager(instance, (HomeFeedListenManager) homeFeedListenManager.get());
      return instance;
    }

    /**
     * Fills the same two base layers as the custom card injection, without the custom card's own
     * members.
     */
    private BaseCustomCardViewModel injectBaseCustomCardViewModel2(
        BaseCustomCardViewModel instance) {
      CardViewModel_MembersInjector.injectPreferenceManager(instance, (PreferenceManager) preferenceManager.get());
      BaseCustomCardViewModel_MembersInjector.injectRxBus(instance, (RxBus) rxBus.get());
      BaseCustomCardViewModel_MembersInjector.injectUserDataRepository(instance, (UserDataRepository) userDataRepository.get());
      return instance;
    }

    /**
     * Sets four members from memoized providers; the vendor and user repositories are the shared
     * instances.
     */
    private VendorUserInterestViewModel injectVendorUserInterestViewModel(
        VendorUserInterestViewModel instance) {
      VendorUserInterestViewModel_MembersInjector.injectAnalyticsManager(instance, (AnalyticsManager) analyticsManagerProvider.get());
      VendorUserInterestViewModel_MembersInjector.injectRxBus(instance, (RxBus) rxBusProvider.get());
      VendorUserInterestViewModel_MembersInjector.injectVendorDataRepository(instance, (VendorDataRepository) vendorDataRepositoryProvider.get());
      VendorUserInterestViewModel_MembersInjector.injectUserDataRepository(instance, (UserDataRepository) userDataRepositoryProvider.get());
      return instance;
    }

    /**
     * Sets analytics and the vendor repository; the casts are needed only because the values pass
     * through raw reads.
     */
    private VendorInfoViewModel injectVendorInfoViewModel(VendorInfoViewModel model) {
      VendorInfoViewModel_MembersInjector.injectAnalyticsManager(model, (AnalyticsManager) analyticsManagerProvider.get());
      VendorInfoViewModel_MembersInjector.injectVendorDataRepository(model, (VendorDataRepository) vendorDataRepositoryProvider.get());
      return model;
    }

    /**
     * Sets preferences, the user repository and analytics, all shared instances.
     */
    private PauseNotificationFragmentVM injectPauseNotificationFragmentVM(PauseNotificationFragmentVM vm) {
      PauseNotificationFragmentVM_MembersInjector.injectPreferenceManager(vm, (PreferenceManager) preferenceManagerProvider.get());
      PauseNotificationFragmentVM_MembersInjector.injectUserDataRepository(vm, (UserDataRepository) userDataRepositoryProvider.get());
      PauseNotificationFragmentVM_MembersInjector.injectAnalyticsManager(vm, (AnalyticsManager) analyticsManagerProvider.get());
      return vm;
    }

    /**
     * Sets four members. Getting the question repository may build its local and remote sources on
     * first use.
     */
    private ImagePrefetch injectImagePrefetch2(ImagePrefetch instance) {
      ImagePrefetch_MembersInjector.injectQuestionDataRepository(instance, questionDataRepositoryProvider.get());
      ImagePrefetch_MembersInjector.injectPreferenceManager(instance, preferenceManagerProvider.get());
      ImagePrefetch_MembersInjector.injectImageUtils(instance, imageUtilsProvider.get());
      ImagePrefetch_MembersInjector.injectRxBus(instance, rxBusProvider.get());
      return instance;
    }

        /**
         * The widget service receives preferences, the feed repository and ImageUtils. On first
         * use, the feed get() can construct the whole feed dependency chain.
         */
        private WidgetService injectWidgetService(WidgetService service) {
            WidgetService_MembersInjector.injectPreferenceManager(service, (PreferenceManager) preferenceManagerProvider.get());
            WidgetService_MembersInjector.injectFeedDataRepository(service, (FeedDataRepository) feedDataRepositoryProvider.get());
            WidgetService_MembersInjector.injectImageUtils(service, (ImageUtils) imageUtilsProvider.get());
            return service;
        }

        /**
         * The widget provider receives only preferences and analytics.
         */
        private WidgetProvider injectWidgetProvider2(WidgetProvider provider) {
            WidgetProvider_MembersInjector.injectPreferenceManager(provider, (PreferenceManager) preferenceManagerProvider.get());
            WidgetProvider_MembersInjector.injectAnalyticsManager(provider, (AnalyticsManager) analyticsManagerProvider.get());
            return provider;
        }

    /**
     * Sets preferences and the search repository for the header topics model.
     */
    private HeaderTopicsViewModel injectHeaderTopicsViewModel(HeaderTopicsViewModel model) {
      HeaderTopicsViewModel_MembersInjector.injectPreferenceManager(model, (PreferenceManager) preferenceManagerProvider.get());
      HeaderTopicsViewModel_MembersInjector.injectSearchDataRepository(model, (SearchDataRepository) searchDataRepositoryProvider.get());
      return model;
    }

    /**
     * Sets five members, including ImageUtils and the question repository, which is also shared
     * with the bottom bar and poll layout models.
     */
    private PollViewViewModel injectPollViewViewModel2(PollViewViewModel instance) {
      PollViewViewModel_MembersInjector.injectAnalytics(instance, analyticsManagerProvider.get());
      PollViewViewModel_MembersInjector.injectPreferences(instance, preferenceManagerProvider.get());
      PollViewViewModel_MembersInjector.injectQuestionRepository(instance, questionDataRepositoryProvider.get());
      PollViewViewModel_MembersInjector.injectImageUtils(instance, imageUtilsProvider.get());
      PollViewViewModel_MembersInjector.injectRxBus(instance, rxBusProvider.get());
      return instance;
    }

    /**
     * Sets preferences and analytics only.
     */
    private ProfileInfoViewModel injectProfileInfoViewModel2(ProfileInfoViewModel instance) {
      ProfileInfoViewModel_MembersInjector.injectPreferenceManager(instance, preferenceManagerProvider.get());
      ProfileInfoViewModel_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
      return instance;
    }

    /**
     * Sets only preferences.
     */
    private ProfileSignInViewModel injectProfileSignInViewModel2(ProfileSignInViewModel instance) {
      ProfileSignInViewModel_MembersInjector.injectPreferenceManager(instance, preferenceManagerProvider.get());
      return instance;
    }

    /**
     * Four members, with analytics read under its third name, provideAppAnalyticsManagerProvider.
     */
    private SearchViewModel injectSearchViewModel(SearchViewModel model) {
      SearchViewModel_MembersInjector.injectAnalyticsManager(model, provideAppAnalyticsManagerProvider.get());
      SearchViewModel_MembersInjector.injectPreferenceManager(model, preferenceManagerProvider.get());
      SearchViewModel_MembersInjector.injectSearchDataRepository(model, searchDataRepositoryProvider.get());
      SearchViewModel_MembersInjector.injectUserDataRepository(model, userDataRepositoryProvider.get());
      return model;
    }

    /**
     * Reads the relevancy repository through its short copy, so it depends on
     * initializeExtraProviders having run.
     */
    private RelevancyTagOptionView injectRelevancyTagOptionView2(RelevancyTagOptionView instance) {
      RelevancyTagOptionView_MembersInjector.injectRelevancyDataRepository(instance, (RelevancyDataRepository) relevancyDataRepository.get());
      return instance;
    }

    /**
     * The search topics adapter gets preferences, analytics and the search repository.
     */
    private SearchTopicsAdapter injectSearchTopicsAdapter(SearchTopicsAdapter adapter) {
      SearchTopicsAdapter_MembersInjector.injectPreferenceManager(adapter, preferenceManagerProvider.get());
      SearchTopicsAdapter_MembersInjector.injectAnalyticsManager(adapter, provideAppAnalyticsManagerProvider.get());
      SearchTopicsAdapter_MembersInjector.injectSearchDataRepository(adapter, searchDataRepositoryProvider.get());
      return adapter;
    }

    /**
     * Twenty member calls: eight fill the CardActivityViewModel base and twelve the search result
     * layer. Preferences, the user repository and the bus are set in both layers with the same
     * shared instances.
     */
    private SearchResultActivityViewModel injectSearchResultActivityViewModel(SearchResultActivityViewModel model) {
      CardActivityViewModel_MembersInjector.injectAnalyticsManager(model, provideAppAnalyticsManagerProvider.get());
      CardActivityViewModel_MembersInjector.injectReadDataRepository(model, readDataRepositoryProvider.get());
      CardActivityViewModel_MembersInjector.injectNewsDataRepository(model, newsDataRepositoryProvider.get());
      CardActivityViewModel_MembersInjector.injectRelevancyDataRepository(model, relevancyDataRepositoryProvider.get());
      CardActivityViewModel_MembersInjector.injectUserDataRepository(model, userDataRepositoryProvider.get());
      CardActivityViewModel_MembersInjector.injectRxBus(model, rxBusProvider.get());
      CardActivityViewModel_MembersInjector.injectTopAdsManager(model, topAdsManagerProvider.get());
      CardActivityViewModel_MembersInjector.injectPreferenceManager(model, preferenceManagerProvider.get());
      SearchResultActivityViewModel_MembersInjector.injectPreferenceManager(model, preferenceManagerProvider.get());
      SearchResultActivityViewModel_MembersInjector.injectGlobalDataRepository(model, globalDataRepositoryProvider.get());
      SearchResultActivityViewModel_MembersInjector.injectNewsCardDataRepository(model, newsCardDataRepositoryProvider.get());
      SearchResultActivityViewModel_MembersInjector.injectSearchDataRepository(model, searchDataRepositoryProvider.get());
      SearchResultActivityViewModel_MembersInjector.injectUserDataRepository(model, userDataRepositoryProvider.get());
      SearchResultActivityViewModel_MembersInjector.injectParseDataRepository(model, parseDataRepositoryProvider.get());
      SearchResultActivityViewModel_MembersInjector.injectProfileDataRepository(model, profileDataRepositoryProvider.get());
      SearchResultActivityViewModel_MembersInjector.injectFeedDataRepository(model, feedDataRepositoryProvider.get());
      SearchResultActivityViewModel_MembersInjector.injectRxBus(model, rxBusProvider.get());
      SearchResultActivityViewModel_MembersInjector.injectFullPageAdsManager(model, fullPageAdsManagerProvider.get());
      SearchResultActivityViewModel_MembersInjector.injectStackAdsManager(model, stackAdsManagerProvider.get());
      // The callback factory handed over is AuthLoginResultCallbackFactory_Impl wrapping the
      // callback factory that has no DoubleCheck.
      SearchResultActivityViewModel_MembersInjector.injectAuthLoginResultCallbackFactory(model, authLoginResultCallbackFactoryProvider.get());
      return model;
    }

    /**
     * Sets the search and user repositories and preferences.
     */
    private SelectDistrictActivityViewModel injectSelectDistrictActivityViewModel(SelectDistrictActivityViewModel model) {
      SelectDistrictActivityViewModel_MembersInjector.injectSearchDataRepository(model, searchDataRepositoryProvider.get());
      SelectDistrictActivityViewModel_MembersInjector.injectUserDataRepository(model, userDataRepositoryProvider.get());
      SelectDistrictActivityViewModel_MembersInjector.injectPreferenceManager(model, preferenceManagerProvider.get());
      return model;
    }

    /**
     * Activity injection covers only the base view model factory and the CardActivity members; the
     * result view model is injected separately.
     */
    private SearchResultActivity injectSearchResultActivity(SearchResultActivity activity) {
      BaseJetpackActivity_MembersInjector.injectViewModelFactory(activity, viewModelFactoryProvider.get());
      CardActivity_MembersInjector.injectPreferenceManager(activity, preferenceManagerProvider.get());
      CardActivity_MembersInjector.injectHomeFeedListenManager(activity, homeFeedListenManagerProvider.get());
      return activity;
    }

    /**
     * Fills the CardViewModel base member, then the share card's own analytics and bus.
     */
    private GenericShareCardViewModel injectGenericShareCardViewModel(GenericShareCardViewModel model) {
      CardViewModel_MembersInjector.injectPreferenceManager(model, (PreferenceManager) preferenceManagerProvider.get());
      GenericShareCardViewModel_MembersInjector.injectAnalyticsManager(model, (AnalyticsManager) analyticsManagerProvider.get());
      GenericShareCardViewModel_MembersInjector.injectRxBus(model, (RxBus) rxBusProvider.get());
      return model;
    }

        /**
         * Sets only analytics on the web view model.
         */
        private WebViewActivityVM injectWebViewActivityVM(WebViewActivityVM vm) {
            WebViewActivityVM_MembersInjector.injectAnalytics(vm, (AnalyticsManager) analyticsManagerProvider.get());
            return vm;
        }

    /**
     * Eight member calls. The first six read memoized providers and the last two run create
     * methods.
     */
    private FcmListenerService injectFcmListenerService(FcmListenerService service) {
      FcmListenerService_MembersInjector.injectNotificationRepository(service, notificationDataRepositoryProvider.get());
      FcmListenerService_MembersInjector.injectRelevancyRepository(service, relevancyDataRepositoryProvider.get());
      FcmListenerService_MembersInjector.injectNotificationHelper(service, notificationHelperProvider.get());
      FcmListenerService_MembersInjector.injectPreferenceManager(service, preferenceManagerProvider.get());
      FcmListenerService_MembersInjector.injectImageUtils(service, imageUtilsProvider.get());
      FcmListenerService_MembersInjector.injectAnalyticsManager(service, provideAppAnalyticsManagerProvider.get());
      // FCM registration and manual poll job are built fresh for each injection
      FcmListenerService_MembersInjector.injectFcmRegistration(service, createFcmRegistration());
      FcmListenerService_MembersInjector.injectManualPollJob(service, createManualPollJob());
      return service;
    }

    /**
     * This is the widest injection in the component: ten calls. createLocationHelper() and
     * createFcmRegistration() are invoked anew on every SyncJob injection rather than read from a
     * provider field. If createLocationHelper() throws, seven calls have already run on the job. If
     * createFcmRegistration() throws, nine have.
     */
    private SyncJob injectSyncJob2(SyncJob instance) {
      SyncJob_MembersInjector.injectPreferenceManager(instance, preferenceManagerProvider.get());
      SyncJob_MembersInjector.injectFeedRepository(instance, feedDataRepositoryProvider.get());
      SyncJob_MembersInjector.injectConfigRepository(instance, configDataRepositoryProvider.get());
      SyncJob_MembersInjector.injectUserRepository(instance, userDataRepositoryProvider.get());
      SyncJob_MembersInjector.injectReadRepository(instance, readDataRepositoryProvider.get());
      SyncJob_MembersInjector.injectGlobalRepository(instance, globalDataRepositoryProvider.get());
      SyncJob_MembersInjector.injectQuestionRepository(instance, questionDataRepositoryProvider.get());
      SyncJob_MembersInjector.injectLocationHelper(instance, createLocationHelper());
      SyncJob_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
      SyncJob_MembersInjector.injectFcmRegistration(instance, createFcmRegistration());
      return instance;
    }

    /**
     * Mixes short copies such as preferenceManager and notificationHelper with
     * analyticsManagerProvider. Both forms resolve to the same memoized instances.
     */
    private NotificationJob injectNotificationJob2(NotificationJob instance) {
      NotificationJob_MembersInjector.injectPreferenceManager(instance, (PreferenceManager) preferenceManager.get());
      NotificationJob_MembersInjector.injectNotificationRepository(instance, (NotificationDataRepository) notificationDataRepository.get());
      NotificationJob_MembersInjector.injectRelevancyRepository(instance, (RelevancyDataRepository) relevancyDataRepository.get());
      NotificationJob_MembersInjector.injectNotificationHelper(instance, (NotificationHelper) notificationHelper.get());
      NotificationJob_MembersInjector.injectImageUtils(instance, (ImageUtils) imageUtils.get());
      NotificationJob_MembersInjector.injectAnalyticsManager(instance, (AnalyticsManager) analyticsManagerProvider.get());
      return instance;
    }

    /**
     * Sets six members, the same set as NotificationJob except that it sets no notification
     * repository under its short copy.
     */
    private StreakNotificationJob injectStreakNotificationJob(StreakNotificationJob job) {
      StreakNotificationJob_MembersInjector.injectPreferenceManager(job, (PreferenceManager) preferenceManagerProvider.get());
      StreakNotificationJob_MembersInjector.injectAnalyticsManager(job, (AnalyticsManager) analyticsManagerProvider.get());
      StreakNotificationJob_MembersInjector.injectNotificationDataRepository(job, (NotificationDataRepository) notificationDataRepositoryProvider.get());
      StreakNotificationJob_MembersInjector.injectNotificationHelper(job, (NotificationHelper) notificationHelperProvider.get());
      StreakNotificationJob_MembersInjector.injectRelevancyDataRepository(job, (RelevancyDataRepository) relevancyDataRepositoryProvider.get());
      StreakNotificationJob_MembersInjector.injectImageUtils(job, (ImageUtils) imageUtilsProvider.get());
      return job;
    }

    /**
     * Sets preferences and the search repository for a discover news page.
     */
    private ItemDiscoverNewsPageVM injectItemDiscoverNewsPageVM2(ItemDiscoverNewsPageVM instance) {
      ItemDiscoverNewsPageVM_MembersInjector.injectPreferenceManager(instance, preferenceManagerProvider.get());
      ItemDiscoverNewsPageVM_MembersInjector.injectSearchRepository(instance, searchDataRepositoryProvider.get());
      return instance;
    }

    /**
     * Sets four members, including the relevancy repository alongside the search repository.
     */
    private TopicsGalleryViewVM injectTopicsGalleryViewVM2(TopicsGalleryViewVM instance) {
      TopicsGalleryViewVM_MembersInjector.injectSearchDataRepository(instance, searchDataRepositoryProvider.get());
      TopicsGalleryViewVM_MembersInjector.injectPreferenceManager(instance, preferenceManagerProvider.get());
      TopicsGalleryViewVM_MembersInjector.injectRelevancyDataRepository(instance, relevancyDataRepositoryProvider.get());
      TopicsGalleryViewVM_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
      return instance;
    }

    /**
     * Sets five members. ImageUtils and the question repository are shared with the poll view
     * model.
     */
    private PollLayoutVM injectPollLayoutVM2(PollLayoutVM instance) {
      PollLayoutVM_MembersInjector.injectSearchRepository(instance, searchDataRepositoryProvider.get());
      PollLayoutVM_MembersInjector.injectQuestionRepository(instance, questionDataRepositoryProvider.get());
      PollLayoutVM_MembersInjector.injectPreferenceManager(instance, preferenceManagerProvider.get());
      PollLayoutVM_MembersInjector.injectImageUtils(instance, imageUtilsProvider.get());
      PollLayoutVM_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
      return instance;
    }

    /**
     * Sets the search repository, preferences and analytics.
     */
    private InsightsLayoutVM injectInsightsLayoutVM2(InsightsLayoutVM instance) {
      InsightsLayoutVM_MembersInjector.injectSearchRepository(instance, searchDataRepositoryProvider.get());
      InsightsLayoutVM_MembersInjector.injectPreferenceManager(instance, preferenceManagerProvider.get());
      InsightsLayoutVM_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
      return instance;
    }

        /**
         * The only member is the native story repository assigned in the core stage.
         */
        private NativeViewModel injectNativeViewModel(NativeViewModel model) {
            NativeViewModel_MembersInjector.injectRepository(model, (NativeStoryDataRepository) nativeStoryDataRepositoryProvider.get());
            return model;
        }

        /**
         * Sets six members, all from memoized typed providers, including the vendor repository and
         * the bus.
         */
        private RelevancyBottomSheetVM2 injectRelevancyBottomSheetVM2(RelevancyBottomSheetVM2 vm) {
            RelevancyBottomSheetVM2_MembersInjector.injectRelevancyRepository(vm, (RelevancyDataRepository) relevancyDataRepositoryProvider.get());
            RelevancyBottomSheetVM2_MembersInjector.injectPreferenceManager(vm, (PreferenceManager) preferenceManagerProvider.get());
            RelevancyBottomSheetVM2_MembersInjector.injectUserRepository(vm, (UserDataRepository) userDataRepositoryProvider.get());
            RelevancyBottomSheetVM2_MembersInjector.injectAnalyticsManager(vm, (AnalyticsManager) analyticsManagerProvider.get());
            RelevancyBottomSheetVM2_MembersInjector.injectVendorRepository(vm, (VendorDataRepository) vendorDataRepositoryProvider.get());
            RelevancyBottomSheetVM2_MembersInjector.injectRxBus(vm, (RxBus) rxBusProvider.get());
            return vm;
        }

    /**
     * Only the view model factory is set, read through daggerViewModelFactoryFactory; the sheet's
     * view models then come from the class-keyed map.
     */
    private NewsModificationBottomSheet injectNewsModificationBottomSheet2(
        NewsModificationBottomSheet instance) {
      BaseJetpackBottomSheetDialogFragment_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) daggerViewModelFactoryFactory.get());
      return instance;
    }

    /**
     * On first use, getting the MQTT manager builds it along with the notification helper and
     * notification repository.
     */
    private NotificationMqttService injectNotificationMqttService2(
        NotificationMqttService instance) {
      NotificationMqttService_MembersInjector.injectPreferenceManager(instance, (PreferenceManager) preferenceManager.get());
      NotificationMqttService_MembersInjector.injectConnectionManager(instance, (MqttNotificationConnectionManager) mqttNotificationConnectionManager.get());
      return instance;
    }

    /**
     * Sets preferences, the relevancy and user repositories, and analytics.
     */
    private PersonalizeFeedActivityVM2 injectPersonalizeFeedActivityVM2(PersonalizeFeedActivityVM2 vm) {
      PersonalizeFeedActivityVM2_MembersInjector.injectPreferenceManager(vm, (PreferenceManager) preferenceManagerProvider.get());
      PersonalizeFeedActivityVM2_MembersInjector.injectRelevancyDataRepository(vm, (RelevancyDataRepository) relevancyDataRepositoryProvider.get());
      PersonalizeFeedActivityVM2_MembersInjector.injectUserDataRepository(vm, (UserDataRepository) userDataRepositoryProvider.get());
      PersonalizeFeedActivityVM2_MembersInjector.injectAnalyticsManager(vm, (AnalyticsManager) analyticsManagerProvider.get());
      return vm;
    }

    /**
     * Sets preferences, the user repository and analytics.
     */
    private TopicSelectionActivityVM injectTopicSelectionActivityVM2(
        TopicSelectionActivityVM instance) {
      TopicSelectionActivityVM_MembersInjector.injectPreferenceManager(instance, preferenceManagerProvider.get());
      TopicSelectionActivityVM_MembersInjector.injectUserRepository(instance, userDataRepositoryProvider.get());
      TopicSelectionActivityVM_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
      return instance;
    }

    /**
     * Thirty-two member calls: eight for the CardActivityViewModel base and twenty-four for this
     * view model. It runs five create methods; because createManualSyncJob makes its own
     * LocationHelper, one injection yields two LocationHelper objects and a new FcmRegistration,
     * ManualPollJob and card data manager.
     */
    private HomeActivityViewModel injectHomeActivityViewModel(HomeActivityViewModel model) {
      CardActivityViewModel_MembersInjector.injectAnalyticsManager(model, (AnalyticsManager) analyticsManagerProvider.get());
      CardActivityViewModel_MembersInjector.injectReadDataRepository(model, (ReadDataRepository) readDataRepositoryProvider.get());
      CardActivityViewModel_MembersInjector.injectNewsDataRepository(model, (NewsDataRepository) newsDataRepositoryProvider.get());
      CardActivityViewModel_MembersInjector.injectRelevancyDataRepository(model, (RelevancyDataRepository) relevancyDataRepositoryProvider.get());
      CardActivityViewModel_MembersInjector.injectUserDataRepository(model, (UserDataRepository) userDataRepositoryProvider.get());
      CardActivityViewModel_MembersInjector.injectRxBus(model, (RxBus) rxBusProvider.get());
      CardActivityViewModel_MembersInjector.injectTopAdsManager(model, (TopAdsManager) topAdsManagerProvider.get());
      CardActivityViewModel_MembersInjector.injectPreferenceManager(model, (PreferenceManager) preferenceManagerProvider.get());
      HomeActivityViewModel_MembersInjector.injectPreferenceManager(model, (PreferenceManager) preferenceManagerProvider.get());
      HomeActivityViewModel_MembersInjector.injectCustomCardDataRepository(model, (CustomCardDataRepository) customCardDataRepositoryProvider.get());
      HomeActivityViewModel_MembersInjector.injectFeedDataRepository(model, (FeedDataRepository) feedDataRepositoryProvider.get());
      HomeActivityViewModel_MembersInjector.injectGlobalDataRepository(model, (GlobalDataRepository) globalDataRepositoryProvider.get());
      HomeActivityViewModel_MembersInjector.injectSearchDataRepository(model, (SearchDataRepository) searchDataRepositoryProvider.get());
      HomeActivityViewModel_MembersInjector.injectNativeStoryDataRepository(model, (NativeStoryDataRepository) nativeStoryDataRepositoryProvider.get());
      HomeActivityViewModel_MembersInjector.injectNewsCardDataRepository(model, (NewsCardDataRepository) newsCardDataRepositoryProvider.get());
      HomeActivityViewModel_MembersInjector.injectNotificationDataRepository(model, (NotificationDataRepository) notificationDataRepositoryProvider.get());
      HomeActivityViewModel_MembersInjector.injectUserDataRepository(model, (UserDataRepository) userDataRepositoryProvider.get());
      HomeActivityViewModel_MembersInjector.injectOverlayDataRepository(model, (OverlayDataRepository) overlayDataRepositoryProvider.get());
      HomeActivityViewModel_MembersInjector.injectVendorDataRepository(model, (VendorDataRepository) vendorDataRepositoryProvider.get());
      // On first use, the MQTT manager get() also constructs the notification helper and its fetch
      // helper if nothing earlier did.
      HomeActivityViewModel_MembersInjector.injectMqttNotificationConnectionManager(model, (MqttNotificationConnectionManager) mqttNotificationConnectionManagerProvider.get());
      HomeActivityViewModel_MembersInjector.injectLiveScoreManager(model, (LiveScoreManager) liveScoreManagerProvider.get());
      HomeActivityViewModel_MembersInjector.injectStocksManager(model, (StocksManager) stocksManagerProvider.get());
      HomeActivityViewModel_MembersInjector.injectLocationHelper(model, createLocationHelper());
      HomeActivityViewModel_MembersInjector.injectNotificationHelper(model, (NotificationHelper) notificationHelperProvider.get());
      HomeActivityViewModel_MembersInjector.injectFcmRegistration(model, createFcmRegistration());
      HomeActivityViewModel_MembersInjector.injectRxBus(model, (RxBus) rxBusProvider.get());
      HomeActivityViewModel_MembersInjector.injectManualSyncJob(model, createManualSyncJob());
      HomeActivityViewModel_MembersInjector.injectManualPollJob(model, createManualPollJob());
      HomeActivityViewModel_MembersInjector.injectFullPageAdsManager(model, (FullPageAdsManager) fullPageAdsManagerProvider.get());
      HomeActivityViewModel_MembersInjector.injectStackAdsManager(model, (StackAdsManager) stackAdsManagerProvider.get());
      HomeActivityViewModel_MembersInjector.injectHomeFeedListenManager(model, (HomeFeedListenManager) homeFeedListenManagerProvider.get());
      HomeActivityViewModel_MembersInjector.injectHomeActivityCardDataManager(model, createHomeActivityCardDataManager());
      return model;
    }

    /**
     * Nine member calls. Preferences are set twice, once for CardActivity and once for
     * HomeActivity, with the same instance. In the shown code HomeActivity is the only receiver of
     * AdManager.
     */
    private HomeActivity injectHomeActivity(HomeActivity activity) {
      BaseJetpackActivity_MembersInjector.injectViewModelFactory(activity, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
      CardActivity_MembersInjector.injectPreferenceManager(activity, (PreferenceManager) preferenceManagerProvider.get());
      CardActivity_MembersInjector.injectHomeFeedListenManager(activity, (HomeFeedListenManager) homeFeedListenManagerProvider.get());
      HomeActivity_MembersInjector.injectPreferenceManager(activity, (PreferenceManager) preferenceManagerProvider.get());
      HomeActivity_MembersInjector.injectFcmRegistration(activity, createFcmRegistration());
      HomeActivity_MembersInjector.injectAdManager(activity, (AdManager) adManagerProvider.get());
      HomeActivity_MembersInjector.injectNotificationHelper(activity, (NotificationHelper) notificationHelperProvider.get());
      HomeActivity_MembersInjector.injectImageUtils(activity, (ImageUtils) imageUtilsProvider.get());
      HomeActivity_MembersInjector.injectTopStore(activity, (TopStore) topStoreProvider.get());
      return activity;
    }

    /**
     * The intent handler receives only the shared notification fetch helper.
     */
    private HomeActivityIntentHandler injectHomeActivityIntentHandler(HomeActivityIntentHandler handler) {
      HomeActivityIntentHandler_MembersInjector.injectNotificationFetchHelper(handler, (NotificationFetchHelper) notificationFetchHelperProvider.get());
      return handler;
    }

    /**
     * The activity gets only the view model factory; its view model comes from the class-keyed
     * map.
     */
    private CreateShortActivity injectCreateShortActivity(CreateShortActivity activity) {
      BaseJetpackActivity_MembersInjector.injectViewModelFactory(activity, viewModelFactoryProvider.get());
      return activity;
    }

    /**
     * Same pattern for the fragment base class: one view model factory member.
     */
    private CreateShortFragment injectCreateShortFragment(CreateShortFragment fragment) {
      BaseJetpackFragment_MembersInjector.injectViewModelFactory(fragment, viewModelFactoryProvider.get());
      return fragment;
    }

    /**
     * Only the view model factory is set; EditProfileActivityViewModel is built through the map
     * with analytics, preferences and the profile repository.
     */
    private EditProfileActivity injectEditProfileActivity(EditProfileActivity activity) {
      BaseJetpackActivity_MembersInjector.injectViewModelFactory(activity, viewModelFactoryProvider.get());
      return activity;
    }

    /**
     * Five members, all read through short copies, which is why each value is cast.
     */
    private OptionViewModel injectOptionViewModel2(OptionViewModel instance) {
      OptionViewModel_MembersInjector.injectAnalyticsManager(instance, (AnalyticsManager) analyticsManager.get());
      OptionViewModel_MembersInjector.injectPreferenceManager(instance, (PreferenceManager) preferenceManager.get());
      OptionViewModel_MembersInjector.injectUserRepository(instance, (UserDataRepository) userDataRepository.get());
      OptionViewModel_MembersInjector.injectVendorRepository(instance, (VendorDataRepository) vendorDataRepository.get());
      OptionViewModel_MembersInjector.injectRxBus(instance, (RxBus) rxBus.get());
      return instance;
    }

    /**
     * Sets preferences, the live score manager and analytics.
     */
    private LiveScoreViewModel injectLiveScoreViewModel2(LiveScoreViewModel instance) {
      LiveScoreViewModel_MembersInjector.injectPreferenceManager(instance, preferenceManagerProvider.get());
      LiveScoreViewModel_MembersInjector.injectLiveScoreManager(instance, liveScoreManagerProvider.get());
      LiveScoreViewModel_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
      return instance;
    }

    /**
     * Four members, with analytics under its third name.
     */
    private CategoryLiveScoreViewModel injectCategoryLiveScoreViewModel(CategoryLiveScoreViewModel model) {
      CategoryLiveScoreViewModel_MembersInjector.injectLiveScoreManager(model, liveScoreManagerProvider.get());
      CategoryLiveScoreViewModel_MembersInjector.injectPreferenceManager(model, preferenceManagerProvider.get());
      CategoryLiveScoreViewModel_MembersInjector.injectAnalyticsManager(model, provideAppAnalyticsManagerProvider.get());
      CategoryLiveScoreViewModel_MembersInjector.injectRxBus(model, rxBusProvider.get());
      return model;
    }

    /**
     * Fills the CardViewModel base, then analytics, the portfolio repository and the bus.
     */
    private PortfolioCardViewModel injectPortfolioCardViewModel2(PortfolioCardViewModel instance) {
      CardViewModel_MembersInjector.injectPreferenceManager(instance, preferenceManagerProvider.get());
      PortfolioCardViewModel_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
      // createPortfolioDataRepository() is called on each injection instead of through a provider
      // field, so every portfolio card triggers that call.
      PortfolioCardViewModel_MembersInjector.injectPortfolioDataRepository(instance, createPortfolioDataRepository());
      PortfolioCardViewModel_MembersInjector.injectRxBus(instance, rxBusProvider.get());
      return instance;
    }

    /**
     * Sets preferences and the live score API service directly, not through a manager.
     */
    private StocksLayoutVM injectStocksLayoutVM(StocksLayoutVM vm) {
      StocksLayoutVM_MembersInjector.injectPreferenceManager(vm, (PreferenceManager) preferenceManagerProvider.get());
      StocksLayoutVM_MembersInjector.injectApiService(vm, (LiveScoreApiService) liveScoreApiServiceProvider.get());
      return vm;
    }

    /**
     * Sets only preferences, through the short copy.
     */
    private CustomErrorViewModel injectCustomErrorViewModel2(CustomErrorViewModel instance) {
      CustomErrorViewModel_MembersInjector.injectPreferenceManager(instance, (PreferenceManager) preferenceManager.get());
      return instance;
    }

    /**
     * Sets only the view model factory; ProfileFeedFragmentViewModel is built through the map.
     */
    private ProfileFeedFragment injectProfileFeedFragment2(ProfileFeedFragment instance) {
      BaseJetpackFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }

    /**
     * Eight member calls. Preferences are set twice, once on the CardViewModel base and once as
     * the deck card's own member, with the same instance. The deck variants of both ads managers
     * are used, not the feed ones.
     */
    private DeckCardViewModel injectDeckCardViewModel(DeckCardViewModel instance) {
      CardViewModel_MembersInjector.injectPreferenceManager(instance, (PreferenceManager) preferenceManagerProvider.get());
      DeckCardViewModel_MembersInjector.injectRxBus(instance, (RxBus) rxBusProvider.get());
      DeckCardViewModel_MembersInjector.injectNewsRepository(instance, (NewsCardDataRepository) newsCardDataRepositoryProvider.get());
      DeckCardViewModel_MembersInjector.injectPreferences(instance, (PreferenceManager) preferenceManagerProvider.get());
      DeckCardViewModel_MembersInjector.injectAnalytics(instance, (AnalyticsManager) analyticsManagerProvider.get());
      DeckCardViewModel_MembersInjector.injectFullPageAdsManager(instance, (DeckFullPageAdsManager) deckFullPageAdsManagerProvider.get());
      DeckCardViewModel_MembersInjector.injectStackAdsManager(instance, (DeckStackAdsManager) deckStackAdsManagerProvider.get());
      // Resolved through createDeckFetchManager() on each injection rather than through a provider
      // field, so whether instances are shared depends on that method.
      DeckCardViewModel_MembersInjector.injectFetchManager(instance, createDeckFetchManager());
      return instance;
    }

    /**
     * Fills the CardViewModel base, then the user repository and analytics.
     */
    private StocksCardsViewVM injectStocksCardsViewVM(StocksCardsViewVM vm) {
      CardViewModel_MembersInjector.injectPreferenceManager(vm, (PreferenceManager) preferenceManagerProvider.get());
      StocksCardsViewVM_MembersInjector.injectUserDataRepository(vm, (UserDataRepository) userDataRepositoryProvider.get());
      StocksCardsViewVM_MembersInjector.injectAnalyticsManager(vm, (AnalyticsManager) analyticsManagerProvider.get());
      return vm;
    }

    /**
     * Seven members, all through short copies, including the like and config repositories.
     */
    private SocialActionViewModel injectSocialActionViewModel2(SocialActionViewModel instance) {
      SocialActionViewModel_MembersInjector.injectAnalytics(instance, (AnalyticsManager) analyticsManager.get());
      SocialActionViewModel_MembersInjector.injectPreferences(instance, (PreferenceManager) preferenceManager.get());
      SocialActionViewModel_MembersInjector.injectBookmarkRepository(instance, (BookmarkDataRepository) bookmarkDataRepository.get());
      SocialActionViewModel_MembersInjector.injectLikeRepository(instance, (LikeDataRepository) likeDataRepository.get());
      SocialActionViewModel_MembersInjector.injectConfigRepository(instance, (ConfigDataRepository) configDataRepository.get());
      SocialActionViewModel_MembersInjector.injectRelevancyRepository(instance, (RelevancyDataRepository) relevancyDataRepository.get());
      SocialActionViewModel_MembersInjector.injectImageUtils(instance, (ImageUtils) imageUtils.get());
      return instance;
    }

    /**
     * Fills only the eight CardActivityViewModel base members; the single card layer adds nothing.
     */
    private SingleCardActivityViewModel injectSingleCardActivityViewModel2(
        SingleCardActivityViewModel instance) {
      CardActivityViewModel_MembersInjector.injectAnalyticsManager(instance, (AnalyticsManager) analyticsManager.get());
      CardActivityViewModel_MembersInjector.injectReadDataRepository(instance, (ReadDataRepository) readDataRepository.get());
      CardActivityViewModel_MembersInjector.injectNewsDataRepository(instance, (NewsDataRepository) newsDataRepository.get());
      CardActivityViewModel_MembersInjector.injectRelevancyDataRepository(instance, (RelevancyDataRepository) relevancyDataRepository.get());
      CardActivityViewModel_MembersInjector.injectUserDataRepository(instance, (UserDataRepository) userDataRepository.get());
      CardActivityViewModel_MembersInjector.injectRxBus(instance, (RxBus) rxBus.get());
      CardActivityViewModel_MembersInjector.injectTopAdsManager(instance, (TopAdsManager) topAdsManager.get());
      CardActivityViewModel_MembersInjector.injectPreferenceManager(instance, (PreferenceManager) preferenceManager.get());
      return instance;
    }

    /**
     * The same three calls as the other card activities: view model factory, preferences and
     * listen manager.
     */
    private SingleCardActivity injectSingleCardActivity(SingleCardActivity activity) {
      BaseJetpackActivity_MembersInjector.injectViewModelFactory(activity, viewModelFactoryProvider.get());
      CardActivity_MembersInjector.injectPreferenceManager(activity, preferenceManagerProvider.get());
      CardActivity_MembersInjector.injectHomeFeedListenManager(activity, homeFeedListenManagerProvider.get());
      return activity;
    }

    /**
     * Sets only preferences on the news gallery model.
     */
    private NewsImageGalleryVM injectNewsImageGalleryVM2(NewsImageGalleryVM instance) {
      NewsImageGalleryVM_MembersInjector.injectPreferenceManager(instance, (PreferenceManager) preferenceManager.get());
      return instance;
    }

    /**
     * Sets the search repository and preferences through short copies.
     */
    private FeedToolbarViewModel injectFeedToolbarViewModel2(FeedToolbarViewModel instance) {
      FeedToolbarViewModel_MembersInjector.injectSearchDataRepository(instance, (SearchDataRepository) searchDataRepository.get());
      FeedToolbarViewModel_MembersInjector.injectPreferenceManager(instance, (PreferenceManager) preferenceManager.get());
      return instance;
    }

    /**
     * Sets preferences and ImageUtils.
     */
    private FeedToolbarAdapter injectFeedToolbarAdapter2(FeedToolbarAdapter instance) {
      FeedToolbarAdapter_MembersInjector.injectPreferenceManager(instance, (PreferenceManager) preferenceManager.get());
      FeedToolbarAdapter_MembersInjector.injectImageUtils(instance, (ImageUtils) imageUtils.get());
      return instance;
    }

    /**
     * Fills only the CardViewModel base member.
     */
    private FeedPersonalizedCardViewModel injectFeedPersonalizedCardViewModel2(
        FeedPersonalizedCardViewModel instance) {
      CardViewModel_MembersInjector.injectPreferenceManager(instance, (PreferenceManager) preferenceManager.get());
      return instance;
    }

    /**
     * Four members, all through short copies.
     */
    private FeedProgressBarVM injectFeedProgressBarVM2(FeedProgressBarVM instance) {
      FeedProgressBarVM_MembersInjector.injectReadDataRepository(instance, (ReadDataRepository) readDataRepository.get());
      FeedProgressBarVM_MembersInjector.injectPreferences(instance, (PreferenceManager) preferenceManager.get());
      FeedProgressBarVM_MembersInjector.injectAnalyticsManager(instance, (AnalyticsManager) analyticsManager.get());
      FeedProgressBarVM_MembersInjector.injectRxBus(instance, (RxBus) rxBus.get());
      return instance;
    }

    /**
     * Only the view model factory; CreateFeedbackActivityViewModel comes from the map with the
     * shared feedback repository.
     */
    private CreateFeedbackActivity injectCreateFeedbackActivity(CreateFeedbackActivity activity) {
      BaseJetpackActivity_MembersInjector.injectViewModelFactory(activity, viewModelFactoryProvider.get());
      return activity;
    }

    /**
     * Sets preferences on the base and again through injectPreferenceManager7 on the subclass,
     * with the same instance in both.
     */
    private FeedNotificationPermissionCardViewModel injectFeedNotificationPermissionCardViewModel2(
        FeedNotificationPermissionCardViewModel instance) {
      CardViewModel_MembersInjector.injectPreferenceManager(instance, (PreferenceManager) preferenceManager.get());
      FeedNotificationPermissionCardViewModel_MembersInjector.injectPreferenceManager7(instance, (PreferenceManager) preferenceManager.get());
      return instance;
    }

    /**
     * Fills the base preferences and the card's analytics.
     */
    private VideoNewsCardViewModel injectVideoNewsCardViewModel(VideoNewsCardViewModel instance) {
      CardViewModel_MembersInjector.injectPreferenceManager(instance, (PreferenceManager) preferenceManagerProvider.get());
      VideoNewsCardViewModel_MembersInjector.injectAnalytics(instance, (AnalyticsManager) analyticsManagerProvider.get());
      return instance;
    }

    /**
     * Sets preferences, analytics and ImageUtils.
     */
    private MultiVideoPlayerViewModel injectMultiVideoPlayerViewModel(MultiVideoPlayerViewModel model) {
      MultiVideoPlayerViewModel_MembersInjector.injectPreferenceManager(model, (PreferenceManager) preferenceManagerProvider.get());
      MultiVideoPlayerViewModel_MembersInjector.injectAnalyticsManager(model, (AnalyticsManager) analyticsManagerProvider.get());
      MultiVideoPlayerViewModel_MembersInjector.injectImageUtils(model, (ImageUtils) imageUtilsProvider.get());
      return model;
    }

    /**
     * Five members. The multi-video repository was assigned in initViewModelProviders, so this
     * injection must run after construction.
     */
    private MultiVideoCardViewModel injectMultiVideoCardViewModel(MultiVideoCardViewModel model) {
      CardViewModel_MembersInjector.injectPreferenceManager(model, (PreferenceManager) preferenceManagerProvider.get());
      MultiVideoCardViewModel_MembersInjector.injectSearchDataRepository(model, (SearchDataRepository) searchDataRepositoryProvider.get());
      MultiVideoCardViewModel_MembersInjector.injectFeedDataRepository(model, (FeedDataRepository) feedDataRepositoryProvider.get());
      MultiVideoCardViewModel_MembersInjector.injectMultiVideoDataRepository(model, (MultiVideoDataRepository) multiVideoDataRepositoryProvider.get());
      MultiVideoCardViewModel_MembersInjector.injectAnalyticsManager(model, (AnalyticsManager) analyticsManagerProvider.get());
      return model;
    }

    /**
     * Sets analytics and preferences.
     */
    private VideoPlayerActivityViewModel injectVideoPlayerActivityViewModel(
        VideoPlayerActivityViewModel instance) {
      VideoPlayerActivityViewModel_MembersInjector.injectAnalytics(instance, (AnalyticsManager) analyticsManagerProvider.get());
      VideoPlayerActivityViewModel_MembersInjector.injectPreferences(instance, (PreferenceManager) preferenceManagerProvider.get());
      return instance;
    }

    /**
     * Sets preferences through the short copy and analytics through the typed provider.
     */
    private YoutubeViewModel injectYoutubeViewModel2(YoutubeViewModel instance) {
      YoutubeViewModel_MembersInjector.injectPreferenceManager(instance, (PreferenceManager) preferenceManager.get());
      YoutubeViewModel_MembersInjector.injectAnalyticsManager(instance, (AnalyticsManager) analyticsManagerProvider.get());
      return instance;
    }

    /**
     * Same two members as the YouTube model, in the opposite order.
     */
    private YoutubeNativeViewModel injectYoutubeNativeViewModel2(YoutubeNativeViewModel instance) {
      YoutubeNativeViewModel_MembersInjector.injectAnalyticsManager(instance, (AnalyticsManager) analyticsManagerProvider.get());
      YoutubeNativeViewModel_MembersInjector.injectPreferenceManager(instance, (PreferenceManager) preferenceManager.get());
      return instance;
    }

    /**
     * Six members. The okHttpClientProvider read gives the image client, not the API client.
     */
    private NativeMagazineCardViewModel injectNativeMagazineCardViewModel(
        NativeMagazineCardViewModel instance) {
      CardViewModel_MembersInjector.injectPreferenceManager(instance, (PreferenceManager) preferenceManagerProvider.get());
      NativeMagazineCardViewModel_MembersInjector.injectNativeMagazineDataRepository(instance, (NativeMagazineDataRepository) nativeMagazineDataRepositoryProvider.get());
      NativeMagazineCardViewModel_MembersInjector.injectNewsDataRepository(instance, (NewsDataRepository) newsDataRepositoryProvider.get());
      NativeMagazineCardViewModel_MembersInjector.injectAnalyticsManager(instance, (AnalyticsManager) analyticsManagerProvider.get());
      NativeMagazineCardViewModel_MembersInjector.injectOkHttpClient(instance, (OkHttpClient) okHttpClientProvider.get());
      NativeMagazineCardViewModel_MembersInjector.injectRxBus(instance, (RxBus) rxBusProvider.get());
      return instance;
    }

    /**
     * Each payment status view model gets only analytics.
     */
    private PaymentPendingViewVM injectPaymentPendingViewVM(PaymentPendingViewVM vm) {
      PaymentPendingViewVM_MembersInjector.injectAnalyticsManager(vm, (AnalyticsManager) analyticsManagerProvider.get());
      return vm;
    }

    /**
     * Receives only analytics, like the pending and failed views.
     */
    private PaymentSuccessViewVM injectPaymentSuccessViewVM(PaymentSuccessViewVM vm) {
      PaymentSuccessViewVM_MembersInjector.injectAnalyticsManager(vm, (AnalyticsManager) analyticsManagerProvider.get());
      return vm;
    }

    /**
     * Receives only analytics.
     */
    private PaymentFailedViewVM injectPaymentFailedViewVM(PaymentFailedViewVM vm) {
      PaymentFailedViewVM_MembersInjector.injectAnalyticsManager(vm, (AnalyticsManager) analyticsManagerProvider.get());
      return vm;
    }

    /**
     * The plans view gets only analytics, with no payment repository.
     */
    private PaymentPlansViewVM injectPaymentPlansViewVM(PaymentPlansViewVM vm) {
      PaymentPlansViewVM_MembersInjector.injectAnalyticsManager(vm, (AnalyticsManager) analyticsManagerProvider.get());
      return vm;
    }

    /**
     * Fills the base preferences, then analytics and the deck repository.
     */
    private Deck6CoverCardViewVM injectDeck6CoverCardViewVM2(Deck6CoverCardViewVM instance) {
      CardViewModel_MembersInjector.injectPreferenceManager(instance, preferenceManagerProvider.get());
      Deck6CoverCardViewVM_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
      Deck6CoverCardViewVM_MembersInjector.injectDeckDataRepository(instance, deckDataRepositoryProvider.get());
      return instance;
    }

    /**
     * Sets the overlay repository and analytics.
     */
    private ImageOverlayViewModel injectImageOverlayViewModel2(ImageOverlayViewModel instance) {
      ImageOverlayViewModel_MembersInjector.injectOverlayDataRepository(instance, overlayDataRepositoryProvider.get());
      ImageOverlayViewModel_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
      return instance;
    }

    /**
     * Three members, with analytics read under provideAppAnalyticsManagerProvider.
     */
    private DiscussionCardViewModel injectDiscussionCardViewModel(DiscussionCardViewModel model) {
      CardViewModel_MembersInjector.injectPreferenceManager(model, preferenceManagerProvider.get());
      DiscussionCardViewModel_MembersInjector.injectProfileDataRepository(model, profileDataRepositoryProvider.get());
      DiscussionCardViewModel_MembersInjector.injectAnalyticsManager(model, provideAppAnalyticsManagerProvider.get());
      return model;
    }

    /**
     * Sets preferences and analytics.
     */
    private QuickArticlePugmarkFragmentVM injectQuickArticlePugmarkFragmentVM(QuickArticlePugmarkFragmentVM vm) {
      QuickArticlePugmarkFragmentVM_MembersInjector.injectPreferenceManager(vm, (PreferenceManager) preferenceManagerProvider.get());
      QuickArticlePugmarkFragmentVM_MembersInjector.injectAnalyticsManager(vm, (AnalyticsManager) analyticsManagerProvider.get());
      return vm;
    }

    /**
     * Fills the base preferences, then analytics and the payment repository assigned in
     * initRemainingProviders.
     */
    private SubscriptionCardViewVM injectSubscriptionCardViewVM2(SubscriptionCardViewVM instance) {
      CardViewModel_MembersInjector.injectPreferenceManager(instance, preferenceManagerProvider.get());
      SubscriptionCardViewVM_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
      SubscriptionCardViewVM_MembersInjector.injectPaymentDataRepository(instance, paymentDataRepositoryProvider.get());
      return instance;
    }

    /**
     * Four members. The payment and feedback repositories are read through short copies, so both
     * depend on initializeExtraProviders.
     */
    private CancellationFeedbackCardViewVM injectCancellationFeedbackCardViewVM2(
        CancellationFeedbackCardViewVM instance) {
      CardViewModel_MembersInjector.injectPreferenceManager(instance, (PreferenceManager) preferenceManager.get());
      CancellationFeedbackCardViewVM_MembersInjector.injectAnalyticsManager(instance, (AnalyticsManager) analyticsManagerProvider.get());
      CancellationFeedbackCardViewVM_MembersInjector.injectPaymentDataRepository(instance, (PaymentDataRepository) paymentDataRepository.get());
      CancellationFeedbackCardViewVM_MembersInjector.injectFeedbackDataRepository(instance, (FeedbackDataRepository) feedbackDataRepository.get());
      return instance;
    }

    /**
     * Sets preferences and the live score API service.
     */
    private CoviselfViewModel injectCoviselfViewModel(CoviselfViewModel model) {
      CoviselfViewModel_MembersInjector.injectPreferenceManager(model, preferenceManagerProvider.get());
      CoviselfViewModel_MembersInjector.injectLiveScoreApiService(model, liveScoreApiServiceProvider.get());
      return model;
    }

    /**
     * Sets the user repository, analytics and preferences.
     */
    private StocksBottomButtonViewVM injectStocksBottomButtonViewVM(StocksBottomButtonViewVM vm) {
      StocksBottomButtonViewVM_MembersInjector.injectUserDataRepository(vm, (UserDataRepository) userDataRepositoryProvider.get());
      StocksBottomButtonViewVM_MembersInjector.injectAnalyticsManager(vm, (AnalyticsManager) analyticsManagerProvider.get());
      StocksBottomButtonViewVM_MembersInjector.injectPreferenceManager(vm, (PreferenceManager) preferenceManagerProvider.get());
      return vm;
    }

    /**
     * Four members, including the payment repository through its typed field.
     */
    private PaymentCardViewVM injectPaymentCardViewVM(PaymentCardViewVM vm) {
      CardViewModel_MembersInjector.injectPreferenceManager(vm, (PreferenceManager) preferenceManagerProvider.get());
      PaymentCardViewVM_MembersInjector.injectRxBus(vm, (RxBus) rxBusProvider.get());
      PaymentCardViewVM_MembersInjector.injectAnalyticsManager(vm, (AnalyticsManager) analyticsManagerProvider.get());
      PaymentCardViewVM_MembersInjector.injectPaymentDataRepository(vm, (PaymentDataRepository) paymentDataRepositoryProvider.get());
      return vm;
    }

    /**
     * The same three activity members as the other card activities.
     */
    private PaymentCardActivity injectPaymentCardActivity(PaymentCardActivity activity) {
      BaseJetpackActivity_MembersInjector.injectViewModelFactory(activity, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
      CardActivity_MembersInjector.injectPreferenceManager(activity, (PreferenceManager) preferenceManagerProvider.get());
      CardActivity_MembersInjector.injectHomeFeedListenManager(activity, (HomeFeedListenManager) homeFeedListenManagerProvider.get());
      return activity;
    }

    /**
     * Fills the base preferences and analytics only, with no deck repository, unlike the deck 5,
     * 6, 7 and 9 cover models.
     */
    private Deck4CoverCardViewVM injectDeck4CoverCardViewVM2(Deck4CoverCardViewVM instance) {
      CardViewModel_MembersInjector.injectPreferenceManager(instance, preferenceManagerProvider.get());
      Deck4CoverCardViewVM_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
      return instance;
    }

    /**
     * Fills preferences, analytics and the deck repository.
     */
    private Deck5CoverCardViewVM injectDeck5CoverCardViewVM2(Deck5CoverCardViewVM instance) {
      CardViewModel_MembersInjector.injectPreferenceManager(instance, preferenceManagerProvider.get());
      Deck5CoverCardViewVM_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
      Deck5CoverCardViewVM_MembersInjector.injectDeckDataRepository(instance, deckDataRepositoryProvider.get());
      return instance;
    }

    /**
     * Four members: the deck 7 cover also gets the read repository.
     */
    private Deck7CoverCardViewVM injectDeck7CoverCardViewVM2(Deck7CoverCardViewVM instance) {
      CardViewModel_MembersInjector.injectPreferenceManager(instance, preferenceManagerProvider.get());
      Deck7CoverCardViewVM_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
      Deck7CoverCardViewVM_MembersInjector.injectDeckDataRepository(instance, deckDataRepositoryProvider.get());
      Deck7CoverCardViewVM_MembersInjector.injectReadDataRepository(instance, readDataRepositoryProvider.get());
      return instance;
    }

    /**
     * Fills preferences and analytics only.
     */
    private Deck8CoverCardViewVM injectDeck8CoverCardViewVM(Deck8CoverCardViewVM vm) {
      CardViewModel_MembersInjector.injectPreferenceManager(vm, (PreferenceManager) preferenceManagerProvider.get());
      Deck8CoverCardViewVM_MembersInjector.injectAnalyticsManager(vm, (AnalyticsManager) analyticsManagerProvider.get());
      return vm;
    }

    /**
     * Fills preferences, analytics and the deck repository.
     */
    private Deck9CoverCardViewVM injectDeck9CoverCardViewVM(Deck9CoverCardViewVM vm) {
      CardViewModel_MembersInjector.injectPreferenceManager(vm, (PreferenceManager) preferenceManagerProvider.get());
      Deck9CoverCardViewVM_MembersInjector.injectAnalyticsManager(vm, (AnalyticsManager) analyticsManagerProvider.get());
      Deck9CoverCardViewVM_MembersInjector.injectDeckDataRepository(vm, (DeckDataRepository) deckDataRepositoryProvider.get());
      return vm;
    }

    /**
     * Three members through short copies, including the stocks manager.
     */
    private StocksBottomBarViewVM injectStocksBottomBarViewVM2(StocksBottomBarViewVM instance) {
      StocksBottomBarViewVM_MembersInjector.injectStocksManager(instance, (StocksManager) stocksManager.get());
      StocksBottomBarViewVM_MembersInjector.injectAnalyticsManager(instance, (AnalyticsManager) analyticsManager.get());
      StocksBottomBarViewVM_MembersInjector.injectPreferenceManager(instance, (PreferenceManager) preferenceManager.get());
      return instance;
    }

    /**
     * Fills only the CardViewModel base member.
     */
    private DoneCardViewModel injectDoneCardViewModel(DoneCardViewModel model) {
      CardViewModel_MembersInjector.injectPreferenceManager(model, preferenceManagerProvider.get());
      return model;
    }

    /**
     * Sets ImageUtils and preferences.
     */
    private TrendingTopicViewModel injectTrendingTopicViewModel2(TrendingTopicViewModel instance) {
      TrendingTopicViewModel_MembersInjector.injectImageUtils(instance, imageUtilsProvider.get());
      TrendingTopicViewModel_MembersInjector.injectPreferenceManager(instance, preferenceManagerProvider.get());
      return instance;
    }

    /**
     * Seven members, including the payment and news-card repositories.
     */
    private TopicHomeCardViewModel injectTopicHomeCardViewModel2(TopicHomeCardViewModel instance) {
      CardViewModel_MembersInjector.injectPreferenceManager(instance, preferenceManagerProvider.get());
      TopicHomeCardViewModel_MembersInjector.injectSearchDataRepository(instance, searchDataRepositoryProvider.get());
      TopicHomeCardViewModel_MembersInjector.injectFeedDataRepository(instance, feedDataRepositoryProvider.get());
      TopicHomeCardViewModel_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
      TopicHomeCardViewModel_MembersInjector.injectRxBus(instance, rxBusProvider.get());
      TopicHomeCardViewModel_MembersInjector.injectPaymentDataRepository(instance, paymentDataRepositoryProvider.get());
      TopicHomeCardViewModel_MembersInjector.injectNewsCardDataRepository(instance, newsCardDataRepositoryProvider.get());
      return instance;
    }

    /**
     * Only analytics is set on the view holder.
     */
    private TopicHomeCardItemViewHolder injectTopicHomeCardItemViewHolder2(
        TopicHomeCardItemViewHolder instance) {
      TopicHomeCardItemViewHolder_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
      return instance;
    }

    /**
     * Four members: preferences, the search and user repositories, and analytics.
     */
    private SubTopicsHomeCardViewModel injectSubTopicsHomeCardViewModel(SubTopicsHomeCardViewModel model) {
      CardViewModel_MembersInjector.injectPreferenceManager(model, (PreferenceManager) preferenceManagerProvider.get());
      SubTopicsHomeCardViewModel_MembersInjector.injectSearchDataRepository(model, (SearchDataRepository) searchDataRepositoryProvider.get());
      SubTopicsHomeCardViewModel_MembersInjector.injectUserDataRepository(model, (UserDataRepository) userDataRepositoryProvider.get());
      SubTopicsHomeCardViewModel_MembersInjector.injectAnalyticsManager(model, (AnalyticsManager) analyticsManagerProvider.get());
      return model;
    }

    /**
     * Five members through short copies, including the shared Gson.
     */
    private CustomCardViewJSInterface injectCustomCardViewJSInterface2(
        CustomCardViewJSInterface instance) {
      CustomCardViewJSInterface_MembersInjector.injectPreferenceManager(instance, (PreferenceManager) preferenceManager.get());
      CustomCardViewJSInterface_MembersInjector.injectAnalyticsManager(instance, (AnalyticsManager) analyticsManager.get());
      CustomCardViewJSInterface_MembersInjector.injectHomeFeedListenManager(instance, (HomeFeedListenManager) homeFeedListenManager.get());
      CustomCardViewJSInterface_MembersInjector.injectGson(instance, (Gson) gson.get());
      CustomCardViewJSInterface_MembersInjector.injectRxBus(instance, (RxBus) rxBus.get());
      return instance;
    }

    /**
     * The three card activity members, read through the short copies viewModelFactory,
     * preferenceManager and homeFeedListenManager.
     */
    private CustomCardActivity injectCustomCardActivity2(CustomCardActivity instance) {
      BaseJetpackActivity_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) viewModelFactory.get());
      CardActivity_MembersInjector.injectPreferenceManager(instance, (PreferenceManager) preferenceManager.get());
      CardActivity_MembersInjector.injectHomeFeedListenManager(instance, (HomeFeedListenManager) homeFeedListenManager.get());
      return instance;
    }

    /**
     * Ten calls: the eight CardActivityViewModel base members, then analytics and the bus again
     * for the custom card layer, with the same instances.
     */
    private CustomCardActivityViewModel injectCustomCardActivityViewModel2(
        CustomCardActivityViewModel instance) {
      CardActivityViewModel_MembersInjector.injectAnalyticsManager(instance, (AnalyticsManager) analyticsManager.get());
      CardActivityViewModel_MembersInjector.injectReadDataRepository(instance, (ReadDataRepository) readDataRepository.get());
      CardActivityViewModel_MembersInjector.injectNewsDataRepository(instance, (NewsDataRepository) newsDataRepository.get());
      CardActivityViewModel_MembersInjector.injectRelevancyDataRepository(instance, (RelevancyDataRepository) relevancyDataRepository.get());
      CardActivityViewModel_MembersInjector.injectUserDataRepository(instance, (UserDataRepository) userDataRepository.get());
      CardActivityViewModel_MembersInjector.injectRxBus(instance, (RxBus) rxBus.get());
      CardActivityViewModel_MembersInjector.injectTopAdsManager(instance, (TopAdsManager) topAdsManager.get());
      CardActivityViewModel_MembersInjector.injectPreferenceManager(instance, (PreferenceManager) preferenceManager.get());
      CustomCardActivityViewModel_MembersInjector.injectAnalyticsManager(instance, (AnalyticsManager) analyticsManager.get());
      CustomCardActivityViewModel_MembersInjector.injectRxBus(instance, (RxBus) rxBus.get());
      return instance;
    }

    /**
     * Sets preferences, analytics and the deck repository.
     */
    private Deck4and6IntroCardViewModel injectDeck4and6IntroCardViewModel2(
        Deck4and6IntroCardViewModel instance) {
      Deck4and6IntroCardViewModel_MembersInjector.injectPreferenceManager(instance, preferenceManagerProvider.get());
      Deck4and6IntroCardViewModel_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
      Deck4and6IntroCardViewModel_MembersInjector.injectDeckDataRepository(instance, deckDataRepositoryProvider.get());
      return instance;
    }

    /**
     * The same three members as the deck 4 and 6 intro model.
     */
    private Deck5IntroCardViewModel injectDeck5IntroCardViewModel2(Deck5IntroCardViewModel instance) {
      Deck5IntroCardViewModel_MembersInjector.injectPreferenceManager(instance, preferenceManagerProvider.get());
      Deck5IntroCardViewModel_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
      Deck5IntroCardViewModel_MembersInjector.injectDeckDataRepository(instance, deckDataRepositoryProvider.get());
      return instance;
    }

    /**
     * Sets preferences, analytics and the deck repository.
     */
    private Deck7IntroCardViewModel injectDeck7IntroCardViewModel2(Deck7IntroCardViewModel instance) {
      Deck7IntroCardViewModel_MembersInjector.injectPreferenceManager(instance, preferenceManagerProvider.get());
      Deck7IntroCardViewModel_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
      Deck7IntroCardViewModel_MembersInjector.injectDeckDataRepository(instance, deckDataRepositoryProvider.get());
      return instance;
    }

    /**
     * The same three members, read with casts.
     */
    private Deck9IntroCardViewModel injectDeck9IntroCardViewModel(Deck9IntroCardViewModel model) {
      Deck9IntroCardViewModel_MembersInjector.injectPreferenceManager(model, (PreferenceManager) preferenceManagerProvider.get());
      Deck9IntroCardViewModel_MembersInjector.injectAnalyticsManager(model, (AnalyticsManager) analyticsManagerProvider.get());
      Deck9IntroCardViewModel_MembersInjector.injectDeckDataRepository(model, (DeckDataRepository) deckDataRepositoryProvider.get());
      return model;
    }

    /**
     * Three members, with analytics under its third name.
     */
    private DeckViewVM injectDeckViewVM(DeckViewVM vm) {
      DeckViewVM_MembersInjector.injectPreferenceManager(vm, preferenceManagerProvider.get());
      DeckViewVM_MembersInjector.injectDeckDataRepository(vm, deckDataRepositoryProvider.get());
      DeckViewVM_MembersInjector.injectAnalyticsManager(vm, provideAppAnalyticsManagerProvider.get());
      return vm;
    }

    /**
     * Sixteen calls: eight base members and eight deck activity members. The bus and preferences
     * are set in both layers, and a new DeckFetchManager is created for each injection.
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
      DeckCardActivityViewModel_MembersInjector.injectDeckFetchManager(model, createDeckFetchManager());
      DeckCardActivityViewModel_MembersInjector.injectAuthLoginResultCallbackFactory(model, (AuthLoginResultCallbackFactory) authLoginResultCallbackFactoryProvider.get());
      return model;
    }

    /**
     * The same three activity members as the other card activities.
     */
    private DeckCardActivity injectDeckCardActivity(DeckCardActivity activity) {
      BaseJetpackActivity_MembersInjector.injectViewModelFactory(activity, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
      CardActivity_MembersInjector.injectPreferenceManager(activity, (PreferenceManager) preferenceManagerProvider.get());
      CardActivity_MembersInjector.injectHomeFeedListenManager(activity, (HomeFeedListenManager) homeFeedListenManagerProvider.get());
      return activity;
    }

    /**
     * Fills only the CardViewModel base member.
     */
    private DeckContentCardViewModel injectDeckContentCardViewModel(
        DeckContentCardViewModel instance) {
      CardViewModel_MembersInjector.injectPreferenceManager(instance, (PreferenceManager) preferenceManagerProvider.get());
      return instance;
    }

    /**
     * Only the view model factory; the feedback info view model comes from the map.
     */
    private FeedbackInfoActivity injectFeedbackInfoActivity(FeedbackInfoActivity activity) {
      BaseJetpackActivity_MembersInjector.injectViewModelFactory(activity, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
      return activity;
    }

        /**
         * Four members, including the news-card and deck repositories.
         */
        private DeckExploreMoreCardViewModel injectDeckExploreMoreCardViewModel2(DeckExploreMoreCardViewModel model) {
            CardViewModel_MembersInjector.injectPreferenceManager(model, (PreferenceManager) preferenceManagerProvider.get());
            DeckExploreMoreCardViewModel_MembersInjector.injectNewsCardRepository(model, (NewsCardDataRepository) newsCardDataRepositoryProvider.get());
            DeckExploreMoreCardViewModel_MembersInjector.injectDeckRepository(model, (DeckDataRepository) deckDataRepositoryProvider.get());
            DeckExploreMoreCardViewModel_MembersInjector.injectAnalyticsManager(model, (AnalyticsManager) analyticsManagerProvider.get());
            return model;
        }

        /**
         * Four members, including the deck and user repositories.
         */
        private DeckExploreMoreCardView3VM injectDeckExploreMoreCardView3VM(DeckExploreMoreCardView3VM vm) {
            CardViewModel_MembersInjector.injectPreferenceManager(vm, (PreferenceManager) preferenceManagerProvider.get());
            DeckExploreMoreCardView3VM_MembersInjector.injectAnalyticsManager(vm, (AnalyticsManager) analyticsManagerProvider.get());
            DeckExploreMoreCardView3VM_MembersInjector.injectDeckDataRepository(vm, (DeckDataRepository) deckDataRepositoryProvider.get());
            DeckExploreMoreCardView3VM_MembersInjector.injectUserDataRepository(vm, (UserDataRepository) userDataRepositoryProvider.get());
            return vm;
        }

    /**
     * Three members, mixing short copies with analyticsManagerProvider.
     */
    private DeckItemCoverCardViewModel injectDeckItemCoverCardViewModel3(
        DeckItemCoverCardViewModel instance) {
      CardViewModel_MembersInjector.injectPreferenceManager(instance, (PreferenceManager) preferenceManager.get());
      DeckItemCoverCardViewModel_MembersInjector.injectRxBus(instance, (RxBus) rxBus.get());
      DeckItemCoverCardViewModel_MembersInjector.injectAnalyticsManager(instance, (AnalyticsManager) analyticsManagerProvider.get());
      return instance;
    }

    /**
     * Six members. It reads Gson through gsonProvider but ImageUtils through its short copy, and
     * makes a new DeckFetchManager.
     */
    private DeckItemCoverCardViewModel2 injectDeckItemCoverCardViewModel22(
        DeckItemCoverCardViewModel2 instance) {
      CardViewModel_MembersInjector.injectPreferenceManager(instance, (PreferenceManager) preferenceManager.get());
      DeckItemCoverCardViewModel2_MembersInjector.injectRxBus(instance, (RxBus) rxBus.get());
      DeckItemCoverCardViewModel2_MembersInjector.injectGson(instance, (Gson) gsonProvider.get());
      DeckItemCoverCardViewModel2_MembersInjector.injectImageUtils(instance, (ImageUtils) imageUtils.get());
      DeckItemCoverCardViewModel2_MembersInjector.injectAnalyticsManager(instance, (AnalyticsManager) analyticsManagerProvider.get());
      DeckItemCoverCardViewModel2_MembersInjector.injectDeckFetchManager(instance, createDeckFetchManager());
      return instance;
    }

    /**
     * Fills preferences and analytics only.
     */
    private DeckItemCoverCardView3VM injectDeckItemCoverCardView3VM2(
        DeckItemCoverCardView3VM instance) {
      CardViewModel_MembersInjector.injectPreferenceManager(instance, (PreferenceManager) preferenceManager.get());
      DeckItemCoverCardView3VM_MembersInjector.injectAnalyticsManager(instance, (AnalyticsManager) analyticsManagerProvider.get());
      return instance;
    }

        /**
         * Fills preferences and analytics only.
         */
        private DeckExploreMoreCard2ViewModel injectDeckExploreMoreCard2ViewModel(DeckExploreMoreCard2ViewModel model) {
            CardViewModel_MembersInjector.injectPreferenceManager(model, (PreferenceManager) preferenceManagerProvider.get());
            DeckExploreMoreCard2ViewModel_MembersInjector.injectAnalyticsManager(model, (AnalyticsManager) analyticsManagerProvider.get());
            return model;
        }

    /**
     * Two members, with analytics under its third name.
     */
    private DeckItemFinishedCardViewModel injectDeckItemFinishedCardViewModel(DeckItemFinishedCardViewModel model) {
      CardViewModel_MembersInjector.injectPreferenceManager(model, preferenceManagerProvider.get());
      DeckItemFinishedCardViewModel_MembersInjector.injectAnalyticsManager(model, provideAppAnalyticsManagerProvider.get());
      return model;
    }

    /**
     * Fills preferences and analytics only.
     */
    private DeckFinishedCardView2ViewModel injectDeckFinishedCardView2ViewModel2(
        DeckFinishedCardView2ViewModel instance) {
      CardViewModel_MembersInjector.injectPreferenceManager(instance, (PreferenceManager) preferenceManager.get());
      DeckFinishedCardView2ViewModel_MembersInjector.injectAnalyticsManager(instance, (AnalyticsManager) analyticsManagerProvider.get());
      return instance;
    }

    /**
     * Seven members through short copies, including the spaces, deck, read and payment
     * repositories.
     */
    private SpacesCardViewVM injectSpacesCardViewVM2(SpacesCardViewVM instance) {
      CardViewModel_MembersInjector.injectPreferenceManager(instance, (PreferenceManager) preferenceManager.get());
      SpacesCardViewVM_MembersInjector.injectAnalyticsManager(instance, (AnalyticsManager) analyticsManager.get());
      SpacesCardViewVM_MembersInjector.injectSpacesDataRepository(instance, (SpacesDataRepository) spacesDataRepository.get());
      SpacesCardViewVM_MembersInjector.injectDeckDataRepository(instance, (DeckDataRepository) deckDataRepository.get());
      SpacesCardViewVM_MembersInjector.injectReadDataRepository(instance, (ReadDataRepository) readDataRepository.get());
      SpacesCardViewVM_MembersInjector.injectImageUtils(instance, (ImageUtils) imageUtils.get());
      SpacesCardViewVM_MembersInjector.injectPaymentDataRepository(instance, (PaymentDataRepository) paymentDataRepository.get());
      return instance;
    }

    /**
     * Sets preferences, analytics and the deck repository.
     */
    private SpacesDigestDeckExploreCardViewVM injectSpacesDigestDeckExploreCardViewVM2(
        SpacesDigestDeckExploreCardViewVM instance) {
      CardViewModel_MembersInjector.injectPreferenceManager(instance, (PreferenceManager) preferenceManager.get());
      SpacesDigestDeckExploreCardViewVM_MembersInjector.injectAnalyticsManager(instance, (AnalyticsManager) analyticsManager.get());
      SpacesDigestDeckExploreCardViewVM_MembersInjector.injectDeckDataRepository(instance, (DeckDataRepository) deckDataRepository.get());
      return instance;
    }

    /**
     * The same three members as the digest deck explore card.
     */
    private SpacesCuratedPicksExploreCardViewVM injectSpacesCuratedPicksExploreCardViewVM2(
        SpacesCuratedPicksExploreCardViewVM instance) {
      CardViewModel_MembersInjector.injectPreferenceManager(instance, (PreferenceManager) preferenceManager.get());
      SpacesCuratedPicksExploreCardViewVM_MembersInjector.injectAnalyticsManager(instance, (AnalyticsManager) analyticsManager.get());
      SpacesCuratedPicksExploreCardViewVM_MembersInjector.injectDeckDataRepository(instance, (DeckDataRepository) deckDataRepository.get());
      return instance;
    }

    /**
     * Six members. It receives both the feed and the deck stack ads managers, which are separate
     * instances.
     */
    private AdViewModel injectAdViewModel2(AdViewModel instance) {
      AdViewModel_MembersInjector.injectAnalyticsManager(instance, (AnalyticsManager) analyticsManagerProvider.get());
      AdViewModel_MembersInjector.injectPreferenceManager(instance, (PreferenceManager) preferenceManager.get());
      AdViewModel_MembersInjector.injectStackAdsManager(instance, (StackAdsManager) stackAdsManagerProvider.get());
      AdViewModel_MembersInjector.injectDeckStackAdsManager(instance, (DeckStackAdsManager) deckStackAdsManagerProvider.get());
      AdViewModel_MembersInjector.injectLiveScoreManager(instance, (LiveScoreManager) liveScoreManager.get());
      AdViewModel_MembersInjector.injectImageUtils(instance, (ImageUtils) imageUtils.get());
      return instance;
    }

        /**
         * Fills only the CardViewModel base member.
         */
        private AdCardViewModel injectAdCardViewModel(AdCardViewModel model) {
            CardViewModel_MembersInjector.injectPreferenceManager(model, (PreferenceManager) preferenceManagerProvider.get());
            return model;
        }

    /**
     * Sets the top ads manager and analytics.
     */
    private TopAdViewModel injectTopAdViewModel2(TopAdViewModel instance) {
      TopAdViewModel_MembersInjector.injectTopAdsManager(instance, topAdsManagerProvider.get());
      TopAdViewModel_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
      return instance;
    }

    /**
     * Only analytics is set.
     */
    private BottomBarAdSlideFragmentVM injectBottomBarAdSlideFragmentVM2(
        BottomBarAdSlideFragmentVM instance) {
      BottomBarAdSlideFragmentVM_MembersInjector.injectAnalyticsManager(instance, (AnalyticsManager) analyticsManagerProvider.get());
      return instance;
    }

    /**
     * Fills only the CardViewModel base member.
     */
    private DFPAdCardViewModel injectDFPAdCardViewModel2(DFPAdCardViewModel instance) {
      CardViewModel_MembersInjector.injectPreferenceManager(instance, (PreferenceManager) preferenceManager.get());
      return instance;
    }

    /**
     * Fills only the base preferences.
     */
    private DFPVideoCardViewModel injectDFPVideoCardViewModel2(DFPVideoCardViewModel instance) {
      CardViewModel_MembersInjector.injectPreferenceManager(instance, preferenceManagerProvider.get());
      return instance;
    }

    /**
     * Fills only the base preferences.
     */
    private DFPFullScreenAnimatedCardViewModel injectDFPFullScreenAnimatedCardViewModel(DFPFullScreenAnimatedCardViewModel model) {
      CardViewModel_MembersInjector.injectPreferenceManager(model, (PreferenceManager) preferenceManagerProvider.get());
      return model;
    }

    /**
     * Four members: the two base layers plus the ad tag card's analytics.
     */
    private DFPAdTagCardViewModel injectDFPAdTagCardViewModel(DFPAdTagCardViewModel model) {
      CardViewModel_MembersInjector.injectPreferenceManager(model, (PreferenceManager) preferenceManagerProvider.get());
      BaseCustomCardViewModel_MembersInjector.injectRxBus(model, (RxBus) rxBusProvider.get());
      BaseCustomCardViewModel_MembersInjector.injectUserDataRepository(model, (UserDataRepository) userDataRepositoryProvider.get());
      DFPAdTagCardViewModel_MembersInjector.injectAnalyticsManager(model, (AnalyticsManager) analyticsManagerProvider.get());
      return model;
    }

    /**
     * The same four calls as the ad tag card.
     */
    private DFPAdTagDVCardViewModel injectDFPAdTagDVCardViewModel(DFPAdTagDVCardViewModel model) {
      CardViewModel_MembersInjector.injectPreferenceManager(model, (PreferenceManager) preferenceManagerProvider.get());
      BaseCustomCardViewModel_MembersInjector.injectRxBus(model, (RxBus) rxBusProvider.get());
      BaseCustomCardViewModel_MembersInjector.injectUserDataRepository(model, (UserDataRepository) userDataRepositoryProvider.get());
      DFPAdTagDVCardViewModel_MembersInjector.injectAnalyticsManager(model, (AnalyticsManager) analyticsManagerProvider.get());
      return model;
    }

    /**
     * Only the two base layers; no analytics.
     */
    private DFPCustomCardViewModel injectDFPCustomCardViewModel(DFPCustomCardViewModel model) {
      CardViewModel_MembersInjector.injectPreferenceManager(model, (PreferenceManager) preferenceManagerProvider.get());
      BaseCustomCardViewModel_MembersInjector.injectRxBus(model, (RxBus) rxBusProvider.get());
      BaseCustomCardViewModel_MembersInjector.injectUserDataRepository(model, (UserDataRepository) userDataRepositoryProvider.get());
      return model;
    }

    /**
     * Fills the base preferences and analytics.
     */
    private DFPBannerAdCardViewModel injectDFPBannerAdCardViewModel(DFPBannerAdCardViewModel model) {
      CardViewModel_MembersInjector.injectPreferenceManager(model, (PreferenceManager) preferenceManagerProvider.get());
      DFPBannerAdCardViewModel_MembersInjector.injectAnalyticsManager(model, (AnalyticsManager) analyticsManagerProvider.get());
      return model;
    }

    /**
     * The two base layers plus analytics.
     */
    private DFPAdTagOmSdkCardViewModel injectDFPAdTagOmSdkCardViewModel(DFPAdTagOmSdkCardViewModel model) {
      CardViewModel_MembersInjector.injectPreferenceManager(model, (PreferenceManager) preferenceManagerProvider.get());
      BaseCustomCardViewModel_MembersInjector.injectRxBus(model, (RxBus) rxBusProvider.get());
      BaseCustomCardViewModel_MembersInjector.injectUserDataRepository(model, (UserDataRepository) userDataRepositoryProvider.get());
      DFPAdTagOmSdkCardViewModel_MembersInjector.injectAnalyticsManager(model, (AnalyticsManager) analyticsManagerProvider.get());
      return model;
    }

    /**
     * Fills only the base preferences.
     */
    private DFPGifCardViewModel injectDFPGifCardViewModel(DFPGifCardViewModel model) {
      CardViewModel_MembersInjector.injectPreferenceManager(model, (PreferenceManager) preferenceManagerProvider.get());
      return model;
    }

    /**
     * Fills the base preferences and analytics.
     */
    private DFPFullScreenVideoCardViewModel injectDFPFullScreenVideoCardViewModel(DFPFullScreenVideoCardViewModel model) {
      CardViewModel_MembersInjector.injectPreferenceManager(model, (PreferenceManager) preferenceManagerProvider.get());
      DFPFullScreenVideoCardViewModel_MembersInjector.injectAnalyticsManager(model, (AnalyticsManager) analyticsManagerProvider.get());
      return model;
    }

    /**
     * Fills only the base preferences.
     */
    private DFPFullScreenVideoCardVM injectDFPFullScreenVideoCardVM(DFPFullScreenVideoCardVM vm) {
      CardViewModel_MembersInjector.injectPreferenceManager(vm, (PreferenceManager) preferenceManagerProvider.get());
      return vm;
    }

    /**
     * Sets the same preferences twice, on the CardViewModel base and on the two-in-one card
     * itself.
     */
    private DFPTwoInOneCardViewModel injectDFPTwoInOneCardViewModel2(
        DFPTwoInOneCardViewModel instance) {
      CardViewModel_MembersInjector.injectPreferenceManager(instance, preferenceManagerProvider.get());
      DFPTwoInOneCardViewModel_MembersInjector.injectPreferenceManager(instance, preferenceManagerProvider.get());
      return instance;
    }

    /**
     * Sets the same preferences on the base and on the theatre card.
     */
    private DFPTheatreCardViewModel injectDFPTheatreCardViewModel(DFPTheatreCardViewModel model) {
      CardViewModel_MembersInjector.injectPreferenceManager(model, (PreferenceManager) preferenceManagerProvider.get());
      DFPTheatreCardViewModel_MembersInjector.injectPreferenceManager(model, (PreferenceManager) preferenceManagerProvider.get());
      return model;
    }

    /**
     * Sets only preferences.
     */
    private FullStoryViewModel injectFullStoryViewModel(FullStoryViewModel model) {
      FullStoryViewModel_MembersInjector.injectPreferenceManager(model, (PreferenceManager) preferenceManagerProvider.get());
      return model;
    }

    /**
     * Sets preferences and analytics.
     */
    private NonYTPlayerViewModel injectNonYTPlayerViewModel2(NonYTPlayerViewModel instance) {
      NonYTPlayerViewModel_MembersInjector.injectPreferenceManager(instance, (PreferenceManager) preferenceManager.get());
      NonYTPlayerViewModel_MembersInjector.injectAnalyticsManager(instance, (AnalyticsManager) analyticsManagerProvider.get());
      return instance;
    }

    /**
     * Three members, including the feedback repository assigned in initViewModelProviders.
     */
    private SingleQuestionViewModel injectSingleQuestionViewModel2(
        SingleQuestionViewModel instance) {
      SingleQuestionViewModel_MembersInjector.injectAnalyticsManager(instance, (AnalyticsManager) analyticsManager.get());
      SingleQuestionViewModel_MembersInjector.injectPreferenceManager(instance, (PreferenceManager) preferenceManager.get());
      SingleQuestionViewModel_MembersInjector.injectFeedbackDataRepository(instance, (FeedbackDataRepository) feedbackDataRepositoryProvider.get());
      return instance;
    }

        /**
         * Fills the base preferences and the other-card repository.
         */
        private NavigateNextHeaderCardViewModel injectNavigateNextHeaderCardViewModel(NavigateNextHeaderCardViewModel model) {
            CardViewModel_MembersInjector.injectPreferenceManager(model, (PreferenceManager) preferenceManagerProvider.get());
            NavigateNextHeaderCardViewModel_MembersInjector.injectOtherCardDataRepository(model, (OtherCardDataRepository) otherCardDataRepositoryProvider.get());
            return model;
        }

    /**
     * Only ImageUtils, through its short copy.
     */
    private DeckExploreMoreItemViewModel injectDeckExploreMoreItemViewModel2(
        DeckExploreMoreItemViewModel instance) {
      DeckExploreMoreItemViewModel_MembersInjector.injectImageUtils(instance, (ImageUtils) imageUtils.get());
      return instance;
    }

    /**
     * Sets ImageUtils and preferences.
     */
    private DeckListCardItemViewModel injectDeckListCardItemViewModel(DeckListCardItemViewModel model) {
      DeckListCardItemViewModel_MembersInjector.injectImageUtils(model, imageUtilsProvider.get());
      DeckListCardItemViewModel_MembersInjector.injectPreferenceManager(model, preferenceManagerProvider.get());
      return model;
    }

    /**
     * Sets preferences and analytics through short copies.
     */
    private CustomWebViewModel injectCustomWebViewModel2(CustomWebViewModel instance) {
      CustomWebViewModel_MembersInjector.injectPreferenceManager(instance, (PreferenceManager) preferenceManager.get());
      CustomWebViewModel_MembersInjector.injectAnalyticsManager(instance, (AnalyticsManager) analyticsManager.get());
      return instance;
    }

    /**
     * Four members: analytics, preferences, ImageUtils and the bus.
     */
    private NativeImageSliderActivityViewModel injectNativeImageSliderActivityViewModel(
        NativeImageSliderActivityViewModel instance) {
      NativeImageSliderActivityViewModel_MembersInjector.injectAnalyticsManager(instance, (AnalyticsManager) analyticsManagerProvider.get());
      NativeImageSliderActivityViewModel_MembersInjector.injectPreferenceManager(instance, (PreferenceManager) preferenceManagerProvider.get());
      NativeImageSliderActivityViewModel_MembersInjector.injectImageUtils(instance, (ImageUtils) imageUtilsProvider.get());
      NativeImageSliderActivityViewModel_MembersInjector.injectRxBus(instance, (RxBus) rxBusProvider.get());
      return instance;
    }

    /**
     * Sets only preferences.
     */
    private DeckFeedbackQuestionFragmentVM injectDeckFeedbackQuestionFragmentVM2(
        DeckFeedbackQuestionFragmentVM instance) {
      DeckFeedbackQuestionFragmentVM_MembersInjector.injectPreferenceManager(instance, (PreferenceManager) preferenceManager.get());
      return instance;
    }

    /**
     * Three members, including the user repository through its short copy.
     */
    private DeckFeedbackActivityViewModel injectDeckFeedbackActivityViewModel2(
        DeckFeedbackActivityViewModel instance) {
      DeckFeedbackActivityViewModel_MembersInjector.injectAnalyticsManager(instance, (AnalyticsManager) analyticsManagerProvider.get());
      DeckFeedbackActivityViewModel_MembersInjector.injectUserDataRepository(instance, (UserDataRepository) userDataRepository.get());
      DeckFeedbackActivityViewModel_MembersInjector.injectPreferenceManager(instance, (PreferenceManager) preferenceManager.get());
      return instance;
    }

    /**
     * Sets analytics and preferences.
     */
    private DeckFeedbackFinishedViewModel injectDeckFeedbackFinishedViewModel2(
        DeckFeedbackFinishedViewModel instance) {
      DeckFeedbackFinishedViewModel_MembersInjector.injectAnalyticsManager(instance, (AnalyticsManager) analyticsManagerProvider.get());
      DeckFeedbackFinishedViewModel_MembersInjector.injectPreferenceManager(instance, (PreferenceManager) preferenceManager.get());
      return instance;
    }

    /**
     * Sets the stocks manager and analytics.
     */
    private StocksExpandedBottomSheetVM injectStocksExpandedBottomSheetVM(StocksExpandedBottomSheetVM vm) {
      StocksExpandedBottomSheetVM_MembersInjector.injectStocksManager(vm, (StocksManager) stocksManagerProvider.get());
      StocksExpandedBottomSheetVM_MembersInjector.injectAnalyticsManager(vm, (AnalyticsManager) analyticsManagerProvider.get());
      return vm;
    }

    /**
     * Fills the base preferences and analytics.
     */
    private RateUsCardViewModel injectRateUsCardViewModel(RateUsCardViewModel instance) {
      CardViewModel_MembersInjector.injectPreferenceManager(instance, (PreferenceManager) preferenceManagerProvider.get());
      RateUsCardViewModel_MembersInjector.injectAnalyticsManager(instance, (AnalyticsManager) analyticsManagerProvider.get());
      return instance;
    }

    /**
     * Fills preferences and analytics through short copies.
     */
    private SponsoredRateUsCardViewModel injectSponsoredRateUsCardViewModel2(
        SponsoredRateUsCardViewModel instance) {
      CardViewModel_MembersInjector.injectPreferenceManager(instance, (PreferenceManager) preferenceManager.get());
      SponsoredRateUsCardViewModel_MembersInjector.injectAnalyticsManager(instance, (AnalyticsManager) analyticsManager.get());
      return instance;
    }

    /**
     * Sets only preferences.
     */
    private OptionItemViewModel injectOptionItemViewModel2(OptionItemViewModel instance) {
      OptionItemViewModel_MembersInjector.injectPreferenceManager(instance, (PreferenceManager) preferenceManager.get());
      return instance;
    }

    /**
     * Sets only preferences.
     */
    private OptionItemLoginViewModel injectOptionItemLoginViewModel2(
        OptionItemLoginViewModel instance) {
      OptionItemLoginViewModel_MembersInjector.injectPreferenceManager(instance, (PreferenceManager) preferenceManager.get());
      return instance;
    }

    /**
     * Sets only preferences on the adapter.
     */
    private OptionAdapter injectOptionAdapter2(OptionAdapter instance) {
      OptionAdapter_MembersInjector.injectPreferenceManager(instance, (PreferenceManager) preferenceManager.get());
      return instance;
    }

    /**
     * Sets only preferences.
     */
    private OnboardingLanguageAdapter injectOnboardingLanguageAdapter(OnboardingLanguageAdapter adapter) {
      OnboardingLanguageAdapter_MembersInjector.injectPreferenceManager(adapter, preferenceManagerProvider.get());
      return adapter;
    }

    /**
     * Four members, including the user repository and the bus.
     */
    private LoginCardViewVM injectLoginCardViewVM(LoginCardViewVM vm) {
      CardViewModel_MembersInjector.injectPreferenceManager(vm, (PreferenceManager) preferenceManagerProvider.get());
      LoginCardViewVM_MembersInjector.injectRxBus(vm, (RxBus) rxBusProvider.get());
      LoginCardViewVM_MembersInjector.injectAnalyticsManager(vm, (AnalyticsManager) analyticsManagerProvider.get());
      LoginCardViewVM_MembersInjector.injectUserDataRepository(vm, (UserDataRepository) userDataRepositoryProvider.get());
      return vm;
    }

        /**
         * Five members. The fetch manager is new on each injection, while the relevancy and user
         * repositories inside it are shared.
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
     * Fills only the base preferences.
     */
    private EmptyCardViewModel injectEmptyCardViewModel(EmptyCardViewModel model) {
      CardViewModel_MembersInjector.injectPreferenceManager(model, preferenceManagerProvider.get());
      return model;
    }

    /**
     * Fills the base preferences and analytics.
     */
    private ForceUpdateCardViewModel injectForceUpdateCardViewModel(ForceUpdateCardViewModel model) {
      CardViewModel_MembersInjector.injectPreferenceManager(model, (PreferenceManager) preferenceManagerProvider.get());
      ForceUpdateCardViewModel_MembersInjector.injectAnalyticsManager(model, (AnalyticsManager) analyticsManagerProvider.get());
      return model;
    }

    /**
     * Fills only the base preferences.
     */
    private SearchLoaderCardViewModel injectSearchLoaderCardViewModel2(
        SearchLoaderCardViewModel instance) {
      CardViewModel_MembersInjector.injectPreferenceManager(instance, (PreferenceManager) preferenceManager.get());
      return instance;
    }

    /**
     * Thirteen members through short copies, covering the three feed ads managers, five
     * repositories, the live score manager, ImageUtils and the bus.
     */
    private OptionViewFragmentVM injectOptionViewFragmentVM2(OptionViewFragmentVM instance) {
      OptionViewFragmentVM_MembersInjector.injectAnalyticsManager(instance, (AnalyticsManager) analyticsManager.get());
      OptionViewFragmentVM_MembersInjector.injectPreferenceManager(instance, (PreferenceManager) preferenceManager.get());
      OptionViewFragmentVM_MembersInjector.injectFullPageAdsManager(instance, (FullPageAdsManager) fullPageAdsManager.get());
      OptionViewFragmentVM_MembersInjector.injectStackAdsManager(instance, (StackAdsManager) stackAdsManager.get());
      OptionViewFragmentVM_MembersInjector.injectTopAdsManager(instance, (TopAdsManager) topAdsManager.get());
      OptionViewFragmentVM_MembersInjector.injectGlobalDataRepository(instance, (GlobalDataRepository) globalDataRepository.get());
      OptionViewFragmentVM_MembersInjector.injectNewsCardDataRepository(instance, (NewsCardDataRepository) newsCardDataRepository.get());
      OptionViewFragmentVM_MembersInjector.injectReadDataRepository(instance, (ReadDataRepository) readDataRepository.get());
      OptionViewFragmentVM_MembersInjector.injectUserDataRepository(instance, (UserDataRepository) userDataRepository.get());
      OptionViewFragmentVM_MembersInjector.injectSearchDataRepository(instance, (SearchDataRepository) searchDataRepository.get());
      OptionViewFragmentVM_MembersInjector.injectLiveScoreManager(instance, (LiveScoreManager) liveScoreManager.get());
      OptionViewFragmentVM_MembersInjector.injectImageUtils(instance, (ImageUtils) imageUtils.get());
      OptionViewFragmentVM_MembersInjector.injectRxBus(instance, (RxBus) rxBus.get());
      return instance;
    }

    /**
     * Three members, with analytics under its third name.
     */
    private SearchNewsAdapter injectSearchNewsAdapter(SearchNewsAdapter adapter) {
      SearchNewsAdapter_MembersInjector.injectPreferenceManager(adapter, preferenceManagerProvider.get());
      SearchNewsAdapter_MembersInjector.injectAnalyticsManager(adapter, provideAppAnalyticsManagerProvider.get());
      SearchNewsAdapter_MembersInjector.injectImageUtils(adapter, imageUtilsProvider.get());
      return adapter;
    }

    /**
     * Sets preferences, analytics and the search repository.
     */
    private SearchCreatorAdapter injectSearchCreatorAdapter2(SearchCreatorAdapter instance) {
      SearchCreatorAdapter_MembersInjector.injectPreferenceManager(instance, (PreferenceManager) preferenceManager.get());
      SearchCreatorAdapter_MembersInjector.injectAnalyticsManager(instance, (AnalyticsManager) analyticsManagerProvider.get());
      SearchCreatorAdapter_MembersInjector.injectSearchDataRepository(instance, (SearchDataRepository) searchDataRepository.get());
      return instance;
    }

    /**
     * Sets only preferences.
     */
    private SearchIntroPugmarkFragmentVM injectSearchIntroPugmarkFragmentVM2(
        SearchIntroPugmarkFragmentVM instance) {
      SearchIntroPugmarkFragmentVM_MembersInjector.injectPreferenceManager(instance, (PreferenceManager) preferenceManager.get());
      return instance;
    }

    /**
     * Sets only preferences.
     */
    private PugmarksFragmentVM injectPugmarksFragmentVM(PugmarksFragmentVM vm) {
      PugmarksFragmentVM_MembersInjector.injectPreferences(vm, (PreferenceManager) preferenceManagerProvider.get());
      return vm;
    }

    /**
     * Nine calls: eight base members and the overlay repository.
     */
    private OverlayDetailActivityViewModel injectOverlayDetailActivityViewModel2(
        OverlayDetailActivityViewModel instance) {
      CardActivityViewModel_MembersInjector.injectAnalyticsManager(instance, (AnalyticsManager) analyticsManager.get());
      CardActivityViewModel_MembersInjector.injectReadDataRepository(instance, (ReadDataRepository) readDataRepository.get());
      CardActivityViewModel_MembersInjector.injectNewsDataRepository(instance, (NewsDataRepository) newsDataRepository.get());
      CardActivityViewModel_MembersInjector.injectRelevancyDataRepository(instance, (RelevancyDataRepository) relevancyDataRepository.get());
      CardActivityViewModel_MembersInjector.injectUserDataRepository(instance, (UserDataRepository) userDataRepository.get());
      CardActivityViewModel_MembersInjector.injectRxBus(instance, (RxBus) rxBus.get());
      CardActivityViewModel_MembersInjector.injectTopAdsManager(instance, (TopAdsManager) topAdsManager.get());
      CardActivityViewModel_MembersInjector.injectPreferenceManager(instance, (PreferenceManager) preferenceManager.get());
      OverlayDetailActivityViewModel_MembersInjector.injectOverlayDataRepository(instance, (OverlayDataRepository) overlayDataRepository.get());
      return instance;
    }

    /**
     * The three card activity members, read through short copies.
     */
    private OverlayDetailActivity injectOverlayDetailActivity2(OverlayDetailActivity instance) {
      BaseJetpackActivity_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) viewModelFactory.get());
      CardActivity_MembersInjector.injectPreferenceManager(instance, (PreferenceManager) preferenceManager.get());
      CardActivity_MembersInjector.injectHomeFeedListenManager(instance, (HomeFeedListenManager) homeFeedListenManager.get());
      return instance;
    }

    /**
     * Sets the shared Gson and the overlay repository.
     */
    private OverlayDetailFragmentViewModel injectOverlayDetailFragmentViewModel2(
        OverlayDetailFragmentViewModel instance) {
      OverlayDetailFragmentViewModel_MembersInjector.injectGson(instance, (Gson) gson.get());
      OverlayDetailFragmentViewModel_MembersInjector.injectOverlayDataRepository(instance, (OverlayDataRepository) overlayDataRepository.get());
      return instance;
    }

    /**
     * Five members, including both the live score and the stocks managers.
     */
    private BottomBarViewModel injectBottomBarViewModel2(BottomBarViewModel instance) {
      BottomBarViewModel_MembersInjector.injectQuestionDataRepository(instance, (QuestionDataRepository) questionDataRepository.get());
      BottomBarViewModel_MembersInjector.injectPreferenceManager(instance, (PreferenceManager) preferenceManager.get());
      BottomBarViewModel_MembersInjector.injectLiveScoreManager(instance, (LiveScoreManager) liveScoreManager.get());
      BottomBarViewModel_MembersInjector.injectStocksManager(instance, (StocksManager) stocksManager.get());
      BottomBarViewModel_MembersInjector.injectVendorDataRepository(instance, (VendorDataRepository) vendorDataRepository.get());
      return instance;
    }

    /**
     * Sets the view model factory and the auth callback factory.
     */
    private ProfileFragment injectProfileFragment2(ProfileFragment instance) {
      BaseJetpackFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      ProfileFragment_MembersInjector.injectAuthLoginResultCallbackFactory(instance, authLoginResultCallbackFactoryProvider.get());
      return instance;
    }

    /**
     * Two members, with analytics under its third name.
     */
    private SettingsItemViewModel injectSettingsItemViewModel(SettingsItemViewModel model) {
      SettingsItemViewModel_MembersInjector.injectPreferenceManager(model, preferenceManagerProvider.get());
      SettingsItemViewModel_MembersInjector.injectAnalyticsManager(model, provideAppAnalyticsManagerProvider.get());
      return model;
    }

    /**
     * Six members, including the bookmark, news and overlay repositories.
     */
    private NewsCardViewModel injectNewsCardViewModel2(NewsCardViewModel instance) {
      CardViewModel_MembersInjector.injectPreferenceManager(instance, (PreferenceManager) preferenceManager.get());
      NewsCardViewModel_MembersInjector.injectAnalyticsManager(instance, (AnalyticsManager) analyticsManagerProvider.get());
      NewsCardViewModel_MembersInjector.injectBookmarkDataRepository(instance, (BookmarkDataRepository) bookmarkDataRepository.get());
      NewsCardViewModel_MembersInjector.injectNewsDataRepository(instance, (NewsDataRepository) newsDataRepository.get());
      NewsCardViewModel_MembersInjector.injectImageUtils(instance, (ImageUtils) imageUtils.get());
      NewsCardViewModel_MembersInjector.injectOverlayDataRepository(instance, (OverlayDataRepository) overlayDataRepository.get());
      return instance;
    }

    /**
     * Sets the view model factory and preferences; ContentFragmentViewModel comes from the map
     * with its fourteen inputs.
     */
    private ContentFragment injectContentFragment(ContentFragment fragment) {
      BaseJetpackFragment_MembersInjector.injectViewModelFactory(fragment, viewModelFactoryProvider.get());
      ContentFragment_MembersInjector.injectPreferenceManager(fragment, preferenceManagerProvider.get());
      return fragment;
    }

    /**
     * Sets preferences and the bus.
     */
    private AppBottomNavigationViewVM injectAppBottomNavigationViewVM2(
        AppBottomNavigationViewVM instance) {
      AppBottomNavigationViewVM_MembersInjector.injectPreferenceManager(instance, (PreferenceManager) preferenceManager.get());
      AppBottomNavigationViewVM_MembersInjector.injectRxBus(instance, (RxBus) rxBus.get());
      return instance;
    }

    /**
     * Sets only preferences.
     */
    private CategoryViewModel injectCategoryViewModel(CategoryViewModel model) {
      CategoryViewModel_MembersInjector.injectPreferenceManager(model, preferenceManagerProvider.get());
      return model;
    }

    /**
     * Thirteen members, matching OptionViewFragmentVM but read through the typed providers.
     */
    private CategoriesWithSearchFragmentVM injectCategoriesWithSearchFragmentVM(CategoriesWithSearchFragmentVM vm) {
      CategoriesWithSearchFragmentVM_MembersInjector.injectAnalyticsManager(vm, provideAppAnalyticsManagerProvider.get());
      CategoriesWithSearchFragmentVM_MembersInjector.injectPreferenceManager(vm, preferenceManagerProvider.get());
      CategoriesWithSearchFragmentVM_MembersInjector.injectFullPageAdsManager(vm, fullPageAdsManagerProvider.get());
      CategoriesWithSearchFragmentVM_MembersInjector.injectStackAdsManager(vm, stackAdsManagerProvider.get());
      CategoriesWithSearchFragmentVM_MembersInjector.injectTopAdsManager(vm, topAdsManagerProvider.get());
      CategoriesWithSearchFragmentVM_MembersInjector.injectGlobalDataRepository(vm, globalDataRepositoryProvider.get());
      CategoriesWithSearchFragmentVM_MembersInjector.injectNewsCardDataRepository(vm, newsCardDataRepositoryProvider.get());
      CategoriesWithSearchFragmentVM_MembersInjector.injectReadDataRepository(vm, readDataRepositoryProvider.get());
      CategoriesWithSearchFragmentVM_MembersInjector.injectUserDataRepository(vm, userDataRepositoryProvider.get());
      CategoriesWithSearchFragmentVM_MembersInjector.injectSearchDataRepository(vm, searchDataRepositoryProvider.get());
      CategoriesWithSearchFragmentVM_MembersInjector.injectLiveScoreManager(vm, liveScoreManagerProvider.get());
      CategoriesWithSearchFragmentVM_MembersInjector.injectImageUtils(vm, imageUtilsProvider.get());
      CategoriesWithSearchFragmentVM_MembersInjector.injectRxBus(vm, rxBusProvider.get());
      return vm;
    }

    /**
     * Sets the bus and analytics.
     */
    private OnboardingLoginDialogFragmentVM injectOnboardingLoginDialogFragmentVM(OnboardingLoginDialogFragmentVM vm) {
      OnboardingLoginDialogFragmentVM_MembersInjector.injectRxBus(vm, rxBusProvider.get());
      OnboardingLoginDialogFragmentVM_MembersInjector.injectAnalyticsManager(vm, provideAppAnalyticsManagerProvider.get());
      return vm;
    }

    /**
     * Sets preferences on the base and again through injectPreferenceManager6 on the location
     * card, with the same instance.
     */
    private FeedLocationCardVM injectFeedLocationCard(FeedLocationCardVM instance) {
      CardViewModel_MembersInjector.injectPreferenceManager(instance, (PreferenceManager) preferenceManager.get());
      FeedLocationCardVM_MembersInjector.injectPreferenceManager6(instance, (PreferenceManager) preferenceManager.get());
      return instance;
    }

    /**
     * Fills only the base preferences.
     */
    private LoadRelevancyRefreshViewModel injectLoadRelevancyRefreshViewModel(LoadRelevancyRefreshViewModel model) {
      CardViewModel_MembersInjector.injectPreferenceManager(model, (PreferenceManager) preferenceManagerProvider.get());
      return model;
    }

    /**
     * Fills only the base preferences.
     */
    private LoadMoreCardViewModel injectLoadMoreCardViewModel2(LoadMoreCardViewModel instance) {
      CardViewModel_MembersInjector.injectPreferenceManager(instance, preferenceManagerProvider.get());
      return instance;
    }

    /**
     * Sets preferences, analytics and the user repository.
     */
    private NotificationPrefFragmentVM injectNotificationPrefFragmentVM(NotificationPrefFragmentVM vm) {
      NotificationPrefFragmentVM_MembersInjector.injectPreferenceManager(vm, preferenceManagerProvider.get());
      NotificationPrefFragmentVM_MembersInjector.injectAnalyticsManager(vm, provideAppAnalyticsManagerProvider.get());
      NotificationPrefFragmentVM_MembersInjector.injectUserDataRepository(vm, userDataRepositoryProvider.get());
      return vm;
    }

    /**
     * Sets only preferences.
     */
    private FullStoryPugmarkFragmentVM injectFullStoryPugmarkFragmentVM(FullStoryPugmarkFragmentVM vm) {
      FullStoryPugmarkFragmentVM_MembersInjector.injectPreferenceManager(vm, (PreferenceManager) preferenceManagerProvider.get());
      return vm;
    }

    /**
     * Sets preferences and analytics.
     */
    private RelevancyPugmarkFragmentVM injectRelevancyPugmarkFragmentVM2(
        RelevancyPugmarkFragmentVM instance) {
      RelevancyPugmarkFragmentVM_MembersInjector.injectPreferenceManager(instance, (PreferenceManager) preferenceManager.get());
      RelevancyPugmarkFragmentVM_MembersInjector.injectAnalyticsManager(instance, (AnalyticsManager) analyticsManagerProvider.get());
      return instance;
    }

    /**
     * Only the view model factory; UserJourneyPugmarkFragmentVM comes from the map.
     */
    private UserJourneyPugmarkFragment injectUserJourneyPugmarkFragment(UserJourneyPugmarkFragment fragment) {
      BaseJetpackFragment_MembersInjector.injectViewModelFactory(fragment, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
      return fragment;
    }

    /**
     * Sets only preferences.
     */
    private FeedProgressPugmarkFragmentVM injectFeedProgressPugmarkFragmentVM2(
        FeedProgressPugmarkFragmentVM instance) {
      FeedProgressPugmarkFragmentVM_MembersInjector.injectPreferenceManager(instance, (PreferenceManager) preferenceManager.get());
      return instance;
    }

    /**
     * Sets preferences and analytics.
     */
    private QuickActionPugmarkFragmentVM injectQuickActionPugmarkFragmentVM(QuickActionPugmarkFragmentVM vm) {
      QuickActionPugmarkFragmentVM_MembersInjector.injectPreferences(vm, (PreferenceManager) preferenceManagerProvider.get());
      QuickActionPugmarkFragmentVM_MembersInjector.injectAnalytics(vm, (AnalyticsManager) analyticsManagerProvider.get());
      return vm;
    }

    /**
     * Sets the notification helper and the question repository, nothing else.
     */
    private QuestionNotificationJob injectQuestionNotificationJob(QuestionNotificationJob job) {
      QuestionNotificationJob_MembersInjector.injectNotificationHelper(job, (NotificationHelper) notificationHelperProvider.get());
      QuestionNotificationJob_MembersInjector.injectQuestionRepository(job, (QuestionDataRepository) questionDataRepositoryProvider.get());
      return job;
    }

        /**
         * Three members, including a new RelevancyFetchManager for each card.
         */
        private RelevancyCardViewModel injectRelevancyCardViewModel2(RelevancyCardViewModel model) {
            CardViewModel_MembersInjector.injectPreferenceManager(model, (PreferenceManager) preferenceManagerProvider.get());
            RelevancyCardViewModel_MembersInjector.injectFetchManager(model, createRelevancyFetchManager());
            RelevancyCardViewModel_MembersInjector.injectAnalyticsManager(model, (AnalyticsManager) analyticsManagerProvider.get());
            return model;
        }

    /**
     * Five members. Preferences are set on the base and again on the topic card, and a new fetch
     * manager is created.
     */
    private RelevancyTopicCardViewModel injectRelevancyTopicCardViewModel2(
        RelevancyTopicCardViewModel instance) {
      CardViewModel_MembersInjector.injectPreferenceManager(instance, (PreferenceManager) preferenceManager.get());
      RelevancyTopicCardViewModel_MembersInjector.injectRelevancyFetchManager(instance, createRelevancyFetchManager());
      RelevancyTopicCardViewModel_MembersInjector.injectAnalyticsManager(instance, (AnalyticsManager) analyticsManagerProvider.get());
      RelevancyTopicCardViewModel_MembersInjector.injectPreferenceManager(instance, (PreferenceManager) preferenceManager.get());
      RelevancyTopicCardViewModel_MembersInjector.injectRelevancyDataRepository(instance, (RelevancyDataRepository) relevancyDataRepository.get());
      return instance;
    }

    /**
     * Sets the dialog base factory and preferences.
     */
    private UpdateStockWatchListDialogFragment injectUpdateStockWatchListDialogFragment(UpdateStockWatchListDialogFragment fragment) {
      BaseJetpackDialogFragment_MembersInjector.injectViewModelFactory(fragment, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
      UpdateStockWatchListDialogFragment_MembersInjector.injectPreferenceManager(fragment, (PreferenceManager) preferenceManagerProvider.get());
      return fragment;
    }

    /**
     * Only the view model factory.
     */
    private PreviewShortFragment injectPreviewShortFragment2(PreviewShortFragment instance) {
      BaseJetpackFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }

    /**
     * Only the view model factory, read through daggerViewModelFactoryFactory.
     */
    private BaseBottomSheetFragment injectBaseBottomSheetFragment2(BaseBottomSheetFragment instance) {
      BaseJetpackBottomSheetDialogFragment_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) daggerViewModelFactoryFactory.get());
      return instance;
    }

    /**
     * Sets only preferences.
     */
    private PersonalizeFeedFragmentVM injectPersonalizeFeedFragmentVM2(
        PersonalizeFeedFragmentVM instance) {
      PersonalizeFeedFragmentVM_MembersInjector.injectPreferenceManager(instance, preferenceManagerProvider.get());
      return instance;
    }

    /**
     * Three members, including the vendor repository.
     */
    private CreatorFollowButtonViewModel injectCreatorFollowButtonViewModel(CreatorFollowButtonViewModel model) {
      CreatorFollowButtonViewModel_MembersInjector.injectRxBus(model, rxBusProvider.get());
      CreatorFollowButtonViewModel_MembersInjector.injectAnalyticsManager(model, provideAppAnalyticsManagerProvider.get());
      CreatorFollowButtonViewModel_MembersInjector.injectVendorDataRepository(model, vendorDataRepositoryProvider.get());
      return model;
    }

    /**
     * Only the view model factory; PreferencesPugmarkFragmentVM comes from the map.
     */
    private PreferencesPugmarkFragment injectPreferencesPugmarkFragment2(
        PreferencesPugmarkFragment instance) {
      BaseJetpackFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }

    /**
     * Five members, mostly through short copies.
     */
    private RelevancyTagOptionVM injectRelevancyTagOptionVM2(RelevancyTagOptionVM instance) {
      RelevancyTagOptionVM_MembersInjector.injectRelevancyDataRepository(instance, (RelevancyDataRepository) relevancyDataRepository.get());
      RelevancyTagOptionVM_MembersInjector.injectUserDataRepository(instance, (UserDataRepository) userDataRepository.get());
      RelevancyTagOptionVM_MembersInjector.injectAnalyticsManager(instance, (AnalyticsManager) analyticsManagerProvider.get());
      RelevancyTagOptionVM_MembersInjector.injectPreferenceManager(instance, (PreferenceManager) preferenceManager.get());
      RelevancyTagOptionVM_MembersInjector.injectRxBus(instance, (RxBus) rxBus.get());
      return instance;
    }

    /**
     * Fills the base preferences and analytics under its third name.
     */
    private ShareUsCardViewModel injectShareUsCardViewModel(ShareUsCardViewModel model) {
      CardViewModel_MembersInjector.injectPreferenceManager(model, preferenceManagerProvider.get());
      ShareUsCardViewModel_MembersInjector.injectAnalyticsManager(model, provideAppAnalyticsManagerProvider.get());
      return model;
    }

    /**
     * Only the view model factory, read through viewModelFactory.
     */
    private FeedbackConversationActivity injectFeedbackConversationActivity2(
        FeedbackConversationActivity instance) {
      BaseJetpackActivity_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) viewModelFactory.get());
      return instance;
    }

    /**
     * Only the view model factory; StreakIntroPugmarkFragmentVM comes from the map.
     */
    private StreakIntroPugmarkFragment injectStreakIntroPugmarkFragment(StreakIntroPugmarkFragment fragment) {
      BaseJetpackFragment_MembersInjector.injectViewModelFactory(fragment, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
      return fragment;
    }

    /**
     * Only the view model factory; StreakInfoFragmentVM comes from the map.
     */
    private StreakInfoFragment injectStreakInfoFragment(StreakInfoFragment fragment) {
      BaseJetpackFragment_MembersInjector.injectViewModelFactory(fragment, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
      return fragment;
    }

    /**
     * Sets only preferences.
     */
    private UserProfileActionConfirmationBottomSheetVM injectUserProfileActionConfirmationBottomSheetVM(UserProfileActionConfirmationBottomSheetVM vm) {
      UserProfileActionConfirmationBottomSheetVM_MembersInjector.injectPreferenceManager(vm, (PreferenceManager) preferenceManagerProvider.get());
      return vm;
    }

    /**
     * Fills the base preferences and the notification fetch helper, both through short copies.
     */
    private NewsLoadCardViewModel injectNewsLoadCardViewModel2(NewsLoadCardViewModel instance) {
      CardViewModel_MembersInjector.injectPreferenceManager(instance, (PreferenceManager) preferenceManager.get());
      NewsLoadCardViewModel_MembersInjector.injectFetchHelper(instance, (NotificationFetchHelper) notificationFetchHelper.get());
      return instance;
    }

    /**
     * Sets analytics and preferences.
     */
    private RelevancyBottomSheet injectRelevancyBottomSheet(RelevancyBottomSheet instance) {
      RelevancyBottomSheet_MembersInjector.injectAnalyticsManager(instance, (AnalyticsManager) analyticsManagerProvider.get());
      RelevancyBottomSheet_MembersInjector.injectPreferenceManager(instance, (PreferenceManager) preferenceManagerProvider.get());
      return instance;
    }

    /**
     * Sets analytics, preferences and ImageUtils.
     */
    private RelevancyBottomSheet2 injectRelevancyBottomSheet2(RelevancyBottomSheet2 instance) {
      RelevancyBottomSheet2_MembersInjector.injectAnalyticsManager(instance, (AnalyticsManager) analyticsManagerProvider.get());
      RelevancyBottomSheet2_MembersInjector.injectPreferenceManager(instance, (PreferenceManager) preferenceManagerProvider.get());
      RelevancyBottomSheet2_MembersInjector.injectImageUtils(instance, (ImageUtils) imageUtilsProvider.get());
      return instance;
    }

    /**
     * Fills the base preferences and the feed repository.
     */
    private LoadOnboardingCardViewModel injectLoadOnboardingCardViewModel(LoadOnboardingCardViewModel model) {
      CardViewModel_MembersInjector.injectPreferenceManager(model, (PreferenceManager) preferenceManagerProvider.get());
      LoadOnboardingCardViewModel_MembersInjector.injectFeedDataRepository(model, (FeedDataRepository) feedDataRepositoryProvider.get());
      return model;
    }

    /**
     * Three members: preferences, the other-card repository and analytics.
     */
    private NotificationPermissionV2CardViewVM injectNotificationPermissionV2CardViewVM(NotificationPermissionV2CardViewVM vm) {
      CardViewModel_MembersInjector.injectPreferenceManager(vm, preferenceManagerProvider.get());
      NotificationPermissionV2CardViewVM_MembersInjector.injectOtherCardDataRepository(vm, otherCardDataRepositoryProvider.get());
      NotificationPermissionV2CardViewVM_MembersInjector.injectAnalyticsManager(vm, provideAppAnalyticsManagerProvider.get());
      return vm;
    }

    /**
     * Six members, including the search, relevancy and read repositories.
     */
    private OnboardingCardViewModel injectOnboardingCardViewModel(OnboardingCardViewModel model) {
      CardViewModel_MembersInjector.injectPreferenceManager(model, preferenceManagerProvider.get());
      OnboardingCardViewModel_MembersInjector.injectAnalyticsManager(model, provideAppAnalyticsManagerProvider.get());
      OnboardingCardViewModel_MembersInjector.injectUserDataRepository(model, userDataRepositoryProvider.get());
      OnboardingCardViewModel_MembersInjector.injectSearchDataRepository(model, searchDataRepositoryProvider.get());
      OnboardingCardViewModel_MembersInjector.injectRelevancyDataRepository(model, relevancyDataRepositoryProvider.get());
      OnboardingCardViewModel_MembersInjector.injectReadDataRepository(model, readDataRepositoryProvider.get());
      return model;
    }

    /**
     * Sets only preferences on the card view.
     */
    private OnboardingLanguageCardView injectOnboardingLanguageCardView(OnboardingLanguageCardView view) {
      OnboardingLanguageCardView_MembersInjector.injectPreferenceManager(view, preferenceManagerProvider.get());
      return view;
    }

    /**
     * Sets the news repository and preferences.
     */
    private OnboardingLanguageFeedbackVM injectOnboardingLanguageFeedbackVM(OnboardingLanguageFeedbackVM vm) {
      OnboardingLanguageFeedbackVM_MembersInjector.injectNewsRepository(vm, newsDataRepositoryProvider.get());
      OnboardingLanguageFeedbackVM_MembersInjector.injectPreferenceManager(vm, preferenceManagerProvider.get());
      return vm;
    }
  }
}
