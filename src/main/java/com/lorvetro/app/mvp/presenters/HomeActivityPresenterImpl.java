/*
 * Drives the home screen's card feed for HomeActivity. It turns activity lifecycle calls, incoming
 * intents and EventBus events into work on DataManager, PreferenceManager and an in-memory
 * MemoryCache of cards. A feed load picks the tag for the current tenant and region and shows a
 * loading card. It then reads cards from the database or requests them from the network, puts the
 * card data into MemoryCache and tells the activity the cards changed. Results that pass through
 * fetchFeedPage, applyFeedCards and onCardsLoaded are first checked against the current tag,
 * tenant and region, so a late answer for another feed is dropped. injectDependencies must run
 * before initOnCreate, because the later calls use the helpers it builds.
 */
package com.lorvetro.app.mvp.presenters;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;

import com.lorvetro.app.R;
import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.common.DataManager;
import com.lorvetro.app.common.FbDataManager;
import com.lorvetro.app.common.ImageLoadingManager;
import com.lorvetro.app.common.LocationHelper;
import com.lorvetro.app.common.MemoryCache;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.events.FollowDataUpdated;
import com.lorvetro.app.events.NewsActionsUpdated;
import com.lorvetro.app.events.NewsFetchResult;
import com.lorvetro.app.events.OnboardingFailed;
import com.lorvetro.app.events.OnboardingSuccess;
import com.lorvetro.app.events.ReloadNewsList;
import com.lorvetro.app.events.SaveTossedNews;
import com.lorvetro.app.events.UpdateNewsActionsInMemory;
import com.lorvetro.app.events.contacts.SavePhoneContacts;
import com.lorvetro.app.events.contacts.SyncContactsEvent;
import com.lorvetro.app.events.facebook.FacebookSessionInvalidEvent;
import com.lorvetro.app.injector.components.HomeActivityComponent;
import com.lorvetro.app.interfaces.OnServerResponseListener;
import com.lorvetro.app.models.CategoryData;
import com.lorvetro.app.models.NewsTag;
import com.lorvetro.app.models.NotificationAnalyticsData;
import com.lorvetro.app.models.Pugmark;
import com.lorvetro.app.models.Region;
import com.lorvetro.core.Tenant;
import com.lorvetro.app.models.cards.Card;
import com.lorvetro.app.models.cards.CardData;
import com.lorvetro.app.models.cards.CustomTypeCard;
import com.lorvetro.app.models.cards.LoadMoreCard;
import com.lorvetro.app.models.cards.NewsCard;
import com.lorvetro.app.models.cards.OnboardingCard;
import com.lorvetro.app.models.cards.TrendingStateCard;
import com.lorvetro.app.network.models.broadcast.NewsBroadcastRequest;
import com.lorvetro.app.network.models.native_object.NativeModel;
import com.lorvetro.app.network.models.news.CustomCardFromApi;
import com.lorvetro.app.network.models.news.NewsResponse;
import com.lorvetro.app.network.models.news.NewsTemp;
import com.lorvetro.app.syncing.NewsFetchService;
import com.lorvetro.app.tasks.DbNewsTask;
import com.lorvetro.app.tasks.FirstTimeNewsTask;
import com.lorvetro.app.tasks.LoadMoreTask;
import com.lorvetro.app.tasks.RequestNewsTask;
import com.lorvetro.app.ui.activities.HomeActivity;
import com.lorvetro.app.ui.cardpresenters.CardPresenter;
import com.lorvetro.app.ui.cardpresenters.LoadMoreCardPresenter;
import com.lorvetro.app.ui.cardpresenters.LoadOnboardingCardPresenter;
import com.lorvetro.app.ui.cardpresenters.TrendingStoriesLoadingCardPresenter;
import com.lorvetro.app.ui.fragments.bottomsheet.ConfirmationBottomSheet;
import com.lorvetro.app.utils.Connectivity;
import com.lorvetro.app.utils.GcmUtils;
import com.lorvetro.app.utils.ImagePrefetch;
import com.lorvetro.app.utils.LogUtils;
import com.lorvetro.app.utils.NewsActionsPrefetch;
import com.lorvetro.app.utils.ReadSyncHelper;
import com.lorvetro.app.utils.StringUtils;
import com.lorvetro.app.utils.Utilities;

import de.greenrobot.event.EventBus;

import io.hansel.pebbletracesdk.annotations.HanselInclude;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

import nis_main_db.Bookmark;
import nis_main_db.CustomCard;
import nis_main_db.News;
import nis_main_db.NewsLiked;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Presenter for the HomeActivity in MVP pattern
 */
@HanselInclude
public class HomeActivityPresenterImpl {

    /**
     * Holds the result of handleIntent in initOnCreate. It is false only when a deep link has to
     * fetch its news or card from the network; in that case the fetch callback loads the feed, not
     * initOnCreate.
     */
    private boolean openedFromIntent;

    /**
     * Static, so its value is shared by all presenter instances. It starts true and is set to true
     * again after onboarding restarts and after onboarding cards or My Feed intro cards are
     * removed.
     */
    public static boolean newsFeedReady = true;

    @Inject
    PreferenceManager preferences;

    @Inject
    ImageLoadingManager imageLoader;

    @Inject
    DataManager dataManager;

    @Inject
    AnalyticsManager analytics;

    /**
     * Built in injectDependencies from the injected preferences. It holds the card list the
     * activity shows, plus the seen news ids and seen custom card ids that saveCacheIds,
     * switchCategory, fetchFeedPage and readSyncHelper drain.
     */
    MemoryCache memoryCache;

    HomeActivity activity;

    /**
     * Starts as TOP_STORIES. loadCurrentFeed, switchCategory and setupInitialFeed replace it, and
     * getCurrentTag reads its tag for nearly every feed decision.
     */
    CategoryData categoryData = new CategoryData(null, NewsTag.TOP_STORIES);

    private ImagePrefetch imagePrefetch;
    private NewsActionsPrefetch newsActionsPrefetch;
    private ReadSyncHelper readSyncHelper;
    /**
     * Starts at Integer.MIN_VALUE, so the first scroll selection at any position counts as a
     * forward move in onCardSelected.
     */
    private int lastPosition = Integer.MIN_VALUE;

    /**
     * The native-model request for the most recently selected news card. It is cancelled before a
     * new one is enqueued, so this presenter keeps at most one pending.
     */
    private Call<NativeModel> nativeModelCall;

    /**
     * True while a feed load or refresh is running. onFeedReady skips its network refresh while
     * this is set, and the completion runnables passed to fetchFeedPage and applyFeedCards clear
     * it.
     */
    private boolean refreshSuspended = false;

    /**
     * Set when an intent or deep link puts a specific news item or card on top. initOnCreate reads
     * it right after handleIntent, and onPause resets it.
     */
    boolean newsShown = false;

    /**
     * Counts news card selections up to 3 while the category hint has not been shown. The hint
     * appears when the count reaches 3, and the count then stops growing.
     */
    private int newsCardsShown = 0;

    /**
     * Number of consecutive backward swipes. It is reset by a forward swipe, by a selection that
     * did not come from scrolling, and when maybeGotoTop shows its pugmark.
     */
    private int backScrollCount = 0;

    public boolean getRefreshSuspended() {
        return refreshSuspended;
    }

    public void setRefreshSuspended(boolean refreshSuspended) {
        this.refreshSuspended = refreshSuspended;
    }

    CategoryData getCategoryData() {
        return categoryData;
    }

    public void setCategoryData(CategoryData categoryData) {
        this.categoryData = categoryData;
    }

    NewsTag getCurrentTag() {
        return categoryData.getTag();
    }


    /**
     * Only keeps the activity. Every field that needs an injected object stays null until
     * injectDependencies runs.
     */
    public HomeActivityPresenterImpl(HomeActivity activity) {
        this.activity = activity;
    }

    public void injectDependencies(HomeActivityComponent component) {
        component.inject(this);

        memoryCache = new MemoryCache(preferences);

        // The prefetcher asks for cards by position, and this override answers from the same
        // memoryCache the feed shows.
        imagePrefetch = new ImagePrefetch(preferences, imageLoader) {
            @Override
            protected Card getCard(int position) {
                return HomeActivityPresenterImpl.this.getCardAt(position);
            }
        };

        newsActionsPrefetch = new NewsActionsPrefetch(InShortsApp.getInstance(), preferences) {
            @Override
            public List<String> getNewsIdsToFetch(int index) {
                List<String> newsIds;
                // since is the current time minus 3 * 60000 ms, which is 180000 ms. Together with
                // the position index and the number 10, it picks news ids from the cached cards
                // whose actions get fetched.
                long since = System.currentTimeMillis() - 3 * 60000L;
                newsIds = Utilities.getNewsIdsForActions(memoryCache.getCards(), index, 10, since);
                return newsIds;
            }
        };

        // Read ids come from memoryCache's seen news ids, and unread ids come from its seen custom
        // card ids. saveCacheIds and switchCategory use these same sources.
        readSyncHelper = new ReadSyncHelper() {
            @Override
            public List<String> getReadIds() {
                return memoryCache.drainSeenNewsIds();
            }

            @Override
            public List<String> getUnreadIds() {
                return memoryCache.drainSeenCustomCardIds();
            }
        };
    }


    public void initOnCreate(Bundle savedInstanceState) {
        // Registration comes first so that events posted by the calls below, such as
        // SavePhoneContacts, reach this presenter's handlers. onDestroy unregisters it.
        EventBus.getDefault().register(this);


        // Already registered: sync contacts after a delay
        if (!preferences.isDeviceRegistered()) {
            // An unregistered device only starts registration, with no listener. No contact sync
            // is scheduled on this launch.
            dataManager.registerDevice((OnServerResponseListener) null);
        } else {
            // After 10000 ms it posts SavePhoneContacts, which syncs device contacts and then
            // posts SyncContactsEvent, or it posts SyncContactsEvent alone. Both are handled by
            // onEventAsync handlers off the main thread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (preferences.shouldSavePhoneContacts()) {
                        EventBus.getDefault().post(new SavePhoneContacts());
                    } else {
                        EventBus.getDefault().post(new SyncContactsEvent());
                    }
                }
            }, 10000);
        }
        // Views are set up before the intent is handled, because handleIntent and loadCurrentFeed
        // call back into the activity's views.
        activity.setupViews();


        // When the stored version code differs from 435, migrations run before saveVersionCode
        // overwrites it. runVersionMigrations reads the old code, so reversing these two calls
        // would skip every migration.
        if (435 != preferences.getVersionCode()) {
            runVersionMigrations();
            preferences.saveVersionCode();
        }

        Tenant tenant = preferences.getTenant();
        Region region = preferences.getRegion();
        dataManager.clearUserSession(tenant, region);

        newsShown = false;
        // handleIntent returns false only when a deep link triggered a network fetch. That fetch
        // loads the feed itself, so this block is skipped to avoid loading twice.
        openedFromIntent = handleIntent(activity.getIntent());

        if (openedFromIntent) {
            // Default to My Feed if the news was not opened via push
            boolean english = Tenant.ENGLISH == tenant;
            // For example, an English user who has My Feed news but has not enabled My Feed, and
            // who opened no specific news: My Feed is enabled and saved as the feed tag with no
            // news id, so loadCurrentFeed opens it.
            if (english && !newsShown && preferences.hasMyFeedNews(tenant, region) && !preferences.isMyFeedEnabled(tenant, region)) {
                preferences.enableMyFeed(tenant, region);
                saveFeedTag(NewsTag.MY_FEED, null);
            }
            loadCurrentFeed();
            activity.updateCategoryMenu();
        }

        GcmUtils.registerIfNeeded(activity);
    }

    public void onStart() {}

    /**
     * Shows the top bar for onboarded users and resumes card or detail tracking for whichever view
     * is visible. It then reschedules the idle refresh and asks DataManager to sync if 5 * 60 *
     * 1000 = 300000 ms have passed. Finally it resumes background sync and may queue a My Feed
     * prefetch.
     */
    public void onResume() {

        if (preferences.isOnboarded()) {
            activity.setTopBarVisible(true);
        }

        Card currentCard = this.getCurrentCard();

        if (activity != null) {
            if (activity.isShowingFeed()) {
                analytics.trackCardView(currentCard, activity.getCurrentPosition());
            } else if (activity.isShowingDetail()) {
                activity.resumeDetail();
                activity.startDetailTracking();
            }
        }

        scheduleIdleRefresh();
        // Sync data if due
        dataManager.syncIfDue(5 * 60 * 1000);

        InShortsApp.getInstance().getAppComponent().getBackgroundSync().resume();

        // Fetch My feed news, if needed
        prefetchMyFeed();
    }


    /**
     * Stops tracking, clears the top cards and writes the seen ids to the database before
     * preferences are committed. showFeedFooter saves the current tag and nearest news id, so
     * restoreScrollPosition can return to this spot on the next load.
     */
    public void onPause() {
        if (activity != null) {
            if (activity.isShowingFeed()) {
                analytics.resetCardTracking(null, null, null);
            } else if (activity.isShowingDetail()) {
                activity.pauseDetail();
                activity.stopDetailTracking();
            }
        }

        memoryCache.clearTop();
        saveCacheIds();

        preferences.commitChanges();

        newsShown = false;
        showFeedFooter();

        cancelIdleRefresh();
        saveTenantRegion();
        dataManager.startCleaning();

        syncOnConnect();
    }

    public void onStop() { }

    /**
     * Unregisters from EventBus so a destroyed activity's presenter stops receiving events.
     */
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * Cancels the notification posted under the tag "com.lorvetro.app", using the hash code of the
     * id string as the integer id. Any exception is logged and not rethrown.
     */
    private void dismissNotification(Intent intent) {
        try {
            final String id = intent.getStringExtra("com.lorvetro.app.EXTRA_NOTIFICATION_ID");
            if (null != id) {
                final NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
                manager.cancel("com.lorvetro.app", id.hashCode());
            }
        } catch (Exception e) {
            LogUtils.logException("HomeActivityPresenter", "caught exception in dismissNotification", e);
        }
    }

    /**
     * Returns true for a null intent and on every path except a deep link whose news or card is
     * missing locally. Exceptions inside are logged, and the method still returns true. App-open
     * tracking runs with whatever push id the matching branch found.
     */
    public boolean handleIntent(Intent intent) {
        if (null == intent) {
            return true;
        }
        activity.prepareForIntent();
        try {
            final String action = intent.getAction();
            String pushId = null;
            // Tracks the notification open with the app-open flag, then cancels the notification.
            // Share notifications are dismissed by id, others through Utilities. If the extra has
            // a hash id, the stored News goes on top, or else the temporary placeholder goes on
            // top while NewsFetchService fetches the story. The fetched result arrives in
            // onEventMainThread(NewsFetchResult).
            if ("com.lorvetro.app.NOTIFICATION_NEWS".equals(action)) {
                final NotificationAnalyticsData data = new NotificationAnalyticsData(intent);
                data.setAppOpen(InShortsApp.getInstance().isAppOpen());
                analytics.trackNotificationOpened(data);
                pushId = data.getPushId();
                final NewsTemp newsTemp = intent.getParcelableExtra("com.lorvetro.app.EXTRA_NEWS_TEMP");
                if (data.isShare()) {
                    dismissNotification(intent);
                } else {
                    Utilities.cancelNotification(intent);
                }

                if (null != newsTemp && !TextUtils.isEmpty(newsTemp.getHashId())) {
                    memoryCache.clearTop();

                    final String hashId = newsTemp.getHashId();
                    final News news = dataManager.getNewsByHashId(hashId);
                    if (null != news) {
                        memoryCache.addTopNews(news);
                        selectFeedTag(hashId);
                    } else {
                        memoryCache.addTopNewsTemp(newsTemp);
                        selectFeedTag(null);
                        NewsFetchService.startNotifying(activity.getApplicationContext(), newsTemp);
                    }
                    newsShown = true;
                }
            } else if ("com.lorvetro.app.NOTIFICATION_TOSS_RECEIVED".equals(action)) {
                final NotificationAnalyticsData data = new NotificationAnalyticsData(intent);
                data.setAppOpen(InShortsApp.getInstance().isAppOpen());
                analytics.trackNotificationOpened(data);
                pushId = data.getPushId();
                final String broadcastId = data.getBroadcastId();
                final NewsTemp newsTemp = intent.getParcelableExtra("com.lorvetro.app.EXTRA_NEWS_TEMP");
                dataManager.markNewsBroadcast(broadcastId, data.getHashId());
                if (data.isShare()) {
                    dismissNotification(intent);
                } else {
                    Utilities.cancelNotification(intent);
                }

                if (null != newsTemp && !TextUtils.isEmpty(newsTemp.getHashId())) {
                    memoryCache.clearTop();

                    final String hashId = newsTemp.getHashId();
                    final News news = dataManager.getNewsByHashId(hashId);
                    if (null != news) {
                        memoryCache.addTopNews(news);
                        selectFeedTag(hashId);
                    } else {
                        memoryCache.addTopNewsTemp(newsTemp);
                        selectFeedTag(null);
                        NewsFetchService.startNotifying(activity.getApplicationContext(), newsTemp);
                    }
                    newsShown = true;
                }
            } else if ("com.lorvetro.app.NOTIFICATION_TOSS_SEEN".equals(action)) {
                NotificationAnalyticsData data = new NotificationAnalyticsData(intent);
                data.setAppOpen(InShortsApp.getInstance().isAppOpen());
                analytics.trackNotificationOpened(data);
                pushId = data.getPushId();
                NewsTemp newsTemp = intent.getParcelableExtra("com.lorvetro.app.EXTRA_NEWS_TEMP");
                if (data.isShare()) {
                    dismissNotification(intent);
                } else {
                    Utilities.cancelNotification(intent);
                }

                if (null != newsTemp && !TextUtils.isEmpty(newsTemp.getHashId())) {
                    memoryCache.clearTop();

                    String hashId = newsTemp.getHashId();
                    News news = dataManager.getNewsByHashId(hashId);
                    if (null != news) {
                        memoryCache.addTopNews(news);
                        selectFeedTag(hashId);
                    } else {
                        memoryCache.addTopNewsTemp(newsTemp);
                        selectFeedTag(null);
                        NewsFetchService.startNotifying(activity.getApplicationContext(), newsTemp);
                    }
                    newsShown = true;
                }
            } else if ("com.lorvetro.app.NOTIFICATION_TOSS_GRATIFICATION".equals(action)) {
                final NotificationAnalyticsData data = new NotificationAnalyticsData(intent);
                data.setAppOpen(InShortsApp.getInstance().isAppOpen());
                analytics.trackNotificationOpened(data);
                pushId = data.getPushId();
                final NewsTemp newsTemp = intent.getParcelableExtra("com.lorvetro.app.EXTRA_NEWS_TEMP");
                if (data.isShare()) {
                    dismissNotification(intent);
                } else {
                    Utilities.cancelNotification(intent);
                }

                if (null != newsTemp && !TextUtils.isEmpty(newsTemp.getHashId())) {
                    memoryCache.clearTop();

                    final String hashId = newsTemp.getHashId();
                    final News news = dataManager.getNewsByHashId(hashId);
                    if (null != news) {
                        memoryCache.addTopNews(news);
                        selectFeedTag(null);
                    } else {
                        memoryCache.addTopNewsTemp(newsTemp);
                        selectFeedTag(null);
                        NewsFetchService.startNotifying(activity.getApplicationContext(), newsTemp);
                    }
                    newsShown = true;
                }
            } else if ("com.lorvetro.app.NOTIFICATION_CUSTOM_CARD".equals(action)) {
                final NotificationAnalyticsData data = new NotificationAnalyticsData(intent);
                data.setAppOpen(InShortsApp.getInstance().isAppOpen());
                analytics.trackNotificationOpened(data);
                pushId = data.getPushId();
                final String cardId = data.getCardId();
                if (null != cardId) {
                    try {
                        final CustomCard card = dataManager.getCustomCardById(cardId);
                        if (null != card) {
                            memoryCache.clearTop();
                            memoryCache.addTopCustomCard(card);
                            selectFeedTag(null);
                        }
                    } catch (Exception ignored) {
                    }
                    newsShown = true;
                }
            } else if ("com.lorvetro.app.widget.EMPTY_CLICKED".equals(action)) {
                analytics.trackWidgetEmptyClicked();
            } else if ("widget".equals(intent.getStringExtra("entry-from"))) {
                final String hashId = intent.getStringExtra("com.lorvetro.app.EXTRA_HASH_ID");
                final String title = intent.getStringExtra("com.lorvetro.app.EXTRA_TITLE");
                analytics.trackWidgetNewsClicked(hashId, title);
                Utilities.cancelNotification(intent);
                if (null != hashId) {
                    selectFeedTag(hashId);
                    try {
                        final News news = dataManager.getNewsByHashId(hashId);
                        memoryCache.clearTop();
                        if (null != news) {
                            memoryCache.addTopNews(news);
                        }
                    } catch (Exception ignored) {
                    }
                    newsShown = true;
                }
            } else if (Intent.ACTION_VIEW.equalsIgnoreCase(intent.getAction())) {
                final Uri data = intent.getData();
                // Treated as a Google Now launch when the intent carries no categories but names
                // an explicit package.
                final boolean googleNow = intent.getCategories() == null && intent.getPackage() != null;
                String newsId = null;
                String cardId = null;
                if (null != data) {
                    String uri = data.toString();
                    // Each pattern captures the shortest text after its prefix up to the end, '#',
                    // '&', '/' or '?'. For example, ".../news/abc-123?x=1" gives "abc-123" and
                    // "...?newsid=abc&y=2" gives "abc". The card pattern is tried only when
                    // neither matches: "card/promo/42" and "card/42" both give "42".
                    Pattern pattern = Pattern.compile("news/(.+?)(?:$|#|&|/|\\?)");
                    Pattern pattern1 = Pattern.compile("newsid=(.+?)(?:$|&|#|/|\\?)");
                    Matcher matcher = pattern.matcher(uri);
                    Matcher matcher1 = pattern1.matcher(uri);
                    if (matcher.find()) {
                        newsId = matcher.group(1);
                    } else if (matcher1.find()){
                        newsId = matcher1.group(1);
                    } else {
                        Pattern pattern2 = Pattern.compile("card(?:/.+)?/(.+?)(?:$|#|&|/|\\?)");
                        Matcher matcher2 = pattern2.matcher(uri);
                        if (matcher2.find()) {
                            cardId = matcher2.group(1);
                        }
                    }
                }
                if (null != newsId) {
                    // Decodes percent escapes, so "a%20b" becomes "a b" before the lookup.
                    newsId = Uri.decode(newsId);
                    // A missing news item starts a network fetch and makes handleIntent return
                    // false. A local hit is put on top and tracked as a successful deep link right
                    // away.
                    final News news = dataManager.findNewsById(newsId);
                    if (null == news) {
                        // We don't have the news locally, retrieve from the server
                        loadNewsByHashId(newsId, googleNow);
                        return false; // Restore stuff will take place after news fetch
                    } else {
                        final String hashId = news.getHashId();
                        final String category = news.getCategory();
                        selectFeedTag(null);
                        memoryCache.clearTop();
                        memoryCache.addTopNews(news);
                        newsShown = true;
                        analytics.trackDeepLink("News", googleNow ? "google_now" : "deep_link", true, newsId, hashId, category, null);
                    }
                } else if (null != cardId) {
                    cardId = Uri.decode(cardId);
                    // Same split as for news: a missing card is fetched from the server, and a
                    // local card is shown on top at once.
                    final CustomCard card = dataManager.getCustomCardById(cardId);
                    if (null == card) {
                        // We don't have the card locally, retrieve from the server
                        loadCustomCard(cardId);
                        return false; // Restore stuff will take place after card fetch
                    } else {
                        memoryCache.clearTop();
                        memoryCache.addTopCustomCard(card);
                        selectFeedTag(null);
                        newsShown = true;
                        analytics.trackDeepLink("Custom Card", "deep_link", true, null, null, null, cardId);
                    }
                }
            } else if ("com.lorvetro.app.NOTIFICATION_ONBOARDING".equals(intent.getAction())) {
                final NotificationAnalyticsData data = new NotificationAnalyticsData(intent);
                data.setAppOpen(InShortsApp.getInstance().isAppOpen());
                analytics.trackNotificationOpened(data);
            }

            Utilities.trackAppOpen(activity, pushId);
        } catch (Exception e) {
            LogUtils.logException("HomeActivityPresenter", "caught exception in handleIntent", e);
        }
        return true;
    }

    /**
     * Shows a progress dialog, using alternative text when the tenant is HINDI. It fetches the
     * news by its old hash id on a background thread and inserts any result into the news cache.
     * Either way, onPostExecute loads the current feed and hides the dialog, which replaces the
     * feed load initOnCreate skipped.
     */
    private void loadNewsByHashId(String newsHashId, boolean googleNow) {
        String progress = "Please wait...";
        String loading = "Loading news...";
        Tenant tenant = preferences.getTenant();
        final boolean hindi = Tenant.HINDI == tenant;
        if (hindi) {
            progress = "\u0915\u0943\u092a\u092f\u093e \u092a\u094d\u0930\u0924\u0940\u0915\u094d\u0937\u093e \u0915\u0930\u0947\u0902";
            loading = "\u0959\u092c\u0930 \u0932\u094b\u095c \u0939\u094b \u0930\u0939\u0940 \u0939\u0948\u0902";
        }
        activity.showProgressDialog(progress, loading, true, false);

        // Post it on background
        new AsyncTask() {

            @Override
            protected void onPreExecute() {
                activity.setTopBarVisible(false);
            }

            @Override
            protected News doInBackground(Object[] params) {
                final News news = dataManager.getNewsByOldHashIdFromNetwork(newsHashId);
                if (null != news) {
                    // Insert this into our cache
                    dataManager.getDbManager().newsCache.insert(news);
                }
                return news;
            }

            @Override
            protected void onPostExecute(Object object) {
                showFetchedNews((News) object);
            }

            protected void showFetchedNews(News news) {
                if (null != news) {
                    // We have the News now
                    String hashId = news.getHashId();
                    // Saving the new hash id as the last news id lets restoreScrollPosition find
                    // the fetched story once the feed loads.
                    selectFeedTag(hashId);
                    memoryCache.clearTop();
                    memoryCache.addTopNews(news);
                    // The deep link is tracked with both the old hash id it was opened with and
                    // the news item's current hash id.
                    analytics.trackDeepLink("News", googleNow ? "google_now" : "deep_link" , true, news.getOldHashId(), hashId, news.getCategory(), null);
                    newsShown = true;
                } else {
                    // Don't block user, proceed with loading the feed
                    analytics.trackDeepLink("News", googleNow ? "google_now" : "deep_link", false, newsHashId, "", "", null);
                }
                loadCurrentFeed();
                activity.hideProgressDialog();
                activity.updateCategoryMenu();
            }
        }.execute();
    }

    /**
     * Works like loadNewsByHashId, but for custom cards. It requests the single card id, converts
     * the first returned card and stores it both in the database and in the custom card cache. Any
     * exception in the background step yields null, which is tracked as a failed deep link; the
     * feed still loads.
     */
    private void loadCustomCard(String cardId) {
        String progress = "Please wait...";
        String loading = "Loading card...";
        Tenant tenant = preferences.getTenant();
        final boolean hindi = Tenant.HINDI == tenant;
        Region region = preferences.getRegion();
        if (hindi) {
            progress = "\u0915\u0943\u092a\u092f\u093e \u092a\u094d\u0930\u0924\u0940\u0915\u094d\u0937\u093e \u0915\u0930\u0947\u0902";
            loading = "\u0915\u093e\u0930\u094d\u0921 \u0932\u094b\u095c \u0939\u094b \u0930\u0939\u093e \u0939\u0948";
        }
        activity.showProgressDialog(progress, loading, true, false);

        // Post it on background
        new AsyncTask<Void, Void, CustomCard>() {

            @Override
            protected void onPreExecute() {
                activity.setTopBarVisible(false);
            }

            @Override
            protected CustomCard doInBackground(Void... nothing) {
                CustomCard customCard;
                try {
                    final NewsResponse newsResponse = dataManager.fetchNewsByIds(null, Collections.singletonList(cardId), tenant, region);
                    CustomCardFromApi cardFromApi;
                    // The null and empty checks run before get(0), and the converted card is
                    // assigned inside the condition. A missing or null first card therefore gives
                    // null instead of an exception.
                    if (null != newsResponse && !Utilities.isEmpty(newsResponse.getCards()) && null != (cardFromApi = (CustomCardFromApi) newsResponse.getCards().get(0))) {
                        customCard = cardFromApi.convert();
                    } else {
                        customCard = null;
                    }
                    if (null != customCard) {
                        // Insert this into our cache
                        dataManager.saveCustomCard(customCard);
                        dataManager.cacheCustomCards(Collections.singletonList(customCard));
                    }
                } catch (Exception e) {
                    customCard = null;
                }
                return customCard;
            }

            @Override
            protected void onPostExecute(CustomCard customCard) {
                showFetchedCard(customCard);
            }

            protected void showFetchedCard(CustomCard customCard) {
                if (null != customCard) {
                    // We have the custom card now
                    memoryCache.clearTop();
                    memoryCache.addTopCustomCard(customCard);
                    selectFeedTag(null);
                    newsShown = true;
                    analytics.trackDeepLink("Custom Card", "deep_link", true, null, null, null, cardId);
                    newsShown = true;
                } else {
                    // Don't block user, proceed with loading the feed
                    analytics.trackDeepLink("Custom Card", "deep_link", false, null, null, null, cardId);
                }
                loadCurrentFeed();
                activity.hideProgressDialog();
                activity.updateCategoryMenu();
            }
        }.execute();
    }

    public void saveTenantRegion() {
        Tenant tenant = preferences.getTenant();
        Region region = preferences.getRegion();
        preferences.setLastTenantRegion(tenant, region);
    }


    // Idle refresh Handler

    private Handler handler = new Handler();

    /**
     * Checks feed visibility when it runs, not when it was posted, so a timeout that fires while a
     * detail or fragment is showing does nothing.
     */
    private Runnable idleRefreshTask = new Runnable() {
        @Override
        public void run() {
            if (activity.isFeedVisible()) {
                activity.onIdleTimeout();
            }
        }
    };

    public void scheduleIdleRefresh() {
        // Removing first keeps a single pending run, 5 * 1000 = 5000 ms after the latest call.
        handler.removeCallbacks(idleRefreshTask);
        handler.postDelayed(idleRefreshTask, 5 * 1000);
    }

    public void cancelIdleRefresh() {
        handler.removeCallbacks(idleRefreshTask);
    }


    public void showLocationPrompt() {
        if (preferences.isOnboarded()) {
            activity.showLocationPermissionPrompt();
        }
    }

    /**
     * Uses the activity passed in, not the stored field, and clears existing fragments before
     * showing the new one.
     */
    public void showFragment(HomeActivity activity, Fragment fragment, String tag) {
        activity.clearFragments();
        activity.showFragment(fragment, tag);
    }

    /**
     * Returns the first non-null visible fragment in the manager's list order. Returns null when
     * the list is null or none is visible.
     */
    public Fragment findVisibleFragment(FragmentManager fm) {
        List<Fragment> fragments = fm.getFragments();
        if (null != fragments) {
            for (Fragment f : fragments) {
                if (null != f && f.isVisible()) {
                    return f;
                }
            }
        }
        return null;
    }

    /**
     * Marks go-to-top as used, which stops maybeGotoTop from showing its hint. It records the
     * position and unread count before scrolling to the first card.
     */
    public void onFeedReset () {
        preferences.setGotoTopUsed(true);

        int position = activity.getCurrentPosition();
        int count = getFeedCount();
        analytics.trackGoToTop(position, count);
        activity.scrollToPosition(0, true);
        activity.refreshHeader();
    }

    /**
     * Same as onFeedReset but without marking go-to-top as used, so the hint can still appear
     * later.
     */
    public void refreshFeedPosition() {
        int position = activity.getCurrentPosition();
        int count = getFeedCount();
        analytics.trackGoToTop(position, count);
        activity.scrollToPosition(0, true);
        activity.refreshHeader();
    }

    public void onFeedShown() {
        analytics.trackFeedShown();
        onFeedReady();
    }

    public void onFeedReady() {
        activity.setTopBarVisible(true);
        // A load already in progress holds refreshSuspended, so this check keeps the feed from
        // starting a second network request on top of it.
        if (!refreshSuspended) {
            showFeedFooter();
            saveTenantRegion();

            refreshNewsFromNetwork(true);
        }
    }


    // Card related stuff below


    public void removeCachedCard(int index) {
        // Despite the method name, the card is only marked as seen in memoryCache. Its id then
        // joins the seen ids that later drains mark as read.
        memoryCache.markSeenAt(index);
    }

    public void maybeGotoTop(int position, HomeActivity activity) {
        if (!preferences.isGotoTopUsed()) {
            // The hint needs two or more back swipes while beyond position 5. For example, two
            // back swipes ending at position 7 show the pugmark once and reset the count. Swiping
            // is disabled while showPugmark runs.
            if (backScrollCount >= 2 && position > 5) {
                backScrollCount = 0;
                if (!preferences.isGotoTopUsed() && activity.isFeedVisible()) {
                    activity.disableSwipe();
                    activity.showPugmark(Pugmark.GOTO_TOP_PUGMARK);
                    activity.enableSwipe();
                }
            }
        }
    }

    /**
     * Handles every card change in the feed: tracking, swipe counting, prefetching, read syncing,
     * and top bar visibility. It also runs type-specific work such as rate and share thresholds,
     * onboarding loops and removals, hints, and loading more cards near the end. A null card at
     * the new position stops everything after tracking is reset.
     */
    public void onCardSelected(int newPosition, boolean fromScroll) {
        analytics.resetCardTracking(null, null, null);
        final Card selectedCard = getCardAt(newPosition);
        if (null == selectedCard) {
            return;
        }

        activity.onCurrentCardChanged(selectedCard);

        analytics.trackCardView(selectedCard, newPosition);

        // A selection not made by scrolling resets the back count and both prefetchers. A forward
        // scroll resets the count and records a forward swipe. A backward scroll records a back
        // swipe and increments the count. A scroll to the same position changes neither.
        if (!fromScroll) {
            backScrollCount = 0;
            if (null != imagePrefetch) {
                imagePrefetch.reset();
            }
            if (null != newsActionsPrefetch) {
                newsActionsPrefetch.reset();
            }
        } else if (lastPosition < newPosition) {
            backScrollCount = 0;
            preferences.incrementForwardSwipes();
            analytics.trackSwipeForward();
        } else if (lastPosition > newPosition) {
            preferences.incrementBackSwipes();
            backScrollCount++;
            analytics.trackSwipeBack();
        }
        if (null != imagePrefetch) {
            imagePrefetch.onPositionChanged(newPosition);
        }
        if (null != newsActionsPrefetch) {
            newsActionsPrefetch.onPositionChanged(newPosition);
        }
        if (null != readSyncHelper) {
            readSyncHelper.markRead(getCurrentTag());
        }

        Tenant tenant;
        Region region;
        // The total of recorded forward and back swipes, including the one counted just above. The
        // rate-us and share-us thresholds are derived from it.
        int score = preferences.getForwardSwipes() + preferences.getBackSwipes();
        removeCachedCard(newPosition);
        activity.refreshHeader();

        // The top bar hides on onboarding cards and on forward moves. On backward moves it shows
        // only while backScrollCount is at most 1; since the count was already incremented above,
        // a second consecutive back swipe leaves it unchanged.
        if (selectedCard.getCardType() == Card.Type.ONBOARDING) {
            // If we have reached an onboarding card, hide Top Nav
            activity.setTopBarVisible(false);
        } else if (newPosition < lastPosition) {
            if (backScrollCount <= 1) {
                activity.setTopBarVisible(true);
            }
        } else if (newPosition > lastPosition) {
            activity.setTopBarVisible(false);
        }

        // Updated only after every comparison with the previous position above, and before the
        // later blocks, which use newPosition alone.
        lastPosition = newPosition;

        tenant = preferences.getTenant();
        region = preferences.getRegion();

        if (selectedCard.getCardType() == Card.Type.NEWS) {
            // Show count
            showNewsCount(newPosition, false);

            final NewsCard newsCard = (NewsCard) selectedCard;
            final News news = newsCard.getNews();
            // Any earlier native-model request is cancelled before one is enqueued for this card's
            // native URL, so quick swipes keep only the latest request pending.
            if (!TextUtils.isEmpty(news.getNativeUrl())) {
                if (null != nativeModelCall) {
                    nativeModelCall.cancel();
                }
                nativeModelCall = dataManager.getNativeModel(news.getNativeUrl());
                nativeModelCall.enqueue(new Callback<NativeModel>() {
                    @Override
                    public void onResponse(Call<NativeModel> call, Response<NativeModel> response) {

                    }

                    @Override
                    public void onFailure(Call<NativeModel> call, Throwable throwable) {
                    }
                });
            }
            // On the third news card selected since this presenter was created, if the hint was
            // never shown, the top bar hides and the hint shows the current category's display
            // name.
            if (newsCardsShown < 3 && !preferences.isCategoryHintShown()) {
                newsCardsShown += 1;
                if (newsCardsShown == 3) {
                    // Hide the top bar
                    activity.setTopBarVisible(false);
                    activity.showCategoryHint(getCategoryData().getDisplayName(activity, tenant));
                }
            }
        } else if (Card.Type.RATE_US == selectedCard.getCardType()) {
            analytics.trackRateUsCardShown();
            if (!preferences.isRateUsThresholdSet()) {
                // The threshold is the cube of the truncated cube root of the score plus one,
                // roughly the next cube above the score. For example, a score of 30 gives a cube
                // root of about 3.107, then 4.107, truncated to 4, so the threshold is 64.
                int newScorePoints = (int) (Math.pow(score, 1 / 3.0) + 1);
                preferences.setRateUsThreshold(newScorePoints * newScorePoints * newScorePoints);
            }
            // Only blocks swiping for 500 ms; no feed data is reloaded.
            scheduleFeedReload();
        } else if (Card.Type.SHARE_US == selectedCard.getCardType()) {
            analytics.trackShareUsCardShown();
            if (!preferences.isShareUsThresholdSet()) {
                int newScorePoints = (int) (Math.pow(score, 1 / 3.0) + 1);
                preferences.setShareUsThreshold(newScorePoints * newScorePoints * newScorePoints);
            }
            scheduleFeedReload();
        } else if (Card.Type.DONE_TRENDING == selectedCard.getCardType()) {
            analytics.trackTrendingDone(newPosition);
        } else if (Card.Type.ONBOARDING == selectedCard.getCardType()) {
            if (fromScroll) {
                try {
                    OnboardingCard onboardingCard = (OnboardingCard) selectedCard;
                    String cardId = onboardingCard.getOnboardingType().name();
                    analytics.trackOnboardingCardViewed(cardId);
                } catch (Exception ignored) {

                }
            }
            // When a SIXTY_WORDS onboarding card at position 2 or lower follows another onboarding
            // card, onboarding restarts after 650 ms: the cards reset, the feed scrolls to 0 and
            // the first-time news task starts again. A failed cast leaves cardType null, so no
            // restart happens.
            if (newPosition <= 2) {
                OnboardingCard.Type cardType = null;
                try {
                    cardType = ((OnboardingCard) selectedCard).getOnboardingType();
                } catch (Exception ignored) {

                }
                final Card prevCard = getCardAt(newPosition - 1);
                if (OnboardingCard.Type.SIXTY_WORDS == cardType && null != prevCard && Card.Type.ONBOARDING == prevCard.getCardType()) {
                    // Loop back
                    activity.disableSwipe();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            activity.disableSwipe();
                            memoryCache.resetOnboarding();
                            activity.notifyCardsChanged();
                            activity.scrollToPosition(0, false);
                            activity.enableSwipe();
                            analytics.trackOnboardingRestarted(tenant, region);

                            dataManager.startFirstTimeNewsTask(tenant, region, (FirstTimeNewsTask.Callback) null);

                            newsFeedReady = true;
                        }
                    }, 650);
                }
            }
        }

        // When the first card is an onboarding card and the user reaches a news, custom or
        // news-load card, all onboarding cards are removed after 650 ms, the feed returns to the
        // first card and onboarding is reported finished. Swiping stays disabled during the delay,
        // so the list cannot move while it changes.
        if (newPosition > 0) {
            final Card prevCard = getCardAt(0);
            if (null != prevCard && Card.Type.ONBOARDING == prevCard.getCardType()
                    && (selectedCard.getCardType() == Card.Type.NEWS || selectedCard.getCardType() == Card.Type.CUSTOM || selectedCard.getCardType() == Card.Type.NEWS_LOAD)) {
                // Clear all onboarding cards
                activity.disableSwipe();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        memoryCache.removeOnboardingCards();
                        activity.notifyCardsChanged();
                        activity.scrollToPosition(0, false);
                        activity.refreshHeader();
                        activity.setTopBarVisible(true);
                        activity.enableSwipe();
                        newsFeedReady = true;
                        activity.onOnboardingFinished();
                    }
                }, 650);
            }
        }

        // In My Feed, reaching position 1 or 2 right after an intro card removes the intro cards
        // after 650 ms and scrolls back to the first card.
        if (newPosition > 0 && newPosition < 3 && NewsTag.MY_FEED == getCurrentTag()) {
            final Card prevCard = getCardAt(newPosition - 1);
            if (null != prevCard && Card.Type.MY_FEED_INTRO == prevCard.getCardType()) {
                // Clear the My Feed intro card
                activity.disableSwipe();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        memoryCache.removeMyFeedIntroCards();
                        activity.notifyCardsChanged();
                        activity.scrollToPosition(0, false);
                        activity.setTopBarVisible(true);
                        activity.enableSwipe();
                        newsFeedReady = true;
                    }
                }, 650);
            }
        }

        // The My Feed hint shows only at exactly position 5, only while its shown count is zero
        // and only if it is not disabled app-wide.
        if (NewsTag.MY_FEED == getCurrentTag() && !InShortsApp.isMyFeedHintDisabled() && preferences.getMyFeedHintCount() == 0 && newPosition == 5) {
            activity.showMyFeedHint();
        }

        // LoadMore if applicable
        final int count = getCachedCardCount();
        // More cards are requested for tags other than TRENDING, UNREAD and MY_FEED when fewer
        // than 5 cached cards remain. For example, 20 cached cards at position 16 gives 20 - 16 =
        // 4, which is below 5, so more are loaded. Position 0 never triggers a load.
        if (NewsTag.TRENDING != getCurrentTag() && NewsTag.UNREAD != getCurrentTag() && NewsTag.MY_FEED != getCurrentTag() && count - newPosition < 5 && newPosition > 0) {
            final Card prevCard = newPosition >= 1 ? getCardAt(newPosition - 1) : null;
            if (Card.Type.ONBOARDING == selectedCard.getCardType() || Card.Type.LOAD_ONBOARDING == selectedCard.getCardType() ||
                    (null != prevCard && (Card.Type.ONBOARDING == prevCard.getCardType() || Card.Type.LOAD_ONBOARDING == prevCard.getCardType()))) {
                // Don't load more while showing onboarding cards
            } else {
                loadMoreNews(getCurrentTag(), tenant, region);
            }
        }
    }

    public void showFeedFooter() {
        // Direction 1 is handed to findNearestNews when choosing which news id to save for the
        // current position.
        updateCardFooter(1);
    }

    /**
     * Saves the current tag and the hash id of the news nearest the current position. The custom
     * card id is saved only when the current card is a custom card; otherwise null is saved.
     */
    public void updateCardFooter(int fromDirection) {
        int currentPosition = activity.getCurrentPosition();
        Card currentCard = memoryCache.getCard(currentPosition);
        String customCardId = null;
        if (null != currentCard && Card.Type.CUSTOM == currentCard.getCardType()) {
            CustomTypeCard customTypeCard = (CustomTypeCard) currentCard;
            customCardId = customTypeCard.getCustomCard().getCardId();
        }
        News nearestNews = memoryCache.findNearestNews(currentPosition, fromDirection);
        String newsId = null != nearestNews ? nearestNews.getHashId() : null;
        saveFeedState(getCurrentTag(), newsId, customCardId);
    }

    /**
     * Passing null clears any saved custom card id for the tag, so restoreScrollPosition falls
     * back to the news id.
     */
    void saveFeedTag(NewsTag tag, String newsId) {
        saveFeedState(tag, newsId, null);
    }

    /**
     * Tag, last news id and last custom card id are all keyed by the current tenant and region.
     * selectFeedTag and onPause call commitChanges after it.
     */
    private void saveFeedState(NewsTag tag, String newsId, String customCardId) {
        Tenant tenant = preferences.getTenant();
        Region region = preferences.getRegion();
        preferences.setFeedTag(tag, tenant, region);
        preferences.setLastNewsId(tag, newsId, tenant, region);
        preferences.setLastCustomCardId(tag, customCardId, tenant, region);
    }

    /**
     * Find and select the feed that has the given news
     */
    public void selectFeedTag(String newsId) {
        Tenant tenant = preferences.getTenant();
        Region region = preferences.getRegion();
        boolean english = Tenant.ENGLISH == tenant;
        if (english) {
            if (preferences.isMyFeedEnabled(tenant, region)) {
                saveFeedTag(NewsTag.MY_FEED, newsId);
            } else {
                saveFeedTag(NewsTag.TOP_STORIES, newsId);
            }
        } else {
            saveFeedTag(NewsTag.ALL_NEWS, newsId);
        }
        preferences.commitChanges();
    }


    /**
     * Looks up the saved custom card first, then the saved news id. For example, if the saved card
     * is no longer cached (index -1) and the news sits at index 7, the feed scrolls to 7. If
     * neither is found, it scrolls to 0.
     */
    public void restoreScrollPosition() {
        Tenant tenant = preferences.getTenant();
        Region region = preferences.getRegion();
        final NewsTag currentTag = getCurrentTag();
        final String cardId = preferences.getLastCustomCardId(currentTag, tenant, region);
        String newsId = preferences.getLastNewsId(currentTag, tenant, region);

        int index = -1;

        // If possible, find and use the customCardId (which might not exist)
        if (!TextUtils.isEmpty(cardId)) {
            index = memoryCache.indexOfCustomCard(cardId);
        }

        // Search for exact newsId in the newsList
        if (index < 0 && !TextUtils.isEmpty(newsId)) {
            index = memoryCache.indexOfNews(newsId);
        }

        if (index < 0) {
            index = 0;
        }

        activity.scrollToPosition(index, false);
        activity.refreshHeader();
        activity.setTopBarVisible(true);
    }

    public void updateNewsCount() {
        int currentPosition = activity.getCurrentPosition();
        // Passing true shows the count message at any position, not only on multiples of 5.
        showNewsCount(currentPosition, true);
    }

    /**
     * Only a visible news card gets a message. In UNREAD, the count of unread items newer than the
     * start of today comes first. When that is below 1, the plain unread count is used instead.
     * For example, no unread items today and 12 unread overall gives the unread-count title for
     * 12. A null title from Utilities shows nothing.
     */
    private void showNewsCount(int position, boolean checkVisibility) {
        Card card = activity.getVisibleCard();
        if (null != card && Card.Type.NEWS == card.getCardType()) {
            boolean onEachFiveNews = position % 5 == 0;
            if (onEachFiveNews || checkVisibility) {
                Tenant tenant = preferences.getTenant();
                if (NewsTag.UNREAD == getCurrentTag()) {
                    long since = Utilities.startOfDay(new Date()).getTime();
                    int count = memoryCache.countUnreadNewerThan(position, since, 100);
                    if (count < 1) {
                        count = memoryCache.countUnread(position, 100);
                        if (count > 0 || checkVisibility) {
                            final String title = Utilities.getUnreadCountTitle(count, tenant);
                            if (null != title) {
                                activity.showMessage(title);
                            }
                        }
                    } else {
                        String title = Utilities.getTodayCountTitle(count, tenant);
                        if (null != title) {
                            activity.showMessage(title);
                        }
                    }

                } else {
                    int count = memoryCache.countUnread(position, 100);
                    if (count > 0 || checkVisibility) {
                        String title = Utilities.getUnreadCountTitle(count, tenant);
                        if (null != title) {
                            activity.showMessage(title);
                        }
                    }
                }
            }
        }
    }


    /**
     * Updates only the title and header from the current category; no card data is reloaded.
     */
    public void reloadCurrentCategory() {
        Tenant tenant = preferences.getTenant();
        Region region = preferences.getRegion();
        CategoryData cData = getCategoryData();
        updateCategoryTitle(cData, tenant, region);
        activity.refreshHeader();
    }

    /**
     * Switching cancels running tasks, clears the tag state, suspends refresh and shows a loading
     * card. It then drains the seen ids. A stale tag reloads from the database, handing those ids
     * along. Otherwise it saves the tag with no news id, marks the ids read and requests the feed
     * from the network.
     */
    public void switchCategory(CategoryData cData) {
        setCategoryData(cData);
        dataManager.cancelAllTasks();
        final NewsTag tag = cData.getTag();
        Tenant tenant = preferences.getTenant();
        Region region = preferences.getRegion();
        dataManager.clearAllNewsTags(tenant , region);
        updateCategoryTitle(cData, tenant, region);
        setRefreshSuspended(true);
        activity.refreshHeader();
        memoryCache.clearTop();
        reloadCardList();
        long now = System.currentTimeMillis();
        preferences.setLastOpenedTime(now, tag, tenant, region);

        final List<String> newsIds = memoryCache.drainSeenNewsIds();
        final List<String> cardIds = memoryCache.drainSeenCustomCardIds();

        if (dataManager.isTagStale(tag, tenant, region)) {
            dataManager.loadNewsFromDb(tag, tenant, region, new DbNewsTask.Callback() {
                @Override
                public void onNewsLoaded(List<CardData> cards, NewsTag forTag) {
                    // Passing true for isNightTime makes an empty database result fall through to
                    // one network request before the cards are applied.
                    applyFeedCards(cards, forTag, tenant, region, true, true, new Runnable() {
                        @Override
                        public void run() {
                            restoreScrollPosition();
                            if (forTag != NewsTag.UNREAD) {
                                long lastSynced = preferences.getLastFetchTime(forTag, tenant, region);
                                // For example, a tag last fetched 90 s ago gives 90000 ms, below 2
                                // * 60 * 1000 = 120000 ms, so no network refresh runs and refresh
                                // is simply resumed.
                                long twoMinutes = 2 * 60 * 1000;
                                boolean due = (System.currentTimeMillis() - lastSynced) >= twoMinutes;
                                if (due) {
                                    refreshNewsFromNetwork(false);
                                } else {
                                    setRefreshSuspended(false);
                                }
                            } else {
                                setRefreshSuspended(false);
                            }
                            activity.refreshHeader();
                        }
                    }, null, null);
                }
            }, newsIds, cardIds);
        } else {
            saveFeedTag(tag, null);
            dataManager.markNewsAndCardsRead(newsIds, cardIds);
            dataManager.requestNews(tag, tenant, region, new RequestNewsTask.Callback() {
                @Override
                public void onRequestFinished(boolean success, NewsTag forTag) {
                    fetchFeedPage(success, forTag, tenant, region, true, new Runnable() {
                        @Override
                        public void run() {
                            setRefreshSuspended(false);
                            activity.refreshHeader();
                        }
                    }, null, new Runnable() {
                        @Override
                        public void run() {
                            setRefreshSuspended(false);
                            activity.refreshHeader();
                        }
                    });
                }
            });
        }
    }

    /**
     * Suspends refresh, writes the seen ids to the database and records the open time before
     * requesting news for the current tag. On success it restores the scroll position and shows a
     * refreshed message. On failure it shows an unable-to-refresh message.
     */
    public void refreshNewsFromNetwork(boolean pullToRefresh) {
        setRefreshSuspended(true);
        activity.refreshHeader();
        NewsTag tag = getCurrentTag();

        Tenant tenant = preferences.getTenant();
        Region region = preferences.getRegion();
        dataManager.clearAllNewsTags(tenant, region);

        saveCacheIds();

        long now = System.currentTimeMillis();

        if (pullToRefresh) {
            long lastRead = preferences.getLastRefreshTime(tag, tenant, region);
            long lastSynced = preferences.getLastSyncTime();
            long lastUserFeed = preferences.getLastFetchTime(tag, tenant, region);
            // The latest of the tag's last refresh, the last global sync and the tag's last fetch
            // time is used to decide whether the cached news is still fresh.
            long lastUpdateTime = Math.max(Math.max(lastRead, lastSynced), lastUserFeed);

            long strategyInterval = preferences.getStrategyIntervalSeconds() * 1000L;
            // Fresh means the last update is not in the future and no older than the strategy
            // interval. For example, with a 600 s interval (600000 ms) and a last update 15
            // minutes ago (900000 ms), the news cache is cleared and the strategy fetched again.
            boolean refreshable = (now - lastUpdateTime) >= 0
                    && (now - lastUpdateTime) <= strategyInterval;
            if (!refreshable) {
                dataManager.clearNewsCache(tenant, region);
                dataManager.fetchStrategy();
            }
        }

        preferences.setLastOpenedTime(now, tag, tenant, region);
        // ALL_NEWS, TOP_STORIES and MY_FEED refresh by prepending new cards. Every other tag
        // passes true, and addFeedCards then replaces the card list.
        final boolean allowRefresh = tag != NewsTag.ALL_NEWS
                && tag != NewsTag.TOP_STORIES
                && tag != NewsTag.MY_FEED;
        dataManager.requestNews(tag, tenant, region, new RequestNewsTask.Callback() {
            @Override
            public void onRequestFinished(boolean success, NewsTag forTag) {
                fetchFeedPage(success, forTag, tenant, region, allowRefresh, new Runnable() {
                    @Override
                    public void run() {
                        setRefreshSuspended(false);
                        restoreScrollPosition();
                        String toastMsg = Utilities.getLocalizedString(activity, preferences.getTenant(), R.string.toast_news_refreshed);
                        activity.showMessage(toastMsg);
                        activity.refreshHeader();
                    }
                }, null, new Runnable() {
                    @Override
                    public void run() {
                        setRefreshSuspended(false);
                        String toastMsg = Utilities.getLocalizedString(activity, preferences.getTenant(), R.string.toast_unable_to_refresh_try_later);
                        activity.showMessage(toastMsg);
                        activity.refreshHeader();
                    }
                });
            }
        });
    }

    private void updateCategoryTitle(CategoryData categoryData, Tenant tenant, Region region) {
        final String title = categoryData.getDisplayName(activity, tenant);
        // A null display name becomes an empty title.
        activity.setCategoryTitle(null != title ? title : "");
    }

    public boolean hasBackStack() {
        FragmentManager fm = activity.getSupportFragmentManager();
        return fm.getBackStackEntryCount() > 0;
    }

    /**
     * Resets the feed view and restores the saved tag for the current tenant and region. A user
     * who is not onboarded gets the onboarding cards and no news request. Otherwise it follows the
     * same stale-or-fresh split as switchCategory, but with no seen ids and no follow-up network
     * refresh after a database load.
     */
    public void loadCurrentFeed() {
        activity.resetFeedView();
        Tenant tenant = preferences.getTenant();
        Region region = preferences.getRegion();
        NewsTag tag = preferences.getFeedTag(tenant, region);
        setCategoryData(CategoryData.fromNewsTag(tag));
        reloadCurrentCategory();
        dataManager.clearAllNewsTags(tenant, region);
        long now = System.currentTimeMillis();
        preferences.setLastOpenedTime(now, tag, tenant, region);
        if (!preferences.isOnboarded()) {
            // Show onboarding first
            setupInitialFeed();
        } else {
            // Load news for current feed
            setRefreshSuspended(true);
            activity.refreshHeader();

            reloadCardList();

            if (dataManager.isTagStale(tag, tenant, region)) {
                dataManager.loadNewsFromDb(tag, tenant, region, new DbNewsTask.Callback() {
                    @Override
                    public void onNewsLoaded(List<CardData> cards, NewsTag forTag) {
                        applyFeedCards(cards, forTag, tenant, region, true, true, new Runnable() {
                            @Override
                            public void run() {
                                restoreScrollPosition();
                                setRefreshSuspended(false);
                                activity.refreshHeader();
                            }
                        }, null, null);
                    }
                } , null, null);
            } else {
                saveFeedTag(tag, null);
                dataManager.requestNews(tag, tenant, region, new RequestNewsTask.Callback() {
                    @Override
                    public void onRequestFinished(boolean success, NewsTag forTag) {
                        fetchFeedPage(success, forTag, tenant, region, true, new Runnable() {
                            @Override
                            public void run() {
                                setRefreshSuspended(false);
                                activity.refreshHeader();
                            }
                        }, null, new Runnable() {
                            @Override
                            public void run() {
                                setRefreshSuspended(false);
                                activity.refreshHeader();
                            }
                        });
                    }
                });
            }
        }
    }

    /**
     * Shows the onboarding cards with the top bar, bottom bar and drawer disabled. The category is
     * TOP_STORIES for English users in India and ALL_NEWS otherwise, set before refreshHeader so
     * the header shows it.
     */
    public void setupInitialFeed() {
        analytics.trackOnboardingStarted();
        activity.setTopBarVisible(false);
        activity.hideBottomBar();
        activity.disableDrawer();
        memoryCache.showOnboarding(preferences.isExtendedOnboarding());
        activity.notifyCardsChanged();
        activity.onCurrentCardChanged(getCurrentCard());
        Tenant tenant = preferences.getTenant();
        Region region = preferences.getRegion();
        NewsTag tag = tenant == Tenant.ENGLISH && region == Region.INDIA ? NewsTag.TOP_STORIES : NewsTag.ALL_NEWS;
        CategoryData data = CategoryData.fromNewsTag(tag);
        setCategoryData(data);
        activity.refreshHeader();
    }


    /**
     * Returns null for a negative position; otherwise returns whatever memoryCache holds at that
     * position.
     */
    public Card getCurrentCard() {
        Card currentCard = null;
        int currentPosition = activity.getCurrentPosition();
        if (currentPosition >= 0) {
            currentCard = getCardAt(currentPosition);
        }
        return currentCard;
    }

    /**
     * On success it tracks the toss, stores a non-negative contacts_count from the body and posts
     * SaveTossedNews, which marks the news tossed in the database. A 400 shows the error body
     * text, a 401 goes to fbDataManager, and other codes show a generic error. Every failure,
     * including a network failure, is tracked as a failed toss.
     */
    public void broadcastTossedNews(final News news) {
        final NewsBroadcastRequest request = new NewsBroadcastRequest(null, news.getHashId());
        Callback<Map<String, Object>> callback = new Callback<Map<String, Object>>() {
            @Override
            public void onResponse(Call<Map<String, Object>> call, Response<Map<String, Object>> response) {
                if (response.isSuccessful()) {
                    try {
                        analytics.trackTossSuccess(news.getHashId());
                        Map<String, Object> body = response.body();
                        if (null != body) {
                            // The count is read as a Double and truncated to int. Any exception
                            // here is swallowed, leaving the stored count unchanged, and
                            // SaveTossedNews is still posted.
                            Integer contacts = ((Double) body.get("contacts_count")).intValue();
                            if (contacts != null && contacts >= 0) {
                                preferences.setContactsCount(contacts);
                            }
                        }
                    } catch (Exception ignored) {
                    }
                    EventBus.getDefault().post(new SaveTossedNews(news));
                } else {
                    try {
                        switch (response.code()) {
                            case 400:
                                String errMsg = null;
                                try {
                                    errMsg = response.errorBody().string();
                                } catch (Exception ignored) {
                                }
                                if (!TextUtils.isEmpty(errMsg)) {
                                    activity.showMessage(errMsg);
                                }
                                break;
                            case 401:
                                dataManager.fbDataManager.onUnauthorizedResponse(response, true);
                                break;
                            default:
                                activity.showMessage("Server Error");
                                break;
                        }
                    } catch (Exception ignored) {
                    }

                    finishBroadcast();
                }
            }

            @Override
            public void onFailure(Call<Map<String, Object>> call, Throwable throwable) {
                try {
                    activity.showMessage("No Internet Connection");
                } catch (Exception ignored) {
                }
                finishBroadcast();
            }

            private void finishBroadcast() {
                try {
                    analytics.trackTossFailed(news.getHashId());
                } catch (Exception ignored) {
                }
            }
        };

        // The request carries the stored auth token and user id along with the news hash id.
        dataManager.getRestApiManager().getApi().broadcastNews(preferences.getAuthToken(),
                preferences.getUserId(), request).enqueue(callback);
    }


    /**
     * Saves the current position and tenant and region, resets the toss and like tags, then
     * reloads the whole feed and the category menu.
     */
    public void onEventMainThread(ReloadNewsList reloadNewsList) {
        showFeedFooter();
        saveTenantRegion();

        Tenant tenant = preferences.getTenant();
        Region region = preferences.getRegion();
        dataManager.resetTossAndLikesTags(tenant, region);
        loadCurrentFeed();
        activity.updateCategoryMenu();
    }

    public void onEventMainThread(FollowDataUpdated event) {
        activity.onFollowDataUpdated();
    }

    /**
     * Runs on a background thread because it reads bookmarks and likes from the database. Every id
     * in the event becomes a map key, holding null where the database has no bookmark or like.
     * Duplicate ids collapse into one key. The maps are then posted for the main-thread handler to
     * apply to memory.
     */
    public void onEventAsync(NewsActionsUpdated event) {
        // Look up bookmark and like state of the updated news
        if (!Utilities.isEmpty(event.newsIds)) {
            List<Bookmark> bookmarks = new ArrayList<>();
            List<NewsLiked> likes = new ArrayList<>();

            dataManager.collectBookmarksAndLikes(event.newsIds, bookmarks, likes);

            Map<String, Bookmark> bookmarkMap = new HashMap<>();
            Map<String, NewsLiked> likedMap = new HashMap<>();

            for (String newsId : event.newsIds) {
                bookmarkMap.put(newsId, null);
                likedMap.put(newsId, null);
            }

            for (Bookmark bookmark : bookmarks) {
                bookmarkMap.put(bookmark.getNewsId(), bookmark);
            }
            for (NewsLiked newsLiked : likes) {
                likedMap.put(newsLiked.getNewsId(), newsLiked);
            }

            EventBus.getDefault().post(new UpdateNewsActionsInMemory(event.newsIds, event.tossCounts, event.tossedNews, bookmarkMap, likedMap, event.timestamp));
        }
    }

    public void onEventMainThread(UpdateNewsActionsInMemory event) {
        try {
            // Applies the collected state on the main thread, so the in-memory cards change on the
            // same thread the feed uses. Exceptions are logged.
            memoryCache.applyUserState(event.newsIds, event.tossCounts, event.tossedNews, event.bookmarks, event.likes, event.timestamp);
        } catch (Exception e) {
            LogUtils.logException("HomeActivityPresenter", "exception in event UpdateNewsActionsInMemory", e);
        }
    }

    public void onEventAsync(SaveTossedNews saveTossedNews) {
        // Sets the tossed flag on the event's own News object before writing it to the database on
        // a background thread.
        final News news = saveTossedNews.news;
        news.setTossed(true);
        dataManager.updateNews(news);
    }

    public void onEventAsync(SyncContactsEvent syncContactsEvent) {
        dataManager.syncContacts();
    }

    public void onEventAsync(SavePhoneContacts savePhoneContacts) {
        // Device contacts are synced first, and then SyncContactsEvent is posted to sync contacts
        // on a separate async dispatch.
        dataManager.syncDeviceContacts();
        EventBus.getDefault().post(new SyncContactsEvent());
    }

    /**
     * onEvent runs on the thread that posted the event. The onboarding load card shows failure
     * when connected and no-internet otherwise. The card type and position tracked default to
     * "null" and -1 when they cannot be read.
     */
    public void onEvent(OnboardingFailed event) {
        Tenant tenant = preferences.getTenant();
        Region region = preferences.getRegion();

        if (Connectivity.isConnected(InShortsApp.getInstance())) {
            updateOnboardingLoadState(LoadMoreCard.State.STATE_FAILURE);
        } else {
            updateOnboardingLoadState(LoadMoreCard.State.STATE_NO_INTERNET);
        }

        String cardType = "null";
        int position = -1;
        try {
            position = activity.getCurrentPosition();
            Card card = getCurrentCard();
            if (null != card) {
                if (card.getCardType() == Card.Type.ONBOARDING) {
                    cardType = ((OnboardingCard)card).getOnboardingType().toString();
                } else {
                    cardType = card.getCardType().toString();
                }
            }
        } catch (Exception e) {
            LogUtils.logException("HomeActivityPresenter", "exception in onboardingFailed get cardType and position", e);
        }
        analytics.trackOnboardingFailed(cardType, position, tenant, region, true);
    }

    public void onEventMainThread(OnboardingSuccess event) {
        // A null event passes null, so no news is put on top.
        loadTopStoriesAfterOnboarding(null == event ? null : event.getNews());
    }

    /**
     * Marks the user as onboarded before loading, then reads the database for TOP_STORIES (English
     * in India) or ALL_NEWS. Once cards arrive it marks the onboarding load as successful and adds
     * the given news to the top, if there is one. It appends the page, requests initial news,
     * tracks success, clears the onboarding progress flags and registers for push if needed.
     */
    public void loadTopStoriesAfterOnboarding(final News news) {

        preferences.setOnboarded(true); // User is onboarded completely now

        Tenant tenant = preferences.getTenant();
        Region region = preferences.getRegion();
        final NewsTag tag = (tenant == Tenant.ENGLISH && region == Region.INDIA) ? NewsTag.TOP_STORIES : NewsTag.ALL_NEWS;

        dataManager.loadNewsFromDbAsync(tag, tenant, region, new DbNewsTask.Callback() {
            @Override
            public void onNewsLoaded(List<CardData> cards, NewsTag forTag) {

                updateOnboardingLoadState(LoadMoreCard.State.STATE_SUCCESS);

                if (null != news) {
                    memoryCache.addTopNews(news);
                }
                setFeedCards(cards);
                activity.onOnboardingFinished();
                // Request initial news
                dataManager.requestInitialNews(tenant, region);

                try {
                    final News firstNews = memoryCache.getFirstNews();
                    String analyticsCardType = "null";
                    int position = activity.getCurrentPosition();
                    final Card card = getCurrentCard();
                    if (null != card) {
                        if (card.getCardType() == Card.Type.ONBOARDING) {
                            analyticsCardType = ((OnboardingCard)card).getOnboardingType().toString();
                        } else {
                            analyticsCardType = card.getCardType().toString();
                        }
                    }
                    Tenant currentTenant = preferences.getTenant();
                    Region currentRegion = preferences.getRegion();
                    analytics.trackOnboardingSuccess(currentTenant, currentRegion, analyticsCardType, position, firstNews);
                    analytics.trackOnboardingCardPosition(analyticsCardType, position);
                } catch (Exception e) {
                    LogUtils.logException("HomeActivityPresenter", "exception in onEventMainThread(OnboardingSuccess)", e);
                }
                preferences.setOnboardingInProgress(false);
                preferences.setOnboardingSource("");
                GcmUtils.registerIfNeeded(activity);
            }
        }, null, null);
    }

    /**
     * The confirmation sheet's positive button launches login with the URL from the failed
     * request, and the negative button does nothing. Facebook state and cards are refreshed
     * whatever the user picks.
     */
    public void onEventMainThread(FacebookSessionInvalidEvent event) {
        Utilities.showConfirmationSheet(activity,
                StringUtils.getString(activity, R.string.facebook_disabled_indicator_text),
                StringUtils.getString(activity, R.string.button_facebook_login_now),
                StringUtils.getString(activity, R.string.button_facebook_login_later),
                new ConfirmationBottomSheet.Data.ClickListener() {
                    @Override
                    public void onPositiveClick() {
                        // Launch Facebook Permission activity
                        FbDataManager.launchLogin(activity, 0, event.getRequest().getUrl());
                    }

                    @Override
                    public void onNegativeClick() {}
                });
        activity.updateFacebookState();
        activity.notifyCardsChanged();
    }

    /**
     * Replaces the placeholder with the fetched news and re-renders the cards. A card view is
     * tracked only when the current card is that news item, while onCurrentCardChanged runs in any
     * case.
     */
    public void onEventMainThread(NewsFetchResult e) {
        try {
            if (null != e && null != e.getHashId()) {
                // The news is loaded now
                memoryCache.onNewsTempLoaded(e);
                activity.notifyCardsChanged();
                Card currentCard = getCurrentCard();
                if (null != currentCard && Card.Type.NEWS == currentCard.getCardType() && ((NewsCard) currentCard).getNews().getHashId().equals(e.getHashId())) {
                    // Only send analytics if we are on the same card
                    analytics.trackCardView(currentCard, activity.getCurrentPosition());
                }
                activity.onCurrentCardChanged(currentCard);
            }
        } catch (Exception exc) {
            LogUtils.logException("HomeActivityPresenter", "caught exception in onEventMainThread NewsFetchResult", exc);
        }
    }

    /**
     * Each block runs when the old code is positive and below the block's threshold, so the blocks
     * add up. For example, an old code of 400 runs the blocks below 403, 429 and 434, but not
     * those below 335, 387 and 396.
     */
    public void runVersionMigrations() {
        int oldVersionCode = preferences.getVersionCode();
        if (oldVersionCode > 0 && oldVersionCode < 335) {
            // Set TOP_STORIES as default for English-India users
            NewsTag category = preferences.getFeedTag(Tenant.ENGLISH, Region.INDIA);
            if (NewsTag.ALL_NEWS == category) {
                // Change category to TOP_STORIES
                preferences.setFeedTag(NewsTag.TOP_STORIES, Tenant.ENGLISH, Region.INDIA);
                preferences.setLastNewsId(NewsTag.TOP_STORIES, null, Tenant.ENGLISH, Region.INDIA);
            }
        }

        if (oldVersionCode > 0 && oldVersionCode < 387) {
            final String userId = preferences.getUserId();
            if (!TextUtils.isEmpty(userId)) {
                preferences.setContactSyncPending(true);
                preferences.setFriendsSyncPending(true);
            }
        }

        if (oldVersionCode > 0 && oldVersionCode < 396) {
            final Tenant tenant = preferences.getTenant();
            final Region region = preferences.getRegion();
            if (preferences.getFeedSettings(tenant, region) != null) {
                preferences.setOnboarded(true);
            }
        }

        if (oldVersionCode > 0 && oldVersionCode < 403) {
            dataManager.setDefaultCategory(Tenant.ENGLISH, Region.INDIA);
            dataManager.setDefaultCategory(Tenant.HINDI, Region.INDIA);
            activity.updateCategoryMenu();
        }

        if (oldVersionCode > 0 && oldVersionCode < 429) {
            preferences.setReferralFetched(false);
            // Fetch referral after three seconds
            final Handler handler = new Handler();
            // The referral fetch starts 3000 ms later, with no listener.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    dataManager.fetchReferral((OnServerResponseListener) null);
                }
            }, 3000);
        }

        if (oldVersionCode > 0 && oldVersionCode < 434) {
            final Tenant tenant = preferences.getTenant();
            final Region region = preferences.getRegion();

            if (preferences.getFeedSettings(tenant, region) != null) {
                preferences.setOnboarded(true);
            }

            if (preferences.isMyFeedEnabled(Tenant.ENGLISH, Region.INDIA)) {
                preferences.resetMyFeed(Tenant.ENGLISH, Region.INDIA);
            }

            // Sets the last refresh time of each main feed to now for the current tenant and
            // region, and for MY_FEED only for English in India.
            long now = System.currentTimeMillis();
            preferences.setLastRefreshTime(now, NewsTag.ALL_NEWS, tenant, region);
            preferences.setLastRefreshTime(now, NewsTag.TOP_STORIES, tenant, region);
            if (tenant == Tenant.ENGLISH && region == Region.INDIA) {
                preferences.setLastRefreshTime(now, NewsTag.MY_FEED, tenant, region);
            }
        }
    }

    /**
     * Does nothing when toss is disabled. Otherwise it logs the first-connect event once, on the
     * first call that finds the device connected.
     */
    public void syncOnConnect() {

        boolean canGo = InShortsApp.isTossEnabled();
        if (!canGo) {
            return;
        }
        boolean connected = Connectivity.isConnected(activity);

        boolean toss = preferences.isConnectEventLogged();
        if (!toss && connected) {
            analytics.trackFirstConnect();
            preferences.setConnectEventLogged();
        }
    }


    // Utilities

    public int getBackScrollCount() {
        return backScrollCount;
    }

    /**
     * Disables swiping for 500 ms, and both the posting and the re-enabling swallow exceptions.
     */
    private void scheduleFeedReload() {
        try {
            activity.disableSwipe();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        activity.enableSwipe();
                    } catch (Exception e) {
                    }
                }
            }, 500);
        } catch (Exception e) {
        }
    }

    public void requestLocation() {
        try {
            LocationHelper.requestLocation(InShortsApp.getInstance(), preferences);
        } catch (Exception e) {
            LogUtils.logException("HomeActivityPresenter", "caught exception in onLocationPermissionGranted", e);
        }
    }

    /**
     * Returns 0 for TRENDING, and otherwise the unread count before the current position.
     */
    public int getFeedCount() {
        int count = 0;
        if (NewsTag.TRENDING != categoryData.getTag()) {
            int currentIndex = activity.getCurrentPosition();
            count = memoryCache.countUnreadBefore(currentIndex);
        }
        return count;
    }

    public Card getCardAt(int position) {
        return memoryCache.getCard(position);
    }

    public int getCachedCardCount() {
        return memoryCache.getCards().size();
    }

    public void invalidateNewsCache() {
        memoryCache.clearCaches(true);
    }

    /**
     * Adds a loading card for the current tag and re-renders, so the feed shows progress while a
     * load runs.
     */
    public void reloadCardList() {
        memoryCache.addLoadingCard(categoryData.getTag());
        activity.notifyCardsChanged();
        Card currentCard = getCurrentCard();
        activity.onCurrentCardChanged(currentCard);
    }

    /**
     * Writes every seen news and custom card id collected so far to the database as read.
     */
    public void saveCacheIds() {
        List<String> newsIds = memoryCache.drainSeenNewsIds();
        List<String> customCardIds = memoryCache.drainSeenCustomCardIds();
        dataManager.markNewsAndCardsRead(newsIds, customCardIds);
    }

    public void refreshCurrentFeed() {
        refreshNewsFromNetwork(true);
    }

    /**
     * Acts only when the current card is a load-more card. The first such card triggers a full
     * refresh, and any later one loads the next page.
     */
    public void onLoadMoreRequested() {
        final Card card = getCurrentCard();
        if (null != card && card.getCardType() == Card.Type.LOAD_MORE) {
            final LoadMoreCard loadMoreCard = (LoadMoreCard) card;
            if (loadMoreCard.isFirst()) {
                refreshNewsFromNetwork(true);
            } else {
                loadMoreNews(getCurrentTag(), preferences.getTenant(), preferences.getRegion());
            }
        }
    }

    public void loadFirstTimeNews() {
        Tenant tenant = preferences.getTenant();
        Region region = preferences.getRegion();
        dataManager.startFirstTimeNewsTask(tenant, region, (FirstTimeNewsTask.Callback) null);
    }

    public void loadMoreNews(NewsTag tag, final Tenant tenant, final Region region) {
        LoadMoreTask task = dataManager.getLoadMoreTask();
        // A new page starts only when no load-more task is running or the running one is for
        // another tag, tenant or region. This prevents duplicate page loads. The callback carries
        // the tenant and region captured here into onCardsLoaded.
        if (!DataManager.isTaskRunning(task) || !task.matchesRequest(tag, tenant, region)) {
            dataManager.loadMoreNews(getCurrentTag(), tenant, region, new LoadMoreTask.Callback() {
                @Override
                public void onCardsLoaded(List<CardData> cardData, NewsTag tag) {
                    HomeActivityPresenterImpl.this.onCardsLoaded(cardData, tag, tenant, region);
                }
            });
        }
    }

    public void updateOnboardingLoadState(LoadMoreCard.State state) {
        // memoryCache returns the position of the onboarding load card, or a negative value when
        // there is none. Only a matching presenter at that position is refreshed.
        int pos = memoryCache.setLoadOnboardingState(state);
        if (pos >= 0) {
            CardPresenter presenter = activity.getCardPresenter(pos);
            if (presenter instanceof LoadOnboardingCardPresenter) {
                ((LoadOnboardingCardPresenter)presenter).refreshForState();
            }
        }
    }

    public void updateLoadMoreState(LoadMoreCard.State state) {
        // Same pattern for the load-more card and its presenter.
        int pos = memoryCache.setLoadMoreState(state);
        if (pos >= 0) {
            CardPresenter presenter = activity.getCardPresenter(pos);
            if (presenter instanceof LoadMoreCardPresenter) {
                ((LoadMoreCardPresenter) presenter).updateViewForState();
            }
        }
    }

    public void updateTrendingLoadState(TrendingStateCard.State state) {
        // Same pattern for the trending state card and its presenter.
        int pos = memoryCache.setTrendingState(state);
        if (pos >= 0) {
            CardPresenter presenter = activity.getCardPresenter(pos);
            if (presenter instanceof TrendingStoriesLoadingCardPresenter) {
                ((TrendingStoriesLoadingCardPresenter) presenter).updateVisibility();
            }
        }
    }

    /**
     * TRENDING shows its error on the trending state card, and every other tag uses the load-more
     * card. Connectivity decides between failure and no internet.
     */
    public void showLoadError() {
        NewsTag tag = getCurrentTag();
        final boolean isConnected = Connectivity.isConnected(InShortsApp.getInstance());
        if (tag == NewsTag.TRENDING) {
            if (isConnected) {
                updateTrendingLoadState(TrendingStateCard.State.STATE_FAILURE);
            } else {
                updateTrendingLoadState(TrendingStateCard.State.STATE_NO_INTERNET);
            }
        } else {
            if (isConnected) {
                updateLoadMoreState(LoadMoreCard.State.STATE_FAILURE);
            } else {
                // Show offline, no internet
                updateLoadMoreState(LoadMoreCard.State.STATE_NO_INTERNET);
            }
        }
    }

    public boolean isCurrentFeed(NewsTag tag, Tenant tenant, Region region) {
        NewsTag currentTag = getCurrentTag();
        Tenant currentTenant = preferences.getTenant();
        Region currentRegion = preferences.getRegion();
        return currentTag == tag && currentTenant == tenant && currentRegion == region;
    }

    /**
     * Results for a feed that is no longer current are dropped. A failure shows the load error and
     * runs the third runnable. A success drains the seen ids and hands them to a database load,
     * then applies the cards with isNightTime false, so an empty result does not trigger another
     * request.
     */
    public void fetchFeedPage(boolean success, NewsTag forTag, Tenant tenant, Region region, boolean allowRefresh, Runnable runAfterLoadSuccess, Runnable runAfterLoadFailed, Runnable thrillNoNewNews) {
        if (isCurrentFeed(forTag, tenant, region)) {
            if (!success) {
                showLoadError();
                if (null != thrillNoNewNews) {
                    thrillNoNewNews.run();
                }
            } else {
                final List<String> newsIds = memoryCache.drainSeenNewsIds();
                final List<String> cardIds = memoryCache.drainSeenCustomCardIds();
                dataManager.loadNewsFromDbAsync(forTag, tenant, region, new DbNewsTask.Callback() {
                    @Override
                    public void onNewsLoaded(List<CardData> cards, NewsTag forTag) {
                        applyFeedCards(cards, forTag, tenant, region, false, allowRefresh, runAfterLoadSuccess, runAfterLoadFailed, thrillNoNewNews);
                    }
                }, newsIds, cardIds);
            }
        }
    }

    /**
     * When the database is empty and isNightTime is true, it requests from the network and comes
     * back through fetchFeedPage with isNightTime false, so at most one extra round trip happens.
     * Otherwise it runs the second runnable if given, adds the cards (possibly none) and runs the
     * first runnable.
     */
    public void applyFeedCards(List<CardData> cards, NewsTag forTag, Tenant tenant, Region region, boolean isNightTime, boolean allowRefresh, Runnable runAfterLoadSuccess, Runnable runAfterLoadFailed, Runnable thrillNoNewNews) {
        if (isCurrentFeed(forTag, tenant, region)) {
            boolean isDbEmpty = Utilities.isEmpty(cards);
            if (!isDbEmpty) {
                if (null != runAfterLoadFailed) {
                    runAfterLoadFailed.run();
                }
                addFeedCards(cards, allowRefresh);
                if (null != runAfterLoadSuccess) {
                    runAfterLoadSuccess.run();
                }
            } else if (isNightTime) {
                // Nothing in the database, request news
                dataManager.requestNews(forTag, tenant, region, new RequestNewsTask.Callback() {
                    @Override
                    public void onRequestFinished(boolean success, NewsTag forTag) {
                        fetchFeedPage(success, forTag, tenant, region, allowRefresh, runAfterLoadSuccess, runAfterLoadFailed, thrillNoNewNews);
                    }
                });
            } else {
                if (null != runAfterLoadFailed) {
                    runAfterLoadFailed.run();
                }
                addFeedCards(cards, allowRefresh);
                if (null != runAfterLoadSuccess) {
                    runAfterLoadSuccess.run();
                }
            }
        }
    }

    /**
     * A null list is a hard failure and shows the load error. An empty list marks the load-more
     * card finished. Any other list is appended.
     */
    public void onCardsLoaded(List<CardData> cardData, NewsTag tag, Tenant tenant, Region region) {
        if (isCurrentFeed(tag, tenant, region)) {
            if (null == cardData) {
                // Hard failure
                showLoadError();
            } else if (cardData.isEmpty()) {
                // Soft failure, no more cards
                updateLoadMoreState(LoadMoreCard.State.STATE_FINISHED);
            } else {
                // Append the new data to our memory cache, refreshing cards
                appendMoreCards(cardData);
            }
        }
    }

    /**
     * keepLoadingState is read before the cache changes. When the user is on the onboarding load
     * card, the new page is appended, the onboarding cards are removed and the feed jumps to the
     * first card, which finishes onboarding.
     */
    public void setFeedCards(List<CardData> cardData) {
        final Card card = getCurrentCard();
        boolean keepLoadingState = (null != card && Card.Type.LOAD_ONBOARDING == card.getCardType());

        memoryCache.appendPage(cardData);
        if (keepLoadingState) {
            memoryCache.removeOnboardingCards();
        }

        activity.notifyCardsChanged();
        if (keepLoadingState) {
            activity.scrollToPosition(0, false);
            activity.refreshHeader();

            activity.setTopBarVisible(true);
            activity.onOnboardingFinished();
        }
        activity.onCurrentCardChanged(getCurrentCard());
    }

    /**
     * A null list becomes an empty one. allowRefreshFooter chooses between replacing the cached
     * cards for the tag and prepending to them.
     */
    public void addFeedCards(List<CardData> cardData, boolean allowRefreshFooter) {
        if (null == cardData) {
            cardData = new ArrayList<>();
        }
        NewsTag tag = getCurrentTag();

        if (allowRefreshFooter) {
            memoryCache.replaceCards(cardData, tag);
        } else {
            memoryCache.prependCards(cardData, tag);
        }

        activity.notifyCardsChanged();

        activity.onCurrentCardChanged(getCurrentCard());
    }

    /**
     * Page results from load-more go through refreshCards for the current tag and are then
     * re-rendered.
     */
    public void appendMoreCards(List<CardData> cardData) {
        NewsTag tag = getCurrentTag();
        memoryCache.refreshCards(cardData, tag);

        activity.notifyCardsChanged();

        activity.onCurrentCardChanged(getCurrentCard());
    }


    /**
     * Queues a My Feed request only when the user is onboarded, in English India, has no My Feed
     * news yet, is connected, and either made the last request 120000 ms ago or more or the clock
     * moved back. For example, a request made 60 s earlier gives 60000 ms, so it returns. The
     * request time is saved before the 30 s delay, so resumes within two minutes queue nothing
     * more. All errors are swallowed.
     */
    private void prefetchMyFeed() {

        try {
            if (!preferences.isOnboarded()) {
                return;
            }

            Tenant tenant = preferences.getTenant();
            Region region = preferences.getRegion();
            if (tenant != Tenant.ENGLISH || region != Region.INDIA) {
                return;
            }

            if (preferences.hasMyFeedNews(tenant, region)) {
                return;
            }

            long lastRequest = preferences.getMyFeedRequestTime(tenant, region);

            long now = System.currentTimeMillis();

            long diff = now - lastRequest;
            long twoMinutes = 2 * 60000L;

            boolean shouldRequestApi = diff <= 0 || diff >= twoMinutes;

            if (!shouldRequestApi) {
                return;
            }

            boolean connected = Connectivity.isConnected(InShortsApp.getInstance());
            if (!connected) {
                return;
            }

            preferences.setMyFeedRequestTime(now, tenant, region);
            final Tenant finalTenant = tenant;
            final Region finalRegion = region;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        new RequestNewsTask(InShortsApp.getInstance(), NewsTag.MY_FEED, finalTenant, finalRegion, null).start();
                    } catch (Exception ignored) {

                    }
                }
            }, 30000); // 30 seconds later
        } catch (Exception ignoredFinal) {

        }
    }
}
