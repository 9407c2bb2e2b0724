package com.lorvetro.app.ui.activities;

import com.lorvetro.app.events.QuestionEvents;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;

import com.android.installreferrer.api.InstallReferrerClient;
import com.lorvetro.app.ads.BaseFullPageAdsManager;
import com.lorvetro.app.ads.BaseStackAdsManager;
import com.lorvetro.app.ads.FullPageAdsManager;
import com.lorvetro.app.ads.StackAdsManager;
import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.common.NotificationHelper;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.common.RxBus;
import com.lorvetro.app.data.source.CustomCardDataRepository;
import com.lorvetro.app.data.source.FeedDataRepository;
import com.lorvetro.app.data.source.GlobalDataRepository;
import com.lorvetro.app.data.source.NativeStoryDataRepository;
import com.lorvetro.app.data.source.NewsCardDataRepository;
import com.lorvetro.app.data.source.NotificationDataRepository;
import com.lorvetro.app.data.source.OverlayDataRepository;
import com.lorvetro.app.data.source.RelevancyDataRepository;
import com.lorvetro.app.data.source.SearchDataRepository;
import com.lorvetro.app.data.source.UserDataRepository;
import com.lorvetro.app.data.source.VendorDataRepository;
import com.lorvetro.app.database.dao.HeaderTopic;
import com.lorvetro.app.database.dao.News;
import com.lorvetro.app.events.LoginStateUpdatedEvent;
import com.lorvetro.app.fcm.FcmRegistration;
import com.lorvetro.app.jobs.manual.ManualPollJob;
import com.lorvetro.app.jobs.manual.ManualSyncJob;
import com.lorvetro.app.liveScore.LiveScoreManager;
import com.lorvetro.app.events.OpenHeaderTopic;
import com.lorvetro.app.models.CategoryData;
import com.lorvetro.app.models.DeeplinkData;
import com.lorvetro.app.models.NewsTag;
import com.lorvetro.app.models.NotificationExtraData;
import com.lorvetro.app.models.OnboardingConfigData;
import com.lorvetro.app.network.models.onboarding.onboardingconfig.OnboardingCardData;
import com.lorvetro.app.network.models.onboarding.onboardingconfig.OnboardingDataResponse;
import com.lorvetro.app.models.ReferrerDecodedData;
import com.lorvetro.app.models.cards.Card;
import com.lorvetro.app.models.cards.LoadMoreCard;
import com.lorvetro.app.models.cards.NewsCard;
import com.lorvetro.app.models.NewsCardData;
import com.lorvetro.app.ui.customView.cardView.CardView;
import com.lorvetro.app.ui.customView.cardView.NewsCardView;
import com.lorvetro.app.ui.customView.cardView.NewsCardViewModel;
import com.lorvetro.app.events.VendorPreferenceChanged;

import java.util.List;
import com.lorvetro.app.models.feed_toolbar.FeedToolbarData;
import com.lorvetro.app.paho.MqttNotificationConnectionManager;
import com.lorvetro.app.stocks.StocksManager;
import com.lorvetro.app.ui.adapters.cardadapter.HomeCardAdapter;
import com.lorvetro.app.application.Constants;
import com.lorvetro.app.ui.fragments.ContentFragment;
import com.lorvetro.app.utils.LocationHelper;
import com.lorvetro.app.utils.PermissionUtils;
import com.lorvetro.core.Region;
import com.lorvetro.core.Tenant;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * View model of the home feed. The injected managers do the work: the card data manager holds the
 * feed's cards, the change handler follows the pager, the event handler the bus and the intent
 * handler the launch intents. This class keeps the feed's selection state for HomeActivity.
 */
public class HomeActivityViewModel extends CardActivityViewModel<HomeActivityNavigator>
        implements NewsFeedManagerInterface {
    /** True until the first feed of this process has been shown. */
    public static boolean isFirstLaunch = true;

    // Injected (see HomeActivityViewModel_MembersInjector).
    RxBus rxBus3;
    PreferenceManager preferenceManager3;
    GlobalDataRepository globalDataRepository;
    NewsCardDataRepository newsCardDataRepository;
    NotificationHelper notificationHelper;
    VendorDataRepository vendorDataRepository;
    NotificationDataRepository notificationDataRepository;
    FullPageAdsManager fullPageAdsManager;
    StackAdsManager stackAdsManager;
    UserDataRepository userDataRepository2;
    FeedDataRepository feedDataRepository;
    CustomCardDataRepository customCardDataRepository;
    LiveScoreManager liveScoreManager;
    FcmRegistration fcmRegistration;
    SearchDataRepository searchDataRepository;
    NativeStoryDataRepository nativeStoryDataRepository;
    LocationHelper locationHelper;
    HomeFeedListenManager feedListenManager;
    StocksManager stocksManager;
    public HomeActivityCardDataManager cardDataManager;
    OverlayDataRepository overlayDataRepository;
    MqttNotificationConnectionManager mqttConnectionManager;
    ManualSyncJob manualSyncJob;
    ManualPollJob manualPollJob;

    public HomeActivityCardChangeHandler cardChangeHandler;
    HomeActivityEventHandler eventHandler;
    HomeActivityIntentHandler intentHandler;
    private final HomeCardAdapter adapter;
    private InstallReferrerClient installReferrerClient;

    public CategoryData category = CategoryData.fromNewsTag(NewsTag.MY_FEED);
    public final ObservableBoolean bottomBarVisible = new ObservableBoolean(true);
    /** The topic the feed shows; "My Feed" for the personal feed. */
    public String topicFeedId = "My Feed";
    String currentTopic;
    HeaderTopic headerTopic;
    ReferrerDecodedData referrerData;
    DeeplinkData deeplinkData = new DeeplinkData();
    private final Map<String, OpenHeaderTopic> deeplinkTopics = new HashMap<>();
    String pendingReferrerUrl;
    boolean isFeedLoading;
    public boolean isLoading;
    public int lastSelectedIndex = HomeActivityPagerAdapter.PagerEnum.CONTENT.ordinal();
    public String lastCategoryKey;
    public String pendingTopicId;
    public String selectedTopicId;
    public boolean permissionFlowHandled;
    public boolean pendingCardAnimation;
    public boolean pendingCardRefresh;
    public int loadedPageCount;
    public int maxPageCount = Integer.MAX_VALUE;
    /** The feed is to be reloaded when the content page next shows. */
    public boolean isPendingRefresh;
    public boolean isPendingStateReset;
    /** Consecutive forward swipes (positive) or backward swipes (negative). */
    public int swipeOffset;
    public int pageRequestCount;
    /** The tag of the topic whose feed shows; null outside a topic feed. */
    public String topicTag;
    /** Unread cards of the feed, shown as the home tab's badge. */
    public final ObservableInt unreadCount = new ObservableInt();
    public TopicsManager topicsManager;
    public UserManager userManager;
    public NewsFeedManager newsFeedManager;
    private boolean bottomSheetShown;
    private boolean streakPugmarkShowing;
    private boolean adsEnabled = true;
    private int swipeCount;
    /** The location onboarding card's pages (each a list of districts); the card adds and drops pages. */
    private final List cardList = new ArrayList();
    /** The index of the location onboarding page shown. */
    private int cardVersion;
    /** A first start waits for the location step before MY_FEED's first page loads. */
    private boolean firstFeedPending;
    /** A web page shows under the toolbar: its right frame takes the title's place (ToolbarBindingImpl). */
    public final ObservableBoolean isWebViewContent = new ObservableBoolean();

    public HomeActivityViewModel(HomeActivityNavigator navigator, Context context) {
        super(navigator, context);
        // The injected fields stay null until this runs, and the handlers below use them.
        InShortsApp.getInstance().getAppComponent().inject(this);
        cardChangeHandler = new HomeActivityCardChangeHandler(this);
        eventHandler = new HomeActivityEventHandler(this, preferenceManager3, rxBus3);
        intentHandler = new HomeActivityIntentHandler(this);
        adapter = new HomeCardAdapter((CardActivity) navigator, this, cardDataManager, () -> adsEnabled);
        topicsManager = new TopicsManager(this);
        userManager = new UserManager(this);
        newsFeedManager = new NewsFeedManager(this);
    }

    /**
     * The home screen is set going: live notifications connect while they may show (as
     * NotificationMqttService decides), and the sync steps run in the background once the
     * config's manual sync interval has passed since the last sync.
     */
    @Override
    public void onAttached() {
        super.onAttached();
        if (isMqttAllowed()) {
            mqttConnectionManager.connect();
        } else {
            mqttConnectionManager.disconnect();
        }
        if (System.currentTimeMillis() - preferenceManager3.getSyncJobLastExecuted()
                >= preferenceManager3.getManualSyncInterval()) {
            disposables.add(Completable.fromAction(() -> manualSyncJob.syncAll(context))
                    .subscribeOn(Schedulers.io())
                    .onErrorComplete()
                    .subscribe());
        }
    }

    private boolean isMqttAllowed() {
        return InShortsApp.getInstance().canShowNotifications() && !preferenceManager3.isMqttNotificationDisabled();
    }

    // The toolbar layout's clicks (ToolbarBindingImpl): the title scrolls the feed to its top, the
    // side and action frames open the drawer and the settings menu, share and bookmark act on the
    // news card shown.

    public void onTitleClick() {
        data.scrollToTop();
    }

    public void onTitleSubtitleClick() {
        onTitleClick();
    }

    public void onSubTitleClick() {
        onTitleClick();
    }

    public void onSideActionClick() {
        data.showNavigationDrawer();
    }

    public void onActionClick() {
        data.showNavigationDrawer();
        data.showSettingsMenu();
    }

    public void onShareClick() {
        NewsCardViewModel newsCardViewModel = getShownNewsCardViewModel();
        if (newsCardViewModel != null) {
            newsCardViewModel.onShareClick();
        }
    }

    public void onShareFrameClick() {
        onShareClick();
    }

    public void onBookMarkClick() {
        NewsCardViewModel newsCardViewModel = getShownNewsCardViewModel();
        if (newsCardViewModel != null) {
            newsCardViewModel.onBookmarkClick();
        }
    }

    private NewsCardViewModel getShownNewsCardViewModel() {
        CardView cardView = adapter.getViewAt(data.getPosition());
        return cardView instanceof NewsCardView ? ((NewsCardView) cardView).getViewModel() : null;
    }

    /** A vendor's interest changed: the feed's cards (their vendor rows) are bound anew. */
    public void onVendorChanged(VendorPreferenceChanged event) {
        refreshCurrentCard();
    }

    static InstallReferrerClient getInstallReferrerClient(HomeActivityViewModel viewModel) {
        return viewModel.installReferrerClient;
    }

    /** Loads the given page of a topic's feed into the cards; page 0 starts the feed anew. */
    static void fetchTopicPage(HomeActivityViewModel viewModel, String topicId, Tenant tenant, Region region, int page) {
        viewModel.loadedPageCount = page + 1;
        viewModel.currentTopic = topicId;
        viewModel.fetchFeedWithLastId(viewModel.category.getTag(), tenant, region, topicId);
    }

    void fetchFeedWithLastId(NewsTag tag, Tenant tenant, Region region, String feedId) {
        isFeedLoading = true;
        disposables.add(feedDataRepository.getFeed(tag, tenant, region, feedId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> isFeedLoading = false)
                .subscribe(result -> { }, e -> {
                    e.printStackTrace();
                    showFetchError();
                }));
    }

    void showFetchError() {
        isFeedLoading = false;
        cardDataManager.setLoadMoreState(LoadMoreCard.State.STATE_FAILURE);
    }

    /** The feed's cards are those of the content page's adapter. */
    @Override
    public int getCardCount() {
        ContentFragment fragment = data.getContentFragment();
        return fragment != null ? fragment.getViewModel().getCardCount() : 0;
    }

    @Override
    public HomeCardAdapter getAdapter() {
        return adapter;
    }

    @Override
    public BaseFullPageAdsManager getFullPageAdsManager() {
        return fullPageAdsManager;
    }

    @Override
    public BaseStackAdsManager getStackAdsManager() {
        return stackAdsManager;
    }

    public Card getCardAt(int position) {
        return cardDataManager.getCardAt(position);
    }

    public CategoryData getCategory() {
        return category;
    }

    public void setCategory(CategoryData category) {
        this.category = category;
        cardDataManager.setCategory(category.getCategory());
    }

    public String getTopicFeedId() {
        return topicFeedId;
    }

    public ReferrerDecodedData getReferrerData() {
        return referrerData;
    }

    public NotificationExtraData getNotificationExtra() {
        return cardDataManager.getNotificationExtraData();
    }

    /** The entity a deep link named for the topic, or null when none was stored. */
    public OpenHeaderTopic getDeeplinkForTopic(String topicId) {
        return deeplinkTopics.get(topicId);
    }

    public void storeDeeplinkTopic(String topicId, String entityId, String entitySubId) {
        deeplinkTopics.put(topicId, new OpenHeaderTopic(topicId, null, entityId, entitySubId));
    }

    public void clearDeeplink() {
        deeplinkData = new DeeplinkData();
        deeplinkTopics.clear();
    }

    public boolean hasPendingReferrer() {
        return pendingReferrerUrl != null;
    }

    /** Keeps the referrer to be handled once the feed is ready; returns whether it was taken. */
    public boolean handleReferrerUrl(String url, String source) {
        if (url == null || url.isEmpty()) {
            return false;
        }
        pendingReferrerUrl = url;
        preferenceManager3.setReferrerParams(url);
        return true;
    }

    public void onDeeplinkReady(long startTime) {
        pendingReferrerUrl = null;
    }

    public void onAppLinkReceived(Uri uri) {
        pendingTopicId = uri.getLastPathSegment();
    }

    public void syncDeepLinks() {
        rxBus3.post(new UserDataRepository.SyncTagEvent());
    }

    public void updateToolbar(FeedToolbarData data, int position, String source, FeedToolbarData previous) {
        lastSelectedIndex = position;
        selectedTopicId = data.getTopicId();
        topicFeedId = data.getTopicId();
        currentTopic = data.getTopicId();
    }

    public void setHeaderTopic(HeaderTopic headerTopic) {
        this.headerTopic = headerTopic;
    }

    public void selectHeaderTopic(HeaderTopic headerTopic) {
        setHeaderTopic(headerTopic);
        currentTopic = headerTopic.getCode();
    }

    public int setLoadMoreState(LoadMoreCard.State state) {
        return cardDataManager.setLoadMoreState(state);
    }

    public void loadMoreCards() {
        fetchTopicPage(this, currentTopic, preferenceManager3.getTenant(), preferenceManager3.getIndiaRegion(), loadedPageCount);
    }

    public void clearTopicCards() {
        cardDataManager.clearAll(false);
    }

    public void reloadFeed(Card.Type type) {
        data.reloadFeed();
    }

    public void resetAndReload() {
        loadedPageCount = 0;
        data.reloadFeed();
    }

    public void refreshCards() {
        data.reloadFeed();
    }

    /** Live-score config changed: polling restarts with the new config. */
    public void refreshLiveScores() {
        liveScoreManager.startLiveUpdates();
    }

    /** A GPS fix became available: the last known location is fetched (with its fallback). */
    public void requestLocation() {
        locationHelper.fetchLastLocationWithFallback();
    }

    public void onQuestionsUpdated(QuestionEvents.QuestionsUpdated questionsUpdated) {
        getAdapter().onQuestionsUpdated(questionsUpdated);
    }

    public void refreshCurrentCard() {
        getAdapter().refreshAllViews();
    }

    public void refreshNewsFeed(boolean changed, String action) {
        if (changed) {
            pendingCardRefresh = true;
        }
    }

    public void onCardAction(boolean changed, String action) {
        refreshNewsFeed(changed, action);
    }

    public void onRelevancyChanged(RelevancyDataRepository.RelevancyChanged event) {
        pendingCardRefresh = true;
    }

    public void onTenantChanged() {
        loadedPageCount = 0;
        cardDataManager.clearAll(true);
        // The broker's topics are the tenant's.
        if (isMqttAllowed()) {
            mqttConnectionManager.reconnect();
        }
    }

    public void resetTenantPreferences() {
        lastSelectedIndex = 0;
        selectedTopicId = null;
        topicFeedId = "My Feed";
    }

    public void onLocationPermissionGranted() {
        locationHelper.fetchLastLocationWithFallback();
    }

    public void setAdsEnabled(boolean enabled, boolean forceShow) {
        adsEnabled = enabled;
    }

    public boolean isStreakPugmarkShowing() {
        return streakPugmarkShowing;
    }

    public void setStreakPugmarkShowing(boolean showing) {
        streakPugmarkShowing = showing;
    }

    public void resetSwipeCount() {
        swipeCount = 0;
    }

    public void onCardScrolled() {
        swipeCount++;
    }

    public int getTargetPosition(int position) {
        return Math.max(0, position - 1);
    }

    /** The last update flow started was the flexible one (stored update type 0). */
    public boolean isGridLayout() {
        return preferenceManager3.getLastUpdateType() == 0;
    }

    /** The last update flow started was the immediate one (stored update type 1). */
    public boolean isListLayout() {
        return preferenceManager3.getLastUpdateType() == 1;
    }

    /** This build is below the major version the config asks for: the update is immediate. */
    public boolean isVersionAbove934() {
        return getVersionCode() < preferenceManager3.getMajorAppVersion();
    }

    /** This build is below the minor version the config asks for: the update is flexible. */
    public boolean isUpgradingTo934() {
        return getVersionCode() < preferenceManager3.getMinorAppVersion();
    }

    private long getVersionCode() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).getLongVersionCode();
        } catch (Exception e) {
            return Long.MAX_VALUE;
        }
    }

    public void initAdLoader() {
        fullPageAdsManager.startLoadingAdSlots();
    }

    public void initHindiTenant() {
        category = CategoryData.fromNewsTag(NewsTag.MY_FEED);
    }

    public void initSubTopics() {
        pendingCardRefresh = false;
    }

    public void refreshSubTopics() {
        pendingCardRefresh = true;
    }

    public void onCardBack() {
        flushPendingView().subscribeOn(Schedulers.io()).subscribe();
    }

    public void onCategoryOpened() {
        lastCategoryKey = null;
    }

    public void onFeedInteraction() {
        swipeCount = 0;
    }

    public void onHeaderShown() {
        bottomBarVisible.set(true);
    }

    public void resetBottomNavSession() {
        bottomBarVisible.set(true);
    }

    public void refreshProfile() {
        disposables.add(userDataRepository2.syncVendorPreferences()
                .subscribeOn(Schedulers.io())
                .onErrorComplete()
                .subscribe());
    }

    public void resetProfileImage() {
        preferenceManager3.setUserProfileImageUrl(null);
    }

    public void saveLastActiveTag() {
        Tenant tenant = preferenceManager3.getTenant();
        preferenceManager3.setLastActiveTag(category.getTag(), tenant, preferenceManager3.getIndiaRegion());
    }

    public boolean shouldShowBanner() {
        return adsEnabled;
    }

    public void clearPendingTopicId() {
        pendingTopicId = null;
    }

    public void trackQuickArticlePugmark() {
        analyticsManager.sendPugmarkDisplayed("QuickArticlePugmark");
    }

    public HomeActivity getHomeActivity() {
        return (HomeActivity) data.getActivity();
    }

    public Card getCurrentCard() {
        return data.getCurrentCard();
    }

    /** The feed's card data: the content page's manager, which holds the cards shown. */
    public HomeActivityCardDataManager getCardDataManager(String topicId) {
        ContentFragment fragment = data.getContentFragment();
        return fragment != null ? fragment.getViewModel().getCardDataManager() : cardDataManager;
    }

    public int getCardIndex(String id) {
        return cardDataManager.getOtherCardIndex(id);
    }

    public int getTopicCardIndex(String topicId) {
        return cardDataManager.getTopicIndex(topicId);
    }

    /** Opens the personal feed; a hash id names the news to show first. */
    public void openMyFeedTopic(String hashId) {
        topicFeedId = "My Feed";
        setCategory(CategoryData.fromNewsTag(NewsTag.MY_FEED));
        isPendingRefresh = true;
    }

    /** The feed's loader (the content page's last card) and its view take the state. */
    public void updateLoadMoreFooter(LoadMoreCard.State state) {
        ContentFragment fragment = data.getContentFragment();
        if (fragment != null) {
            fragment.getViewModel().updateLoadMoreState(state);
        }
    }

    public void dismissLoadingFooter() {
        cardDataManager.setLoadMoreState(LoadMoreCard.State.STATE_FINISHED);
    }

    public void clearFeedCache() {
        cardDataManager.clearAll(true);
        isPendingRefresh = true;
    }

    public void setBottomSheet(boolean shown) {
        bottomSheetShown = shown;
    }

    public boolean shouldShowSummaryPrompt() {
        return !bottomSheetShown && !preferenceManager3.isLearnedAboutFullStory();
    }

    public boolean isTopicFeedVisible() {
        return !"My Feed".equals(topicFeedId);
    }

    public List getCardList() {
        return cardList;
    }

    public int getCardVersion() {
        return cardVersion;
    }

    public void setCardPosition(int position) {
        cardVersion = position;
    }

    /**
     * The type of the current card while no prompt was shown yet (setBottomSheet(true) records a
     * shown prompt), else null: the prompt predicates below then answer false.
     */
    private Card.Type currentCardType() {
        Card card = getCurrentCard();
        return card != null && !bottomSheetShown ? card.getCardType() : null;
    }

    /** The quick-article prompt is due on a news card until the quick-action pugmark was shown. */
    public boolean shouldShowRatePrompt() {
        return Card.Type.NEWS == currentCardType() && !preferenceManager3.isQuickActionPugmarkShown();
    }

    /** The comeback message is due on a news card until the swipe-up pugmark was shown. */
    public boolean isNewsPromptDue() {
        return Card.Type.NEWS == currentCardType() && !preferenceManager3.isNewsSwipeUpPugmarkShown();
    }

    /** A news card reached while offline. */
    public boolean isNewsCardEligible() {
        return Card.Type.NEWS == currentCardType() && !data.isOnline();
    }

    /** A news card whose footer (bookmarks) the user has not learned about yet. */
    public boolean isNewsCardReady() {
        return Card.Type.NEWS == currentCardType() && !preferenceManager3.isLearnedAboutBookmarks();
    }

    public boolean isVideoNewsEligible() {
        return Card.Type.VIDEO_NEWS == currentCardType();
    }

    /** A feed reload is waiting for the content page. */
    public boolean checkPendingJob() {
        return !bottomSheetShown && isPendingRefresh;
    }

    public boolean isNewsCardVisible() {
        return Card.Type.NEWS == currentCardType() && !preferenceManager3.isExploreSpacesPugmarkShown();
    }

    public boolean isPersonalizedCard() {
        return !bottomSheetShown && category.getTag() == NewsTag.MY_FEED
                && !preferenceManager3.isFeedPersonalizedCardShown();
    }

    public boolean isDeckV3Visible() {
        return Card.Type.DECK_COVER_3 == currentCardType();
    }

    public boolean isDeckV2Visible() {
        return Card.Type.DECK_COVER_2 == currentCardType();
    }

    public boolean isCustomCardWithInsights() {
        return Card.Type.CUSTOM == currentCardType() && !preferenceManager3.isInsightPugmarkShown();
    }

    /** Binds the news card shown at the position anew. */
    public void refreshNewsCardView(int position) {
        CardView cardView = adapter.getViewAt(position);
        if (cardView instanceof NewsCardView) {
            cardView.bindData();
        }
    }

    /** A video card became current: the news cards' players pause. */
    public void pauseVideoAt(int position) {
        adapter.updateNewsViews();
    }

    public void loadTopicNextPage() {
        loadMoreCards();
    }

    /** Once the topic feed has moved past its topic card, that card is dropped (once). */
    public void deleteTopicCard(int position) {
        Card previous = position > 0 ? getCardAt(position - 1) : null;
        if (previous != null && previous.getCardType() == Card.Type.TOPIC_HOME) {
            cardDataManager.removeCardAt(position - 1);
            topicTag = null;
        }
    }

    /** An ad card near the current position is bound, so it is ready when reached. */
    public void showAdCard(int position) {
        if (position < 0 || position >= getCardCount()) {
            return;
        }
        Card card = getCardAt(position);
        CardView cardView = adapter.getViewAt(position);
        if (card != null && card.getCardType() == Card.Type.AD && cardView != null) {
            cardView.bindData();
        }
    }

    public void showUnreadCountBadge(int position, boolean animate) {
        unreadCount.set(Math.max(cardDataManager.countUnreadCards() - position - 1, 0));
    }

    public void onLocationFetchFailed(LocationHelper.LocationEvents.LocationFetchFailed event) {
        loadFirstFeed();
        data.reloadFeed();
    }

    public void onLocationRegistered(LocationHelper.LocationEvents.LocationRegistered event) {
        loadFirstFeed();
        refreshCards();
        data.hideBottomSheet();
    }

    public void onLoginStateChanged(LoginStateUpdatedEvent event) {
        if (event.isLoggedIn()) {
            refreshProfile();
        } else {
            resetProfileImage();
        }
        refreshCurrentCard();
    }

    /** The fetched feed items replace the feed's cards. */
    public void applyCardUpdates(List items) {
        cardDataManager.loadFeedCards(items, category.getTag());
    }

    /**
     * When a feed update put another card at the shown position, the pager's views are rebuilt
     * and the new card's view is tracked.
     */
    public void refreshCardIfChanged(Card previousCard, CardActivity activity) {
        Card currentCard = getCurrentCard();
        if (currentCard != null && currentCard != previousCard) {
            adapter.notifyDataSetChanged();
            trackCardView(currentCard, data.getPosition(), activity);
        }
    }

    /** The stored overlay campaign changed: it is read again and placed on the shown feed's cards. */
    public void refreshOverlay() {
        overlayDataRepository.refresh();
        ContentFragment fragment = data.getContentFragment();
        if (fragment != null) {
            overlayDataRepository.placeOverlays(fragment.getViewModel().getCardDataManager().getCards());
            fragment.getCardAdapter().refreshAllViews();
        }
    }

    public void onScrollEnd() {
        refreshCards();
    }

    /** Reads a deep link's referrer parameters (lang, skip_onboarding, topic and card ids). */
    public ReferrerDecodedData parseReferrerData(String uriString) {
        ReferrerDecodedData decoded = new ReferrerDecodedData();
        decoded.setReferrer(uriString);
        decoded.setUnescapedReferrer(Uri.decode(uriString));
        Uri uri = Uri.parse(Uri.decode(uriString));
        if (uri.isHierarchical()) {
            String language = uri.getQueryParameter("lang");
            decoded.setLanguage(language != null ? language : "");
            String skip = uri.getQueryParameter("skip_onboarding");
            decoded.setSkipOnboarding(skip != null ? Boolean.valueOf(skip) : null);
            decoded.setTopicId(uri.getQueryParameter("topic_id"));
            decoded.setCardId(uri.getQueryParameter("card_id"));
            decoded.setCardType(uri.getQueryParameter("card_type"));
            decoded.setEntityId(uri.getQueryParameter("entity_id"));
            decoded.setEntitySubId(uri.getQueryParameter("entity_sub_id"));
            decoded.setOnboardingType(uri.getQueryParameter("onboarding_type"));
        }
        return decoded;
    }

    public void applyReferrerData(ReferrerDecodedData decoded) {
        referrerData = decoded;
        if (decoded.getTopicId() != null && !decoded.getTopicId().isEmpty()) {
            pendingTopicId = decoded.getTopicId();
            if (decoded.getEntityId() != null) {
                storeDeeplinkTopic(decoded.getTopicId(), decoded.getEntityId(), decoded.getEntitySubId());
            }
        }
    }

    /** A deep link named the language (and maybe skipped onboarding). */
    public void onLanguageSelected(String languageCode, Boolean skipOnboarding) {
        Tenant tenant = languageCode != null && !languageCode.isEmpty() ? Tenant.fromLanguageCode(languageCode) : null;
        if (tenant != null && tenant != preferenceManager3.getTenant()) {
            preferenceManager3.setTenant(tenant);
            onTenantChanged();
        }
        preferenceManager3.setOnboardingLanguageSelected(true);
        if (Boolean.TRUE.equals(skipOnboarding)) {
            preferenceManager3.setOnboardingCompleted(true);
        }
    }

    // NewsFeedManagerInterface: the related-news queue works on this feed's cards.

    @Override
    public boolean isCardSeen(String cardId) {
        int index = cardDataManager.getNewsIndex(cardId);
        return index >= 0 && index <= cardDataManager.getCurrentPosition();
    }

    @Override
    public void handleNewsConsumed(String cardId, News news) {
        if (news != null) {
            cardDataManager.insertNewsAfter(cardId, new NewsCardData(news));
        }
    }

    @Override
    public boolean isFeedEnabled() {
        return category.getTag() == NewsTag.MY_FEED;
    }

    @Override
    public NewsTag getFeedTag() {
        return category.getTag();
    }

    @Override
    public void showCard(String tag, String newsId, int rank, String cardId, String source) {
        if (newsId == null) {
            return;
        }
        disposables.add(newsDataRepository.getNewsById(newsId)
                .subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(news -> handleNewsConsumed(cardId, news), Throwable::printStackTrace));
    }

    @Override
    public void logCardEvent(String cardId, String source) {
        analyticsManager.sendRelatedCardShown(cardId, source);
    }

    /**
     * The home feed's topic tabs (the feed toolbar's list that HomeActivity holds): which topic is
     * selected, the default one, and a topic that a launch intent or deep link asks for.
     */
    public static class TopicsManager {

        private final HomeActivityViewModel viewModel;

        public TopicsManager(HomeActivityViewModel viewModel) {
            this.viewModel = viewModel;
        }

        private List<FeedToolbarData> getTopics() {
            HomeActivity homeActivity = viewModel.getHomeActivity();
            return homeActivity != null ? homeActivity.feedToolbarList : null;
        }

        public boolean hasTopics() {
            List<FeedToolbarData> topics = getTopics();
            return topics != null && !topics.isEmpty();
        }

        /** A topic waiting to be opened is dropped. */
        public void cancelPendingLoads() {
            viewModel.pendingTopicId = null;
        }

        public void clearTopics() {
            viewModel.selectedTopicId = null;
            viewModel.lastSelectedIndex = 0;
        }

        /** The intent names a topic to open (the extra HomeActivityIntentHandler reads). */
        public boolean hasDeepLinkTopic(Intent intent) {
            return intent != null && !TextUtils.isEmpty(intent.getStringExtra("com.lorvetro.app.TOPIC_ID"));
        }

        public void selectTopic(String topicId) {
            viewModel.selectedTopicId = topicId;
            List<FeedToolbarData> topics = getTopics();
            if (topics == null) {
                return;
            }
            for (int i = 0; i < topics.size(); i++) {
                FeedToolbarData topic = topics.get(i);
                if (topic != null && TextUtils.equals(topic.getTopicId(), topicId)) {
                    viewModel.lastSelectedIndex = i + 1; // toolbar tab i is home page i + 1
                    viewModel.setHeaderTopic(topic.getHeaderTopic());
                    return;
                }
            }
        }

        /** The first topic of the list is selected. */
        public void selectDefaultTopic() {
            List<FeedToolbarData> topics = getTopics();
            if (topics != null && !topics.isEmpty() && topics.get(0) != null) {
                selectTopic(topics.get(0).getTopicId());
            }
        }

        /** The toolbar got its topics: a pending topic that is among them is selected. */
        public void onToolbarDataSet() {
            String pendingTopicId = viewModel.pendingTopicId;
            if (pendingTopicId == null || !hasTopics()) {
                return;
            }
            for (FeedToolbarData topic : getTopics()) {
                if (topic != null && pendingTopicId.equals(topic.getTopicId())) {
                    selectTopic(pendingTopicId);
                    return;
                }
            }
        }
    }

    /**
     * What the home screen does once a user has signed in: the login is synced with the back end,
     * the user's bookmarks and likes are synced, and the profile is refreshed.
     */
    public static class UserManager {

        private final HomeActivityViewModel viewModel;

        public UserManager(HomeActivityViewModel viewModel) {
            this.viewModel = viewModel;
        }

        /** fromHome: the sign-in was started from the home feed, whose profile data is refreshed. */
        public void onUserLoggedIn(boolean fromHome) {
            // A guest's logout was synced before; the new login is not yet.
            viewModel.preferenceManager3.setLoginStateSynced(false);
            viewModel.userDataRepository2.syncFirebaseLogin(true);
            viewModel.userDataRepository2.syncMeta();
            if (fromHome) {
                viewModel.refreshProfile();
            }
        }
    }

    // Home feed state read by ContentFragment and its view model.

    /** Whether the feed toolbar (the header topics) shows; set from the config's header flag. */
    public final ObservableBoolean feedToolbarState = new ObservableBoolean();
    /** Whether the current card carries its own bottom-bar progress. */
    public final ObservableBoolean bottomBarProgressVisible = new ObservableBoolean();

    /** A fresh feed is being loaded: a card refresh still waiting is dropped. */
    public void cancelRefresh() {
        pendingCardRefresh = false;
    }

    /** The bottom bar shows once onboarding is done and the current card is not full screen. */
    public void updateBottomBar() {
        Card card = getCurrentCard();
        Card.Type type = card != null ? card.getCardType() : null;
        bottomBarVisible.set(preferenceManager3.isOnboardingCompleted()
                && Card.Type.ONBOARDING != type && Card.Type.FORCE_UPDATE != type);
    }

    public boolean hasBottomBarProgress() {
        return bottomBarProgressVisible.get();
    }

    /** The current card is content, not one of the loading placeholders. */
    public boolean isNonLoadingCard() {
        Card card = getCurrentCard();
        Card.Type type = card != null ? card.getCardType() : null;
        return type != null && type != Card.Type.LOAD_MORE && type != Card.Type.LOADING_TRENDING
                && type != Card.Type.SEARCH_LOADING && type != Card.Type.NEWS_LOAD
                && type != Card.Type.LOAD_ONBOARDING && type != Card.Type.CUSTOM_CARD_LOAD
                && type != Card.Type.LOAD_RELEVANCY_REFRESH;
    }

    /** A topic is waiting to be opened in the feed. */
    public boolean isNavigationPending() {
        return pendingTopicId != null;
    }

    /** The personal feed starts over: a pending state reset is done and the swipe runs restart. */
    public void resetHomeState() {
        isPendingStateReset = false;
        swipeOffset = 0;
        swipeCount = 0;
    }

    /** The feed is reloaded from its first page now, so the pending refresh is served. */
    public void onFeedReloadRequested() {
        loadedPageCount = 0;
        isPendingRefresh = false;
    }

    /**
     * Before onboarding the feed follows the location step: with location permission the last fix
     * is fetched and its registered or failed event loads the feed, without it the feed loads now.
     */
    public void fetchLocationThenFeed() {
        isPendingRefresh = true;
        firstFeedPending = true;
        if (PermissionUtils.hasAllPermissions(Constants.locationPermissions)) {
            locationHelper.initLocationClient(getContext());
            locationHelper.fetchLastLocationWithFallback();
        } else {
            loadFirstFeed();
        }
    }

    /** MY_FEED's first page after the location step, with the onboarding cards below its first story. */
    private void loadFirstFeed() {
        ContentFragment fragment = data.getContentFragment();
        if (!firstFeedPending || fragment == null) {
            return;
        }
        firstFeedPending = false;
        HomeActivityCardDataManager cards = fragment.getViewModel().getCardDataManager();
        Tenant tenant = preferenceManager3.getTenant();
        Region region = preferenceManager3.getIndiaRegion();
        // The served onboarding config reaches the card managers before refreshOnboarding reads it.
        disposables.add(((Observable<OnboardingDataResponse>) userDataRepository2.fetchOnboardingCards())
                .map(HomeActivityViewModel::toOnboardingConfig)
                .onErrorReturnItem(new OnboardingConfigData())
                .doOnNext(config -> {
                    cardDataManager.setOnboardingConfig(config);
                    cards.setOnboardingConfig(config);
                })
                .ignoreElements()
                .andThen(feedDataRepository.refreshFeed(NewsTag.MY_FEED, tenant, region, false))
                .andThen(Observable.defer(() -> feedDataRepository.getFeed(NewsTag.MY_FEED, tenant, region,
                        feedDataRepository.resolveFeedId(tenant, region))))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    cards.loadFeedCards(result.items, NewsTag.MY_FEED);
                    cards.refreshOnboarding();
                    fragment.refreshCurrentCard();
                }, e -> fragment.getViewModel().showFetchError()));
    }

    /** The onboarding config keyed as the card data manager reads it: card or experiment name, "_", language code. */
    private static OnboardingConfigData toOnboardingConfig(OnboardingDataResponse response) {
        Map<String, OnboardingCardData> cards = new HashMap<>();
        Map<String, List<OnboardingCardData>> experiments = new HashMap<>();
        if (response.getOnboardingResponses() != null) {
            response.getOnboardingResponses().forEach((language, config) -> {
                if (config.getOnboardingCards() != null) {
                    config.getOnboardingCards().forEach(card -> cards.put(card.getCardName() + "_" + language, card));
                }
                if (config.getExperimentOnboardingCards() != null) {
                    config.getExperimentOnboardingCards().forEach((name, list) -> experiments.put(name + "_" + language, list));
                }
            });
        }
        return new OnboardingConfigData(cards, experiments);
    }

    public void updateCategoryTitle() {
        getHomeActivity().refreshFeedTitle();
    }

    /** The current card becomes the one the analytics context reports on. */
    public void shareCurrentNews() {
        Card card = getCurrentCard();
        if (card != null) {
            trackCardView(card, data.getPosition(), data.getActivity());
        }
    }

    /** Feeds fetched too long ago are cleared and fetched anew. */
    public void refreshLocalNews() {
        globalDataRepository.refreshIfStale(preferenceManager3.getTenant(), preferenceManager3.getIndiaRegion());
    }

    /** Goes back to the personal feed when a topic feed shows, or always when forced. */
    public void resetTopicIfNeeded(boolean force) {
        if (force || isTopicFeedVisible()) {
            selectedTopicId = null;
            pendingTopicId = null;
            topicFeedId = "My Feed";
            category = CategoryData.fromNewsTag(NewsTag.MY_FEED);
        }
    }

    /** The go-to-top pugmark went away: the swipe run that showed it starts over. */
    public void onGoToTopPaused() {
        swipeOffset = 0;
    }
}
