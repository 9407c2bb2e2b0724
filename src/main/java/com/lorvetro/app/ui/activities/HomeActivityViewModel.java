package com.lorvetro.app.ui.activities;

import com.lorvetro.app.events.QuestionEvents;
import android.content.Context;
import android.net.Uri;

import androidx.databinding.ObservableBoolean;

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
import com.lorvetro.app.fcm.FcmRegistration;
import com.lorvetro.app.jobs.manual.ManualPollJob;
import com.lorvetro.app.jobs.manual.ManualSyncJob;
import com.lorvetro.app.liveScore.LiveScoreManager;
import com.lorvetro.app.events.OpenHeaderTopic;
import com.lorvetro.app.models.CategoryData;
import com.lorvetro.app.models.DeeplinkData;
import com.lorvetro.app.models.NewsTag;
import com.lorvetro.app.models.NotificationExtraData;
import com.lorvetro.app.models.ReferrerDecodedData;
import com.lorvetro.app.models.cards.Card;
import com.lorvetro.app.models.cards.LoadMoreCard;
import com.lorvetro.app.models.feed_toolbar.FeedToolbarData;
import com.lorvetro.app.paho.MqttNotificationConnectionManager;
import com.lorvetro.app.stocks.StocksManager;
import com.lorvetro.app.ui.adapters.cardadapter.HomeCardAdapter;
import com.lorvetro.app.utils.LocationHelper;
import com.lorvetro.core.Region;
import com.lorvetro.core.Tenant;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.schedulers.Schedulers;

/**
 * View model of the home feed. The injected managers do the work: the card data manager holds the
 * feed's cards, the change handler follows the pager, the event handler the bus and the intent
 * handler the launch intents. This class keeps the feed's selection state for HomeActivity.
 */
public class HomeActivityViewModel extends CardActivityViewModel<HomeActivityNavigator> {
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
    public int lastSelectedIndex;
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
    private boolean bottomSheetShown;
    private boolean streakPugmarkShowing;
    private boolean adsEnabled = true;
    private int swipeCount;

    public HomeActivityViewModel(HomeActivityNavigator navigator, Context context) {
        super(navigator, context);
        // The injected fields stay null until this runs, and the handlers below use them.
        InShortsApp.getInstance().getAppComponent().inject(this);
        cardChangeHandler = new HomeActivityCardChangeHandler(this);
        eventHandler = new HomeActivityEventHandler(this, preferenceManager3, rxBus3);
        intentHandler = new HomeActivityIntentHandler(this);
        adapter = new HomeCardAdapter((CardActivity) navigator, this, cardDataManager, () -> adsEnabled);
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
                .doFinally(() -> isFeedLoading = false)
                .subscribe(result -> { }, Throwable::printStackTrace));
    }

    void showFetchError() {
        isFeedLoading = false;
        cardDataManager.setLoadMoreState(LoadMoreCard.State.STATE_FAILURE);
    }

    @Override
    public int getCardCount() {
        return adapter.getCount();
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
                .subscribe());
    }

    public void resetProfileImage() {
        preferenceManager3.setUserProfileImageUrl(null);
    }

    public void saveSearchCategories() {
        Tenant tenant = preferenceManager3.getTenant();
        preferenceManager3.setLastActiveTag(category.getTag(), tenant, preferenceManager3.getIndiaRegion());
    }

    public boolean shouldShowBanner() {
        return adsEnabled;
    }

    public void showTutorial() {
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

    /** The feed's card data; every topic of the home feed shares the one manager. */
    public HomeActivityCardDataManager getCardDataManager(String topicId) {
        return cardDataManager;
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

    public void updateLoadMoreFooter(LoadMoreCard.State state) {
        cardDataManager.setLoadMoreOrOnboardingState(state);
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
        return !bottomSheetShown;
    }

    public boolean isTopicFeedVisible() {
        return !"My Feed".equals(topicFeedId);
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

    /** Before onboarding the feed follows the location fix (its registered or failed event reloads it). */
    public void fetchLocationThenFeed() {
        isPendingRefresh = true;
        locationHelper.fetchLastLocationWithFallback();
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
