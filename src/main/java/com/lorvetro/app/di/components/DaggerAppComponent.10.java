package com.lorvetro.app.di.components;
import com.lorvetro.app.ads.FullPageAdsManager;
import com.lorvetro.app.ads.StackAdsManager;
import com.lorvetro.app.ads.TopAdsManager;
import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.application.InshortsGlideModule;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.data.source.DeckDataRepository;
import com.lorvetro.app.data.source.ParseDataRepository;
import com.lorvetro.app.fcm.FcmRegistration;
import com.lorvetro.app.models.TopStore;
import com.lorvetro.app.paho.NotificationMqttService;
import com.lorvetro.app.receivers.BootReceiver;
import com.lorvetro.app.receivers.NotificationCancelBroadcastReceiver;
import com.lorvetro.app.ui.activities.DeckFetchManager;
import com.lorvetro.app.ui.activities.FeedbackInfoActivity;
import com.lorvetro.app.ui.activities.HomeActivityCardDataManager;
import com.lorvetro.app.ui.activities.NativeImageSliderActivityViewModel;
import com.lorvetro.app.ui.activities.NewsFeedManager;
import com.lorvetro.app.ui.activities.OnboardingLanguageFeedbackVM;
import com.lorvetro.app.ui.activities.PaymentCardActivity;
import com.lorvetro.app.ui.activities.SingleCardActivity;
import com.lorvetro.app.ui.activities.TopicsActivityViewModel;
import com.lorvetro.app.ui.activities.WebViewActivityVM;
import com.lorvetro.app.ui.activities.customcard.CustomCardActivity;
import com.lorvetro.app.ui.activities.customcard.CustomCardActivityViewModel;
import com.lorvetro.app.ui.adapters.FeedToolbarAdapter;
import com.lorvetro.app.ui.adapters.TopicsAdapter;
import com.lorvetro.app.ui.adapters.cardadapter.HomeCardAdapter;
import com.lorvetro.app.ui.customView.AdViewModel;
import com.lorvetro.app.ui.customView.BottomBarViewModel;
import com.lorvetro.app.ui.customView.CustomNativeViewModel;
import com.lorvetro.app.ui.customView.DFPFullScreenVideoCardVM;
import com.lorvetro.app.ui.customView.OptionItemLoginViewModel;
import com.lorvetro.app.ui.customView.OptionItemViewModel;
import com.lorvetro.app.ui.customView.PollViewViewModel;
import com.lorvetro.app.ui.customView.bannerCta.BannerCTAViewModel;
import com.lorvetro.app.ui.customView.bottomNavigation.AppBottomNavigationViewVM;
import com.lorvetro.app.ui.customView.cardView.AdCardViewModel;
import com.lorvetro.app.ui.customView.cardView.CustomCardViewModel;
import com.lorvetro.app.ui.customView.cardView.DFPAdCardViewModel;
import com.lorvetro.app.ui.customView.cardView.DFPBannerAdCardViewModel;
import com.lorvetro.app.ui.customView.cardView.Deck4CoverCardViewVM;
import com.lorvetro.app.ui.customView.cardView.Deck8CoverCardViewVM;
import com.lorvetro.app.ui.customView.cardView.Deck9CoverCardViewVM;
import com.lorvetro.app.ui.customView.cardView.DeckCardViewModel;
import com.lorvetro.app.ui.customView.cardView.DeckExploreMoreCard2ViewModel;
import com.lorvetro.app.ui.customView.cardView.DeckItemCoverCardView3VM;
import com.lorvetro.app.ui.customView.cardView.DeckItemCoverCardViewModel;
import com.lorvetro.app.ui.customView.cardView.DeckItemFinishedCardViewModel;
import com.lorvetro.app.ui.customView.cardView.EmptyCardViewModel;
import com.lorvetro.app.ui.customView.cardView.FeedLocationCardVM;
import com.lorvetro.app.ui.customView.cardView.ForceUpdateCardViewModel;
import com.lorvetro.app.ui.customView.cardView.LoadMoreCardViewModel;
import com.lorvetro.app.ui.customView.cardView.LoadOnboardingCardViewModel;
import com.lorvetro.app.ui.customView.cardView.MultiVideoCardViewModel;
import com.lorvetro.app.ui.customView.cardView.NewsLoadCardViewModel;
import com.lorvetro.app.ui.customView.cardView.OnboardingLanguageCardView;
import com.lorvetro.app.ui.customView.cardView.PortfolioCardViewModel;
import com.lorvetro.app.ui.customView.cardView.RateUsCardViewModel;
import com.lorvetro.app.ui.customView.cardView.RelevancyCardViewModel;
import com.lorvetro.app.ui.customView.cardView.SearchLoaderCardViewModel;
import com.lorvetro.app.ui.customView.cardView.ShareUsCardViewModel;
import com.lorvetro.app.ui.customView.cardView.SponsoredRateUsCardViewModel;
import com.lorvetro.app.ui.customView.cardView.StocksCardsViewVM;
import com.lorvetro.app.ui.customView.cardView.deck.DeckExploreMoreCardView3VM;
import com.lorvetro.app.ui.customView.cardView.login.LoginCardViewVM;
import com.lorvetro.app.ui.customView.cardView.notification.NotificationPermissionV2CardViewVM;
import com.lorvetro.app.ui.customView.cardView.payment.PaymentCardViewVM;
import com.lorvetro.app.ui.customView.cardView.payment.SubscriptionCardViewVM;
import com.lorvetro.app.ui.customView.cardView.topichome.TopicHomeCardItemViewHolder;
import com.lorvetro.app.ui.customView.cardView.topichome.TopicHomeCardViewModel;
import com.lorvetro.app.ui.customView.creator.CreatorFollowButtonViewModel;
import com.lorvetro.app.ui.customView.deck.card.Deck9IntroCardViewModel;
import com.lorvetro.app.ui.customView.deck.card.SingleQuestionViewModel;
import com.lorvetro.app.ui.customView.discover.topics.ItemDiscoverNewsPageVM;
import com.lorvetro.app.ui.customView.imageGallery.NewsImageGalleryVM;
import com.lorvetro.app.ui.customView.liveScore.bottomBar.LiveScoreViewModel;
import com.lorvetro.app.ui.customView.liveScore.categories.CategoryLiveScoreViewModel;
import com.lorvetro.app.ui.customView.multiVideoPlayer.MultiVideoPlayerViewModel;
import com.lorvetro.app.ui.customView.nonYTPlayer.NonYTPlayerViewModel;
import com.lorvetro.app.ui.customView.overlay.ImageOverlayViewModel;
import com.lorvetro.app.ui.customView.payment.PaymentFailedViewVM;
import com.lorvetro.app.ui.customView.payment.PaymentPlansViewVM;
import com.lorvetro.app.ui.customView.payment.PaymentSuccessViewVM;
import com.lorvetro.app.ui.customView.profile.ProfileInfoViewModel;
import com.lorvetro.app.ui.customView.search.SearchViewModel;
import com.lorvetro.app.ui.customView.settingsOption.SettingsItemViewModel;
import com.lorvetro.app.ui.customView.stocks.bottomBar.StocksBottomBarViewVM;
import com.lorvetro.app.ui.customView.streaks.ProfileStreakViewModel;
import com.lorvetro.app.ui.customView.trendingTopic.TrendingTopicViewModel;
import com.lorvetro.app.ui.customView.youtube.YoutubeNativeViewModel;
import com.lorvetro.app.ui.fragments.BottomBarAdSlideFragmentVM;
import com.lorvetro.app.ui.fragments.CategoriesWithSearchFragmentVM;
import com.lorvetro.app.ui.fragments.DeckFeedbackQuestionFragmentVM;
import com.lorvetro.app.ui.fragments.OnboardingLoginDialogFragmentVM;
import com.lorvetro.app.ui.fragments.PreviewShortFragment;
import com.lorvetro.app.ui.fragments.ProfileFeedFragment;
import com.lorvetro.app.ui.fragments.ProfileFragment;
import com.lorvetro.app.ui.fragments.QuickArticlePugmarkFragmentVM;
import com.lorvetro.app.ui.fragments.SearchIntroPugmarkFragmentVM;
import com.lorvetro.app.ui.fragments.StreakIntroPugmarkFragment;
import com.lorvetro.app.ui.fragments.bottomsheet.NewsModificationBottomSheet;
import com.lorvetro.app.ui.fragments.bottomsheet.OptionSelectorBottomSheetVM;
import com.lorvetro.app.ui.fragments.bottomsheet.RelevancyBottomSheet2;
import com.lorvetro.app.ui.fragments.bottomsheet.RelevancyBottomSheetVM2;
import com.lorvetro.app.ui.fragments.bottomsheet.UserProfileActionConfirmationBottomSheetVM;
import com.lorvetro.app.ui.widget.WidgetProvider;
import com.lorvetro.app.ui.widget.WidgetService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;

/**
 * The outer type only hosts AppComponentImpl. Every request made of the app component goes through
 * that nested class.
 */
@DaggerGenerated
public final class DaggerAppComponent {

  private static final class AppComponentImpl implements AppComponent {
    /**
     * These fields are raw dagger.internal.Provider, so get() returns Object and every use below
     * casts the result. A provider that yields the wrong type fails with ClassCastException at
     * that cast at run time, not at compile time. The fields are not final and have no
     * initialiser, so each must be assigned before any inject or create call reaches it, or get()
     * throws NullPointerException.
     */
    Provider deckProgressLocalDataSourceProvider;

    Provider spacesProgressLocalDataSource;

    /**
     * deckFullPageAdsManager and fullPageAdsManager are separate providers. If both yield the same
     * type, a cast will not catch reading the wrong one, so keep each use on the intended field.
     */
    Provider deckFullPageAdsManager;

    Provider preferenceManager;

    Provider newsCardDataRepository;

    Provider responseInterceptor;

    Provider requestDeduplicationInterceptor;

    Provider feedbackDataRepositoryProvider;

    Provider searchLocalDataSource;

    Provider searchApiService;

    Provider callAdapterFactory;

    Provider parseApiServiceProvider;

    Provider loggingInterceptor;

    /**
     * baseOkHttpClient, apiOkHttpClient, okHttpClient and okHttpClient2 are four distinct
     * providers. A cast to a shared client type would accept any of them, so swapping one for
     * another compiles and runs without complaint.
     */
    Provider baseOkHttpClient;

    Provider streakApiServiceProvider;

    Provider nativeStoryRemoteDataSource;

    Provider appConfig;

    Provider deckRemoteDataSourceProvider;

    Provider nativeStoryDataRepository;

    Provider parseDataRepositoryProvider;

    Provider profileApiServiceProvider;

    Provider globalDataRepository;

    Provider databaseManager;

    Provider schedulers;

    Provider apiOkHttpClient;

    Provider cache;

    Provider liveScoreDbService;

    Provider appDatabase;

    Provider topStore;

    Provider retrofit;

    Provider videoOpinionLocalDataSource;

    Provider otherCardDataRepository;

    /**
     * deckStackAdsManager is distinct from stackAdsManager. Pick by field name, because the cast
     * alone cannot tell them apart.
     */
    Provider deckStackAdsManager;

    Provider otherCardLocalDataSource;

    Provider deckDataRepository;

    Provider nativeMagazineDataRepository;

    Provider globalRequestInterceptor;

    Provider imageUtils;

    Provider daoSession;

    Provider notificationLocalDataSource;

    Provider shortStore;

    Provider imageUrlFetcher;

    Provider spacesDataRepository;

    Provider spacesRemoteDataSource;

    Provider topAdsManager;

    Provider analyticsManager;

    Provider imageTextLinksDbService;

    Provider nativeStoryApiService;

    Provider viewModelFactory;

    Provider gson;

    Provider notificationDataRepository;

    Provider customCardDataRepository;

    Provider adManager;

    Provider fullPageAdsManager;

    Provider okHttpClient;

    Provider stackAdsManager;

    Provider rxBus;

    Provider readDataRepository;

    Provider storiesDbService;

    Provider liveScoreManager;

    Provider okHttpClient2;

    Provider notificationRemoteDataSourceProvider;

    Provider liveScoreApiService;

    Provider spacesLocalDataSource;

    /**
     * application and context are separate providers, even where both hand back an Android
     * context.
     */
    Provider application;

    Provider context;

    Provider sharedPreferences;

    Provider workManager;

    @Override
    public void injectSettingsItemViewModel(SettingsItemViewModel model) {
      injectSettingsItemViewModel2(model);
    }

    @Override
    public void injectNewsImageGalleryVM(NewsImageGalleryVM vm) {
      injectNewsImageGalleryVM2(vm);
    }

    @Override
    public void injectCustomCardActivityViewModel(CustomCardActivityViewModel model) {
      injectCustomCardActivityViewModel2(model);
    }

    @Override
    public void injectFeedbackInfoActivity(FeedbackInfoActivity activity) {
      injectFeedbackInfoActivity2(activity);
    }

    @Override
    public void injectDeckExploreMoreCardView3VM(DeckExploreMoreCardView3VM vm) {
      injectDeckExploreMoreCardView3VM2(vm);
    }

    // Nothing to inject.
    @Override
    public void injectProfileStreakViewModel(ProfileStreakViewModel model) {}

    @Override
    public void injectRelevancyBottomSheetVM2(RelevancyBottomSheetVM2 vm) {
      // The helper name appends a 2 to a name that already ends in 2. This is the method to call;
      // dropping the extra 2 would recurse into this override.
      injectRelevancyBottomSheetVM22(vm);
    }

    @Override
    public void injectSponsoredRateUsCardViewModel(SponsoredRateUsCardViewModel model) {
      injectSponsoredRateUsCardViewModel2(model);
    }

    @Override
    public void injectNotificationPermissionV2CardViewVM(NotificationPermissionV2CardViewVM vm) {
      injectNotificationPermissionV2CardViewVM2(vm);
    }

    @Override
    public void injectLiveScoreViewModel(LiveScoreViewModel model) {
      injectLiveScoreViewModel2(model);
    }

    @Override
    public void injectAdCardViewModel(AdCardViewModel model) {
      injectAdCardViewModel2(model);
    }

    @Override
    public void injectCustomCardActivity(CustomCardActivity activity) {
      injectCustomCardActivity2(activity);
    }

    @Override
    public void injectNotificationCancelBroadcastReceiver(NotificationCancelBroadcastReceiver receiver) {
      injectNotificationCancelBroadcastReceiver2(receiver);
    }

    @Override
    public void injectMultiVideoPlayerViewModel(MultiVideoPlayerViewModel model) {
      injectMultiVideoPlayerViewModel2(model);
    }

    @Override
    public void injectPaymentFailedViewVM(PaymentFailedViewVM vm) {
      injectPaymentFailedViewVM2(vm);
    }

    @Override
    public void injectEmptyCardViewModel(EmptyCardViewModel model) {
      injectEmptyCardViewModel2(model);
    }

    @Override
    public void injectDeckFeedbackQuestionFragmentVM(DeckFeedbackQuestionFragmentVM vm) {
      injectDeckFeedbackQuestionFragmentVM2(vm);
    }

    @Override
    public void injectFeedToolbarAdapter(FeedToolbarAdapter adapter) {
      injectFeedToolbarAdapter2(adapter);
    }

    @Override
    public void injectStocksCardsViewVM(StocksCardsViewVM vm) {
      injectStocksCardsViewVM2(vm);
    }

    @Override
    public void injectOnboardingLanguageFeedbackVM(OnboardingLanguageFeedbackVM vm) {
      injectOnboardingLanguageFeedbackVM2(vm);
    }

    @Override
    public void injectMultiVideoCardViewModel(MultiVideoCardViewModel model) {
      injectMultiVideoCardViewModel2(model);
    }

    @Override
    public void injectNotificationMqttService(NotificationMqttService service) {
      injectNotificationMqttService2(service);
    }

    @Override
    public void injectOptionItemLoginViewModel(OptionItemLoginViewModel model) {
      injectOptionItemLoginViewModel2(model);
    }

    @Override
    public void injectOnboardingLoginDialogFragmentVM(OnboardingLoginDialogFragmentVM vm) {
      injectOnboardingLoginDialogFragmentVM2(vm);
    }

    @Override
    public void injectPaymentCardActivity(PaymentCardActivity activity) {
      injectPaymentCardActivity2(activity);
    }

    @Override
    public void injectLoadMoreCardViewModel(LoadMoreCardViewModel model) {
      injectLoadMoreCardViewModel2(model);
    }

    @Override
    public void injectCreatorFollowButtonViewModel(CreatorFollowButtonViewModel model) {
      injectCreatorFollowButtonViewModel2(model);
    }

    @Override
    public void injectSearchLoaderCardViewModel(SearchLoaderCardViewModel model) {
      injectSearchLoaderCardViewModel2(model);
    }

    @Override
    public void injectNativeImageSliderActivityViewModel(NativeImageSliderActivityViewModel model) {
      injectNativeImageSliderActivityViewModel2(model);
    }

    @Override
    public void injectOptionItemViewModel(OptionItemViewModel model) {
      injectOptionItemViewModel2(model);
    }

    @Override
    public void injectBottomBarAdSlideFragmentVM(BottomBarAdSlideFragmentVM vm) {
      injectBottomBarAdSlideFragmentVM2(vm);
    }

    @Override
    public void injectDeck9CoverCardViewVM(Deck9CoverCardViewVM vm) {
      injectDeck9CoverCardViewVM2(vm);
    }

    @Override
    public void injectForceUpdateCardViewModel(ForceUpdateCardViewModel model) {
      injectForceUpdateCardViewModel2(model);
    }

    @Override
    public void injectYoutubeNativeViewModel(YoutubeNativeViewModel model) {
      injectYoutubeNativeViewModel2(model);
    }

    @Override
    public void injectDeckItemCoverCardView3VM(DeckItemCoverCardView3VM vm) {
      injectDeckItemCoverCardView3VM2(vm);
    }

    @Override
    public void injectProfileInfoViewModel(ProfileInfoViewModel model) {
      injectProfileInfoViewModel2(model);
    }

    @Override
    public void injectBootReceiver(BootReceiver receiver) {
      injectBootReceiver2(receiver);
    }

    @Override
    public void injectPaymentSuccessViewVM(PaymentSuccessViewVM vm) {
      injectPaymentSuccessViewVM2(vm);
    }

    @Override
    public void injectImageOverlayViewModel(ImageOverlayViewModel model) {
      injectImageOverlayViewModel2(model);
    }

    @Override
    public void injectDFPAdCardViewModel(DFPAdCardViewModel model) {
      injectDFPAdCardViewModel2(model);
    }

    /**
     * Unlike its neighbours, this helper ends in 3, not 2, so keep the call pointing at this exact
     * name.
     */
    @Override
    public void injectDeckItemCoverCardViewModel(DeckItemCoverCardViewModel model) {
      injectDeckItemCoverCardViewModel3(model);
    }

    @Override
    public void injectRelevancyBottomSheet2(RelevancyBottomSheet2 sheet) {
      // As with the view model above, the helper adds a 2 to a name ending in 2. The shorter name
      // is this override itself.
      injectRelevancyBottomSheet22(sheet);
    }

    @Override
    public void injectItemDiscoverNewsPageVM(ItemDiscoverNewsPageVM vm) {
      injectItemDiscoverNewsPageVM2(vm);
    }

    // Nothing to inject.
    @Override
    public void injectOptionSelectorBottomSheetVM(OptionSelectorBottomSheetVM vm) {}

    @Override
    public void injectPreviewShortFragment(PreviewShortFragment fragment) {
      injectPreviewShortFragment2(fragment);
    }

    @Override
    public void injectDeckItemFinishedCardViewModel(DeckItemFinishedCardViewModel model) {
      injectDeckItemFinishedCardViewModel2(model);
    }

    @Override
    public void injectWebViewActivityVM(WebViewActivityVM vm) {
      injectWebViewActivityVM2(vm);
    }

    @Override
    public void injectQuickArticlePugmarkFragmentVM(QuickArticlePugmarkFragmentVM vm) {
      injectQuickArticlePugmarkFragmentVM2(vm);
    }

    // Nothing to inject.
    @Override
    public void injectCustomNativeViewModel(CustomNativeViewModel model) {}

    @Override
    public void injectTopicHomeCardViewModel(TopicHomeCardViewModel model) {
      injectTopicHomeCardViewModel2(model);
    }

    // Nothing to inject.
    @Override
    public void injectNewsFeedManager(NewsFeedManager manager) {}

    @Override
    public void injectAppBottomNavigationViewVM(AppBottomNavigationViewVM vm) {
      injectAppBottomNavigationViewVM2(vm);
    }

    @Override
    public void injectDFPFullScreenVideoCardVM(DFPFullScreenVideoCardVM vm) {
      // The helper differs from this method only in the case of "Dfp" against "DFP". Java names
      // are case-sensitive, so this is a separate method, not a recursive call.
      injectDfpFullScreenVideoCardVM(vm);
    }

    @Override
    public void injectNewsModificationBottomSheet(NewsModificationBottomSheet sheet) {
      injectNewsModificationBottomSheet2(sheet);
    }

    @Override
    public void injectPollViewViewModel(PollViewViewModel model) {
      injectPollViewViewModel2(model);
    }

    @Override
    public void injectDeckExploreMoreCard2ViewModel(DeckExploreMoreCard2ViewModel model) {
      injectDeckExploreMoreCard2ViewModel2(model);
    }

    @Override
    public void injectPortfolioCardViewModel(PortfolioCardViewModel model) {
      injectPortfolioCardViewModel2(model);
    }

    @Override
    public void injectRelevancyCardViewModel(RelevancyCardViewModel model) {
      injectRelevancyCardViewModel2(model);
    }

    @Override
    public void injectFeedLocationCardVM(FeedLocationCardVM vm) {
      // The helper drops the VM suffix rather than adding a 2. Renaming it to match the pattern
      // would make the call resolve to nothing.
      injectFeedLocationCard(vm);
    }

    @Override
    public void injectUserProfileActionConfirmationBottomSheetVM(UserProfileActionConfirmationBottomSheetVM vm) {
      injectUserProfileActionConfirmationBottomSheetVM2(vm);
    }

    @Override
    public void injectPaymentPlansViewVM(PaymentPlansViewVM vm) {
      injectPaymentPlansViewVM2(vm);
    }

    DeckFetchManager createDeckFetchManager() {
      return new DeckFetchManager((DeckDataRepository) deckDataRepository.get());
    }

    @Override
    public void injectRateUsCardViewModel(RateUsCardViewModel model) {
      injectRateUsCardViewModel2(model);
    }

    @Override
    public void injectSingleCardActivity(SingleCardActivity activity) {
      injectSingleCardActivity2(activity);
    }

    @Override
    public void injectTopicsAdapter(TopicsAdapter adapter) {
      injectTopicsAdapter2(adapter);
    }

    @Override
    public void injectAdViewModel(AdViewModel model) {
      injectAdViewModel2(model);
    }

    FcmRegistration createFcmRegistration() {
      // Arguments follow the FcmRegistration constructor order: preferences, analytics, then the
      // parse repository. The last one comes from parseDataRepositoryProvider, not
      // parseApiServiceProvider; the cast to ParseDataRepository would fail at run time if those
      // were swapped. A new instance is built on every call.
      return new FcmRegistration((PreferenceManager) preferenceManager.get(), (AnalyticsManager) analyticsManager.get(), (ParseDataRepository) parseDataRepositoryProvider.get());
    }

    @Override
    public void injectBottomBarViewModel(BottomBarViewModel model) {
      injectBottomBarViewModel2(model);
    }

    @Override
    public void injectNonYTPlayerViewModel(NonYTPlayerViewModel model) {
      injectNonYTPlayerViewModel2(model);
    }

    @Override
    public void injectSingleQuestionViewModel(SingleQuestionViewModel model) {
      injectSingleQuestionViewModel2(model);
    }

    @Override
    public void injectDeckCardViewModel(DeckCardViewModel model) {
      injectDeckCardViewModel2(model);
    }

    HomeActivityCardDataManager createHomeActivityCardDataManager() {
      // This uses the general fullPageAdsManager and stackAdsManager, not the deck variants, plus
      // topAdsManager and topStore. The argument order must match the HomeActivityCardDataManager
      // constructor. Since each cast names a distinct type, a reorder fails to compile rather than
      // passing silently. A new manager is built per call, while its collaborators are shared only
      // as far as their providers share them.
      return new HomeActivityCardDataManager((PreferenceManager) preferenceManager.get(), (FullPageAdsManager) fullPageAdsManager.get(), (StackAdsManager) stackAdsManager.get(), (TopAdsManager) topAdsManager.get(), (TopStore) topStore.get());
    }

    @Override
    public void injectStreakIntroPugmarkFragment(StreakIntroPugmarkFragment fragment) {
      injectStreakIntroPugmarkFragment2(fragment);
    }

    @Override
    public void injectNewsLoadCardViewModel(NewsLoadCardViewModel model) {
      injectNewsLoadCardViewModel2(model);
    }

    @Override
    public void injectOnboardingLanguageCardView(OnboardingLanguageCardView view) {
      injectOnboardingLanguageCardView2(view);
    }

    @Override
    public void injectLoadOnboardingCardViewModel(LoadOnboardingCardViewModel model) {
      injectLoadOnboardingCardViewModel2(model);
    }

    // Nothing to inject.
    @Override
    public void injectBannerCTAViewModel(BannerCTAViewModel model) {}

    @Override
    public void injectDFPBannerAdCardViewModel(DFPBannerAdCardViewModel model) {
      // As with the full-screen video card, the helper's "Dfp" casing makes it a different method
      // from this "DFP" override, so the call does not loop back here.
      injectDfpBannerAdCardViewModel(model);
    }

    @Override
    public void injectWidgetProvider(WidgetProvider provider) {
      injectWidgetProvider2(provider);
    }

    @Override
    public void injectDeck4CoverCardViewVM(Deck4CoverCardViewVM vm) {
      injectDeck4CoverCardViewVM2(vm);
    }

    @Override
    public void injectTrendingTopicViewModel(TrendingTopicViewModel model) {
      injectTrendingTopicViewModel2(model);
    }

    @Override
    public void injectTopicHomeCardItemViewHolder(TopicHomeCardItemViewHolder holder) {
      injectTopicHomeCardItemViewHolder2(holder);
    }

    @Override
    public void injectCustomCardViewModel(CustomCardViewModel model) {
      injectCustomCardViewModel2(model);
    }

    @Override
    public void injectSearchIntroPugmarkFragmentVM(SearchIntroPugmarkFragmentVM vm) {
      injectSearchIntroPugmarkFragmentVM2(vm);
    }

    @Override
    public void injectInshortsGlideModule(InshortsGlideModule module) {
      injectInshortsGlideModule2(module);
    }

    @Override
    public void injectCategoryLiveScoreViewModel(CategoryLiveScoreViewModel model) {
      injectCategoryLiveScoreViewModel2(model);
    }

    @Override
    public void injectHomeCardAdapter(HomeCardAdapter adapter) {
      injectHomeCardAdapter2(adapter);
    }

    @Override
    public void injectShareUsCardViewModel(ShareUsCardViewModel model) {
      injectShareUsCardViewModel2(model);
    }

    @Override
    public void injectProfileFeedFragment(ProfileFeedFragment fragment) {
      injectProfileFeedFragment2(fragment);
    }

    @Override
    public void injectTopicsActivityViewModel(TopicsActivityViewModel model) {
      injectTopicsActivityViewModel2(model);
    }

    @Override
    public void injectProfileFragment(ProfileFragment fragment) {
      injectProfileFragment2(fragment);
    }

    @Override
    public void injectPaymentCardViewVM(PaymentCardViewVM vm) {
      injectPaymentCardViewVM2(vm);
    }

    @Override
    public void injectDeck8CoverCardViewVM(Deck8CoverCardViewVM vm) {
      injectDeck8CoverCardViewVM2(vm);
    }

    @Override
    public void injectStocksBottomBarViewVM(StocksBottomBarViewVM vm) {
      injectStocksBottomBarViewVM2(vm);
    }

    @Override
    public void injectDeck9IntroCardViewModel(Deck9IntroCardViewModel model) {
      injectDeck9IntroCardViewModel2(model);
    }

    @Override
    public void injectWidgetService(WidgetService service) {
      injectWidgetService2(service);
    }

    @Override
    public void injectCategoriesWithSearchFragmentVM(CategoriesWithSearchFragmentVM vm) {
      injectCategoriesWithSearchFragmentVM2(vm);
    }

    @Override
    public void injectSubscriptionCardViewVM(SubscriptionCardViewVM vm) {
      injectSubscriptionCardViewVM2(vm);
    }

    @Override
    public void injectSearchViewModel(SearchViewModel model) {
      injectSearchViewModel2(model);
    }

    @Override
    public void injectLoginCardViewVM(LoginCardViewVM vm) {
      injectLoginCardViewVM2(vm);
    }
  }
}
