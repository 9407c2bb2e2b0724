/*
 * Declares a Dagger component whose implementation Dagger generates at compile time; every method
 * in it is a members-injection method that takes an object built elsewhere and fills in its
 * @Inject fields and methods from the component's bindings. The annotation lists no modules, so
 * each dependency has to come from a class with an @Inject constructor. @Singleton-scoped classes
 * are created once per component instance and then shared by every inject call on it. Callers hold
 * that one instance and call the matching inject overload before the target reads any injected
 * member.
 */
package com.lorvetro.app.di.components;

import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.application.InshortsGlideModule;
import com.lorvetro.app.fcm.FcmListenerService;
import com.lorvetro.app.jobs.NotificationJob;
import com.lorvetro.app.jobs.QuestionNotificationJob;
import com.lorvetro.app.jobs.StreakNotificationJob;
import com.lorvetro.app.jobs.SyncJob;
import com.lorvetro.app.paho.NotificationMqttService;
import com.lorvetro.app.backup.InshortsAppBackupAgent;
import com.lorvetro.app.receivers.BootReceiver;
import com.lorvetro.app.receivers.NetworkChangeReceiver;
import com.lorvetro.app.receivers.NotificationCancelBroadcastReceiver;
import com.lorvetro.app.ui.activities.CreateFeedbackActivity;
import com.lorvetro.app.ui.activities.CreateShortActivity;
import com.lorvetro.app.ui.activities.DeckCardActivity;
import com.lorvetro.app.ui.activities.DeckCardActivityViewModel;
import com.lorvetro.app.ui.activities.DeckFeedbackActivityViewModel;
import com.lorvetro.app.ui.activities.EditProfileActivity;
import com.lorvetro.app.ui.activities.FeedbackConversationActivity;
import com.lorvetro.app.ui.activities.FeedbackInfoActivity;
import com.lorvetro.app.ui.activities.HomeActivity;
import com.lorvetro.app.ui.activities.HomeActivityIntentHandler;
import com.lorvetro.app.ui.activities.HomeActivityViewModel;
import com.lorvetro.app.ui.activities.NativeImageSliderActivityViewModel;
import com.lorvetro.app.ui.activities.NewsFeedManager;
import com.lorvetro.app.ui.activities.NotificationPreferenceActivityVM;
import com.lorvetro.app.ui.activities.OnboardingLanguageFeedbackVM;
import com.lorvetro.app.ui.activities.PaymentCardActivity;
import com.lorvetro.app.ui.activities.PersonalizeFeedActivityVM2;
import com.lorvetro.app.ui.activities.SearchResultActivity;
import com.lorvetro.app.ui.activities.SearchResultActivityViewModel;
import com.lorvetro.app.ui.activities.SelectDistrictActivityViewModel;
import com.lorvetro.app.ui.activities.SingleCardActivity;
import com.lorvetro.app.ui.activities.SingleCardActivityViewModel;
import com.lorvetro.app.ui.activities.TopicSelectionActivityVM;
import com.lorvetro.app.ui.activities.TopicsActivityViewModel;
import com.lorvetro.app.ui.activities.VideoPlayerActivityViewModel;
import com.lorvetro.app.ui.activities.WebViewActivityVM;
import com.lorvetro.app.ui.activities.customcard.CustomCardActivity;
import com.lorvetro.app.ui.activities.customcard.CustomCardActivityViewModel;
import com.lorvetro.app.ui.activities.overlay.OverlayDetailActivity;
import com.lorvetro.app.ui.activities.overlay.OverlayDetailActivityViewModel;
import com.lorvetro.app.ui.adapters.FeedToolbarAdapter;
import com.lorvetro.app.ui.adapters.OnboardingLanguageAdapter;
import com.lorvetro.app.ui.adapters.TopicsAdapter;
import com.lorvetro.app.ui.adapters.cardadapter.HomeCardAdapter;
import com.lorvetro.app.ui.customView.AdViewModel;
import com.lorvetro.app.ui.customView.BottomBarViewModel;
import com.lorvetro.app.ui.customView.CustomErrorViewModel;
import com.lorvetro.app.ui.customView.CustomNativeViewModel;
import com.lorvetro.app.ui.customView.DFPFullScreenVideoCardVM;
import com.lorvetro.app.ui.customView.FullStoryViewModel;
import com.lorvetro.app.ui.customView.ImageGalleryViewModel;
import com.lorvetro.app.ui.customView.NativeViewModel;
import com.lorvetro.app.ui.customView.OptionItemLoginViewModel;
import com.lorvetro.app.ui.customView.OptionItemViewModel;
import com.lorvetro.app.ui.customView.PollViewViewModel;
import com.lorvetro.app.ui.customView.SocialActionViewModel;
import com.lorvetro.app.ui.customView.StocksBottomButtonViewVM;
import com.lorvetro.app.ui.customView.bannerCta.BannerCTAViewModel;
import com.lorvetro.app.ui.customView.bottomNavigation.AppBottomNavigationViewVM;
import com.lorvetro.app.ui.customView.bottomNavigation.FeedProgressBarVM;
import com.lorvetro.app.ui.customView.cardView.AdCardViewModel;
import com.lorvetro.app.ui.customView.cardView.BaseCustomCardViewModel;
import com.lorvetro.app.ui.customView.cardView.CustomCardViewModel;
import com.lorvetro.app.ui.customView.cardView.DFPAdCardViewModel;
import com.lorvetro.app.ui.customView.cardView.DFPAdTagCardViewModel;
import com.lorvetro.app.ui.customView.cardView.DFPAdTagDVCardViewModel;
import com.lorvetro.app.ui.customView.cardView.DFPAdTagOmSdkCardViewModel;
import com.lorvetro.app.ui.customView.cardView.DFPBannerAdCardViewModel;
import com.lorvetro.app.ui.customView.cardView.DFPCustomCardViewModel;
import com.lorvetro.app.ui.customView.cardView.DFPFullScreenAnimatedCardViewModel;
import com.lorvetro.app.ui.customView.cardView.DFPFullScreenVideoCardViewModel;
import com.lorvetro.app.ui.customView.cardView.DFPGifCardViewModel;
import com.lorvetro.app.ui.customView.cardView.DFPTheatreCardViewModel;
import com.lorvetro.app.ui.customView.cardView.DFPTwoInOneCardViewModel;
import com.lorvetro.app.ui.customView.cardView.DFPVideoCardViewModel;
import com.lorvetro.app.ui.customView.cardView.Deck4CoverCardViewVM;
import com.lorvetro.app.ui.customView.cardView.Deck5CoverCardViewVM;
import com.lorvetro.app.ui.customView.cardView.Deck6CoverCardViewVM;
import com.lorvetro.app.ui.customView.cardView.Deck8CoverCardViewVM;
import com.lorvetro.app.ui.customView.cardView.Deck9CoverCardViewVM;
import com.lorvetro.app.ui.customView.cardView.DeckCardViewModel;
import com.lorvetro.app.ui.customView.cardView.DeckContentCardViewModel;
import com.lorvetro.app.ui.customView.cardView.DeckExploreMoreCard2ViewModel;
import com.lorvetro.app.ui.customView.cardView.DeckExploreMoreCardViewModel;
import com.lorvetro.app.ui.customView.cardView.DeckFeedbackFinishedViewModel;
import com.lorvetro.app.ui.customView.cardView.DeckFinishedCardView2ViewModel;
import com.lorvetro.app.ui.customView.cardView.DeckItemCoverCardView3VM;
import com.lorvetro.app.ui.customView.cardView.DeckItemCoverCardViewModel;
import com.lorvetro.app.ui.customView.cardView.DeckItemCoverCardViewModel2;
import com.lorvetro.app.ui.customView.cardView.DeckItemFinishedCardViewModel;
import com.lorvetro.app.ui.customView.cardView.DiscussionCardViewModel;
import com.lorvetro.app.ui.customView.cardView.DoneCardViewModel;
import com.lorvetro.app.ui.customView.cardView.EmptyCardViewModel;
import com.lorvetro.app.ui.customView.cardView.FeedLocationCardVM;
import com.lorvetro.app.ui.customView.cardView.FeedNotificationPermissionCardViewModel;
import com.lorvetro.app.ui.customView.cardView.FeedPersonalizedCardViewModel;
import com.lorvetro.app.ui.customView.cardView.ForceUpdateCardViewModel;
import com.lorvetro.app.ui.customView.cardView.GenericShareCardViewModel;
import com.lorvetro.app.ui.customView.cardView.LoadMoreCardViewModel;
import com.lorvetro.app.ui.customView.cardView.LoadOnboardingCardViewModel;
import com.lorvetro.app.ui.customView.cardView.LoadRelevancyRefreshViewModel;
import com.lorvetro.app.ui.customView.cardView.MultiVideoCardViewModel;
import com.lorvetro.app.ui.customView.cardView.NativeMagazineCardViewModel;
import com.lorvetro.app.ui.customView.cardView.NewsCardViewModel;
import com.lorvetro.app.ui.customView.cardView.NewsLoadCardViewModel;
import com.lorvetro.app.ui.customView.cardView.OnboardingCardViewModel;
import com.lorvetro.app.ui.customView.cardView.OnboardingLanguageCardView;
import com.lorvetro.app.ui.customView.cardView.PortfolioCardViewModel;
import com.lorvetro.app.ui.customView.cardView.RateUsCardViewModel;
import com.lorvetro.app.ui.customView.cardView.RelevancyCardViewModel;
import com.lorvetro.app.ui.customView.cardView.RelevancyPreferenceCardViewModel;
import com.lorvetro.app.ui.customView.cardView.RelevancyTopicCardViewModel;
import com.lorvetro.app.ui.customView.cardView.SearchLoaderCardViewModel;
import com.lorvetro.app.ui.customView.cardView.ShareUsCardViewModel;
import com.lorvetro.app.ui.customView.cardView.SponsoredRateUsCardViewModel;
import com.lorvetro.app.ui.customView.cardView.StocksCardsViewVM;
import com.lorvetro.app.ui.customView.cardView.VideoNewsCardViewModel;
import com.lorvetro.app.ui.customView.cardView.customCardViewHelper.CustomCardViewJSInterface;
import com.lorvetro.app.ui.customView.cardView.deck.Deck7CoverCardViewVM;
import com.lorvetro.app.ui.customView.cardView.deck.Deck7IntroCardViewModel;
import com.lorvetro.app.ui.customView.cardView.deck.DeckExploreMoreCardView3VM;
import com.lorvetro.app.ui.customView.cardView.login.LoginCardViewVM;
import com.lorvetro.app.ui.customView.cardView.navigatenextheader.NavigateNextHeaderCardViewModel;
import com.lorvetro.app.ui.customView.cardView.notification.NotificationPermissionV2CardViewVM;
import com.lorvetro.app.ui.customView.cardView.payment.CancellationFeedbackCardViewVM;
import com.lorvetro.app.ui.customView.cardView.payment.PaymentCardViewVM;
import com.lorvetro.app.ui.customView.cardView.payment.SubscriptionCardViewVM;
import com.lorvetro.app.ui.customView.cardView.spaces.SpacesCardViewVM;
import com.lorvetro.app.ui.customView.cardView.spaces.SpacesCuratedPicksExploreCardViewVM;
import com.lorvetro.app.ui.customView.cardView.spaces.SpacesDigestDeckExploreCardViewVM;
import com.lorvetro.app.ui.customView.cardView.subtopicshome.SubTopicsHomeCardViewModel;
import com.lorvetro.app.ui.customView.cardView.topichome.TopicHomeCardItemViewHolder;
import com.lorvetro.app.ui.customView.cardView.topichome.TopicHomeCardViewModel;
import com.lorvetro.app.ui.customView.category.CategoryViewModel;
import com.lorvetro.app.ui.customView.coviself.CoviselfViewModel;
import com.lorvetro.app.ui.customView.creator.CreatorFollowButtonViewModel;
import com.lorvetro.app.ui.customView.deck.bottomBar.DeckViewVM;
import com.lorvetro.app.ui.customView.deck.card.Deck4and6IntroCardViewModel;
import com.lorvetro.app.ui.customView.deck.card.Deck5IntroCardViewModel;
import com.lorvetro.app.ui.customView.deck.card.Deck9IntroCardViewModel;
import com.lorvetro.app.ui.customView.deck.card.DeckExploreMoreItemViewModel;
import com.lorvetro.app.ui.customView.deck.card.DeckListCardItemViewModel;
import com.lorvetro.app.ui.customView.deck.card.SingleQuestionViewModel;
import com.lorvetro.app.ui.customView.discover.insights.InsightsLayoutVM;
import com.lorvetro.app.ui.customView.discover.notifications.NotificationsLayoutVM;
import com.lorvetro.app.ui.customView.discover.polls.PollLayoutVM;
import com.lorvetro.app.ui.customView.discover.stocks.StocksLayoutVM;
import com.lorvetro.app.ui.customView.discover.topics.ItemDiscoverNewsPageVM;
import com.lorvetro.app.ui.customView.discover.topics.TopicsGalleryViewVM;
import com.lorvetro.app.ui.customView.feedToolbar.FeedToolbarViewModel;
import com.lorvetro.app.ui.customView.headerTopics.HeaderTopicsViewModel;
import com.lorvetro.app.ui.customView.imageGallery.NewsImageGalleryVM;
import com.lorvetro.app.ui.customView.liveScore.bottomBar.LiveScoreViewModel;
import com.lorvetro.app.ui.customView.liveScore.categories.CategoryLiveScoreViewModel;
import com.lorvetro.app.ui.customView.multiVideoPlayer.MultiVideoPlayerViewModel;
import com.lorvetro.app.ui.customView.nonYTPlayer.NonYTPlayerViewModel;
import com.lorvetro.app.ui.customView.overlay.ImageOverlayViewModel;
import com.lorvetro.app.ui.customView.payment.PaymentFailedViewVM;
import com.lorvetro.app.ui.customView.payment.PaymentPendingViewVM;
import com.lorvetro.app.ui.customView.payment.PaymentPlansViewVM;
import com.lorvetro.app.ui.customView.payment.PaymentSuccessViewVM;
import com.lorvetro.app.ui.customView.profile.ProfileInfoViewModel;
import com.lorvetro.app.ui.customView.profile.ProfileSignInViewModel;
import com.lorvetro.app.ui.customView.search.OptionViewModel;
import com.lorvetro.app.ui.customView.search.SearchViewModel;
import com.lorvetro.app.ui.customView.search.TabViewModel;
import com.lorvetro.app.ui.customView.search.adapter.OptionAdapter;
import com.lorvetro.app.ui.customView.search.adapter.SearchCreatorAdapter;
import com.lorvetro.app.ui.customView.search.adapter.SearchNewsAdapter;
import com.lorvetro.app.ui.customView.search.adapter.SearchTopicsAdapter;
import com.lorvetro.app.ui.customView.settingsOption.RelevancyCustomTabVM;
import com.lorvetro.app.ui.customView.settingsOption.SettingsItemViewModel;
import com.lorvetro.app.ui.customView.stocks.bottomBar.StocksBottomBarViewVM;
import com.lorvetro.app.ui.customView.streaks.ProfileStreakViewModel;
import com.lorvetro.app.ui.customView.topad.TopAdViewModel;
import com.lorvetro.app.ui.customView.trendingTopic.TrendingTopicViewModel;
import com.lorvetro.app.ui.customView.vendor.info.VendorInfoViewModel;
import com.lorvetro.app.ui.customView.vendor.userinterest.VendorUserInterestViewModel;
import com.lorvetro.app.ui.customView.webview.CustomWebViewModel;
import com.lorvetro.app.ui.customView.youtube.YoutubeNativeViewModel;
import com.lorvetro.app.ui.customView.youtube.YoutubeViewModel;
import com.lorvetro.app.ui.dialog.updatestockwatchlist.UpdateStockWatchListDialogFragment;
import com.lorvetro.app.ui.fragments.BottomBarAdSlideFragmentVM;
import com.lorvetro.app.ui.fragments.CategoriesWithSearchFragmentVM;
import com.lorvetro.app.ui.fragments.ContentFragment;
import com.lorvetro.app.ui.fragments.CreateShortFragment;
import com.lorvetro.app.ui.fragments.DeckFeedbackQuestionFragmentVM;
import com.lorvetro.app.ui.fragments.FeedProgressPugmarkFragmentVM;
import com.lorvetro.app.ui.fragments.FullPageAdSlideFragmentVM;
import com.lorvetro.app.ui.fragments.FullStoryPugmarkFragmentVM;
import com.lorvetro.app.ui.fragments.NotificationPrefFragmentVM;
import com.lorvetro.app.ui.fragments.OnboardingLoginDialogFragmentVM;
import com.lorvetro.app.ui.fragments.OptionViewFragmentVM;
import com.lorvetro.app.ui.fragments.PauseNotificationFragmentVM;
import com.lorvetro.app.ui.fragments.PermissionDialogFragmentVM;
import com.lorvetro.app.ui.fragments.PersonalizeFeedFragmentVM;
import com.lorvetro.app.ui.fragments.PreferencesPugmarkFragment;
import com.lorvetro.app.ui.fragments.PreviewShortFragment;
import com.lorvetro.app.ui.fragments.ProfileFeedFragment;
import com.lorvetro.app.ui.fragments.ProfileFragment;
import com.lorvetro.app.ui.fragments.PugmarksFragmentVM;
import com.lorvetro.app.ui.fragments.QuickActionPugmarkFragmentVM;
import com.lorvetro.app.ui.fragments.QuickArticlePugmarkFragmentVM;
import com.lorvetro.app.ui.fragments.RelevancyPugmarkFragmentVM;
import com.lorvetro.app.ui.fragments.RelevancyTagOptionVM;
import com.lorvetro.app.ui.fragments.RelevancyTagOptionView;
import com.lorvetro.app.ui.fragments.SearchIntroPugmarkFragmentVM;
import com.lorvetro.app.ui.fragments.StreakInfoFragment;
import com.lorvetro.app.ui.fragments.StreakIntroPugmarkFragment;
import com.lorvetro.app.ui.fragments.UserJourneyPugmarkFragment;
import com.lorvetro.app.ui.fragments.bottomsheet.BaseBottomSheetFragment;
import com.lorvetro.app.ui.fragments.bottomsheet.ConfirmationBottomSheetVM;
import com.lorvetro.app.ui.fragments.bottomsheet.NewsModificationBottomSheet;
import com.lorvetro.app.ui.fragments.bottomsheet.OptionSelectorBottomSheetVM;
import com.lorvetro.app.ui.fragments.bottomsheet.RelevancyBottomSheet;
import com.lorvetro.app.ui.fragments.bottomsheet.RelevancyBottomSheet2;
import com.lorvetro.app.ui.fragments.bottomsheet.RelevancyBottomSheetVM2;
import com.lorvetro.app.ui.fragments.bottomsheet.UserProfileActionConfirmationBottomSheetVM;
import com.lorvetro.app.ui.fragments.bottomsheet.stocks.StocksExpandedBottomSheetVM;
import com.lorvetro.app.ui.fragments.overlay.OverlayDetailFragmentViewModel;
import com.lorvetro.app.ui.widget.WidgetProvider;
import com.lorvetro.app.ui.widget.WidgetService;
import com.lorvetro.app.utils.ImagePrefetch;
import com.lorvetro.app.utils.imageDimen.ImageUrlFetcher;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component
public interface AppComponent {
    void inject(InShortsApp inShortsApp);
    /**
     * Java picks the overload at compile time from the argument's static type. A reference typed
     * as a supertype selects that supertype's method, or fails to compile if no method matches.
     * The chosen method injects only the members visible from that type.
     */
    void inject(InshortsGlideModule inShortsGlideModule);
    /**
     * Parameter names take no part in matching. Only the declared type selects the method, so
     * renaming a parameter changes nothing in the generated code or in which objects the method
     * accepts.
     */
    void inject(NetworkChangeReceiver inShortsNetworkChangeReceiver);
    void inject(BootReceiver inShortsBootReceiver);
    /**
     * Each parameter type can appear only once, because a second inject method taking the same
     * type would be a duplicate signature. A newly injectable class therefore needs its own entry
     * with its own type.
     */
    void inject(InshortsAppBackupAgent inshortsAppBackupAgent);

    void inject(TopicsActivityViewModel topicsActivityViewModel);
    void inject(TopicsAdapter topicsAdapter);
    void inject(NotificationCancelBroadcastReceiver notificationCancelBroadcastReceiver);
    void inject(NotificationsLayoutVM notificationsLayoutVM);
    void inject(HomeCardAdapter homeCardAdapter);
    //for News card View
    void inject(CustomCardViewModel customCardViewModel);
    void inject(BaseCustomCardViewModel baseCustomCardViewModel);
    void inject(VendorUserInterestViewModel vendorUserInterestViewModel);
    void inject(VendorInfoViewModel vendorInfoViewModel);
    void inject(PauseNotificationFragmentVM pauseNotificationFragmentVM);
    /**
     * Helpers outside the screens are injected the same way as view models. Their injected fields
     * hold nothing useful until some caller passes them to this overload.
     */
    void inject(ImagePrefetch imagePrefetch);
    /**
     * Members injection is the only route by which this component reaches objects whose
     * constructor Dagger does not call. The widget classes, receivers, services and jobs listed
     * here are filled in after something else has constructed them.
     */
    void inject(WidgetService widgetService);
    void inject(WidgetProvider widgetProvider);
    void inject(HeaderTopicsViewModel headerTopicsViewModel);
    void inject(PollViewViewModel pollViewViewModel);
    void inject(ProfileInfoViewModel profileInfoViewModel);
    void inject(ProfileSignInViewModel profileSignInViewModel);
    void inject(SearchViewModel searchViewModel);
    void inject(RelevancyTagOptionView relevancyTagOptionView);

    /**
     * Search adapters for topics, news and creators each have their own entry further down.
     * Injecting one adapter leaves the others untouched.
     */
    void inject(SearchTopicsAdapter searchTopicsAdapter);

    //Image Fetcher
    void inject(ImageUrlFetcher imageUrlFetcher);

    //For Custom Search Activity
    void inject(SearchResultActivityViewModel searchResultActviityViewModel);

    //For Select District Onboarding Activity
    void inject(SelectDistrictActivityViewModel selectDistrictActivityViewModel);

    //for Notification Preference activity
    void inject(NotificationPreferenceActivityVM notificationPreferenceActivityVM);

    //for Search Result Activity
    void inject(SearchResultActivity searchResultActivity);

    //For WebView and Share View
    void inject(GenericShareCardViewModel genericShareCardViewModel);
    /**
     * The headings in this interface are plain comments. The order of the methods has no effect on
     * the generated code or on when any object is injected; that depends only on when callers
     * invoke each method.
     */
    void inject(WebViewActivityVM webViewActivityVM);


    //Fcm Listener Service
    void inject(FcmListenerService fcmListenerService);

    //Sync Job
    void inject(SyncJob syncJob);

    //Notification Jobs
    void inject(NotificationJob notificationJob);
    /**
     * Each notification job type has its own overload, including the question job near the end of
     * the interface. A job passed under a different static type would not get these members filled
     * in.
     */
    void inject(StreakNotificationJob streakNotificationJob);

    //For Discover Page Topic News Viewpager Item
    void inject(ItemDiscoverNewsPageVM itemDiscoverNewsPageVM);

    //Discover Page layouts
    void inject(TopicsGalleryViewVM topicsGalleryViewVM);
    void inject(PollLayoutVM pollLayoutVM);
    void inject(InsightsLayoutVM insightsLayoutVM);

    //For Share native view Activities
    void inject(NativeViewModel nativeViewModel);

    //For Option selector BottomSheet
    void inject(OptionSelectorBottomSheetVM optionSelectorBottomSheetVM);

    //For Relevancy Bottomsheet 2
    void inject(RelevancyBottomSheetVM2 optionSelectorBottomSheetVM);

    //For News Modification Bottomsheet
    void inject(NewsModificationBottomSheet newsModificationBottomSheet);

    //MQTT Notification Service
    void inject(NotificationMqttService notificationMqttService);

    //For Preferences in Home Page
    void inject(PersonalizeFeedActivityVM2 personalizeFeedActivityVM2);
    void inject(TopicSelectionActivityVM topicSelectionActivityVM);

    //HomeAcivity
    void inject(HomeActivityViewModel HomeActivityViewModel);
    void inject(HomeActivity homeActivity);
    void inject(HomeActivityIntentHandler homeActivityIntentHandler);

    //CreateShortActivity
    void inject(CreateShortActivity createShortActivity);
    /**
     * The activity and the fragment each need their own call. A fragment injected before its
     * activity still works, because injection reads only the component and never the other object.
     */
    void inject(CreateShortFragment createShortFragment);

    //Edit Profile Activity
    void inject(EditProfileActivity editProfileActivity);

    // Single Option View
    void inject(OptionViewModel optionViewModel);

    //Live Score Layout
    void inject(LiveScoreViewModel liveScoreViewModel);
    /**
     * There are two live score models, each with its own entry. A new variant of a card or view
     * model needs a new method here, because Dagger finds injection targets only through the
     * methods a component declares and does not scan for classes.
     */
    void inject(CategoryLiveScoreViewModel liveScoreViewModel);

    //For Portfolio View
    void inject(PortfolioCardViewModel portfolioCardViewModel);

    //for Stocks Layout
    void inject(StocksLayoutVM stocksLayoutVM);

    //online error view
    void inject(CustomErrorViewModel customErrorViewModel);

    //For profile feed
    void inject(ProfileFeedFragment profileFeedFragment);

    //for Deck Activity
    void inject(DeckCardViewModel deckCardViewModel);

    //for StocksCardsView
    void inject(StocksCardsViewVM stocksCardsViewVM);

    //SocialAction
    void inject(SocialActionViewModel socialActionViewModel);

    //For Single card Activity
    void inject(SingleCardActivityViewModel singleCardActivityViewModel);
    /**
     * The single-card view model and its activity are injected separately. Fields in one are not
     * filled by injecting the other.
     */
    void inject(SingleCardActivity singleCardActivity);

    //For image Galery View
    void inject(ImageGalleryViewModel imageGalleryViewModel);
    /**
     * Two gallery view models of distinct types are declared in sequence. Overload resolution
     * keeps them apart by type, so each gets exactly the members its own class declares.
     */
    void inject(NewsImageGalleryVM imageGalleryViewModel);

    //FeedToolbarViewModel
    void inject(FeedToolbarViewModel feedToolbarViewModel);

    //FeedToolbarViewModel Adapter
    void inject(FeedToolbarAdapter feedToolbarAdapter);

    //Personalized Feed Card
    void inject(FeedPersonalizedCardViewModel feedPersonalizedCardViewModel);

    //Feed Progress Bar View Model
    void inject(FeedProgressBarVM feedProgressBarVM);

    //for Create FeedBack Activity
    void inject(CreateFeedbackActivity createFeedbackActivity);

    //For Feedback Notification Permission Card
    void inject(FeedNotificationPermissionCardViewModel feedNotificationPermissionCardViewModel);
    void inject(VideoNewsCardViewModel videoNewsCardViewModel);
    void inject(MultiVideoPlayerViewModel multiVideoPlayerViewModel);
    void inject(MultiVideoCardViewModel multiVideoCardViewModel);

    //VideoPlayerActivityViewModel
    void inject(VideoPlayerActivityViewModel videoPlayerActivityViewModel);

    //Video Player
    void inject(YoutubeViewModel youtubeViewModel);
    void inject(YoutubeNativeViewModel youtubeNativeViewModel);
    void inject(NativeMagazineCardViewModel nativeMagazineCardViewModel);
    void inject(PaymentPendingViewVM paymentPendingViewVM);
    void inject(PaymentSuccessViewVM paymentSuccessViewVM);
    void inject(PaymentFailedViewVM paymentFailedViewVM);
    void inject(PaymentPlansViewVM paymentPlansViewVM);
    /**
     * The deck 6 cover card sits with the payment views, and the other deck cover cards are listed
     * further down. Position has no meaning; only the type in the signature matters.
     */
    void inject(Deck6CoverCardViewVM deck6CoverCardViewVM);

    //Image Overlay
    void inject(ImageOverlayViewModel imageOverlayViewModel);

    //Payment
    void inject(DiscussionCardViewModel discussionCardViewModel);
    void inject(QuickArticlePugmarkFragmentVM quickArticlePugmarkFragmentVM);
    void inject(SubscriptionCardViewVM subscriptionCardViewVM);
    void inject(CancellationFeedbackCardViewVM cancellationFeedbackCardViewVM);
    void inject(CoviselfViewModel coviselfViewModel);
    void inject(StocksBottomButtonViewVM stocksBottomButtonViewVM);
    void inject(PaymentCardViewVM paymentCardViewVM);
    void inject(PaymentCardActivity paymentCardActivity);
    /**
     * The deck 4, 5, 7, 8 and 9 cover cards each declare a method of their own. Passing any of
     * them as a shared supertype would not select these methods.
     */
    void inject(Deck4CoverCardViewVM deck4and6IntroCardViewModel);
    void inject(Deck5CoverCardViewVM deck5CoverCardViewVM);
    void inject(Deck7CoverCardViewVM deck7IntroCardViewModel);
    void inject(Deck8CoverCardViewVM deck8IntroCardViewModel);
    void inject(Deck9CoverCardViewVM deck9IntroCardViewModel);
    //For Protofolio Bottom View Button
    void inject(StocksBottomBarViewVM stocksBottomBarViewVM);

    //Profile Streak Icon
    void inject(ProfileStreakViewModel profileStreakViewModel);

    void inject(DoneCardViewModel doneCardViewModel);

    //Trending Topic Card
    void inject(TrendingTopicViewModel trendingTopicViewModel);

    //Topic Home Cards
    void inject(TopicHomeCardViewModel topicHomeCardViewModel);
    /**
     * A view holder can be injected. It is filled when its own code or its adapter calls this
     * method, not automatically when Android creates it.
     */
    void inject(TopicHomeCardItemViewHolder topicHomeCardItemViewHolder);
    void inject(SubTopicsHomeCardViewModel subTopicsHomeCardViewModel);

    //Custom Card View Javascript Interface
    void inject(CustomCardViewJSInterface customCardViewJSInterface);

    //Custom Card Activity
    void inject(CustomCardActivity customCardActivity);
    void inject(CustomCardActivityViewModel customCardActivityViewModel);

    //Deck 4 and 6 Intro Card
    void inject(Deck4and6IntroCardViewModel deck4and6IntroCardViewModel);

    //Deck 5 Intro Card
    void inject(Deck5IntroCardViewModel deck5IntroCardViewModel);

    //Deck 7 Intro Card
    void inject(Deck7IntroCardViewModel deck7IntroCardViewModel);

    //Deck 9 Intro Card
    void inject(Deck9IntroCardViewModel deck9IntroCardViewModel);

    //Comman Intro Card bottombar
    void inject(DeckViewVM deckViewVM);

    //Deck Activity
    void inject(DeckCardActivityViewModel deckCardActivityViewModel);
    /**
     * The deck activity and its view model each require a call. Injecting the view model does
     * nothing to the activity's fields.
     */
    void inject(DeckCardActivity deckCardActivity);

    //Deck Content Card
    void inject(DeckContentCardViewModel deckContentCardViewModel);

    //Feedback Info activity
    void inject(FeedbackInfoActivity feedbackInfoActivity);

    //Deck Explore More Card
    void inject(DeckExploreMoreCardViewModel deckContentCardViewModel);

    //Deck Explore More Card View 3
    void inject(DeckExploreMoreCardView3VM deckExploreMoreCardView3VM);

    //Deck Item Cover Card View
    void inject(DeckItemCoverCardViewModel deckItemCoverCardViewModel);

    //Deck Item Cover Card View 2
    void inject(DeckItemCoverCardViewModel2 deckItemCoverCardViewModel2);

    //Deck Item Cover Card View 3
    void inject(DeckItemCoverCardView3VM deckItemCoverCardViewModel);

    //Deck Explore More Card 2
    void inject(DeckExploreMoreCard2ViewModel deckExploreMoreCard2ViewModel);

    //Deck Item Finished Card View
    void inject(DeckItemFinishedCardViewModel deckItemCoverCardViewModel);

    //Deck Finished Card View 2
    void inject(DeckFinishedCardView2ViewModel deckFinishedCardView2ViewModel);

    //For Spaces cards
    void inject(SpacesCardViewVM spacesCardViewVM);
    void inject(SpacesDigestDeckExploreCardViewVM spacesDigestDeckExploreCardViewVM);
    void inject(SpacesCuratedPicksExploreCardViewVM spacesCuratedPicksExploreCardViewVM);

    //Ads
    void inject(AdViewModel adViewModel);
    /**
     * Each ad model has its own overload, and each graph is checked separately at build time. If
     * one ad type needs a dependency nothing can provide, the whole component fails to compile,
     * not just that card.
     */
    void inject(AdCardViewModel adCardViewModel);
    void inject(TopAdViewModel topAdViewModel);
    void inject(BottomBarAdSlideFragmentVM bottomBarAdSlideFragmentVM);
    void inject(DFPAdCardViewModel dfpAdCardViewModel);
    void inject(DFPVideoCardViewModel dfpAdCardViewModel);
    void inject(DFPFullScreenAnimatedCardViewModel dfpAdCardViewModel);
    void inject(DFPAdTagCardViewModel dfpAdTagCardViewModel);
    void inject(DFPAdTagDVCardViewModel dfpAdTagDVCardViewModel);
    void inject(DFPCustomCardViewModel dfpCustomCardViewModel);
    void inject(DFPBannerAdCardViewModel dfpBannerAdCardViewModel);
    void inject(DFPAdTagOmSdkCardViewModel dfpBannerAdCardViewModel);
    void inject(DFPGifCardViewModel dfpGifCardViewModel);
    void inject(DFPFullScreenVideoCardViewModel dfpFullScreenVideoViewModel);
    /**
     * Two full-screen video ad models with different types are both listed. A call resolves to
     * whichever type the caller's reference has.
     */
    void inject(DFPFullScreenVideoCardVM dfpFullScreenVideoCardVM);
    void inject(DFPTwoInOneCardViewModel dfpTwoinOneCardViewModel);
    void inject(DFPTheatreCardViewModel dfpTyheatreCardViewModel);
    //FullStoryViewModel
    void inject(FullStoryViewModel fullStoryViewModel);

    //Non YouTube Player
    void inject(NonYTPlayerViewModel nonYTPlayerViewModel);

    //Single Question View
    void inject(SingleQuestionViewModel singleQuestionViewModel);

    //Navigate Next Header
    void inject(NavigateNextHeaderCardViewModel navigateNextHeaderCardViewModel);

    //Explore More Deck View
    void inject(DeckExploreMoreItemViewModel deckExploreMoreItemViewModel);

    //Explore More Deck List item Model
    void inject(DeckListCardItemViewModel deckListCardItemViewModel);

    //Online Card View
    void inject(CustomNativeViewModel customNativeViewModel);
    /**
     * The web and native content models are injected independently. A failure to inject one has no
     * effect on the others, since no call depends on a previous call.
     */
    void inject(CustomWebViewModel customWebViewModel);
    void inject(NativeImageSliderActivityViewModel nativeImageSliderActivityViewModel);

    //Deck Intro Questions layout
    void inject(DeckFeedbackQuestionFragmentVM deckFeedbackQuestionFragmentVM);
    void inject(DeckFeedbackActivityViewModel deckFeedbackActivityViewModel);
    void inject(DeckFeedbackFinishedViewModel deckFeedbackFinishedViewModel);

    //Permission Dailog
    void inject(PermissionDialogFragmentVM permissionDialogFragmentVM);
    void inject(StocksExpandedBottomSheetVM stocksExpandedBottomSheetVM);
    void inject(RateUsCardViewModel rateUsCardViewModel);
    /**
     * The sponsored rate-us card has its own entry rather than reusing the rate-us card's. The
     * type in the signature decides which members get injected.
     */
    void inject(SponsoredRateUsCardViewModel sponsoredRateUsCardViewModel);

    //All the option view item model
    void inject(OptionItemViewModel loginViewModel);

    //All the option view item model for Login Dialog
    void inject(OptionItemLoginViewModel loginViewModel);

    void inject(OptionAdapter optionAdapter);
    void inject(OnboardingLanguageAdapter onboardingLanguageAdapter);
    void inject(LoginCardViewVM loginCardViewVM);

    void inject(RelevancyPreferenceCardViewModel relevancyPreferenceCardViewModel);
    void inject(EmptyCardViewModel emptyCardViewModel);
    void inject(ForceUpdateCardViewModel forceUpdateCardViewModel);
    void inject(SearchLoaderCardViewModel searchLoaderCardViewModel);
    /**
     * The option view fragment model is separate from the single option view model declared
     * earlier. The two do not share members through these methods.
     */
    void inject(OptionViewFragmentVM optionViewModel);
    void inject(SearchNewsAdapter searchNewsAdapter);
    /**
     * The creator search adapter is distinct from the news search adapter. Each adapter injects
     * only the fields its own class declares.
     */
    void inject(SearchCreatorAdapter searchNewsAdapter);
    void inject(SearchIntroPugmarkFragmentVM searchIntroPugmarkFragmentVM);
    void inject(PugmarksFragmentVM pugmarksFragmentVM);
    void inject(OverlayDetailActivityViewModel overlayDetailActivityViewModel);
    void inject(OverlayDetailActivity overlayDetailActivity);
    void inject(OverlayDetailFragmentViewModel overlayDetailFragmentViewModel);

    void inject(TabViewModel tabViewModel);
    void inject(BottomBarViewModel bottomBarViewModel);
    /**
     * The profile fragment is injected on its own. Its injected fields are unset until the
     * fragment's code passes itself to this method.
     */
    void inject(ProfileFragment profileFragment);

    //Settings
    void inject(SettingsItemViewModel settingsItemViewModel);
    void inject(RelevancyCustomTabVM relevancyCustomTabVM);

    void inject(NewsCardViewModel newsCardViewModel);
    void inject(ContentFragment contentFragment);
    void inject(AppBottomNavigationViewVM appBottomNavigationViewVM);
    /**
     * The bottom navigation model and the banner model each depend on the caller running inject
     * before reading dependencies. Reading earlier yields defaults.
     */
    void inject(BannerCTAViewModel bannerCTAViewModel);

    void inject(CategoryViewModel categoryViewModel);
    void inject(CategoriesWithSearchFragmentVM categoriesWithSearchFragmentVM);
    void inject(NewsFeedManager newsFeedManager);

    void inject(OnboardingLoginDialogFragmentVM onboardingLoginDialogFragmentVM);

    void inject(FullPageAdSlideFragmentVM fullPageAdSlideFragmentVM);
    void inject(FeedLocationCardVM feedLocationCardVM);
    void inject(LoadRelevancyRefreshViewModel loadRelevancyRefreshViewModel);
    void inject(LoadMoreCardViewModel loadMoreCardViewModel);
    void inject(NotificationPrefFragmentVM notificationPrefFragmentVM);
    void inject(FullStoryPugmarkFragmentVM fullStoryPugmarkFragmentVM);
    void inject(RelevancyPugmarkFragmentVM relevancyPugmarkFragmentVM);
    void inject(UserJourneyPugmarkFragment userJourneyPugmarkFragment);
    void inject(FeedProgressPugmarkFragmentVM feedProgressPugmarkFragmentVM);
    void inject(QuickActionPugmarkFragmentVM quickActionPugmarkFragmentVM);
    /**
     * The question notification job has its own entry here, apart from the other notification
     * jobs. It is injected only when its own type is passed.
     */
    void inject(QuestionNotificationJob questionNotificationJob);
    void inject(RelevancyCardViewModel relevancyCardViewModel);
    void inject(RelevancyTopicCardViewModel relevancyTopicCardViewModel);
    void inject(UpdateStockWatchListDialogFragment updateStockWatchListDialogFragment);
    void inject(PreviewShortFragment previewShortFragment);
    void inject(BaseBottomSheetFragment baseBottomSheetFragment);
    void inject(PersonalizeFeedFragmentVM personalizeFeedFragmentVM);
    void inject(CreatorFollowButtonViewModel creatorFollowButtonViewModel);
    void inject(PreferencesPugmarkFragment preferencesPugmarkFragment);
    void inject(RelevancyTagOptionVM relevancyTagOptionVM);
    void inject(ShareUsCardViewModel shareUsCardViewModel);
    /**
     * Feedback conversation and feedback info are separate activity types. Each fills its own
     * fields through its own method.
     */
    void inject(FeedbackConversationActivity feedbackInfoActivity);
    void inject(StreakIntroPugmarkFragment streakIntroPugmarkFragment);
    void inject(StreakInfoFragment streakInfoFragment);
    void inject(ConfirmationBottomSheetVM confirmationBottomSheetVM);
    void inject(UserProfileActionConfirmationBottomSheetVM userProfileActionConfirmationBottomSheetVM);
    void inject(NewsLoadCardViewModel loadCardViewModel);
    void inject(RelevancyBottomSheet relevancyBottomSheet);
    /**
     * Two relevancy bottom sheet classes are declared side by side. Dagger resolves each call by
     * the argument's type, so neither call fills the other class's members.
     */
    void inject(RelevancyBottomSheet2 relevancyBottomSheet2);
    void inject(LoadOnboardingCardViewModel loadCardViewModel);
    void inject(NotificationPermissionV2CardViewVM notificationPermissionV2CardViewVM);
    void inject(OnboardingCardViewModel onboardingCardViewModel);
    void inject(OnboardingLanguageCardView onboardingLanguageCardView);
    void inject(OnboardingLanguageFeedbackVM onboardingLanguageFeedbackVM);
}
