/*
 * Routes intents that reach the home screen into card data, analytics events and a topic switch in
 * the home feed; the intents can be notification taps, widget clicks, email sign-in links or
 * deep-link URIs. handleIntent is the entry point. It stores the intent's topic extra as
 * pendingTopicId, sends the intent to one handler chosen by its action, then calls
 * openPendingTopic for any intent that is not a launcher start. Card handlers read pendingTopicId
 * to choose which card data manager and topic receive the card, so that field must be set before
 * they run. Switching topics uses three fields: openPendingTopic either shows a topic already in
 * the toolbar list or asks the activity to load it, and it sets topicSwitchPending and
 * lastTopicId; onTopicLoaded finishes that switch later. Local database reads either block the
 * caller or complete inside subscribe callbacks, and each callback then saves a card or a
 * placeholder and requests a fetch.
 */
package com.lorvetro.app.ui.activities;

import android.app.NotificationManager;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.firebase.ui.auth.AuthUI;
import com.lorvetro.app.application.Constants;
import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.common.NotificationFetchHelper;
import com.lorvetro.app.common.NotificationHelper;
import com.lorvetro.app.database.dao.CustomCard;
import com.lorvetro.app.database.dao.News;
import com.lorvetro.app.database.dao.NotificationReceived;
import com.lorvetro.app.database.dao.OtherCard;
import com.lorvetro.app.events.NewsLoadTimeEvent;
import com.lorvetro.app.models.DeckCardData;
import com.lorvetro.app.models.DeeplinkData;
import com.lorvetro.app.models.NewsCardData;
import com.lorvetro.app.models.NotificationAnalyticsData;
import com.lorvetro.app.models.NotificationExtraData;
import com.lorvetro.app.models.ReferrerDecodedData;
import com.lorvetro.app.models.VideoNewsCardData;
import com.lorvetro.app.models.feed_toolbar.FeedToolbarData;
import com.lorvetro.app.network.models.news.NewsTemp;
import com.lorvetro.app.network.models.notification.DeckCardPayload;
import com.lorvetro.app.ui.customView.bottomNavigation.AppBottomNavigationView;
import com.lorvetro.app.ui.fragments.ContentFragment;
import com.lorvetro.app.utils.DeeplinkUtils;
import com.lorvetro.app.utils.Utilities;

import io.reactivex.Completable;

import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

import org.parceler.Parcels;

/**
 * Handles deep links, notification and widget intents for the home screen.
 */
public class HomeActivityIntentHandler {

    /**
     * Filled in by the app component inside the constructor. It starts network fetches for cards
     * that are not found in the local database.
     */
    @Inject
    NotificationFetchHelper fetchHelper;
    private final HomeActivityViewModel viewModel;

    /**
     * True from the moment openTopicInFeed is asked to load a topic that is not yet in the toolbar
     * list. It stays true until onTopicLoaded sees that topic, or until resetTopicSwitch or
     * clearPendingTopic runs.
     */
    public boolean topicSwitchPending = false;
    /**
     * The topic the outstanding switch was requested for. onTopicLoaded ignores loads of any other
     * topic.
     */
    private String lastTopicId;
    /**
     * The topic to show once the feed is ready; null means the default content tab. Card helpers
     * also use it to choose the card data manager and the topic id a card is saved under.
     */
    private String pendingTopicId;
    /**
     * The last topic shown by showPendingTopic. openPendingTopicIfReady uses it so the same topic
     * is not selected twice.
     */
    private String openedTopicId;
    /**
     * Set by showPendingTopic and cleared only by resetTopicOpened, so it can outlive the switch
     * that set it.
     */
    private boolean topicOpened;

    /**
     * Injection happens here, so fetchHelper can be used as soon as the constructor returns.
     */
    HomeActivityIntentHandler(HomeActivityViewModel viewModel) {
        this.viewModel = viewModel;
        InShortsApp.getInstance().getAppComponent().inject(this);
    }

    /**
     * Returns a fragment only when it shows a topic. Example: pending topic "t1" is not in the
     * toolbar and no switch is pending, so this sets topicSwitchPending, sets lastTopicId to "t1",
     * calls openTopicInFeed and returns null. A second call before the load finishes also returns
     * null, at the duplicate check.
     */
    public ContentFragment openPendingTopic() {
        if (pendingTopicId == null){
            return showPendingTopic();
        }
        if (isTopicAvailable(pendingTopicId)) {
            HomeActivity homeActivity = viewModel.getHomeActivity();
            // If the activity exists but its feed is not ready, showing is put off;
            // openPendingTopicIfReady can show the topic later. If there is no activity, control
            // falls to showPendingTopic, which then returns null itself.
            if (homeActivity != null && !homeActivity.isFeedReady()){
                return null;
            }else {
                return showPendingTopic();
            }
        }

        // Stops the activity being asked twice to load the same topic while the first request is
        // still pending.
        if (topicSwitchPending && Objects.equals(lastTopicId, pendingTopicId)) {
            return null;
        }

        HomeActivity activity = viewModel.getHomeActivity();
        if (activity == null) {
            return null;
        }

        // Both fields are set before the request so that onTopicLoaded can match the loaded topic
        // against lastTopicId.
        topicSwitchPending = true;
        lastTopicId = pendingTopicId;

        activity.openTopicInFeed(pendingTopicId, false, null);
        return null;
    }

    /**
     * An empty string counts as no pending topic here, while openPendingTopic treats only null as
     * none.
     */
    public boolean hasPendingTopic() {
        return !TextUtils.isEmpty(pendingTopicId);
    }

    /**
     * Unlike clearPendingTopic, this keeps pendingTopicId and leaves the view model alone.
     */
    public void resetTopicSwitch() {
        topicSwitchPending = false;
        lastTopicId = null;
        openedTopicId = null;
    }

    /**
     * Runs only when a switch is pending and the loaded topic equals lastTopicId; any other load
     * changes nothing. If the pending topic is now in the toolbar list it is shown. If not, the
     * pending topic is dropped when it equals the loaded one, the last category key is cleared and
     * the activity's topic-opened flag is reset.
     */
    public void onTopicLoaded(String topicId) {
        if (topicSwitchPending && topicId != null && lastTopicId != null && lastTopicId.equals(topicId)) {
            topicSwitchPending = false;
            lastTopicId = null;

            HomeActivity homeActivity = viewModel.getHomeActivity();
            // This becomes true only when showPendingTopic was called; that call also clears
            // pendingTopicId when it succeeds.
            boolean uriOpened = false;

            if (!TextUtils.isEmpty(pendingTopicId)) {
                if (isTopicAvailable(pendingTopicId)) {
                    showPendingTopic();
                    uriOpened = true;
                }
            }

            if (!uriOpened) {
                if (Objects.equals(pendingTopicId, topicId)) {
                    pendingTopicId = null;
                }
                viewModel.lastCategoryKey = null;

                if (homeActivity != null) {
                    homeActivity.setTopicOpened(false);
                }
            }

            // The feed title is refreshed after every matching load, whichever branch ran above.
            if (homeActivity != null) {
                homeActivity.refreshFeedTitle();
            }
        }
    }

    /**
     * Shows the pending topic only when all of these hold: no switch is pending, the topic is in
     * the toolbar list, it is not already the opened topic, and the feed is ready. With no
     * activity attached, showPendingTopic is still called but returns at once.
     */
    public void openPendingTopicIfReady() {
        if (!TextUtils.isEmpty(pendingTopicId) && !topicSwitchPending) {
            if (isTopicAvailable(pendingTopicId)) {
                if (!Objects.equals(openedTopicId, pendingTopicId)) {
                    HomeActivity homeActivity = viewModel.getHomeActivity();
                    if (homeActivity == null || homeActivity.isFeedReady()) {
                        showPendingTopic();
                    }
                }
            }
        }
    }

    private void handleViewIntent(Intent intent) {
        Uri uri = intent.getData();
        // True only for an intent with no categories and an explicit package. The value is passed
        // in handleDeeplink's fromGoogleNow position, so it picks the google_now analytics source.
        boolean local = intent.getCategories() == null && intent.getPackage() != null;
        if (uri != null) {
            handleDeeplink(uri, local, false);
        }
    }

    /**
     * The link is stored before sign-in starts. handleIntent compares incoming data with the
     * stored link and skips sign-in when they match, so the same link does not start it twice.
     */
    private void startEmailLinkSignIn(Intent intent) {
        viewModel.preferenceManager3.setEmailSignInLink(intent.getData().toString());
        Uri primaryLink = intent.getData();
        // Becomes an empty string when the intent has no data.
        String secondaryLink = primaryLink == null ? "" : primaryLink.toString();
        // Builds the FirebaseUI sign-in intent for the email link, limited to the configured
        // providers, and launches it through the navigator.
        Intent signInIntent = AuthUI.getInstance().createSignInIntentBuilder().setEmailLink(secondaryLink).setAvailableProviders(Constants.authProviders).build();
        viewModel.getNavigator().startActivityFromIntent(signInIntent);
    }

    /**
     * defaultIfEmpty turns a local miss into News.EMPTY, so the subscriber runs in both cases. On
     * a hit the card is saved and My Feed opens at that hash id. On a miss a NewsTemp placeholder
     * is saved, My Feed opens with no target, and the fallback fetch is requested.
     */
    private void openNotificationNews(String hashId, String tenant, String region, String cdnUrl) {
        viewModel.newsDataRepository.getLocalNews(hashId).defaultIfEmpty(News.EMPTY).subscribe(news -> {
            if (!News.isNewsIdEmpty(news)) {
                loadNews(news);
                viewModel.openMyFeedTopic(hashId);
                viewModel.rxBus3.post(new NewsLoadTimeEvent("NOTIF_LOCAL_DB_FALLBACK"));
                return;
            }
            // The placeholder carries only the hash id, tenant, region and cdn url; its numeric
            // fields are 0 and the other unknown values are null.
            NewsTemp newsTemp = new NewsTemp(hashId, null, tenant, region, null, null, 0L, cdnUrl, 0);
            viewModel.getCardDataManager(pendingTopicId).saveNewsTemp(newsTemp, pendingTopicId);
            viewModel.openMyFeedTopic(null);
            fetchHelper.requestFallbackNews(newsTemp, pendingTopicId);
        });
    }

    /**
     * Every received notification in the group is marked read, and each failure is swallowed on
     * its own. The search screen for the group opens only when the analytics data carries a card
     * id.
     */
    private void handleGroupNotification(Intent intent) {
        List<NotificationReceived> notifications = Parcels.unwrap(intent.getParcelableExtra("com.lorvetro.app.EXTRA_RECEIVED_NOTIFICATIONS"));
        String groupId = intent.getStringExtra("com.lorvetro.app.NOTIFICATION_GROUP_ID");
        NotificationAnalyticsData metrics = NotificationAnalyticsData.fromIntent(intent);
        metrics.setAppOpen(InShortsApp.getInstance().hasStartedActivities());
        viewModel.analyticsManager.sendNotificationOpened(metrics);

        for (NotificationReceived notification : notifications) {
            // Mark all notifications as opened
            viewModel.notificationDataRepository.markAsRead(notification.getPushId())
                    .onErrorComplete()
                    .subscribe();
        }

        // Open the grouped notifications
        if (!TextUtils.isEmpty(metrics.getCardId())) {
            // After the search screen starts, My Feed opens with no target and a refresh is
            // flagged.
            SearchResultActivityStarter.startNotificationSearchWithNotifications(viewModel.getHomeActivity(), notifications, groupId);
            viewModel.openMyFeedTopic(null);
            viewModel.isPendingRefresh = true;
        }
    }

    /**
     * Blocks the calling thread; blockingFirst yields News.EMPTY when the lookup completes without
     * a value. A miss does nothing here: no placeholder is saved and no fetch is made. A hit also
     * flags a state reset as well as a refresh.
     */
    private void openNewsByHashId(String hashId) {
        News news = viewModel.newsDataRepository.getLocalNews(hashId).blockingFirst(News.EMPTY);
        if (!News.isNewsIdEmpty(news)) {
            loadNews(news);
            viewModel.openMyFeedTopic(null);
            viewModel.isPendingRefresh = true;
            viewModel.isPendingStateReset = true;
        }
    }

    /**
     * Listen notifications take the custom card path unchanged.
     */
    private void handleListenNotification(Intent intent) {
        handleCustomCardNotification(intent);
    }

    /**
     * Blocking lookup by the old hash id. A hit opens My Feed at the news item's current hash id.
     * A miss saves a placeholder built from the old id and requests the primary fetch.
     */
    private void openNewsByOldHashId(String oldHashId, boolean fromGoogleNow, boolean fromFacebook) {
        News news = viewModel.newsDataRepository.observeNewsByOldHashId(oldHashId).blockingFirst(News.EMPTY);
        if (!News.isNewsIdEmpty(news)) {
            loadNews(news);
            viewModel.openMyFeedTopic(news.getHashId());
        } else {
            NewsTemp newsTemp = NewsTemp.fromOldHashId(oldHashId);
            viewModel.getCardDataManager(pendingTopicId).saveNewsTemp(newsTemp, pendingTopicId);
            viewModel.openMyFeedTopic(null);
            fetchHelper.requestNewsPrimary(newsTemp, pendingTopicId);
        }

        String sourceType;
        // Facebook outranks Google Now when naming the source. For example, fromFacebook and
        // fromGoogleNow both true give "facebook_deep_link".
        if (fromFacebook) {
            sourceType = "facebook_deep_link";
        } else {
            sourceType = fromGoogleNow ? "google_now" : "deep_link";
        }
        viewModel.analyticsManager.sendDeepLinkOpened("News", sourceType, true, oldHashId, null, null, null, null);

        viewModel.isPendingRefresh = true;
    }

    /**
     * Opens the news item a notification points to, after optional ad prefetches and mark-as-read
     * analytics. The id is taken in this order: the parcelled NewsTemp when it has a hash id, then
     * the hash id extra, then the id carried in the action.
     */
    private void handleNewsNotification(Intent intent) {

        String action = intent.getAction();
        String idFromAction = "";
        // handleIntent calls this only when the action contains the news notification action, so
        // action is not null here. Example: "X@abc" splits into two parts, which gives "abc"; "X"
        // or "X@a@b" leaves the id empty.
        if (action.split("@").length == 2) {
            idFromAction = action.split("@")[1];
        }

        // Reset loaded ads when enabled
        if (viewModel.preferenceManager3.isStackAdsNotificationOpenFetch()) {
            viewModel.stackAdsManager.prefetchNotificationAds();
        }

        if (viewModel.preferenceManager3.isTopAdsNotificationOpenFetch()) {
            viewModel.topAdsManager.refreshAds();
        }

        NotificationAnalyticsData metrics = NotificationAnalyticsData.fromIntent(intent);

        // An effectively final copy of the id, needed so the lambda below can capture it.
        String finalIdFromAction = idFromAction;
        // Mark notification as opened
        viewModel.notificationDataRepository.markAsRead(metrics.getPushId())
                .andThen(Completable.fromAction(() -> {
                    // Runs only after markAsRead completes. If markAsRead fails, onErrorComplete
                    // swallows the error and this analytics step is skipped.
                    metrics.setAppOpen(InShortsApp.getInstance().hasStartedActivities());
                    // When the payload has no hash id, analytics records the id parsed from the
                    // action, with the source FALLBACK_NOTIFICATION.
                    if (TextUtils.isEmpty(metrics.getHashId())){
                        metrics.setHashId(finalIdFromAction);
                        metrics.setSource("FALLBACK_NOTIFICATION");
                    }
                    viewModel.analyticsManager.sendNotificationOpened(metrics);
                }))
                .onErrorComplete()
                .subscribe();

        // Read notification extras
        String oldHashId = intent.getStringExtra("com.lorvetro.app.EXTRA_HASH_ID");
        String cdnUrl = intent.getStringExtra("com.lorvetro.app.EXTRA_CDN_URL");
        // Tenant and region come from the notification here. They are used only on the hash id
        // extra path, for the placeholder and the fallback fetch.
        String userType = intent.getStringExtra("com.lorvetro.app.EXTRA_TENANT");
        String langType = intent.getStringExtra("com.lorvetro.app.EXTRA_REGION");
        NewsTemp newsTemp = intent.getParcelableExtra("com.lorvetro.app.EXTRA_NEWS_TEMP");

        String selectedHashId = "";

        // Share notifications are removed from the tray using their notification id extra.
        if (metrics.isShare()) {
            cancelNotification(intent);
        }
        Utilities.consumeIntent(intent);
        if (viewModel.preferenceManager3.hasNewsLoadTime()) {
            viewModel.rxBus3.post(new NewsLoadTimeEvent("NOTIF_ANOTHER_NEWS_OPENED"));
        }
        // Stored before any opening branch runs; the value can be empty or null when the payload
        // has no hash id.
        viewModel.preferenceManager3.setLastNotificationHashId(metrics.getHashId());

        // Open news by priority: news temp, hash id extra, then id from action
        if (newsTemp == null || TextUtils.isEmpty(newsTemp.getHashId())) {
            if (!TextUtils.isEmpty(oldHashId)) {
                openNotificationNews(oldHashId, userType, langType, cdnUrl);
                selectedHashId = oldHashId;
            } else if (!TextUtils.isEmpty(idFromAction)) {
                // The action path has no tenant, region or cdn extras, so it uses the current
                // tenant and region from preferences and an empty cdn url.
                openNotificationNews(idFromAction, viewModel.preferenceManager3.getTenant().getEnumName(), viewModel.preferenceManager3.getRegion().getCode(), "");
                selectedHashId = idFromAction;
            }
        } else {
            // selectedHashId is set at once, so the notification card call at the end gets the id
            // even before the asynchronous lookup emits.
            selectedHashId = newsTemp.getHashId();
            String finalSelectedHashId = selectedHashId;

            // The local lookup is given the payload's version, and an empty result becomes
            // News.EMPTY. A miss saves the parcelled payload itself as the placeholder and
            // requests the secondary fetch.
            viewModel.newsDataRepository.getLocalNewsAtLeast(newsTemp.getHashId(), newsTemp.getVersion()).defaultIfEmpty(News.EMPTY).subscribe(news -> {
                if (!News.isNewsIdEmpty(news)) {
                    loadNews(news);
                    viewModel.openMyFeedTopic(finalSelectedHashId);
                    viewModel.rxBus3.post(new NewsLoadTimeEvent("NOTIF_LOCAL_DB"));
                } else {
                    viewModel.getCardDataManager(pendingTopicId).saveNewsTemp(newsTemp, pendingTopicId);
                    viewModel.openMyFeedTopic(null);
                    fetchHelper.requestNewsSecondary(newsTemp, pendingTopicId);
                }

                viewModel.isPendingRefresh = true;
            });
        }
        // selectedHashId stays "" when no source supplied an id.
        if(viewModel.preferenceManager3.isNotificationNewsTrackingEnabled()) {
            viewModel.newsFeedManager.showNotificationCard(selectedHashId);
        }
    }

    /**
     * Reads the repository synchronously. A stored card is saved directly; otherwise a loading
     * placeholder is saved and a fetch is requested. Either way My Feed opens with no target, and
     * deep-link analytics record the id in the card id slot.
     */
    private void openOtherCard(String tripartiteId) {

        OtherCard otherCard = viewModel.newsCardDataRepository.getOtherCard(tripartiteId);
        if (!OtherCard.isMissingCardId(otherCard)) { // If other card is loaded then load
            viewModel.getCardDataManager(pendingTopicId).saveOtherCard(otherCard, pendingTopicId);
        } else { // Else request for other card.
            viewModel.getCardDataManager(pendingTopicId).saveOtherCardLoading(tripartiteId, pendingTopicId);
            fetchHelper.requestOtherCard(tripartiteId, pendingTopicId);
        }

        viewModel.openMyFeedTopic(null);
        viewModel.analyticsManager.sendDeepLinkOpened("Other Card", "deep_link", true, null, null, null, tripartiteId, null);

        viewModel.isPendingRefresh = true;
    }

    /**
     * Same lookup as openOtherCard, but keyed by the notification's card id and logged through
     * notification analytics. Nothing opens when the card id is empty.
     */
    private void handleOtherCardNotification(Intent intent) {
        NotificationAnalyticsData metrics = NotificationAnalyticsData.fromIntent(intent);

        // Mark notification as opened
        viewModel.notificationDataRepository.markAsRead(metrics.getPushId())
                .andThen(Completable.fromAction(() -> {
                    metrics.setAppOpen(InShortsApp.getInstance().hasStartedActivities());
                    viewModel.analyticsManager.sendNotificationOpened(metrics);
                }))
                .onErrorComplete()
                .subscribe();

        // Get other card
        if (!TextUtils.isEmpty(metrics.getCardId())) {
            OtherCard otherCard = viewModel.newsCardDataRepository.getOtherCard(metrics.getCardId());
            if (!OtherCard.isMissingCardId(otherCard)) { // If other card is loaded then load
                viewModel.getCardDataManager(pendingTopicId).saveOtherCard(otherCard, pendingTopicId);
            } else { // Else request for other card.
                viewModel.getCardDataManager(pendingTopicId).saveOtherCardLoading(metrics.getCardId(), pendingTopicId);
                fetchHelper.requestOtherCard(metrics.getCardId(), pendingTopicId);
            }

            viewModel.openMyFeedTopic(null);
            viewModel.isPendingRefresh = true;
        }
    }

    /**
     * The news item is found by its poll question id, and lookup errors are ignored. Only a found
     * item is saved and opened, and it is always saved as NewsCardData, without the video check
     * that loadNews makes.
     */
    private void handlePollNotification(Intent intent) {
        NotificationAnalyticsData metrics = NotificationAnalyticsData.fromIntent(intent);

        // Mark notification as opened
        viewModel.notificationDataRepository.markAsRead(metrics.getPushId())
                .andThen(Completable.fromAction(() -> {
                    metrics.setAppOpen(InShortsApp.getInstance().hasStartedActivities());
                    viewModel.analyticsManager.sendNotificationOpened(metrics);
                }))
                .onErrorComplete()
                .subscribe();

        // Get poll question id
        String questionId = metrics.getQuestionId();

        Utilities.consumeIntent(intent);
        if (!TextUtils.isEmpty(questionId)) {
            viewModel.newsDataRepository
                    .getByQuestionId(questionId)
                    .subscribe(news -> {
                        if (!News.isNewsIdEmpty(news)) { // If news is loaded then load
                            viewModel.getCardDataManager(pendingTopicId).saveNews(new NewsCardData(news), pendingTopicId);
                            viewModel.openMyFeedTopic(news.getHashId());
                            viewModel.isPendingRefresh = true;
                        }
                    }, ignored -> { /* Do nothing */ });
        }
    }

    /**
     * Tries the current hash id first and then the old hash id, both blocking. The card goes into
     * the given topic rather than pendingTopicId. This path never calls openMyFeedTopic.
     */
    private void openNewsInTopic(String oldHashId, String topicId) {
        // Load news from local database
        News news = viewModel.newsDataRepository
                .getLocalNews(oldHashId)
                .blockingFirst(News.EMPTY);
        if (News.isNewsIdEmpty(news)) {
            news = viewModel.newsDataRepository.observeNewsByOldHashId(oldHashId).blockingFirst(News.EMPTY);
        }
        if (!News.isNewsIdEmpty(news)) {
            loadNewsInTopic(news, topicId);
            viewModel.isPendingRefresh = true;
        } else {
            requestNewsInTopic(oldHashId, topicId);
        }
    }

    /**
     * The placeholder and the primary fetch both target topicId. A refresh is flagged even though
     * the item has not loaded yet.
     */
    private void requestNewsInTopic(String oldHashId, String topicId) {
        // Show a placeholder for the news and fetch it
        NewsTemp newsTemp = NewsTemp.fromOldHashId(oldHashId);
        viewModel.getCardDataManager(topicId).saveNewsTemp(newsTemp, topicId);
        fetchHelper.requestNewsPrimary(newsTemp, topicId);

        // Log analytics
        viewModel.analyticsManager.sendDeepLinkOpened("News", "deep_link", true, oldHashId, null, null, null, null);
        viewModel.isPendingRefresh = true;
    }

    /**
     * Streak notifications are only marked read and logged here. Any topic switch comes from the
     * pendingTopicId that handleIntent took from the intent's topic extra.
     */
    private void handleStreakNotification(Intent intent) {
        NotificationAnalyticsData metrics = NotificationAnalyticsData.fromIntent(intent);

        // Mark notification as opened
        viewModel.notificationDataRepository.markAsRead(metrics.getPushId())
                .andThen(Completable.fromAction(() -> {
                    metrics.setAppOpen(InShortsApp.getInstance().hasStartedActivities());
                    viewModel.analyticsManager.sendNotificationOpened(metrics);
                }))
                .onErrorComplete()
                .subscribe();
    }

    /**
     * Header topic notifications are only marked read and logged here. handleIntent later sees the
     * action through isHeaderTopicAction, which stops the returned fragment from being refreshed.
     */
    private void handleHeaderTopicNotification(Intent intent) {
        NotificationAnalyticsData metrics = NotificationAnalyticsData.fromIntent(intent);

        // Mark notification as opened
        viewModel.notificationDataRepository.markAsRead(metrics.getPushId())
                .andThen(Completable.fromAction(() -> {
                    metrics.setAppOpen(InShortsApp.getInstance().hasStartedActivities());
                    viewModel.analyticsManager.sendNotificationOpened(metrics);
                }))
                .onErrorComplete()
                .subscribe();
    }

    /**
     * Analytics are always sent. With a null hash id nothing else happens. Otherwise My Feed opens
     * at the hash id before the lookup finishes; errors and empty rows are filtered out, so the
     * card is saved and a refresh is flagged only on a hit.
     */
    private void handleWidgetClick(Intent intent) {
        String hashId = intent.getStringExtra("com.lorvetro.app.EXTRA_HASH_ID");
        String analyticsTitle = intent.getStringExtra("com.lorvetro.app.EXTRA_TITLE");

        // Log analytics
        viewModel.analyticsManager.sendWidgetOpened(hashId, analyticsTitle);

        // Open relevant card fragment using hashId
        Utilities.consumeIntent(intent);
        if (hashId != null) {
            viewModel.openMyFeedTopic(hashId);
            viewModel.newsDataRepository
                    .getLocalNews(hashId)
                    .onErrorReturnItem(News.EMPTY)
                    .filter(news -> !News.isNewsIdEmpty(news))
                    .subscribe(news -> {
                        if(!News.isNewsIdEmpty(news)) {
                            viewModel.getCardDataManager(pendingTopicId).saveNews(new NewsCardData(news), pendingTopicId);
                        }
                        viewModel.isPendingRefresh = true;
                    });
        }
    }

    /**
     * Returns the item's position in the toolbar list, or -1 when the activity, the list or the
     * topic is missing or nothing matches. showPendingTopic turns index i into pager tab i + 1.
     */
    private int getTopicIndex(String topicId) {
        HomeActivity homeActivity = viewModel.getHomeActivity();
        if (homeActivity != null && topicId != null && homeActivity.feedToolbarList != null) {
            for (int i = 0; i < homeActivity.feedToolbarList.size(); i++) {
                FeedToolbarData data = homeActivity.feedToolbarList.get(i);
                if (data != null && topicId.equals(data.getTopicId())) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * A VIEW intent that carries a topic is treated like a pager-driven switch, which stops
     * handleIntent from refreshing the fragment.
     */
    private boolean isViewWithTopic(String action) {
        return Intent.ACTION_VIEW.equals(action) && pendingTopicId != null;
    }

    private boolean isHeaderTopicAction(String action) {
        return "com.lorvetro.app.NOTIFICATION_HEADER_TOPIC".equals(action);
    }

    /**
     * Case and surrounding spaces are ignored because the string is trimmed and lowercased with
     * Locale.US. Example: " Video_News " becomes "video_news", which matches "news". Empty input
     * or an unknown cardType returns false.
     */
    private boolean matchesCardType(String sourceTypeStr, String cardType) {
        if (TextUtils.isEmpty(sourceTypeStr)) {
            return false;
        }

        String normalized = sourceTypeStr.trim().toLowerCase(Locale.US);

        switch (cardType) {
            case "news":
                return "news".equals(normalized) || "video_news".equals(normalized) || "NEWS".equalsIgnoreCase(sourceTypeStr) || "VIDEO_NEWS".equalsIgnoreCase(sourceTypeStr);

            case "other":
                return "other".equals(normalized) || "other_card".equals(normalized);

            case "deck":
                return "deck".equals(normalized) || "DECK".equalsIgnoreCase(sourceTypeStr);

            case "custom":
                return "custom".equals(normalized) || "custom_card".equals(normalized) || "CUSTOM_CARD".equalsIgnoreCase(sourceTypeStr);

            default:
                return false;
        }
    }

    /**
     * When an activity exists, the bottom navigation always moves to HOME first. A null pending
     * topic selects the content tab and returns that tab's fragment. Any other topic must be in
     * the toolbar list; it is then selected at tab index + 1 and recorded as opened, its analytics
     * are sent, and the pending state is cleared.
     */
    private ContentFragment showPendingTopic() {
        HomeActivity homeActivity = viewModel.getHomeActivity();
        if (homeActivity == null) {
            return null;
        }

        homeActivity.selectBottomOption(AppBottomNavigationView.BottomNavOption.HOME, true);

        if (pendingTopicId == null){
            int topPosition = HomeActivityPagerAdapter.PagerEnum.CONTENT.ordinal();
            homeActivity.setCurrentTab(topPosition, false);
            openedTopicId = null;
            return homeActivity.getContentFragment(topPosition);
        }

        if (!isTopicAvailable(pendingTopicId)) {
            return null;
        }

        int topicPageNo = getTopicIndex(pendingTopicId);
        if (topicPageNo < 0) {
            return null;
        }

        homeActivity.setCurrentTab(topicPageNo + 1, false);

        FeedToolbarData data = findToolbarData(pendingTopicId);
        if (data != null) {
            homeActivity.selectToolbarItem(data);
        }

        openedTopicId = pendingTopicId;

        topicOpened = true;
        homeActivity.setTopicOpened(true);

        // trackTopicOpened reads pendingTopicId, so it must run before the field is cleared below.
        trackTopicOpened();


        pendingTopicId = null;
        // The comparison uses openedTopicId because pendingTopicId is already null at this point.
        // The view model's pending topic is cleared only when it names the topic just shown.
        if(Objects.equals(viewModel.pendingTopicId, openedTopicId)){
            viewModel.pendingTopicId = null;
        }

        return homeActivity.getContentFragment(topicPageNo + 1);
    }

    /**
     * Returns the first non-null toolbar item whose topic id matches, or null.
     */
    private FeedToolbarData findToolbarData(String topicId) {
        if (topicId == null) {
            return null;
        }

        HomeActivity homeActivity = viewModel.getHomeActivity();
        if (homeActivity != null && homeActivity.feedToolbarList != null) {
            for (FeedToolbarData data : homeActivity.feedToolbarList) {
                if (data != null && topicId.equals(data.getTopicId())) {
                    return data;
                }
            }
        }
        return null;
    }

    /**
     * Returns "" when the topic is null, nothing matches, or reading the tag throws.
     */
    private String getTopicTag(String topicId) {
        if (topicId == null) {
            return "";
        }

        for (FeedToolbarData data : viewModel.getHomeActivity().feedToolbarList) {
            if (topicId.equals(data.getTopicId())) {
                try {
                    return data.getTopicTag();
                } catch (Exception e) {
                    return "";
                }
            }
        }
        return "";
    }

    /**
     * The entry point is "Intent" unless a category key is stored; a stored key is used once and
     * then cleared. A topic in the toolbar goes through updateToolbar. Any other topic only logs
     * analytics with its tag.
     */
    private void trackTopicOpened() {
        String entryPoint = "Intent";
        if (viewModel.lastCategoryKey != null) {
            entryPoint = viewModel.lastCategoryKey;
            viewModel.lastCategoryKey = null;
        }

        FeedToolbarData data = findToolbarData(pendingTopicId);
        if (data != null) {
            // One is added to the position returned by findTopicIndex before it is passed on.
            int position = viewModel.getHomeActivity().findTopicIndex(pendingTopicId) + 1;
            viewModel.updateToolbar(data, position, entryPoint, null);
        } else {
            String categoryName = getTopicTag(pendingTopicId);
            viewModel.analyticsManager.logTopicOpened(pendingTopicId, categoryName, entryPoint);
        }
    }

    /**
     * Video news and plain news are saved as different card types, both under the pending topic's
     * card data manager.
     */
    private void loadNews(News news) {
        if (news.isVideoNews()) {
            viewModel.getCardDataManager(pendingTopicId).saveVideoNews(new VideoNewsCardData(news), pendingTopicId);
            return;
        }
        viewModel.getCardDataManager(pendingTopicId).saveNews(new NewsCardData(news), pendingTopicId);
    }

    /**
     * Same split as loadNews, but for an explicit topic instead of pendingTopicId.
     */
    private void loadNewsInTopic(News news, String topicId) {
        if (news.isVideoNews()) {
            viewModel.getCardDataManager(topicId).saveVideoNews(new VideoNewsCardData(news), topicId);
            return;
        }
        viewModel.getCardDataManager(topicId).saveNews(new NewsCardData(news), topicId);
    }

    /**
     * Does nothing when the notification id extra is missing. The "notification" service name is
     * Context.NOTIFICATION_SERVICE.
     */
    private void cancelNotification(Intent intent) {

        String notificationId = intent.getStringExtra("com.lorvetro.app.EXTRA_NOTIFICATION_ID");
        if(notificationId == null) {
            return;
        }

        // Cancel notification
        NotificationManager manager = (NotificationManager) viewModel.getContext().getSystemService("notification");
        if(manager != null) {
            // The tag and id must match the ones the notification was posted with. String.hashCode
            // is deterministic, so the same id string always gives the same int.
            manager.cancel("com.lorvetro.app", notificationId.hashCode());
        }
    }

    /**
     * Any extra that is missing stays null. The source is "deeplink" for VIEW intents, compared
     * without regard to case, and "notification" for every other action.
     */
    private NotificationExtraData extractExtraData(Intent intent) {
        NotificationExtraData extraData = new NotificationExtraData();
        extraData.setCardId(intent.getStringExtra("com.lorvetro.app.EXTRA_CARD_ID"));
        extraData.setEntityId(intent.getStringExtra("com.lorvetro.app.EXTRA_ENTITY_ID"));
        extraData.setEntitySubId(intent.getStringExtra("com.lorvetro.app.EXTRA_SUB_ID"));
        extraData.setTopicId(intent.getStringExtra("com.lorvetro.app.TOPIC_ID"));
        if (Intent.ACTION_VIEW.equalsIgnoreCase(intent.getAction())) {
            extraData.setSource("deeplink");
        } else {
            extraData.setSource("notification");
        }

        return extraData;
    }

    /**
     * Custom card version of openOtherCard. A stored card is saved directly; otherwise a loading
     * placeholder is saved and a fetch is requested, then My Feed opens with no target.
     */
    private void openCustomCard(String tripartiteId) {
        CustomCard row = viewModel.customCardDataRepository.getCard(tripartiteId);
        if (!CustomCard.isCardIdEmpty(row)) { // If custom card is loaded then load
            viewModel.getCardDataManager(pendingTopicId).saveCustomCard(row, pendingTopicId);
        } else { // Else request for custom card.
            viewModel.getCardDataManager(pendingTopicId).saveCustomCardLoading(tripartiteId, pendingTopicId);
            fetchHelper.requestCustomCard(tripartiteId, pendingTopicId);
        }

        viewModel.openMyFeedTopic(null);
        viewModel.analyticsManager.sendDeepLinkOpened("Custom Card", "deep_link", true, null, null, null, tripartiteId, null);

        viewModel.isPendingRefresh = true;
    }

    /**
     * An error from observeCard becomes CustomCard.EMPTY, so a failed read also ends in the
     * loading placeholder and a fetch. Nothing opens when the card id is empty.
     */
    private void handleCustomCardNotification(Intent intent) {
        NotificationAnalyticsData metrics = NotificationAnalyticsData.fromIntent(intent);

        // Mark notification as opened
        viewModel.notificationDataRepository.markAsRead(metrics.getPushId())
                .andThen(Completable.fromAction(() -> {
                    metrics.setAppOpen(InShortsApp.getInstance().hasStartedActivities());
                    viewModel.analyticsManager.sendNotificationOpened(metrics);
                }))
                .onErrorComplete()
                .subscribe();

        // Get custom card
        if(!TextUtils.isEmpty(metrics.getCardId())) {
            viewModel.customCardDataRepository.observeCard(metrics.getCardId())
                    .onErrorReturnItem(CustomCard.EMPTY)
                    .subscribe(row -> {
                        if(!CustomCard.isCardIdEmpty(row)) { // If custom card is loaded then load
                            viewModel.getCardDataManager(pendingTopicId).saveCustomCard(row, pendingTopicId);
                        } else { // Else request for custom card.
                            viewModel.getCardDataManager(pendingTopicId).saveCustomCardLoading(metrics.getCardId(), pendingTopicId);
                            fetchHelper.requestCustomCard(metrics.getCardId(), pendingTopicId);
                        }

                        viewModel.openMyFeedTopic(null);
                        viewModel.isPendingRefresh = true;
                    });
        }
    }

    /**
     * Builds deck data from the deep-link parts. The cover falls back to the card hash id when no
     * entity hash id is given; for example, an empty entityHashId makes the cover cardHashId. The
     * deck is saved and opened only when DeckCardData.isNull is false.
     */
    private void openDeckCard(String cardHashId, String entityDeepLink, String entityTitle, String entityHashId, boolean fromGoogleNow, boolean fromFacebook) {
        DeckCardData data = new DeckCardData(cardHashId);
        data.setCoverHashId(TextUtils.isEmpty(entityHashId) ? cardHashId : entityHashId);
        data.setFromIntent(true);
        data.setDeeplinkIntentTitle(entityTitle);
        data.setDeeplinkIntentDeckConfig(entityDeepLink);

        String sourceType;
        if (fromFacebook) {
            sourceType = "facebook_deep_link";
        } else {
            sourceType = fromGoogleNow ? "google_now" : "deep_link";
        }

        if (!DeckCardData.isNull(data)) { // If deck card is loaded then load
            viewModel.getCardDataManager(pendingTopicId).saveDeck(data, pendingTopicId);

            viewModel.openMyFeedTopic(null);
            viewModel.isPendingRefresh = true;

            // Log analytics
            viewModel.analyticsManager.sendDeepLinkOpened("Deck Card", sourceType, true, null, null, null, cardHashId, null);
        }
    }

    /**
     * The deck is built from the parcelled payload and the notification type. A refresh is flagged
     * whenever a card id exists, even when the deck is null and nothing is saved.
     */
    private void handleDeckNotification(Intent intent) {
        NotificationAnalyticsData metrics = NotificationAnalyticsData.fromIntent(intent);

        // Mark notification as opened
        viewModel.notificationDataRepository.markAsRead(metrics.getPushId())
                .andThen(Completable.fromAction(() -> {
                    metrics.setAppOpen(InShortsApp.getInstance().hasStartedActivities());
                    viewModel.analyticsManager.sendNotificationOpened(metrics);
                }))
                .onErrorComplete()
                .subscribe();

        // Get deck card payload
        if (!TextUtils.isEmpty(metrics.getCardId())) {
            DeckCardPayload payload = intent.getParcelableExtra("com.lorvetro.app.EXTRA_DECK_CARD_PAYLOAD");
            String notificationType = intent.getStringExtra("com.lorvetro.app.EXTRA_NOTIFICATION_TYPE");
            DeckCardData deckCardData = new DeckCardData(payload, notificationType);

            if (!DeckCardData.isNull(deckCardData)) {
                viewModel.getCardDataManager(pendingTopicId).saveDeck(deckCardData, pendingTopicId);

                viewModel.openMyFeedTopic(null);
            }

            viewModel.isPendingRefresh = true;
        }
    }

    /**
     * While language onboarding is shown, the link is only stored on the view model and logged as
     * ignored; the onboarding's first My Feed load opens it. A user past onboarding gets no such
     * load, so the link is opened at once.
     */
    private void handleDeeplink(Uri uri, boolean fromGoogleNow, boolean fromFacebook) {
        // Log analytics
        viewModel.analyticsManager.sendDeepLinkOpened("Topics", fromGoogleNow ? "google_now" : (fromFacebook ? "facebook_deep_link" : ""), false, "", "", uri.toString(), "", "");
        if (viewModel.preferenceManager3.isOnboardingLanguageSelected() && !viewModel.preferenceManager3.isOnboardingCompleted()) {
            viewModel.deeplinkData = new DeeplinkData(uri, fromGoogleNow, fromFacebook);
            viewModel.analyticsManager.logDeeplinkIgnored(uri.toString(), "Language already selected via onboarding");
            return;
        }

        // Handle referrer
        String referrerLink = uri.getQueryParameter("referrer");
        String uriString = uri.toString();
        // Both patterns scan the whole URI string, so they match in the path, query or fragment. A
        // value ends at the string's end or at &, #, / or ?. Example: "x?lang=ab&y=1" gives "ab".
        Pattern languagePattern = Pattern.compile("lang=(.+?)(?:$|&|#|/|\\?)");
        Pattern skipOnboardingPattern = Pattern.compile("skip_onboarding=(.+?)(?:$|&|#|/|\\?)");
        Matcher languageMatcher = languagePattern.matcher(uriString);
        Matcher skipOnboardingMatcher = skipOnboardingPattern.matcher(uriString);

        String langId = languageMatcher.find() ? languageMatcher.group(1) : null;
        // Boolean.valueOf returns true only for "true" in any case; any other value gives false,
        // and a missing parameter gives null.
        Boolean skipOnboarding = skipOnboardingMatcher.find() ? Boolean.valueOf(skipOnboardingMatcher.group(1)) : null;

        ReferrerDecodedData decodedData = viewModel.parseReferrerData(uriString);
        // A language in the URI wins over the referrer-decoded one. Skip onboarding is true when
        // either source says true.
        final String finalLangId = langId != null ? langId : decodedData.getLanguage();
        final Boolean finalSkipOnboarding = Boolean.TRUE.equals(skipOnboarding) || Boolean.TRUE.equals(decodedData.getSkipOnboarding());
        viewModel.applyReferrerData(decodedData);

        // Do not replace referrer data in case of install referrer and if onboarding is completed
        if (!viewModel.preferenceManager3.isOnboardingCompleted() && !TextUtils.isEmpty(referrerLink) && TextUtils.isEmpty(viewModel.preferenceManager3.getInstallReferrer())) {
            viewModel.handleReferrerUrl(referrerLink, "deeplink");
        } else if (!TextUtils.isEmpty(finalLangId) || finalSkipOnboarding) {
            viewModel.onLanguageSelected(finalLangId, finalSkipOnboarding);
        }

        // Open deep link article
        openDeeplink(uri, fromGoogleNow, fromFacebook);
    }

    /**
     * A URI whose string is empty is ignored; any other URI is routed with fromFacebook set.
     */
    public void handleFacebookDeeplink(Uri uri) {
        // First check that uri contains smth
        if (TextUtils.isEmpty(uri.toString())) {
            return;
        }

        handleDeeplink(uri, false, true);
    }

    /**
     * The order of steps matters. First any cache clear. Then the card extras and the pending
     * topic are recorded, so the handlers save into the right topic. Then offline and sign-in
     * handling, dispatch by action, and notification bookkeeping. Last, the topic is opened for
     * any intent that is not a launcher start.
     */
    void handleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        // 1,800,000 ms is 30 minutes. Math.abs means a stored close time in the future also counts
        // by its distance from now.
        final long diff = Math.abs(System.currentTimeMillis() - viewModel.preferenceManager3.getLastAppCloseTime());
        if (diff >= 1800000L) {
            viewModel.clearFeedCache();
        }
        //update pending topic id, if any
        String action = intent.getAction();

        String topicId = intent.getStringExtra("com.lorvetro.app.TOPIC_ID");
        NotificationExtraData extraData = extractExtraData(intent);
        // Extras with a card id are saved under the topic's manager. Extras with entity ids but no
        // card id are stored as a deep-link topic instead.
        if (extraData.getCardId() != null) {
            viewModel.getCardDataManager(topicId).saveNotificationExtraData(extraData, topicId);
        }

        if (topicId != null && extraData.getCardId() == null && (extraData.getEntityId() != null || extraData.getEntitySubId() != null)) {
            viewModel.storeDeeplinkTopic(topicId, extraData.getEntityId(), extraData.getEntitySubId());
        }
        // Overwritten on every intent, and set to null when the intent has no topic extra;
        // openPendingTopic then shows the content tab.
        pendingTopicId = topicId;

        if (!viewModel.getNavigator().isOnline()) {
            viewModel.getNavigator().selectBottomNavOption(AppBottomNavigationView.BottomNavOption.HOME);
        }

        if (AuthUI.canHandleIntent(intent)) {
            // Sign-in starts only for a link that differs, ignoring case, from the stored one.
            if (intent.getData() != null && !intent.getData().toString().equalsIgnoreCase(viewModel.preferenceManager3.getEmailSignInLink())) {
                startEmailLinkSignIn(intent);
            }
        }

        boolean notificationOpened = false;
        // The first matching branch wins. A VIEW intent with "entry-from" set to "widget" goes to
        // the widget handler, not the deep-link path. Empty widget, widget and VIEW intents do not
        // count as notification opens.
        if (action != null && action.contains("com.lorvetro.app.NOTIFICATION_NEWS")) { // Open news
            handleNewsNotification(intent);
            notificationOpened = true;
        } else if ("com.lorvetro.app.NOTIFICATION_CUSTOM_CARD".equals(action)) { // Open custom card
            handleCustomCardNotification(intent);
            notificationOpened = true;
        } else if ("com.lorvetro.app.NOTIFICATION_POLL".equals(action)) { // Open poll with news
            handlePollNotification(intent);
            notificationOpened = true;
        } else if ("com.lorvetro.app.widget.EMPTY_CLICKED".equals(action)) {
            viewModel.analyticsManager.sendEmptyWidgetClicked();
            Utilities.consumeIntent(intent);
        } else if ("widget".equals(intent.getStringExtra("entry-from"))) {
            handleWidgetClick(intent);
        } else if (Intent.ACTION_VIEW.equalsIgnoreCase(intent.getAction())) {
            handleViewIntent(intent);
        } else if ("com.lorvetro.app.NOTIFICATION_DECK".equals(action)) {
            handleDeckNotification(intent);
            notificationOpened = true;
        } else if ("com.lorvetro.app.NOTIFICATION_GROUP".equals(action)) {
            handleGroupNotification(intent);
            notificationOpened = true;
        } else if (action != null && action.contains("com.lorvetro.app.NOTIFICATION_STREAK")) {
            handleStreakNotification(intent);
            notificationOpened = true;
        } else if (action != null && action.contains("com.lorvetro.app.NOTIFICATION_LISTEN")) {
            handleListenNotification(intent);
            notificationOpened = true;
        } else if (action != null && action.contains("com.lorvetro.app.NOTIFICATION_OTHER_CARD")) {
            handleOtherCardNotification(intent);
            notificationOpened = true;
        } else if (action != null && action.contains("com.lorvetro.app.NOTIFICATION_HEADER_TOPIC")) {
            handleHeaderTopicNotification(intent);
            notificationOpened = true;
        }

        // Any action other than MAIN clears the organic-open flag, including widget and VIEW
        // intents. An intent with no action leaves it as it is.
        if ((action != null && !Intent.ACTION_MAIN.equals(action))) {
            viewModel.preferenceManager3.setOrganicOpen(false);
        }

        // The tray is cleared only when no notification was handled and the preference asks for
        // it.
        if (!notificationOpened && viewModel.preferenceManager3.isClearNotificationsOnAppOpen()) {
            // If none of the notifications were opened and there was background queue then clear it
            NotificationHelper.cancelAllNotifications(viewModel.getContext());
        }

        if (notificationOpened) {
            viewModel.preferenceManager3.markNotificationLastOpenTime();
        }

        boolean isAppLaunch = isLauncherIntent(intent);

        if (!isAppLaunch) {

            // The fragment is refreshed only when openPendingTopic returns one and the intent is
            // neither a header-topic notification nor a VIEW intent with a pending topic.
            boolean sourceFromPagerAdapter = isHeaderTopicAction(action) || isViewWithTopic(action);

            ContentFragment currentPagerFragment = openPendingTopic();

            if (currentPagerFragment != null && !sourceFromPagerAdapter) {
                currentPagerFragment.refreshFeedData();
            }

        }
    }

    /**
     * pendingTopicId is set to the tab for the duration of this call, or to null for "My Feed", so
     * the card helpers save into that topic. The finally block restores the previous value even if
     * a helper throws. Example: an empty tab becomes "My Feed", so pendingTopicId is null. An
     * unrecognised deeplinkId takes the custom card path, the same as "custom".
     */
    public void openCard(String hashId, String deeplinkId, String tab) {
        if (TextUtils.isEmpty(hashId)) {
            return;
        }
        if (TextUtils.isEmpty(tab)) {
            tab = "My Feed";
        }
        String previousTopicId = pendingTopicId;
        pendingTopicId = "My Feed".equals(tab) ? null : tab;

        try {
            if (matchesCardType(deeplinkId, "news")) {
                // The news path passes the mapped pending topic, like the other card types.
                openNewsInTopic(hashId, pendingTopicId);
            } else if (matchesCardType(deeplinkId, "other")) {
                openOtherCard(hashId);
            } else if (matchesCardType(deeplinkId, "deck")) {
                openDeckCard(hashId, null, null, null, false, false);
            } else if (matchesCardType(deeplinkId, "custom")) {
                openCustomCard(hashId);
            } else {
                openCustomCard(hashId);
            }
        } finally {
            pendingTopicId = previousTopicId;
        }
    }

    /**
     * The fragment returned by openPendingTopic is discarded, so no feed refresh follows.
     */
    public void setPendingTopicAndOpen(String topicId) {
        pendingTopicId = topicId;
        openPendingTopic();
    }

    /**
     * Always records the topic, and flags a switch without asking the activity to load anything;
     * onTopicLoaded completes it. A repeat call for a topic already being switched to leaves the
     * flags unchanged.
     */
    public void setPendingTopicSwitch(String topicId) {
        this.pendingTopicId = topicId;
        if (topicSwitchPending && Objects.equals(lastTopicId, topicId)) return;
        topicSwitchPending = true;
        lastTopicId = topicId;
    }

    /**
     * topicOpened stays true until resetTopicOpened, so this can report true after the switch
     * itself has finished.
     */
    public boolean isTopicOpenInProgress() {
        return topicOpened || topicSwitchPending;
    }

    /**
     * True only for a MAIN action with the LAUNCHER category. The boxed result is never null
     * because it is built from primitive booleans.
     */
    public Boolean isLauncherIntent(Intent intent) {
        return Intent.ACTION_MAIN.equals(intent.getAction()) && intent.hasCategory(Intent.CATEGORY_LAUNCHER);
    }

    /**
     * A null topic counts as available because null means the content tab. With no activity or no
     * toolbar list, every non-null topic is unavailable.
     */
    public boolean isTopicAvailable(String topicId) {
        if (topicId == null){
            return true;
        }

        HomeActivity homeActivity = viewModel.getHomeActivity();
        if (homeActivity == null) {
            return false;
        }

        if (homeActivity.feedToolbarList == null) {
            return false;
        }

        for (FeedToolbarData data : homeActivity.feedToolbarList) {
            if (data != null && topicId.equals(data.getTopicId())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Clears the topic-switch state on both the handler and the view model, and the view model's
     * stored deep link. topicOpened is not touched.
     */
    public void clearPendingTopic() {
        pendingTopicId = null;
        openedTopicId = null;
        topicSwitchPending = false;
        lastTopicId = null;

        viewModel.pendingTopicId = null;
        viewModel.clearDeeplink();
    }

    public void resetTopicOpened() {
        topicOpened = false;
    }

    /**
     * The first pattern that matches decides the kind of link, in this order: news, newsid,
     * hashid, card, otherCard, topicId. Example: "a/news/ab12?x=1" gives newsId "ab12", and the
     * later patterns are not tried.
     */
    public void openDeeplink(Uri uri, boolean fromGoogleNow, boolean fromFacebook) {
        if (uri == null) return;
        String newsId = null;
        String uri_str = uri.toString();
        Pattern newsPattern = Pattern.compile("news/(.+?)(?:$|#|&|/|\\?)");
        Pattern newsIdPattern = Pattern.compile("newsid=(.+?)(?:$|&|#|/|\\?)");
        Pattern hashIdPattern = Pattern.compile("hashid/(.+?)(?:$|#|&|/|\\?)");
        // The optional middle group lets the id be the last path segment; "card/x/y" gives "y".
        // Matching is case-sensitive, so "otherCard/..." does not match here.
        Pattern cardPattern = Pattern.compile("card(?:/.+)?/(.+?)(?:$|#|&|/|\\?)");
        Pattern otherCardPattern = Pattern.compile("otherCard/(.+?)(?:$|#|&|/|\\?)");
        Pattern topicPattern = Pattern.compile("topicId/(.+?)(?:$|#|&|/|\\?)");
        Matcher newsMatcher = newsPattern.matcher(uri_str);
        Matcher newsIdMatcher = newsIdPattern.matcher(uri_str);
        Matcher hashIdMatcher = hashIdPattern.matcher(uri_str);
        Matcher cardMatcher = cardPattern.matcher(uri_str);
        Matcher otherCardMatcher = otherCardPattern.matcher(uri_str);
        Matcher topicMatcher = topicPattern.matcher(uri_str);
        String hashId = null;
        String tripartiteId = null;
        String topicId = null;
        String customCardId = null;

        //Check for deep link
        DeeplinkUtils.DeckDeeplink deckDeeplink = DeeplinkUtils.parseDeckDeeplink(uri_str);
        NotificationExtraData data = DeeplinkUtils.parseNotificationData(uri_str);
        if (data != null && data.getCardId() != null) {
            viewModel.cardDataManager.saveNotificationExtraData(data, pendingTopicId);
        }

        if (newsMatcher.find()) {
            newsId = newsMatcher.group(1);
        } else if (newsIdMatcher.find()) {
            newsId = newsIdMatcher.group(1);
        } else if (hashIdMatcher.find()) {
            hashId = hashIdMatcher.group(1);
        } else if (cardMatcher.find()) {
            customCardId = cardMatcher.group(1);
        } else if (otherCardMatcher.find()) {
            tripartiteId = otherCardMatcher.group(1);
        } else if (topicMatcher.find()) {
            topicId = topicMatcher.group(1);
        }

        // Only news ids and custom card ids are URI-decoded. A decoding exception returns without
        // opening anything.
        if (!TextUtils.isEmpty(newsId)) {
            // Try decoding ids
            try {
                newsId = Uri.decode(newsId);
            } catch (Exception e) {
                return;
            }

            openNewsByOldHashId(newsId, fromGoogleNow, fromFacebook);
        } else if (!TextUtils.isEmpty(hashId)) {
            openNewsByHashId(hashId);
        } else if (!TextUtils.isEmpty(tripartiteId)) {
            openOtherCard(tripartiteId);
        } else if (deckDeeplink != null) {
            openDeckCard(deckDeeplink.getDeckId(), deckDeeplink.getDeckConfig(), deckDeeplink.getTitle(), deckDeeplink.getEntityId(), fromGoogleNow, fromFacebook);
        } else if (topicId != null) {
            // Both the handler's and the view model's pending topic are set, but nothing is opened
            // here. Entity ids without a card id are stored against the topic.
            pendingTopicId = topicId;

            viewModel.pendingTopicId = topicId;

            if (data != null && TextUtils.isEmpty(data.getCardId()) && (!TextUtils.isEmpty(data.getEntityId()) || !TextUtils.isEmpty(data.getEntitySubId()))) {
                viewModel.storeDeeplinkTopic(topicId, data.getEntityId(), data.getEntitySubId());
            }
        }

        // Runs whether or not a branch above opened something, so a card id always ends in
        // openCustomCard once decoded.
        if (!TextUtils.isEmpty(customCardId)) {
            // Try decoding ids
            try {
                customCardId = Uri.decode(customCardId);
            } catch (Exception e) {
                return;
            }
            openCustomCard(customCardId);
        }
    }
}
