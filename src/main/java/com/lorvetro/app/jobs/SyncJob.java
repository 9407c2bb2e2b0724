/*
 * doWork injects its fields, records the app standby bucket, then stops unless onboarding is done.
 * Otherwise it refreshes three feeds when the feed interval has elapsed and runs a fixed sequence
 * of device, config, tag, read, cleanup, feed invalidation, login, poll-result, location and
 * widget updates. Last it stores the refresh time if feeds were refreshed and calls
 * fcmRegistration.fetchToken. There is no catch, so an exception stops the remaining steps.
 */
package com.lorvetro.app.jobs;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.data.source.ConfigDataRepository;
import com.lorvetro.app.data.source.FeedDataRepository;
import com.lorvetro.app.data.source.GlobalDataRepository;
import com.lorvetro.app.data.source.QuestionDataRepository;
import com.lorvetro.app.data.source.ReadDataRepository;
import com.lorvetro.app.data.source.UserDataRepository;
import com.lorvetro.app.fcm.FcmRegistration;
import com.lorvetro.app.models.NewsTag;
import com.lorvetro.app.ui.widget.WidgetProvider;
import com.lorvetro.app.utils.LocationHelper;
import com.lorvetro.app.utils.Utilities;
import com.lorvetro.core.Tenant;

import javax.inject.Inject;

public class SyncJob extends Worker {

    @Inject
    FeedDataRepository feedRepository;

    @Inject
    QuestionDataRepository questionRepository;

    @Inject
    UserDataRepository userRepository;

    @Inject
    ReadDataRepository readRepository;

    @Inject
    GlobalDataRepository globalRepository;

    @Inject
    PreferenceManager preferenceManager;

    @Inject
    ConfigDataRepository configRepository;

    @Inject
    LocationHelper locationHelper;

    @Inject
    AnalyticsManager analyticsManager;

    @Inject
    FcmRegistration fcmRegistration;

    /**
     * Kept for the standby-bucket lookup and location tracking later in doWork.
     */
    Context context;

    public SyncJob(@NonNull Context appContext, @NonNull WorkerParameters params) {
        super(appContext, params);
        this.context = appContext;
    }

    @NonNull
    @Override
    public Result doWork() {
        InShortsApp.getInstance().getAppComponent().inject(this);

        // Done before the onboarding gate, so the bucket is reported even on runs that sync
        // nothing.
        String appStandbyBucket = Utilities.getAppStandbyBucket(context);
        analyticsManager.setAppBucket(appStandbyBucket);

        // Onboarding not done we should not do any network transactions happening here
        if (!preferenceManager.isOnboardingCompleted()) {
            return Result.success();
        }

        // Example: if the last refresh was 3600000 ms ago and the interval is 7200000, the feed
        // refresh is skipped.
        long syncDiff = System.currentTimeMillis() - preferenceManager.getSyncJobLastExecuted();
        // Only the three refresh events below and the timestamp at the end depend on this flag;
        // every other step runs on each run past the onboarding gate.
        boolean refreshFeeds = syncDiff >= preferenceManager.getSyncFeedInterval();
        if (refreshFeeds) {
            feedRepository.onRefreshFeed(new FeedDataRepository.RefreshFeedEvent(NewsTag.MY_FEED));
            feedRepository.onRefreshFeed(new FeedDataRepository.RefreshFeedEvent(NewsTag.TOP_STORIES));
            feedRepository.onRefreshFeed(new FeedDataRepository.RefreshFeedEvent(NewsTag.ALL_NEWS));
        }

        userRepository.forceRegisterDevice();

        configRepository.sync();

        userRepository.syncMeta();

        userRepository.syncTagsJob();

        // Sync Read on every job run.
        readRepository.onSyncReadRemote(new ReadDataRepository.SyncReadRemoteEvent(true));

        // Cleanup old data
        globalRepository.cleanupOldData();

        // Both tenants are invalidated with the same region value from preferences.
        feedRepository.onInvalidateFeed(new FeedDataRepository.InvalidateFeedEvent
            (Tenant.ENGLISH, preferenceManager.getIndiaRegion()));
        feedRepository.onInvalidateFeed(new FeedDataRepository.InvalidateFeedEvent
            (Tenant.HINDI, preferenceManager.getIndiaRegion()));

        userRepository.syncFirebaseLogin(false);

        // Errors are turned into completion, so a failed poll-result sync never reaches doWork and
        // the later steps still run.
        questionRepository.syncPollResults()
            .onErrorComplete()
            .subscribe();

        locationHelper.startLocationTracking(context);

        userRepository.syncTagsIfChanged();

        userRepository.processForceSyncTagsOnMismatch();

        Context appContext = InShortsApp.getInstance();
        // An explicit intent to WidgetProvider with no action, sent through the application
        // context.
        Intent intent = new Intent(appContext, WidgetProvider.class);
        appContext.sendBroadcast(intent);

        // Runs on each sync until the preference reports the onboarding data as synced.
        if (!preferenceManager.isOnboardingDataSynced()) {
            feedRepository.syncOnboardingData("WORK_MANAGER");
        }
        // Reported before the interval timestamp and token fetch, so a failure in those still
        // leaves this run counted.
        analyticsManager.sendSyncJobExecuted("WORK_MANAGER");

        // Stored near the end, and only by a run that refreshed the feeds, so the interval counts
        // from the last refresh. A run that throws before this line leaves the interval start
        // unchanged, so the next run refreshes feeds again.
        if (refreshFeeds) {
            preferenceManager.setSyncJobLastExecuted(System.currentTimeMillis());
        }

        // Runs after the timestamp is stored, so a failure here does not make the next run refresh
        // feeds again.
        fcmRegistration.fetchToken();

        return Result.success();
    }
}
