package com.lorvetro.app.di.components;

import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.common.AuthLoginResultCallback_Factory;
import com.lorvetro.app.data.source.PortfolioDataRepository;
import com.lorvetro.app.data.source.RelevancyDataRepository;
import com.lorvetro.app.data.source.UserDataRepository;
import com.lorvetro.app.data.source.remote.PortfolioRemoteDataSource;
import com.lorvetro.app.fcm.FcmListenerService;
import com.lorvetro.app.jobs.NotificationJob;
import com.lorvetro.app.jobs.QuestionNotificationJob;
import com.lorvetro.app.jobs.StreakNotificationJob;
import com.lorvetro.app.jobs.SyncJob;
import com.lorvetro.app.network.apis.PortfolioAuthApiService;
import com.lorvetro.app.ui.activities.CreateFeedbackActivityViewModel;
import com.lorvetro.app.ui.activities.CreateShortActivity;
import com.lorvetro.app.ui.activities.CreateShortActivityViewModel;
import com.lorvetro.app.ui.activities.DeckCardActivity;
import com.lorvetro.app.ui.activities.EditProfileActivity;
import com.lorvetro.app.ui.activities.EditProfileActivityViewModel;
import com.lorvetro.app.ui.activities.FeedbackConversationActivity;
import com.lorvetro.app.ui.activities.FeedbackConversationActivityViewModel;
import com.lorvetro.app.ui.activities.FeedbackInfoActivityViewModel;
import com.lorvetro.app.ui.activities.HomeActivityIntentHandler;
import com.lorvetro.app.ui.activities.HomeActivityViewModel;
import com.lorvetro.app.ui.activities.NotificationPreferenceActivityVM;
import com.lorvetro.app.ui.activities.PersonalizeFeedActivityVM2;
import com.lorvetro.app.ui.activities.SearchResultActivity;
import com.lorvetro.app.ui.activities.SelectDistrictActivityViewModel;
import com.lorvetro.app.ui.activities.SingleCardActivityViewModel;
import com.lorvetro.app.ui.activities.TopicSelectionActivityVM;
import com.lorvetro.app.ui.activities.overlay.OverlayDetailActivity;
import com.lorvetro.app.ui.activities.overlay.OverlayDetailActivityViewModel;
import com.lorvetro.app.ui.adapters.OnboardingLanguageAdapter;
import com.lorvetro.app.ui.customView.FullStoryViewModel;
import com.lorvetro.app.ui.customView.ImageGalleryViewModel;
import com.lorvetro.app.ui.customView.NativeViewModel;
import com.lorvetro.app.ui.customView.StocksBottomButtonViewVM;
import com.lorvetro.app.ui.customView.bottomNavigation.FeedProgressBarVM;
import com.lorvetro.app.ui.customView.cardView.BaseCustomCardViewModel;
import com.lorvetro.app.ui.customView.cardView.DFPAdTagCardViewModel;
import com.lorvetro.app.ui.customView.cardView.DFPAdTagOmSdkCardViewModel;
import com.lorvetro.app.ui.customView.cardView.DFPCustomCardViewModel;
import com.lorvetro.app.ui.customView.cardView.DFPFullScreenAnimatedCardViewModel;
import com.lorvetro.app.ui.customView.cardView.DFPFullScreenVideoCardViewModel;
import com.lorvetro.app.ui.customView.cardView.DFPGifCardViewModel;
import com.lorvetro.app.ui.customView.cardView.DFPTheatreCardViewModel;
import com.lorvetro.app.ui.customView.cardView.DFPTwoInOneCardViewModel;
import com.lorvetro.app.ui.customView.cardView.DFPVideoCardViewModel;
import com.lorvetro.app.ui.customView.cardView.Deck6CoverCardViewVM;
import com.lorvetro.app.ui.customView.cardView.DeckExploreMoreCardViewModel;
import com.lorvetro.app.ui.customView.cardView.DeckFeedbackFinishedViewModel;
import com.lorvetro.app.ui.customView.cardView.DeckFinishedCardView2ViewModel;
import com.lorvetro.app.ui.customView.cardView.DeckItemCoverCardViewModel2;
import com.lorvetro.app.ui.customView.cardView.DiscussionCardViewModel;
import com.lorvetro.app.ui.customView.cardView.DoneCardViewModel;
import com.lorvetro.app.ui.customView.cardView.FeedPersonalizedCardViewModel;
import com.lorvetro.app.ui.customView.cardView.GenericShareCardViewModel;
import com.lorvetro.app.ui.customView.cardView.LoadRelevancyRefreshViewModel;
import com.lorvetro.app.ui.customView.cardView.NativeMagazineCardViewModel;
import com.lorvetro.app.ui.customView.cardView.NewsCardViewModel;
import com.lorvetro.app.ui.customView.cardView.RelevancyPreferenceCardViewModel;
import com.lorvetro.app.ui.customView.cardView.RelevancyTopicCardViewModel;
import com.lorvetro.app.ui.customView.cardView.VideoNewsCardViewModel;
import com.lorvetro.app.ui.customView.cardView.deck.Deck7CoverCardViewVM;
import com.lorvetro.app.ui.customView.cardView.deck.Deck7IntroCardViewModel;
import com.lorvetro.app.ui.customView.cardView.navigatenextheader.NavigateNextHeaderCardViewModel;
import com.lorvetro.app.ui.customView.cardView.payment.CancellationFeedbackCardViewVM;
import com.lorvetro.app.ui.customView.cardView.spaces.SpacesCardViewVM;
import com.lorvetro.app.ui.customView.cardView.spaces.SpacesDigestDeckExploreCardViewVM;
import com.lorvetro.app.ui.customView.cardView.subtopicshome.SubTopicsHomeCardViewModel;
import com.lorvetro.app.ui.customView.category.CategoryViewModel;
import com.lorvetro.app.ui.customView.coviself.CoviselfViewModel;
import com.lorvetro.app.ui.customView.deck.bottomBar.DeckViewVM;
import com.lorvetro.app.ui.customView.deck.card.Deck4and6IntroCardViewModel;
import com.lorvetro.app.ui.customView.deck.card.Deck5IntroCardViewModel;
import com.lorvetro.app.ui.customView.discover.insights.InsightsLayoutVM;
import com.lorvetro.app.ui.customView.discover.notifications.NotificationsLayoutVM;
import com.lorvetro.app.ui.customView.discover.polls.PollLayoutVM;
import com.lorvetro.app.ui.customView.discover.stocks.StocksLayoutVM;
import com.lorvetro.app.ui.customView.discover.topics.TopicsGalleryViewVM;
import com.lorvetro.app.ui.customView.feedToolbar.FeedToolbarViewModel;
import com.lorvetro.app.ui.customView.headerTopics.HeaderTopicsViewModel;
import com.lorvetro.app.ui.customView.search.OptionViewModel;
import com.lorvetro.app.ui.customView.search.TabViewModel;
import com.lorvetro.app.ui.customView.search.adapter.OptionAdapter;
import com.lorvetro.app.ui.customView.search.adapter.SearchCreatorAdapter;
import com.lorvetro.app.ui.customView.search.adapter.SearchNewsAdapter;
import com.lorvetro.app.ui.customView.search.adapter.SearchTopicsAdapter;
import com.lorvetro.app.ui.customView.settingsOption.RelevancyCustomTabVM;
import com.lorvetro.app.ui.customView.topad.TopAdViewModel;
import com.lorvetro.app.ui.customView.vendor.userinterest.VendorUserInterestViewModel;
import com.lorvetro.app.ui.customView.youtube.YoutubeViewModel;
import com.lorvetro.app.ui.dialog.updatestockwatchlist.UpdateStockWatchlistDialogFragmentVM;
import com.lorvetro.app.ui.fragments.ContentFragment;
import com.lorvetro.app.ui.fragments.ContentFragmentViewModel;
import com.lorvetro.app.ui.fragments.CreateShortFragment;
import com.lorvetro.app.ui.fragments.CreateShortFragmentViewModel;
import com.lorvetro.app.ui.fragments.FeedProgressPugmarkFragmentVM;
import com.lorvetro.app.ui.fragments.FullPageAdSlideFragmentVM;
import com.lorvetro.app.ui.fragments.FullStoryPugmarkFragmentVM;
import com.lorvetro.app.ui.fragments.NotificationPrefFragmentVM;
import com.lorvetro.app.ui.fragments.OptionViewFragmentVM;
import com.lorvetro.app.ui.fragments.PermissionDialogFragmentVM;
import com.lorvetro.app.ui.fragments.PersonalizeFeedFragmentVM;
import com.lorvetro.app.ui.fragments.PreferencesPugmarkFragment;
import com.lorvetro.app.ui.fragments.PreferencesPugmarkFragmentVM;
import com.lorvetro.app.ui.fragments.ProfileFeedFragmentViewModel;
import com.lorvetro.app.ui.fragments.ProfileViewModel;
import com.lorvetro.app.ui.fragments.PugmarksFragmentVM;
import com.lorvetro.app.ui.fragments.QuickActionPugmarkFragmentVM;
import com.lorvetro.app.ui.fragments.RelevancyPugmarkFragmentVM;
import com.lorvetro.app.ui.fragments.RelevancyTagOptionVM;
import com.lorvetro.app.ui.fragments.RelevancyTagOptionView;
import com.lorvetro.app.ui.fragments.StreakInfoFragment;
import com.lorvetro.app.ui.fragments.StreakInfoFragmentVM;
import com.lorvetro.app.ui.fragments.StreakIntroPugmarkFragmentVM;
import com.lorvetro.app.ui.fragments.UserJourneyPugmarkFragment;
import com.lorvetro.app.ui.fragments.UserJourneyPugmarkFragmentVM;
import com.lorvetro.app.ui.fragments.bottomsheet.BaseBottomSheetFragment;
import com.lorvetro.app.ui.fragments.bottomsheet.ConfirmationBottomSheetVM;
import com.lorvetro.app.ui.fragments.bottomsheet.NewsModificationBottomSheetViewModel;
import com.lorvetro.app.ui.fragments.bottomsheet.RelevancyBottomSheet;
import com.lorvetro.app.ui.fragments.bottomsheet.stocks.StocksExpandedBottomSheetVM;
import com.lorvetro.app.usecase.RelevancyFetchManager;
import com.lorvetro.app.utils.ImagePrefetch;
import com.lorvetro.app.utils.imageDimen.ImageUrlFetcher;

import dagger.internal.DaggerGenerated;
import dagger.internal.MapProviderFactory;
import dagger.internal.Provider;

/**
 * Outer holder for the component. Its only nested type is private, so code outside this file
 * reaches the implementation only through the AppComponent interface.
 */
@DaggerGenerated
public final class DaggerAppComponent {
  /**
   * Each override receives an object that already exists and fills in its members; none of them
   * creates the object it is given.
   */
  private static final class AppComponentImpl implements AppComponent {
    /**
     * Every field below holds a raw Provider, so get() returns Object and each caller casts the
     * result. A wrong type shows up as ClassCastException at that cast, not here. The fields are
     * not final, so each must be assigned before any method here reads it; a field still null when
     * read throws NullPointerException on the call to get().
     */
    Provider portfolioAuthApiService;

    Provider likeLocalDataSource;

    Provider homeFeedListenManager;

    Provider newsApiService;

    Provider metadataLocalDataSource;

    Provider questionLocalDataSource;

    Provider profileApiService;

    Provider relevancyLocalDataSource;

    Provider homeActivityViewModelProvider;

    Provider parseDataRepositoryProvider;

    Provider relevancyRemoteDataSource;

    Provider authTokenStore;

    Provider mqttNotificationConnectionManager;

    Provider profileRemoteDataSource;

    Provider stocksManager;

    Provider topStore;

    Provider contentCache;

    Provider application;

    Provider questionRemoteDataSource;

    Provider fullPageAdsManager;

    Provider rxBusGlobalObserver;

    Provider notificationHelper;

    Provider profileDataRepository;

    Provider questionDataRepository;

    Provider userRemoteDataSource;

    Provider multiVideoDataRepository;

    /**
     * This one is typed as the concrete AuthLoginResultCallback_Factory rather than Provider,
     * unlike its neighbours. The separate authLoginResultCallbackFactoryProvider field further
     * down is a different field, so assigning one does not set the other.
     */
    AuthLoginResultCallback_Factory authLoginResultCallbackFactory;

    Provider configDataRepository;

    Provider applicationContext;

    Provider readLocalDataSource;

    Provider authLoginResultCallbackFactoryProvider;

    Provider topAdsManager;

    Provider profileViewModelProvider;

    Provider newsModificationBottomSheetViewModelProvider;

    Provider profileFeedFragmentViewModelProvider;

    Provider streakIntroPugmarkFragmentVMProvider;

    Provider feedbackConversationActivityViewModelProvider;

    Provider contentFragmentViewModelProvider;

    Provider updateStockWatchlistDialogFragmentVMProvider;

    Provider userJourneyPugmarkFragmentVMProvider;

    Provider createFeedbackActivityViewModelProvider;

    Provider likeDataRepository;

    Provider configRemoteDataSource;

    Provider watchlistLocalDataSource;

    Provider relevancyDataRepository;

    Provider userDataRepository;

    Provider homeFeedWatchDogProvider;

    Provider checkAppUpdateProvider;

    Provider streakInfoFragmentVMProvider;

    Provider createShortFragmentViewModelProvider;

    Provider preferenceManager;

    Provider feedbackInfoActivityViewModelProvider;

    Provider editProfileActivityViewModelProvider;

    Provider customCardLocalDataSource;

    Provider connections;

    Provider selectDistrictActivityViewModelProvider;

    Provider newsDataRepository;

    Provider newsManagerProvider;

    Provider overlayRemoteDataSource;

    Provider createShortActivityViewModelProvider;

    Provider readRemoteDataSource;

    Provider preferencesPugmarkFragmentVMProvider;

    Provider overlayDataRepository;

    Provider platformMilestoneTracker;

    /**
     * Always this same instance, since it is final and set at construction. Anything handed this
     * reference reads the same provider fields as this object.
     */
    private final AppComponentImpl self = this;

    /**
     * The overrides forward to a helper named after the injected type with a suffix added, mostly
     * "2". Search for the helper by the exact name in each call, because the suffix is not
     * uniform.
     */
    @Override
    public void injectDiscussionCardViewModel(DiscussionCardViewModel discussionCardViewModel) {
      injectDiscussionCardViewModel2(discussionCardViewModel);
    }

    @Override
    public void injectFeedProgressBarVM(FeedProgressBarVM feedProgressBarVM) {
      injectFeedProgressBarVM2(feedProgressBarVM);
    }

    @Override
    public void injectFullStoryPugmarkFragmentVM(
        FullStoryPugmarkFragmentVM fullStoryPugmarkFragmentVM) {
      injectFullStoryPugmarkFragmentVM2(fullStoryPugmarkFragmentVM);
    }

    @Override
    public void injectSelectDistrictActivityViewModel(
        SelectDistrictActivityViewModel selectDistrictActivityViewModel) {
      injectSelectDistrictActivityViewModel2(selectDistrictActivityViewModel);
    }

    @Override
    public void injectSearchTopicsAdapter(SearchTopicsAdapter searchTopicsAdapter) {
      injectSearchTopicsAdapter2(searchTopicsAdapter);
    }

    @Override
    public void injectRelevancyTagOptionView(RelevancyTagOptionView relevancyTagOptionView) {
      injectRelevancyTagOptionView2(relevancyTagOptionView);
    }

    @Override
    public void injectFeedPersonalizedCardViewModel(
        FeedPersonalizedCardViewModel feedPersonalizedCardViewModel) {
      injectFeedPersonalizedCardViewModel2(feedPersonalizedCardViewModel);
    }

    /**
     * The body is empty, so this call sets nothing on the given ImageUrlFetcher. Anything it needs
     * must reach it some other way.
     */
    @Override
    public void injectImageUrlFetcher(ImageUrlFetcher imageUrlFetcher) {
    }

    /**
     * Here and for the other DFP card models the helper is spelled with "Dfp" rather than "DFP".
     * The exception is DFPVideoCardViewModel, whose helper keeps "DFP" and adds "2".
     */
    @Override
    public void injectDFPCustomCardViewModel(DFPCustomCardViewModel dFPCustomCardViewModel) {
      injectDfpCustomCardViewModel(dFPCustomCardViewModel);
    }

    @Override
    public void injectStreakNotificationJob(StreakNotificationJob streakNotificationJob) {
      injectStreakNotificationJob2(streakNotificationJob);
    }

    @Override
    public void injectRelevancyPugmarkFragmentVM(
        RelevancyPugmarkFragmentVM relevancyPugmarkFragmentVM) {
      injectRelevancyPugmarkFragmentVM2(relevancyPugmarkFragmentVM);
    }

    @Override
    public void injectNotificationsLayoutVM(NotificationsLayoutVM notificationsLayoutVM) {
      injectNotificationsLayoutVM2(notificationsLayoutVM);
    }

    @Override
    public void injectDeckFeedbackFinishedViewModel(
        DeckFeedbackFinishedViewModel deckFeedbackFinishedViewModel) {
      injectDeckFeedbackFinishedViewModel2(deckFeedbackFinishedViewModel);
    }

    /**
     * The body is empty, so the given view model is returned to the caller with nothing set on it.
     */
    @Override
    public void injectNotificationPreferenceActivityVM(
        NotificationPreferenceActivityVM notificationPreferenceActivityVM) {
    }

    @Override
    public void injectDeckViewVM(DeckViewVM deckViewVM) {
      injectDeckViewVM2(deckViewVM);
    }

    @Override
    public void injectFeedToolbarViewModel(FeedToolbarViewModel feedToolbarViewModel) {
      injectFeedToolbarViewModel2(feedToolbarViewModel);
    }

    @Override
    public void injectDFPFullScreenAnimatedCardViewModel(
        DFPFullScreenAnimatedCardViewModel dFPFullScreenAnimatedCardViewModel) {
      injectDfpFullScreenAnimatedCardViewModel(dFPFullScreenAnimatedCardViewModel);
    }

    @Override
    public void injectYoutubeViewModel(YoutubeViewModel youtubeViewModel) {
      injectYoutubeViewModel2(youtubeViewModel);
    }

    @Override
    public void injectDeck7CoverCardViewVM(Deck7CoverCardViewVM deck7CoverCardViewVM) {
      injectDeck7CoverCardViewVM2(deck7CoverCardViewVM);
    }

    @Override
    public void injectDeck6CoverCardViewVM(Deck6CoverCardViewVM deck6CoverCardViewVM) {
      injectDeck6CoverCardViewVM2(deck6CoverCardViewVM);
    }

    @Override
    public void injectStocksBottomButtonViewVM(StocksBottomButtonViewVM stocksBottomButtonViewVM) {
      injectStocksBottomButtonViewVM2(stocksBottomButtonViewVM);
    }

    @Override
    public void injectSubTopicsHomeCardViewModel(
        SubTopicsHomeCardViewModel subTopicsHomeCardViewModel) {
      injectSubTopicsHomeCardViewModel2(subTopicsHomeCardViewModel);
    }

    @Override
    public void injectCancellationFeedbackCardViewVM(
        CancellationFeedbackCardViewVM cancellationFeedbackCardViewVM) {
      injectCancellationFeedbackCardViewVM2(cancellationFeedbackCardViewVM);
    }

    @Override
    public void injectSingleCardActivityViewModel(
        SingleCardActivityViewModel singleCardActivityViewModel) {
      injectSingleCardActivityViewModel2(singleCardActivityViewModel);
    }

    @Override
    public void injectImagePrefetch(ImagePrefetch imagePrefetch) {
      injectImagePrefetch2(imagePrefetch);
    }

    @Override
    public void injectTopicSelectionActivityVM(TopicSelectionActivityVM topicSelectionActivityVM) {
      injectTopicSelectionActivityVM2(topicSelectionActivityVM);
    }

    @Override
    public void injectOptionAdapter(OptionAdapter optionAdapter) {
      injectOptionAdapter2(optionAdapter);
    }

    @Override
    public void injectNotificationPrefFragmentVM(
        NotificationPrefFragmentVM notificationPrefFragmentVM) {
      injectNotificationPrefFragmentVM2(notificationPrefFragmentVM);
    }

    @Override
    public void injectHomeActivityIntentHandler(HomeActivityIntentHandler homeActivityIntentHandler) {
      injectHomeActivityIntentHandler2(homeActivityIntentHandler);
    }

    @Override
    public void injectNavigateNextHeaderCardViewModel(
        NavigateNextHeaderCardViewModel navigateNextHeaderCardViewModel) {
      injectNavigateNextHeaderCardViewModel2(navigateNextHeaderCardViewModel);
    }

    @Override
    public void injectDFPFullScreenVideoCardViewModel(
        DFPFullScreenVideoCardViewModel dFPFullScreenVideoCardViewModel) {
      injectDfpFullScreenVideoCardViewModel(dFPFullScreenVideoCardViewModel);
    }

    @Override
    public void injectStreakInfoFragment(StreakInfoFragment streakInfoFragment) {
      injectStreakInfoFragment2(streakInfoFragment);
    }

    @Override
    public void injectOnboardingLanguageAdapter(OnboardingLanguageAdapter onboardingLanguageAdapter) {
      injectOnboardingLanguageAdapter2(onboardingLanguageAdapter);
    }

    /**
     * The body is empty, so nothing is set on the tab view model passed in.
     */
    @Override
    public void injectRelevancyCustomTabVM(RelevancyCustomTabVM relevancyCustomTabVM) {
    }

    @Override
    public void injectDeckFinishedCardView2ViewModel(
        DeckFinishedCardView2ViewModel deckFinishedCardView2ViewModel) {
      injectDeckFinishedCardView2ViewModel2(deckFinishedCardView2ViewModel);
    }

    @Override
    public void injectDFPAdTagCardViewModel(DFPAdTagCardViewModel dFPAdTagCardViewModel) {
      injectDfpAdTagCardViewModel(dFPAdTagCardViewModel);
    }

    @Override
    public void injectRelevancyPreferenceCardViewModel(
        RelevancyPreferenceCardViewModel relevancyPreferenceCardViewModel) {
      injectRelevancyPreferenceCardViewModel2(relevancyPreferenceCardViewModel);
    }

    @Override
    public void injectFcmListenerService(FcmListenerService fcmListenerService) {
      injectFcmListenerService2(fcmListenerService);
    }

    @Override
    public void injectStocksExpandedBottomSheetVM(
        StocksExpandedBottomSheetVM stocksExpandedBottomSheetVM) {
      injectStocksExpandedBottomSheetVM2(stocksExpandedBottomSheetVM);
    }

    @Override
    public void injectQuickActionPugmarkFragmentVM(
        QuickActionPugmarkFragmentVM quickActionPugmarkFragmentVM) {
      injectQuickActionPugmarkFragmentVM2(quickActionPugmarkFragmentVM);
    }

    @Override
    public void injectSpacesCardViewVM(SpacesCardViewVM spacesCardViewVM) {
      injectSpacesCardViewVM2(spacesCardViewVM);
    }

    @Override
    public void injectDFPGifCardViewModel(DFPGifCardViewModel dFPGifCardViewModel) {
      injectDfpGifCardViewModel(dFPGifCardViewModel);
    }

    @Override
    public void injectDoneCardViewModel(DoneCardViewModel doneCardViewModel) {
      injectDoneCardViewModel2(doneCardViewModel);
    }

    /**
     * The body is empty, so no members are filled on the bottom sheet view model.
     */
    @Override
    public void injectConfirmationBottomSheetVM(
        ConfirmationBottomSheetVM confirmationBottomSheetVM) {
    }

    @Override
    public void injectInShortsApp(InShortsApp inShortsApp) {
      injectInShortsApp2(inShortsApp);
    }

    /**
     * The body is empty, so calling this has no effect on the argument.
     */
    @Override
    public void injectPermissionDialogFragmentVM(
        PermissionDialogFragmentVM permissionDialogFragmentVM) {
    }

    @Override
    public void injectSyncJob(SyncJob syncJob) {
      injectSyncJob2(syncJob);
    }

    @Override
    public void injectDFPTheatreCardViewModel(DFPTheatreCardViewModel dFPTheatreCardViewModel) {
      injectDfpTheatreCardViewModel(dFPTheatreCardViewModel);
    }

    @Override
    public void injectOverlayDetailActivityViewModel(
        OverlayDetailActivityViewModel overlayDetailActivityViewModel) {
      injectOverlayDetailActivityViewModel2(overlayDetailActivityViewModel);
    }

    @Override
    public void injectDeck4and6IntroCardViewModel(
        Deck4and6IntroCardViewModel deck4and6IntroCardViewModel) {
      injectDeck4and6IntroCardViewModel2(deck4and6IntroCardViewModel);
    }

    @Override
    public void injectGenericShareCardViewModel(GenericShareCardViewModel genericShareCardViewModel) {
      injectGenericShareCardViewModel2(genericShareCardViewModel);
    }

    @Override
    public void injectBaseBottomSheetFragment(BaseBottomSheetFragment baseBottomSheetFragment) {
      injectBaseBottomSheetFragment2(baseBottomSheetFragment);
    }

    @Override
    public void injectPugmarksFragmentVM(PugmarksFragmentVM pugmarksFragmentVM) {
      injectPugmarksFragmentVM2(pugmarksFragmentVM);
    }

    /**
     * The body is empty, so the slide fragment view model gets no members from this call.
     */
    @Override
    public void injectFullPageAdSlideFragmentVM(
        FullPageAdSlideFragmentVM fullPageAdSlideFragmentVM) {
    }

    @Override
    public void injectRelevancyTagOptionVM(RelevancyTagOptionVM relevancyTagOptionVM) {
      injectRelevancyTagOptionVM2(relevancyTagOptionVM);
    }

    @Override
    public void injectFullStoryViewModel(FullStoryViewModel fullStoryViewModel) {
      injectFullStoryViewModel2(fullStoryViewModel);
    }

    @Override
    public void injectDeckCardActivity(DeckCardActivity deckCardActivity) {
      injectDeckCardActivity2(deckCardActivity);
    }

    @Override
    public void injectFeedbackConversationActivity(
        FeedbackConversationActivity feedbackConversationActivity) {
      injectFeedbackConversationActivity2(feedbackConversationActivity);
    }

    /**
     * The type name already ends in "2", so its helper ends in "22". PersonalizeFeedActivityVM2
     * follows the same rule.
     */
    @Override
    public void injectDeckItemCoverCardViewModel2(
        DeckItemCoverCardViewModel2 deckItemCoverCardViewModel2) {
      injectDeckItemCoverCardViewModel22(deckItemCoverCardViewModel2);
    }

    @Override
    public void injectNotificationJob(NotificationJob notificationJob) {
      injectNotificationJob2(notificationJob);
    }

    @Override
    public void injectHomeActivityViewModel(HomeActivityViewModel homeActivityViewModel) {
      injectHomeActivityViewModel2(homeActivityViewModel);
    }

    @Override
    public void injectCreateShortFragment(CreateShortFragment createShortFragment) {
      injectCreateShortFragment2(createShortFragment);
    }

    @Override
    public void injectStocksLayoutVM(StocksLayoutVM stocksLayoutVM) {
      injectStocksLayoutVM2(stocksLayoutVM);
    }

    @Override
    public void injectDFPTwoInOneCardViewModel(DFPTwoInOneCardViewModel dFPTwoInOneCardViewModel) {
      injectDfpTwoInOneCardViewModel(dFPTwoInOneCardViewModel);
    }

    @Override
    public void injectDeck5IntroCardViewModel(Deck5IntroCardViewModel deck5IntroCardViewModel) {
      injectDeck5IntroCardViewModel2(deck5IntroCardViewModel);
    }

    @Override
    public void injectNativeMagazineCardViewModel(
        NativeMagazineCardViewModel nativeMagazineCardViewModel) {
      injectNativeMagazineCardViewModel2(nativeMagazineCardViewModel);
    }

    @Override
    public void injectDeck7IntroCardViewModel(Deck7IntroCardViewModel deck7IntroCardViewModel) {
      injectDeck7IntroCardViewModel2(deck7IntroCardViewModel);
    }

    @Override
    public void injectCategoryViewModel(CategoryViewModel categoryViewModel) {
      injectCategoryViewModel2(categoryViewModel);
    }

    @Override
    public void injectDeckExploreMoreCardViewModel(
        DeckExploreMoreCardViewModel deckExploreMoreCardViewModel) {
      injectDeckExploreMoreCardViewModel2(deckExploreMoreCardViewModel);
    }

    /**
     * Unlike the other DFP card models, this helper keeps the upper-case "DFP" prefix and adds
     * "2".
     */
    @Override
    public void injectDFPVideoCardViewModel(DFPVideoCardViewModel dFPVideoCardViewModel) {
      injectDFPVideoCardViewModel2(dFPVideoCardViewModel);
    }

    /**
     * The body is empty, so nothing is set on the gallery view model.
     */
    @Override
    public void injectImageGalleryViewModel(ImageGalleryViewModel imageGalleryViewModel) {
    }

    @Override
    public void injectSearchNewsAdapter(SearchNewsAdapter searchNewsAdapter) {
      injectSearchNewsAdapter2(searchNewsAdapter);
    }

    @Override
    public void injectContentFragment(ContentFragment contentFragment) {
      injectContentFragment2(contentFragment);
    }

    @Override
    public void injectHeaderTopicsViewModel(HeaderTopicsViewModel headerTopicsViewModel) {
      injectHeaderTopicsViewModel2(headerTopicsViewModel);
    }

    @Override
    public void injectUserJourneyPugmarkFragment(
        UserJourneyPugmarkFragment userJourneyPugmarkFragment) {
      injectUserJourneyPugmarkFragment2(userJourneyPugmarkFragment);
    }

    @Override
    public void injectCreateShortActivity(CreateShortActivity createShortActivity) {
      injectCreateShortActivity2(createShortActivity);
    }

    @Override
    public void injectNewsCardViewModel(NewsCardViewModel newsCardViewModel) {
      injectNewsCardViewModel2(newsCardViewModel);
    }

    @Override
    public void injectOptionViewModel(OptionViewModel optionViewModel) {
      injectOptionViewModel2(optionViewModel);
    }

    @Override
    public void injectBaseCustomCardViewModel(BaseCustomCardViewModel baseCustomCardViewModel) {
      injectBaseCustomCardViewModel2(baseCustomCardViewModel);
    }

    @Override
    public void injectFeedProgressPugmarkFragmentVM(
        FeedProgressPugmarkFragmentVM feedProgressPugmarkFragmentVM) {
      injectFeedProgressPugmarkFragmentVM2(feedProgressPugmarkFragmentVM);
    }

    @Override
    public void injectOptionViewFragmentVM(OptionViewFragmentVM optionViewFragmentVM) {
      injectOptionViewFragmentVM2(optionViewFragmentVM);
    }

    @Override
    public void injectVideoNewsCardViewModel(VideoNewsCardViewModel videoNewsCardViewModel) {
      injectVideoNewsCardViewModel2(videoNewsCardViewModel);
    }

    @Override
    public void injectOverlayDetailActivity(OverlayDetailActivity overlayDetailActivity) {
      injectOverlayDetailActivity2(overlayDetailActivity);
    }

    @Override
    public void injectCoviselfViewModel(CoviselfViewModel coviselfViewModel) {
      injectCoviselfViewModel2(coviselfViewModel);
    }

    @Override
    public void injectLoadRelevancyRefreshViewModel(
        LoadRelevancyRefreshViewModel loadRelevancyRefreshViewModel) {
      injectLoadRelevancyRefreshViewModel2(loadRelevancyRefreshViewModel);
    }

    @Override
    public void injectPollLayoutVM(PollLayoutVM pollLayoutVM) {
      injectPollLayoutVM2(pollLayoutVM);
    }

    @Override
    public void injectInsightsLayoutVM(InsightsLayoutVM insightsLayoutVM) {
      injectInsightsLayoutVM2(insightsLayoutVM);
    }

    @Override
    public void injectRelevancyTopicCardViewModel(
        RelevancyTopicCardViewModel relevancyTopicCardViewModel) {
      injectRelevancyTopicCardViewModel2(relevancyTopicCardViewModel);
    }

    @Override
    public void injectNativeViewModel(NativeViewModel nativeViewModel) {
      injectNativeViewModel2(nativeViewModel);
    }

    @Override
    public void injectSearchResultActivity(SearchResultActivity searchResultActivity) {
      injectSearchResultActivity2(searchResultActivity);
    }

    /**
     * This helper carries the suffix "3" rather than "2", so a search for a "2" variant will not
     * find it.
     */
    @Override
    public void injectRelevancyBottomSheet(RelevancyBottomSheet relevancyBottomSheet) {
      injectRelevancyBottomSheet3(relevancyBottomSheet);
    }

    @Override
    public void injectDFPAdTagOmSdkCardViewModel(
        DFPAdTagOmSdkCardViewModel dFPAdTagOmSdkCardViewModel) {
      injectDfpAdTagOmSdkCardViewModel(dFPAdTagOmSdkCardViewModel);
    }

    /**
     * The parameter is named feedActivityVM, but it is the PersonalizeFeedActivityVM2 instance.
     * The helper ends in "22" because the type name already ends in "2".
     */
    @Override
    public void injectPersonalizeFeedActivityVM2(PersonalizeFeedActivityVM2 feedActivityVM) {
      injectPersonalizeFeedActivityVM22(feedActivityVM);
    }

    @Override
    public void injectSpacesDigestDeckExploreCardViewVM(
        SpacesDigestDeckExploreCardViewVM spacesDigestDeckExploreCardViewVM) {
      injectSpacesDigestDeckExploreCardViewVM2(spacesDigestDeckExploreCardViewVM);
    }

    @Override
    public void injectTopAdViewModel(TopAdViewModel topAdViewModel) {
      injectTopAdViewModel2(topAdViewModel);
    }

    /**
     * The parameter is named notificationJob, but its type is QuestionNotificationJob, not
     * NotificationJob. Each type has its own helper.
     */
    @Override
    public void injectQuestionNotificationJob(QuestionNotificationJob notificationJob) {
      injectQuestionNotificationJob2(notificationJob);
    }

    /**
     * The body is empty, so the tab view model passed in is left as it was.
     */
    @Override
    public void injectTabViewModel(TabViewModel tabViewModel) {
    }

    @Override
    public void injectTopicsGalleryViewVM(TopicsGalleryViewVM topicsGalleryViewVM) {
      injectTopicsGalleryViewVM2(topicsGalleryViewVM);
    }

    @Override
    public void injectPersonalizeFeedFragmentVM(PersonalizeFeedFragmentVM personalizeFeedFragmentVM) {
      injectPersonalizeFeedFragmentVM2(personalizeFeedFragmentVM);
    }

    @Override
    public void injectEditProfileActivity(EditProfileActivity editProfileActivity) {
      injectEditProfileActivity2(editProfileActivity);
    }

    @Override
    public void injectVendorUserInterestViewModel(
        VendorUserInterestViewModel vendorUserInterestViewModel) {
      injectVendorUserInterestViewModel2(vendorUserInterestViewModel);
    }

    @Override
    public void injectSearchCreatorAdapter(SearchCreatorAdapter searchCreatorAdapter) {
      injectSearchCreatorAdapter2(searchCreatorAdapter);
    }

    @Override
    public void injectPreferencesPugmarkFragment(
        PreferencesPugmarkFragment preferencesPugmarkFragment) {
      injectPreferencesPugmarkFragment2(preferencesPugmarkFragment);
    }

    /**
     * Builds a map keyed by view model class, whose values are the matching provider fields of
     * this instance. A class with no entry here gets no provider from this map.
     * HomeActivityViewModel is one such class, even though a homeActivityViewModelProvider field
     * exists above. The chain reads each field at the moment this method runs, so a field not yet
     * assigned goes in as null.
     */
    MapProviderFactory mapProviderFactory() {
      // The 15 passed first equals the number of class-to-provider pairs chained after it:
      // ProfileViewModel through FeedbackConversationActivityViewModel makes 15. Adding or
      // removing a pair leaves that number out of step unless it is changed too.
      return MapProviderFactory.b(15).c(ProfileViewModel.class, profileViewModelProvider).c(CreateShortFragmentViewModel.class, createShortFragmentViewModelProvider).c(CreateShortActivityViewModel.class, createShortActivityViewModelProvider).c(NewsModificationBottomSheetViewModel.class, newsModificationBottomSheetViewModelProvider).c(ProfileFeedFragmentViewModel.class, profileFeedFragmentViewModelProvider).c(StreakIntroPugmarkFragmentVM.class, streakIntroPugmarkFragmentVMProvider).c(PreferencesPugmarkFragmentVM.class, preferencesPugmarkFragmentVMProvider).c(StreakInfoFragmentVM.class, streakInfoFragmentVMProvider).c(CreateFeedbackActivityViewModel.class, createFeedbackActivityViewModelProvider).c(FeedbackInfoActivityViewModel.class, feedbackInfoActivityViewModelProvider).c(ContentFragmentViewModel.class, contentFragmentViewModelProvider).c(UserJourneyPugmarkFragmentVM.class, userJourneyPugmarkFragmentVMProvider).c(EditProfileActivityViewModel.class, editProfileActivityViewModelProvider).c(UpdateStockWatchlistDialogFragmentVM.class, updateStockWatchlistDialogFragmentVMProvider).c(FeedbackConversationActivityViewModel.class, feedbackConversationActivityViewModelProvider).b();
    }

    /**
     * A new data source is built on every call rather than kept in a field, so two calls give two
     * distinct objects. The service comes from portfolioAuthApiService, which must already be
     * assigned, and is cast to PortfolioAuthApiService here.
     */
    PortfolioRemoteDataSource portfolioRemoteDataSource() {
      return new PortfolioRemoteDataSource((PortfolioAuthApiService) portfolioAuthApiService.get());
    }

    /**
     * Each call builds a fresh repository on top of a fresh remote data source from the method
     * above. Callers that need to share one repository must keep the returned object themselves.
     */
    PortfolioDataRepository portfolioDataRepository() {
      return new PortfolioDataRepository(portfolioRemoteDataSource());
    }

    /**
     * A new manager is built on every call. The repository comes first and the user repository
     * second, each taken from its provider field and cast at this point. Both fields must be
     * assigned before the first call.
     */
    RelevancyFetchManager relevancyFetchManager() {
      return new RelevancyFetchManager((RelevancyDataRepository) relevancyDataRepository.get(), (UserDataRepository) userDataRepository.get());
    }
  }
}
