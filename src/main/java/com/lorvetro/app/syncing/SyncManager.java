/*
 * Decides on each sync what to fetch, and it can run from the alarms it sets up or from a direct
 * call. When the app is in the foreground, the current tag picks the branch. A fetch stored less
 * than 2 seconds ago is not repeated: a result event is posted to the default EventBus one second
 * later instead. The shared handler field lets only one such delayed post be pending at a time.
 * After the branch, the same call refreshes categories, stale side data, local news and location,
 * runs cleaning and background feed refreshes when the app is not in the foreground, and
 * re-registers for GCM when due.
 */
package com.lorvetro.app.syncing;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.SystemClock;

import com.lorvetro.app.application.AppStateManager;
import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.common.DataManager;
import com.lorvetro.app.common.LocationHelper;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.events.MyFeedRefreshFailed;
import com.lorvetro.app.events.MyFeedRefreshed;
import com.lorvetro.app.events.NewsReceivedNetworkEvent;
import com.lorvetro.app.events.NewsUpdateFailedEvent;
import com.lorvetro.app.events.TrendingStoriesReceivedEvent;
import com.lorvetro.app.gcm.NotificationReceivedList;
import com.lorvetro.app.models.NewsTag;
import com.lorvetro.app.models.Region;
import com.lorvetro.core.Tenant;
import com.lorvetro.app.network.NetworkUtils;
import com.lorvetro.app.tasks.DatabaseCacheCleaningTask;
import com.lorvetro.app.tasks.MyFeedCleaningTask;
import com.lorvetro.app.tasks.ShareCardCacheCleaningTask;
import com.lorvetro.app.utils.ConnectionDetector;
import com.lorvetro.app.utils.GcmUtils;
import com.lorvetro.app.utils.LogUtils;

import de.greenrobot.event.EventBus;

import io.hansel.pebbletracesdk.annotations.HanselInclude;

import java.util.Random;

@HanselInclude
public class SyncManager {
    private PreferenceManager preferenceManager;
    private DataManager dataManager;
    private AppStateManager appStateManager;

    /**
     * Non-null only while a delayed event post is pending; each posted Runnable sets it back to
     * null, and every branch returns early while it is set, so bursts of sync calls yield one
     * event.
     */
    Handler handler = null;

    public SyncManager(PreferenceManager preferenceManager, DataManager dataManager, AppStateManager appStateManager) {
        this.preferenceManager = preferenceManager;
        this.dataManager = dataManager;
        this.appStateManager = appStateManager;
    }


    /**
     * Sets an inexact alarm that broadcasts to MyAlarmReceiver about every half hour, but only
     * when no PendingIntent with this request code and intent already exists, so repeated calls do
     * not stack alarms.
     */
    public static void scheduleRepeatingSync(Context context) {
        Context applicationContext = context.getApplicationContext();
        try {
            // FLAG_NO_CREATE returns null instead of creating a PendingIntent, so a non-null
            // result means a matching alarm intent is already registered.
            boolean alarmUp = (PendingIntent.getBroadcast(applicationContext, 1234561,
                    new Intent(applicationContext, MyAlarmReceiver.class),
                    PendingIntent.FLAG_NO_CREATE) != null);

            if (!alarmUp) {
                PendingIntent pintent = PendingIntent.getBroadcast(applicationContext, 1234561,
                        new Intent(applicationContext, MyAlarmReceiver.class),
                        PendingIntent.FLAG_UPDATE_CURRENT);
                AlarmManager manager = (AlarmManager) applicationContext.getSystemService(Context.ALARM_SERVICE);

                // The remainder of a random long by INTERVAL_HOUR lies strictly between minus one
                // hour and plus one hour, so the first trigger is spread around now rather than
                // all devices starting at once.
                manager.setInexactRepeating(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() +
                                (new Random().nextLong() % AlarmManager.INTERVAL_HOUR)
                        , AlarmManager.INTERVAL_HALF_HOUR, pintent);
            }
        } catch (Exception e) {
        }
    }

    /**
     * One-shot variant that uses a different request code from the repeating alarm, so the two
     * PendingIntents are distinct; it does nothing while an earlier one-shot PendingIntent still
     * exists.
     */
    public static void scheduleSyncIn(Context context, long delay) {
        Context applicationContext = context.getApplicationContext();
        try {
            boolean alarmUp = (PendingIntent.getBroadcast(applicationContext, 1234562,
                    new Intent(applicationContext, MyAlarmReceiver.class),
                    PendingIntent.FLAG_NO_CREATE) != null);

            if (!alarmUp) {
                PendingIntent pintent = PendingIntent.getBroadcast(applicationContext, 1234562,
                        new Intent(applicationContext, MyAlarmReceiver.class),
                        PendingIntent.FLAG_UPDATE_CURRENT);
                AlarmManager manager = (AlarmManager) applicationContext.getSystemService(Context.ALARM_SERVICE);

                // delay is in milliseconds on the elapsed-realtime clock, so changes to the wall
                // clock do not move it.
                manager.set(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() +
                        delay, pintent);
            }
        } catch (Exception e) {
        }
    }

    /**
     * The branches are checked in order: trending, then My Feed, then bookmarks, toss or likes,
     * and the last branch covers headlines and every other case, including background runs.
     */
    public void performSync() {
        Tenant tenant = preferenceManager.getTenant();
        Region region = preferenceManager.getRegion();
        try {
            if (appStateManager.isInForeground() && NewsTag.TRENDING == appStateManager.getCurrentTag()) {
                long timeSinceTrendingFetch = System.currentTimeMillis() - preferenceManager.getTrendingFetchTime();

                // Fetched moments ago: report the existing result after a short delay instead of fetching again.
                if (timeSinceTrendingFetch < 2000 && timeSinceTrendingFetch >= 0) {

                    // A post is already pending, so this call adds nothing and also skips the
                    // category, cleaning and GCM steps below.
                    if (handler != null) {
                        return;
                    }

                    handler = new Handler();
                    // After 1000 ms the stored result is reported as received, which means no
                    // network request is made for a fetch that was just done.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            EventBus.getDefault().c(new TrendingStoriesReceivedEvent(true));
                            handler = null;
                        }
                    }, 1000);
                } else {

                    dataManager.refreshTrending(false);
                }
            } else if (appStateManager.isInForeground() && NewsTag.MY_FEED == appStateManager.getCurrentTag()) {
                long timeSinceMyFeedFetch = System.currentTimeMillis() - preferenceManager.getMyFeedFetchTime(tenant, region);

                // Elapsed 1500 ms falls in [0, 2000) and gets the delayed event; 2500 ms, or a
                // negative value after the clock moved back, triggers refreshMyFeed instead.
                if (timeSinceMyFeedFetch < 2000 && timeSinceMyFeedFetch >= 0) {

                    if (handler != null) {
                        return;
                    }

                    handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // With no network, a refresh-failed event is posted instead of a
                            // success, even though no fetch was tried.
                            if (NetworkUtils.isNetworkAvailable(InShortsApp.getInstance())) {
                                EventBus.getDefault().c(new MyFeedRefreshed(true));
                            } else {
                                EventBus.getDefault().c(new MyFeedRefreshFailed());
                            }

                            handler = null;
                        }
                    }, 1000);
                } else {

                    dataManager.refreshMyFeed(false);
                }
            } else if (appStateManager.isInForeground() && (NewsTag.BOOKMARKS == appStateManager.getCurrentTag() || NewsTag.TOSS == appStateManager.getCurrentTag()
                    || NewsTag.MY_LIKES == appStateManager.getCurrentTag())) {


                // These tags have no fetch time to check, so they always get only the delayed
                // success event.
                if (handler != null || !appStateManager.isInForeground()) {
                    return;
                }

                handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        try {
                            EventBus.getDefault().c(new NewsReceivedNetworkEvent(true));
                        } catch (Exception e) {
                            LogUtils.logException("SyncManager", "caught exception in performSync", e);
                        }

                        handler = null;
                    }
                }, 1000);
            } else {
                // The headlines branch also runs when the app is in the background, but a fetch
                // under 2 seconds old then returns without posting, because of the foreground
                // check.
                long timeSinceHeadlinesFetch = System.currentTimeMillis() - preferenceManager.getHeadlinesFetchTime();

                if (timeSinceHeadlinesFetch < 2000 && timeSinceHeadlinesFetch >= 0) {

                    if (handler != null || !appStateManager.isInForeground()) {
                        return;
                    }

                    handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            try {
                                // The UNREAD tag gets the event built with false and every other
                                // tag gets it with true.
                                if (NewsTag.UNREAD == appStateManager.getCurrentTag()) {
                                    EventBus.getDefault().c(new NewsReceivedNetworkEvent(false));
                                } else {
                                    EventBus.getDefault().c(new NewsReceivedNetworkEvent(true));
                                }
                            } catch (Exception e) {
                                LogUtils.logException("SyncManager", "caught exception in performSync", e);
                            }

                            handler = null;
                        }
                    }, 1000);
                } else {
                    ConnectionDetector cd = new ConnectionDetector(InShortsApp.getInstance());

                    // Without a connection, no refresh is attempted and a failure event is posted
                    // right away.
                    if (cd.isNetworkConnected())
                    {
                        // Refresh headline news feeds.
                        dataManager.refreshHeadlines(tenant, region, false);
                        // Records that a headlines refresh was asked for, right after dataManager
                        // is asked to refresh.
                        preferenceManager.onHeadlinesRefreshRequested();

                        // If app is in English mode, we also try to refresh My Feed.
                        if (Tenant.ENGLISH == tenant) {
                            // This passes true as isBackground even though it runs on the
                            // foreground path; My Feed is refreshed only if its last fetch is at
                            // least 60 s old.
                            refreshMyFeedIfDue(tenant, region, true);
                        }

                    } else {
                        EventBus.getDefault().c(new NewsUpdateFailedEvent());
                    }
                }
            }
            long timeSinceCategoriesFetch = System.currentTimeMillis() - preferenceManager.getCategoriesFetchTime();
            // Three days is 259,200,000 ms; a negative elapsed time also forces the fetch, so a
            // clock moved back does not block category updates.
            if (timeSinceCategoriesFetch >= AlarmManager.INTERVAL_DAY * 3 || timeSinceCategoriesFetch < 0) {
                dataManager.fetchCategories(null, 100, 0);
            }

        } catch (Exception e) {
            // Any exception from the branches or the category fetch is logged, and the steps below
            // still run.
            LogUtils.logException("SyncManager", "caught exception in performSync", e);
        }

        // These steps run after the try block on every call that did not return early above.
        refreshStaleData();

        if (Tenant.ENGLISH == tenant) {
            refreshLocalNewsIfStale();
        }

        LocationHelper.updateLocation(InShortsApp.getInstance(), preferenceManager);

        // In the background the headlines refresh is unconditional, while My Feed and trending
        // keep their own time checks.
        if (!appStateManager.isInForeground()) {
            performCleaningTasks();

            // When the app is not in foreground, the news feeds are refreshed in the background.
            if (Tenant.ENGLISH == tenant) {
                refreshMyFeedIfDue(tenant, region, true);
                refreshTrendingIfDue(true);
            }

            // Headlines feeds.
            dataManager.refreshHeadlines(tenant, region, true);

            // Local News.
            refreshLocalNewsIfStale();
        }

        // With an interval of 12 hours, re-registration happens once more than 43,200,000 ms have
        // passed since the stored registration time.
        if (System.currentTimeMillis() - preferenceManager.getGcmRegistrationTime() > AlarmManager.INTERVAL_HOUR * preferenceManager.getGcmRegistrationIntervalHours()) {
            GcmUtils.registerDevice(InShortsApp.getInstance());
        }
    }

    /**
     * The work runs on a new thread for each call, so performSync does not wait for it.
     */
    public void performCleaningTasks() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Tenant tenant = preferenceManager.getTenant();
                    Region region = preferenceManager.getRegion();
                    // The inner try lets a failure in share-card or database cleaning be logged
                    // while the My Feed and expiry cleanup still run.
                    try {
                        if (System.currentTimeMillis() - preferenceManager.getShareCardCacheCleaningTime() >= AlarmManager.INTERVAL_DAY) {
                            new ShareCardCacheCleaningTask(preferenceManager).run();
                        }

                        long lastCleaningTime = preferenceManager.getDatabaseCleaningTime();
                        long newsTableRows = dataManager.getNewsCount();
                        // Database cleaning runs once two days (172,800,000 ms) have passed, or
                        // sooner when the news table holds more than 1000 rows, e.g. 1001 rows one
                        // hour after the last cleaning.
                        if ((System.currentTimeMillis() - lastCleaningTime) >= AlarmManager.INTERVAL_DAY * 2 || newsTableRows > 1000) {
                            new DatabaseCacheCleaningTask(dataManager, preferenceManager).run();
                        }
                    } catch (Exception e) {
                        LogUtils.logException("SyncManager", "caught exception in performCleaningTasks clean news db", e);
                    }

                    // Clean My Feed news
                    new MyFeedCleaningTask(dataManager).run();

                    // The English tenant is always passed here, whatever tenant is currently
                    // selected.
                    dataManager.cleanNews(Tenant.ENGLISH, region);

                    dataManager.cleanExpiredData();

                    NotificationReceivedList.cleanUp(dataManager);

                } catch (Exception e) {
                    LogUtils.logException("SyncManager", "caught exception in performCleaningTasks", e);
                }
            }
        }).start();
    }

    /**
     * Trending is refreshed only when the feed was refreshed within the last day and trending is
     * more than two hours (7,200,000 ms) old.
     */
    private void refreshTrendingIfDue(boolean isBackground) {
        Tenant tenant = preferenceManager.getTenant();
        Region region = preferenceManager.getRegion();

        long timeLastRefreshed = preferenceManager.getLastRefreshTime(tenant, region);

        if ((System.currentTimeMillis() - timeLastRefreshed) <= AlarmManager.INTERVAL_DAY) {
            // This holds the stored fetch timestamp; it is subtracted from the current time in the
            // next condition.
            long timeSinceTrendingFetch = preferenceManager.getTrendingFetchTime();
            if (System.currentTimeMillis() - timeSinceTrendingFetch > AlarmManager.INTERVAL_HOUR * 2) {
                dataManager.refreshTrending(isBackground);
            }
        }
    }

    /**
     * The threshold is 60,000 ms; a negative elapsed time after the clock moved back does not
     * trigger a refresh, unlike the checks in refreshStaleData.
     */
    private void refreshMyFeedIfDue(Tenant tenant, Region region, boolean isBackground) {
        long timeSinceMyFeedFetch = preferenceManager.getMyFeedFetchTime(tenant, region);
        if ((System.currentTimeMillis() - timeSinceMyFeedFetch) >= 60000) {
            dataManager.refreshMyFeed(isBackground);
        }
    }

    private void refreshStaleData() {
        long currentTime = System.currentTimeMillis();
        // Refresh if older than 15 minutes or if the clock went back.
        long timeSinceGenieAPICall = currentTime - preferenceManager.getGenieApiCallTime();
        if (timeSinceGenieAPICall > AlarmManager.INTERVAL_FIFTEEN_MINUTES || timeSinceGenieAPICall < 0) {
            dataManager.refreshGenieData();
        }

        // Stats use the same 15-minute rule as the genie data, and they are checked separately, so
        // either refresh can run alone.
        long timeSinceStatAPICall = currentTime - preferenceManager.getStatApiCallTime();
        if (timeSinceStatAPICall > AlarmManager.INTERVAL_FIFTEEN_MINUTES || timeSinceStatAPICall < 0) {
            dataManager.refreshStats();
        }
    }

    /**
     * Exceptions here are caught so that location, cleaning and GCM steps in performSync still
     * run.
     */
    private void refreshLocalNewsIfStale() {
        try {
            Tenant tenant = preferenceManager.getTenant();
            Region region = preferenceManager.getRegion();

            long timeSinceLocalNewsFetch = preferenceManager.getLocalNewsFetchTime(tenant, region);

            // Local news applies only to the English tenant in the India region, and only when the
            // last fetch is more than 60 s old.
            if (tenant == Tenant.ENGLISH && region == Region.INDIA && (System.currentTimeMillis() - timeSinceLocalNewsFetch) > 60000) {
                dataManager.refreshLocalNews(tenant, region);
            }
        } catch (Exception e) {

        }
    }
}
