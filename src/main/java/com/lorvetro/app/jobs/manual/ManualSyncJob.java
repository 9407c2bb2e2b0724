/*
 * Runs the app's periodic sync on demand. syncAll refreshes three feeds when the feed interval has
 * passed and records storage sizes at most once a day. It then runs a fixed series of repository
 * syncs, starts location tracking and sends a widget broadcast. Preferences carry the timestamps
 * that control these steps between calls. The job stamps its completion time, then syncs
 * onboarding data if needed and sends an analytics event. Nothing runs before onboarding is
 * complete.
 */
package com.lorvetro.app.jobs.manual;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.data.source.ConfigDataRepository;
import com.lorvetro.app.data.source.FeedDataRepository;
import com.lorvetro.app.data.source.GlobalDataRepository;
import com.lorvetro.app.data.source.QuestionDataRepository;
import com.lorvetro.app.data.source.ReadDataRepository;
import com.lorvetro.app.data.source.UserDataRepository;
import com.lorvetro.app.models.NewsTag;
import com.lorvetro.app.ui.widget.WidgetProvider;
import com.lorvetro.app.utils.LocationHelper;
import com.lorvetro.app.utils.Utilities;
import com.lorvetro.core.Tenant;

import java.util.List;

@SuppressWarnings("unused")
public class ManualSyncJob {

    PreferenceManager preferenceManager;
    FeedDataRepository feedRepository;
    ConfigDataRepository configRepository;
    UserDataRepository userRepository;
    ReadDataRepository readRepository;
    GlobalDataRepository globalRepository;
    QuestionDataRepository questionRepository;
    LocationHelper locationHelper;
    AnalyticsManager analyticsManager;

    public ManualSyncJob(
            PreferenceManager preferenceManager,
            FeedDataRepository feedDataRepository,
            ConfigDataRepository configDataRepository,
            UserDataRepository userDataRepository,
            ReadDataRepository readDataRepository,
            GlobalDataRepository globalDataRepository,
            QuestionDataRepository questionDataRepository,
            LocationHelper locationHelper,
            AnalyticsManager analyticsManager
    ) {
        this.preferenceManager = preferenceManager;
        this.feedRepository = feedDataRepository;
        this.configRepository = configDataRepository;
        this.userRepository = userDataRepository;
        this.readRepository = readDataRepository;
        this.globalRepository = globalDataRepository;
        this.questionRepository = questionDataRepository;
        this.locationHelper = locationHelper;
        this.analyticsManager = analyticsManager;
    }

    public void syncAll(Context context) {
        if (!preferenceManager.isOnboardingCompleted()) {
            return;
        }

        // Example: with the last run at 1,000 and an interval of 600,000 ms, the feeds refresh
        // once the clock reaches 601,000. The later steps run on every call whatever the interval.
        long duration = System.currentTimeMillis() - preferenceManager.getSyncJobLastExecuted();
        if (duration >= preferenceManager.getSyncFeedInterval()) {
            // My feed, top stories and all news are each refreshed through their own event.
            feedRepository.onRefreshFeed(new FeedDataRepository.RefreshFeedEvent(NewsTag.MY_FEED));
            feedRepository.onRefreshFeed(new FeedDataRepository.RefreshFeedEvent(NewsTag.TOP_STORIES));
            feedRepository.onRefreshFeed(new FeedDataRepository.RefreshFeedEvent(NewsTag.ALL_NEWS));
        }

        // 24 * 60 * 60 * 1000 is 86,400,000 ms, one day.
        long fetchStorageInterval = 24 * 60 * 60 * 1000;
        long timeSinceLastStorageFetch = System.currentTimeMillis() - preferenceManager.getLastStorageFetchTime();
        // Storage sizes are read only on API 26 and newer; older devices skip this block on every
        // call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
                timeSinceLastStorageFetch >= fetchStorageInterval) {
            List<Double> sizes = Utilities.getAppStorageSizes();
            // Indexes 0, 1 and 2 are stored as app, cache and data size. With fewer than three
            // values the read is discarded and the fetch time stays old, so the next call tries
            // again.
            if (sizes.size() >= 3) {
                preferenceManager.setAppStorageSize(sizes.get(0));
                preferenceManager.setCacheStorageSize(sizes.get(1));
                preferenceManager.setDataStorageSize(sizes.get(2));
                preferenceManager.setLastStorageFetchTime(System.currentTimeMillis());
            }
        }

        // These calls run in order with no catch. If one throws, the rest are skipped along with
        // the timestamp below, so the next call measures from the old time and refreshes the feeds
        // again.
        userRepository.forceRegisterDevice();
        configRepository.sync();
        userRepository.syncMeta();
        userRepository.syncTagsJob();
        readRepository.onSyncReadRemote(new ReadDataRepository.SyncReadRemoteEvent(true));
        globalRepository.cleanupOldData();
        // Both tenants are invalidated with the same India region setting.
        feedRepository.onInvalidateFeed(new FeedDataRepository.InvalidateFeedEvent(Tenant.ENGLISH, preferenceManager.getIndiaRegion()));
        feedRepository.onInvalidateFeed(new FeedDataRepository.InvalidateFeedEvent(Tenant.HINDI, preferenceManager.getIndiaRegion()));
        userRepository.syncFirebaseLogin(false);
        // onErrorComplete turns a failed poll-results sync into a normal completion, so the empty
        // subscribe never receives an error.
        questionRepository.syncPollResults().onErrorComplete().subscribe();
        locationHelper.startLocationTracking(context);
        userRepository.syncTagsIfChanged();
        userRepository.processForceSyncTagsOnMismatch();

        Context ctx = InShortsApp.getInstance();
        // The explicit intent is addressed to WidgetProvider, so only that receiver gets this
        // broadcast.
        ctx.sendBroadcast(new Intent(ctx, WidgetProvider.class));

        // Stamped after every step above, so the next feed-interval check measures from the end of
        // this run.
        preferenceManager.setSyncJobLastExecuted(System.currentTimeMillis());

        // Onboarding data is synced on each run until the preference reports that it is done.
        if (!preferenceManager.isOnboardingDataSynced()) {
            feedRepository.syncOnboardingData("MANUAL");
        }

        analyticsManager.sendSyncJobExecuted("MANUAL");
    }
}
