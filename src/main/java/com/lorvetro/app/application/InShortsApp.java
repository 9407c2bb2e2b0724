/*
 * Sets up the application process and tracks activity lifecycle state for the rest of the app.
 * onCreate sets the static instance, builds the dependency graph and injects fields, initializes
 * the SDKs, and registers itself for activity callbacks. It then computes static screen metrics,
 * schedules WorkManager jobs, and finally fills in-memory maps of deck progress, watchlists and
 * spaces from their repositories. The lifecycle callbacks count created and started activities;
 * those counts decide when analytics is flushed and how long a cached background drawable lives.
 * On API 35 and up, the callbacks also fit each non-auth activity's content inside the system
 * bars.
 */
package com.lorvetro.app.application;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;
import androidx.work.Constraints;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.datadog.android.Datadog;
import com.datadog.android.DatadogSite;
import com.datadog.android.core.configuration.Configuration;
import com.datadog.android.core.configuration.Credentials;
import com.datadog.android.privacy.TrackingConsent;
import com.datadog.android.rum.GlobalRum;
import com.datadog.android.rum.RumMonitor;
import com.datadog.android.rum.tracking.MixedViewTrackingStrategy;
import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.solnotra.sdk.magazine.MagazineSdk;
import com.solnotra.sdk.magazine.model.DisplayData;
import com.lorvetro.analytics.AnalyticsSDK;
import com.lorvetro.app.R;
import com.lorvetro.app.ads.omsdk.OmSdkManager;
import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.analytics.AppAnalyticsProps;
import com.lorvetro.app.common.DisplayAgent;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.common.RxBus;
import com.lorvetro.app.common.RxBusGlobalObserver;
import com.lorvetro.app.data.source.DeckDataRepository;
import com.lorvetro.app.data.source.MultiVideoDataRepository;
import com.lorvetro.app.data.source.SpacesDataRepository;
import com.lorvetro.app.data.source.UserDataRepository;
import com.lorvetro.app.database.dao.DeckProgress;
import com.lorvetro.app.database.dao.Spaces;
import com.lorvetro.app.database.dao.Watchlist;
import com.lorvetro.app.di.components.AppComponent;
import com.lorvetro.app.di.components.DaggerAppComponent;
import com.lorvetro.app.jobs.NotificationJob;
import com.lorvetro.app.jobs.StreakNotificationJob;
import com.lorvetro.app.jobs.SyncJob;
import com.lorvetro.app.network.models.config.DatadogConfig;
import com.lorvetro.app.utils.DiskUtils;
import com.lorvetro.app.utils.PaymentsHelper;
import com.lorvetro.app.utils.PermissionUtils;
import com.lorvetro.app.utils.core.AppCoreProperties;
import com.lorvetro.core.CoreLib;
import com.lorvetro.core.Region;
import com.lorvetro.core.utility.LogUtils;

import java.io.File;
import java.time.LocalTime;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class InShortsApp extends MultiDexApplication implements Application.ActivityLifecycleCallbacks {

    /**
     * Set as the first step of onCreate and null before that; getInstance and getScreenWidthDp
     * depend on it.
     */
    private static InShortsApp instance;
    /**
     * This and the five static screen metrics below are written only by computeScreenMetrics and
     * read 0 until onCreate calls it.
     */
    private static float displayDensity;
    private static float screenLongSideDp;
    private static float screenShortSideDp;
    private static int screenLongSidePx;
    private static int screenShortSidePx;
    private static float screenDiagonalInches;
    /**
     * Incremented in onActivityCreated and decremented in onActivityDestroyed; dropping back to 0
     * triggers an analytics flush.
     */
    private int createdActivityCount = 0;
    /**
     * Counts activities between onStart and onStop; going from 0 to 1 loads the cached background,
     * and returning to 0 drops it.
     */
    private int startedActivityCount = 0;
    private int resumedActivityCount = 0;
    /**
     * Maps deck id to the highest known progress index; filled by loadDeckProgress and raised by
     * saveDeckProgress, with getDeckProgress reporting -1 for absent decks.
     */
    private final HashMap<String, Integer> deckProgressMap = new HashMap<>();
    /**
     * Maps watchlist id to its object; updateWatchlist mutates a cached entry in place, so other
     * holders of that object see the new items.
     */
    private final HashMap<String, Watchlist> watchlistMap = new HashMap<>();
    /**
     * Maps space id to its live blog URL; loaded by loadSpaces and extended by saveSpace.
     */
    private final HashMap<String, String> spacesMap = new HashMap<>();

    /**
     * Built in onCreate before injection; InshortsGlideModule also reads it through getInstance to
     * inject its HTTP client.
     */
    private AppComponent appComponent;
    /**
     * The injected fields are package-private so the generated members injector in this package
     * can assign them directly.
     */
    @Inject
    PreferenceManager preferenceManager;
    @Inject
    RxBus rxBus;
    @Inject
    UserDataRepository userRepository;
    @Inject
    DeckDataRepository deckRepository;
    @Inject
    SpacesDataRepository spacesRepository;
    @Inject
    AnalyticsManager analyticsManager;
    @Inject
    RxBusGlobalObserver rxBusGlobalObserver;
    @Inject
    MultiVideoDataRepository multiVideoRepository;
    @Inject
    Gson gson;
    private DisplayAgent displayAgent;
    /**
     * Holds the placeholder drawable only while at least one activity is started. It is null when
     * the configured and downloaded placeholder ids differ, before the load finishes, or after all
     * activities stop.
     */
    Drawable cachedBackground;

    /**
     * Recomputes the screen metrics from the current display metrics.
     */
    public void refreshDisplayInfo() {
        computeScreenMetrics(this);
    }

    public static int getScreenShortSidePx() {
        return screenShortSidePx;
    }

    /**
     * Reports the batch notification as shown; called on every activity start and again when the
     * last started activity stops.
     */
    private void updateAnalyticsState() {
        analyticsManager.sendBatchNotificationShown(true);
    }

    /**
     * From API 28, WebView does not let several processes share one data directory, so any process
     * whose name differs from the package name gets its own suffix. This must run before that
     * process first creates a WebView, which is why onCreate calls it early.
     */
    private void setWebViewDataDirectory() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();

            if (!Objects.equals(getPackageName(), processName)) {
                WebView.setDataDirectorySuffix(processName);
            }
        }
    }


    /**
     * Unique names with KEEP leave an already enqueued periodic job and its schedule in place, so
     * calling this on every process start does not restart the timers. Both periodic jobs repeat
     * every 2 hours with a 30 minute flex window, so each runs within the last 30 minutes of its
     * period and only while a network is connected.
     */
    private void scheduleBackgroundJobs() {

        WorkManager workManager = WorkManager.getInstance(this);
        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();

        PeriodicWorkRequest pollJobWorkRequest = new PeriodicWorkRequest.Builder(
                NotificationJob.class,
                2L,
                TimeUnit.HOURS,
                30L,
                TimeUnit.MINUTES
        )
                .setConstraints(constraints)
                .build();

        workManager.enqueueUniquePeriodicWork(
                "PollJob",
                ExistingPeriodicWorkPolicy.KEEP,
                pollJobWorkRequest);

        // The periodic sync, under the tag its job creator knew it by; same network constraint.
        PeriodicWorkRequest syncJobWorkRequest = new PeriodicWorkRequest.Builder(
                SyncJob.class,
                2L,
                TimeUnit.HOURS,
                30L,
                TimeUnit.MINUTES
        )
                .setConstraints(constraints)
                .build();

        workManager.enqueueUniquePeriodicWork(
                "job_sync",
                ExistingPeriodicWorkPolicy.KEEP,
                syncJobWorkRequest);

        // The streak reminder is rescheduled only when both flags are on; otherwise any reminder
        // already enqueued is left as it is here.
        if (preferenceManager.isStreakEnabled() && preferenceManager.isStreakReminderEnabled()) {

            workManager.cancelUniqueWork("StreakNotificationJob");

            // After the cancel, REPLACE discards any pending reminder under this name, so one
            // delayed run stays queued.
            long delay = getMillisUntilNightReminder();
            OneTimeWorkRequest streakWorkRequest =
                    new OneTimeWorkRequest.Builder(StreakNotificationJob.class)
                            .setInitialDelay(delay, TimeUnit.MILLISECONDS)
                            .build();
            workManager.enqueueUniqueWork("StreakNotificationJob", ExistingWorkPolicy.REPLACE, streakWorkRequest);
        }
    }

    /**
     * The listener runs on every insets dispatch. It places or refreshes one strip behind the
     * status bar (TOP) and one behind the navigation bar (BOTTOM), both sized from the platform
     * dimension resources rather than from the insets. It then sets the content root's margins to
     * the combined status bar, navigation bar and cutout insets. The cast requires the content
     * view's layout params to be MarginLayoutParams, and returning CONSUMED keeps the insets from
     * reaching child views.
     */
    private void applyEdgeToEdgeInsets(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) { // Ensure this runs only on Android 15+
            View rootView = activity.findViewById(android.R.id.content);
            ViewCompat.setOnApplyWindowInsetsListener(rootView, (v, windowInsets) -> {
                Insets systemBarsInsets = windowInsets.getInsets(WindowInsetsCompat.Type.statusBars()
                        | WindowInsetsCompat.Type.navigationBars()
                        | WindowInsetsCompat.Type.displayCutout());

                int statusBarSize = this.getStatusBarHeight();
                int navbarSize = this.getNavigationBarHeight();
                applyBarBackground(activity.getWindow(), R.id.oi, ResourcesCompat.getDrawable(this.getResources(), R.drawable.L4, null), statusBarSize, Gravity.TOP);
                applyBarBackground(activity.getWindow(), R.id.Lc, ResourcesCompat.getDrawable(this.getResources(), R.drawable.L4, null), navbarSize, Gravity.BOTTOM);

                // Apply margins to the root view
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
                params.leftMargin = systemBarsInsets.left;
                params.topMargin = systemBarsInsets.top;
                params.rightMargin = systemBarsInsets.right;
                params.bottomMargin = systemBarsInsets.bottom;
                v.setLayoutParams(params);

                return WindowInsetsCompat.CONSUMED; // Consume the insets
            });
        }
    }

    /**
     * Looks the strip up by id on the decor view, so repeated inset passes reuse one view instead
     * of stacking new ones. A reused strip is made visible again and receives the new drawable and
     * height.
     */
    private void applyBarBackground(Window window, int id, Drawable backgroundDrawable, int barSize, int gravity) {
        ViewGroup decorView = (ViewGroup) window.getDecorView();
        View existingBar = decorView.findViewById(id);
        if (existingBar == null) {
            decorView.addView(createBarView(window.getContext(), backgroundDrawable, barSize, id, gravity));
        } else {
            existingBar.setVisibility(View.VISIBLE);
            existingBar.setBackground(backgroundDrawable);
            ViewGroup.LayoutParams params = existingBar.getLayoutParams();
            params.height = barSize;
            existingBar.setLayoutParams(params);
        }
    }

    /**
     * Sets the target to 21:00:00 today, but decides whether to move it to tomorrow by comparing
     * the current time with the stored progress reset time, not with 21:00. With a reset time of
     * 04:00: at 10:30 the reset has passed, so the target becomes tomorrow 21:00 and the delay is
     * about 34.5 hours. At 02:00 it has not passed, so the delay is 19 hours.
     */
    private long getMillisUntilNightReminder() {

        Calendar currentCal = Calendar.getInstance();
        Calendar targetCal = Calendar.getInstance();
        targetCal.set(Calendar.HOUR_OF_DAY, 21);
        targetCal.set(Calendar.MINUTE, 0);
        targetCal.set(Calendar.SECOND, 0);

        LocalTime progressResetTime = preferenceManager.getProgressResetTime();
        int targetHour = progressResetTime.getHour();
        int targetMin = progressResetTime.getMinute();

        boolean hasPassedTodaysTarget = currentCal.get(Calendar.HOUR_OF_DAY) > targetHour ||
                (currentCal.get(Calendar.HOUR_OF_DAY) == targetHour && currentCal.get(Calendar.MINUTE) >= targetMin);

        if (hasPassedTodaysTarget) {
            targetCal.add(Calendar.DAY_OF_YEAR, 1);
        }

        return targetCal.getTimeInMillis() - currentCal.getTimeInMillis();
    }

    /**
     * Stores the sides ordered by length, whatever the orientation, plus the diagonal in inches.
     * Example: 1080 x 2400 px at density 2.625 and 420 dpi gives long 2400 px / 914.3 dp and short
     * 1080 px / 411.4 dp. The diagonal is sqrt(2.571 squared + 5.714 squared), about 6.27 in.
     */
    private static void computeScreenMetrics(Context context) {
        final DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        displayDensity = metrics.density;

        // Store screen size in pixels
        screenLongSidePx = metrics.heightPixels;
        screenShortSidePx = metrics.widthPixels;
        // In landscape (2400 x 1080) the swap still yields long 2400 and short 1080; the diagonal
        // uses the raw sides, so it is unaffected.
        if (screenLongSidePx < screenShortSidePx) {
            screenLongSidePx = metrics.widthPixels;
            screenShortSidePx = metrics.heightPixels;
        }

        // Store screen size in DP
        screenLongSideDp = screenLongSidePx / displayDensity;
        screenShortSideDp = screenShortSidePx / displayDensity;

        // computing screen diagonal size in inches
        screenDiagonalInches =
                (float) Math.sqrt(Math.pow(((double) metrics.widthPixels / metrics.densityDpi),
                        2) + Math.pow(((double) metrics.heightPixels / metrics.densityDpi), 2));
    }

    /**
     * FrameLayout params with full width, the given pixel height and the gravity pin the strip to
     * the top or bottom edge.
     */
    private View createBarView(Context context, Drawable background, int height, int id, int gravity) {
        View barView = new View(context);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, height
        );
        params.gravity = gravity;
        barView.setLayoutParams(params);
        barView.setBackground(background);
        barView.setId(id);
        return barView;
    }

    public static InShortsApp getInstance() {
        return instance;
    }

    public static float getDisplayDensity() {
        return displayDensity;
    }

    public static float getScreenLongSideDp() {
        return screenLongSideDp;
    }

    public static float getScreenShortSideDp() {
        return screenShortSideDp;
    }

    public static int getScreenLongSidePx() {
        return screenLongSidePx;
    }

    public static float getScreenDiagonalInches() {
        return screenDiagonalInches;
    }

    /**
     * Reads the platform's status_bar_height dimension. If that resource is absent, it falls back
     * to 24 dp rounded up, e.g. 63 px at density 2.625.
     */
    public int getStatusBarHeight() {
        Resources resources = getResources();
        int statusBarHeightRes =
                resources.getIdentifier("status_bar_height", "dimen", "android");
        if (statusBarHeightRes > 0) {
            return resources.getDimensionPixelSize(statusBarHeightRes);
        } else {
            return (int) Math.ceil(24 * resources.getDisplayMetrics().density);
        }
    }

    public Watchlist getWatchlist(String id) {
        return watchlistMap.getOrDefault(id, null);
    }

    public boolean hasCreatedActivities() {
        return createdActivityCount > 0;
    }

    /**
     * Width of the current configuration in dp.
     */
    public static float getScreenWidthDp() {
        // Unlike the static metrics, this reads the live configuration, so it follows rotation and
        // resizing; it needs onCreate to have set instance first.
        return instance.getResources().getConfiguration().screenWidthDp;
    }

    public boolean hasStartedActivities() {
        return startedActivityCount > 0;
    }

    /**
     * True only when the night bits equal UI_MODE_NIGHT_YES; an undefined night mode counts as not
     * dark.
     */
    public boolean isDarkMode() {
        int nightModeFlags =
                getResources().getConfiguration().uiMode & android.content.res.Configuration.UI_MODE_NIGHT_MASK;
        return nightModeFlags == android.content.res.Configuration.UI_MODE_NIGHT_YES;
    }

    /**
     * System state is checked first. On API 33 and up the notification permissions must be
     * granted, and notifications must be enabled in system settings; failing either returns false
     * whatever the preferences say. Then the forced and mute-ignored flags choose the rule. Both
     * set returns true. Forced only returns true unless inside the notification pause.
     * Mute-ignored only follows the user's notification preference. Neither set needs the
     * preference enabled and no active pause.
     */
    public boolean canShowNotifications() {
        //check for system level Notification Settings
        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                && !PermissionUtils.hasAllPermissions(Constants.notificationPermissions))
                || notificationManager != null && !notificationManager.areNotificationsEnabled()) {
            return false;
        }

        // check for preferenceManager Notification Settings
        if (preferenceManager.isNotificationForced() && preferenceManager.isMuteIgnored()) {
            return true;
        } else if (preferenceManager.isNotificationForced() && !preferenceManager.isMuteIgnored()) {
            return !preferenceManager.isWithinNotificationPause();
        } else if (!preferenceManager.isNotificationForced() && preferenceManager.isMuteIgnored()) {
            return preferenceManager.isNotificationPreferenceEnabled();
        } else {
            return preferenceManager.isNotificationPreferenceEnabled() && !preferenceManager.isWithinNotificationPause();
        }
    }

    /**
     * Uses the downloaded placeholder only when its id matches the configured one; an empty or
     * changed id clears the drawable and returns. The file is looked up under the hashed id and
     * decoded at its own size, since Integer.MIN_VALUE equals Glide's SIZE_ORIGINAL. The result is
     * kept only if an activity is still started when it arrives, so a load that finishes after the
     * last onActivityStopped does not fill the field again.
     */
    public void loadCachedBackground() {
        String newId = preferenceManager.getPlaceholderImage();
        String oldId = preferenceManager.getDownloadedPlaceholderImage();
        if (TextUtils.isEmpty(newId) || !newId.equals(oldId)) {
            cachedBackground = null;
            return;
        }

        String imageUrl = DiskUtils.hashKey(newId);
        File file = DiskUtils.getStaticFile(getInstance(), imageUrl);
        if (file == null) {
            cachedBackground = null;
        }

        GlideApp.with(this)
                .load(file)
                .override(Integer.MIN_VALUE, Integer.MIN_VALUE)
                .into(new SimpleTarget<Drawable>() {

                    @Override
                    public void onResourceReady(Drawable resource,
                            Transition<? super Drawable> transition) {
                        if (hasStartedActivities()) {
                            cachedBackground = resource;
                        }
                    }
                });
    }

    /**
     * Null lists and null entries are skipped; if the list holds a deck twice, the later entry
     * wins. Entries are added over the existing map contents, which are not cleared.
     */
    public void loadDeckProgress() {
        List<DeckProgress> progressList = deckRepository.getDeckProgress();
        if (progressList != null) {
            for (DeckProgress progress : progressList) {
                if (progress != null) {
                    deckProgressMap.put(progress.getDeckId(), progress.getProgress());
                }
            }
        }
    }

    /**
     * Watchlists later in the list replace earlier ones with the same id.
     */
    public void loadWatchlists() {
        List<Watchlist> watchlist = userRepository.getWatchlist();
        if (watchlist != null) {
            for (Watchlist x : watchlist) {
                watchlistMap.put(x.getId(), x);
            }
        }
    }

    /**
     * The map keeps the larger of the new value and the stored one (the stored value is -1 when
     * absent), while the repository receives the value passed in. Example: stored 5, save 3, the
     * map keeps 5 and the repository is given 3.
     */
    public void saveDeckProgress(String deckId, int progress) {
        int lastIndex = getDeckProgress(deckId);
        deckProgressMap.put(deckId, Math.max(progress, lastIndex));
        deckRepository.saveDeckProgress(deckId, progress);
    }

    /**
     * Null lists and cards are skipped, and a later card with the same space id overwrites the
     * earlier URL.
     */
    public void loadSpaces() {
        List<Spaces> customCards = spacesRepository.getCustomCards();

        if (customCards != null) {
            for (Spaces card : customCards) {
                if (card != null) {
                    spacesMap.put(card.getSpaceId(), card.getLiveBlogUrl());
                }
            }
        }
    }

    public String getSpace(String spaceId) {
        return spacesMap.getOrDefault(spaceId, null);
    }

    /**
     * A null id or URL returns at once, leaving both map and repository unchanged.
     */
    public void saveSpace(String spaceId, String liveBlogUrl) {
        if (spaceId == null || liveBlogUrl == null) {
            return;
        }
        spacesMap.put(spaceId, liveBlogUrl);
        spacesRepository.saveCustomCard(spaceId, liveBlogUrl);
    }

    /**
     * Only a watchlist with a non-null id and non-null items is stored. If one with that id is
     * cached, its items are copied onto the cached object, and that object is what gets re-put and
     * saved. Otherwise the given object is cached and saved as it is.
     */
    public void updateWatchlist(Watchlist watchlist) {
        if (watchlist.getId() != null && watchlist.getItems() != null) {
            Watchlist updated = watchlistMap.get(watchlist.getId());
            if (updated != null) {
                updated.setItems(watchlist.getItems());
                watchlist = updated;
            }
            watchlistMap.put(watchlist.getId(), watchlist);
            userRepository.saveWatchlist(watchlist);
        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installs the secondary dex files right after the base context is attached, before other
        // application code loads classes from them.
        MultiDex.install(this);
    }

    public int getCreatedActivityCount() {
        return createdActivityCount;
    }

    public int getStartedActivityCount() {
        return startedActivityCount;
    }

    public AnalyticsManager getAnalyticsManager() {
        return analyticsManager;
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }

    /**
     * Returns the stored progress, or -1 when the deck is absent or mapped to null, so callers can
     * treat -1 as no progress.
     */
    public int getDeckProgress(String deckId) {
        Integer progress =
                deckProgressMap.containsKey(deckId) && deckProgressMap.get(deckId) != null
                        ? deckProgressMap.get(deckId)
                        : null;

        return progress == null ? -1 : progress;
    }

    /**
     * Prefers the laid-out size of the content view. Before the first layout its width or height
     * is 0, so the method falls back to the size reported by the default display.
     */
    public Point getContentSize(Activity activity) {
        Window window = activity.getWindow();
        View decorView = window.findViewById(android.R.id.content);
        WindowManager windowManager = activity.getWindowManager();
        Display defaultDisplay = windowManager.getDefaultDisplay();
        Point size = new Point();
        if (decorView.getWidth() > 0 && decorView.getHeight() > 0) {
            return new Point(decorView.getWidth(), decorView.getHeight());
        }
        defaultDisplay.getSize(size);
        return size;
    }

    /**
     * Every activity is counted and reported. Activities listed in authActivities stop there; the
     * rest get the non-light status bar appearance (light icons) and, on API 35 and up, the inset
     * handling.
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        createdActivityCount++;

        analyticsManager.sendActivityCreated(activity);

        if (Constants.authActivities.contains(activity.getClass())) {
            return;
        }

        WindowInsetsControllerCompat controllerCompat =
                WindowCompat.getInsetsController(activity.getWindow(), activity.getWindow().getDecorView());
        controllerCompat.setAppearanceLightStatusBars(false);

        applyEdgeToEdgeInsets(activity);
    }


    @Override
    public void onActivityDestroyed(Activity activity) {
        // When the last created activity is destroyed, pending analytics are flushed.
        createdActivityCount--;
        if (!hasCreatedActivities()) {
            analyticsManager.flushAnalytics();
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        resumedActivityCount--;
        analyticsManager.onActivityPaused(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        resumedActivityCount++;
        analyticsManager.onActivityResumed(activity);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity,
            Bundle outState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedActivityCount++;
        analyticsManager.onActivityStarted(activity);

        // Only the first start after all activities stopped loads the background;
        // onActivityStopped clears it when the count returns to 0.
        if (startedActivityCount == 1) {
            loadCachedBackground();
        }

        updateAnalyticsState();
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedActivityCount--;
        analyticsManager.onActivityStopped(activity);

        // Releasing the drawable once no activity is started keeps it from outliving the UI; the
        // load callback checks the same count, so a late result is discarded.
        if (startedActivityCount == 0) {
            cachedBackground = null;
        }
        if (!hasStartedActivities()) {
            updateAnalyticsState();
        }
    }

    @Override
    public void onCreate() {

        // Order matters: instance must be set before anything calls getInstance. The component
        // must inject the fields before any step reads preferenceManager, analyticsManager, rxBus
        // or the repositories.
        super.onCreate();

        instance = this;

        // Runs before any SDK below could create a WebView in this process.
        setWebViewDataDirectory();

        FirebaseApp.initializeApp(this);

        appComponent = DaggerAppComponent.builder().build();
        appComponent.inject(this);

        PaymentsHelper.init();

        AnalyticsSDK.getInstance()
                .init(getInstance(), new AppAnalyticsProps(preferenceManager, analyticsManager, rxBus));

        CoreLib.getInstance().init(getInstance(), new AppCoreProperties(preferenceManager));

        OmSdkManager.init(this);

        // Errors that reach RxJava's global handler, such as those with no subscriber left to
        // receive them, are logged here instead of going to the default handling, which rethrows
        // them.
        io.reactivex.plugins.RxJavaPlugins.setErrorHandler(
                throwable -> LogUtils.logErrorWithThrowable("InShortsApp", "RxJava Error Handler",
                        throwable));

        rxBusGlobalObserver.subscribe();

        final FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
        // A failure while setting up Crashlytics is logged and does not stop startup.
        try {

            crashlytics.setCrashlyticsCollectionEnabled(true);
            crashlytics.setUserId(preferenceManager.getDeviceId());

        } catch (Exception exception) {
            Log.e("InShortsApp", "exception in createViewModel() crashlytics initialize", exception);
        }

        // Registered after injection because the callbacks use analyticsManager and
        // preferenceManager.
        registerActivityLifecycleCallbacks(this);

        // Below API 29 there is no system-wide dark theme setting, so night mode follows battery
        // saver; from API 29 it follows the system.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_AUTO_BATTERY);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        }

        // Must run before MagazineSdk.initialize, which receives the pixel sizes.
        computeScreenMetrics(this);

        displayAgent = new DisplayAgent(this, preferenceManager);

        scheduleBackgroundJobs();

        // This local instance shadows the static field for the rest of onCreate; later lines that
        // need the application must use this or getInstance().
        FirebaseMessaging instance = FirebaseMessaging.getInstance();
        if (instance != null) {
            instance.setDeliveryMetricsExportToBigQuery(true);
        } else {
            LogUtils.logDebug("InShortsApp", "unable to export to bigquery");
        }

        // set base region if never set
        if (!preferenceManager.isRegionSet()) {
            // Runs only when no region has been stored. Both branches use the code of
            // Region.INDIA. The default-region branch also records that the default was applied,
            // while the other branch only sets the detected and current region.
            Region baseRegion = Region.INDIA;
            String countryCode = baseRegion.getCode();
            if (preferenceManager.shouldUseDefaultRegion()) {
                preferenceManager.setDetectedRegion(baseRegion);
                preferenceManager.setRegion(Region.fromCodeOrDefault(countryCode));
                preferenceManager.setDefaultRegionApplied(true);
            } else if (countryCode != null) {
                preferenceManager.setDetectedRegion(Region.fromCodeOrDefault(countryCode));
                preferenceManager.setRegion(Region.fromCodeOrDefault(countryCode));
            }
        }

        // configure datadog
        DatadogConfig config = DatadogConfig.fromJson(preferenceManager.getDatadogConfigJson());
        // Datadog is set up only when the stored JSON config parses to a non-null object. The
        // config flags switch logs, traces, crash reports and RUM on or off, and RUM sessions are
        // sampled at the configured rate.
        if (config != null) {
            Configuration build = new Configuration.Builder(
                    config.getLogEnabled(),
                    config.getTracesEnabled(),
                    config.getCrashReportsEnabled(),
                    config.getRumEnabled())
                    .trackInteractions()
                    .useViewTrackingStrategy(new MixedViewTrackingStrategy(true))
                    .sampleRumSessions(config.getRumSampleRate())
                    .useSite(DatadogSite.US1)
                    .build();

            Credentials credentials = new Credentials(
                    "<DATADOG_CLIENT_TOKEN>",
                    "release",
                    "production",
                    "<DATADOG_RUM_APPLICATION_ID>",
                    null);

            Datadog.initialize(this, credentials, build, TrackingConsent.GRANTED);

            // registerIfAbsent keeps a monitor that is already registered rather than replacing
            // it.
            GlobalRum.registerIfAbsent(new RumMonitor.Builder().build());

            Datadog.setUserInfo(preferenceManager.getDeviceId());
            Datadog.addUserExtraInfo(analyticsManager.getBaseProperties());
        }

        int cardBgColor = getResources().getColor(R.color.N0);
        // MagazineSdk receives the short side as width and the long side as height, so the values
        // it gets do not depend on the orientation at launch.
        MagazineSdk.initialize(this,
                new DisplayData(screenShortSidePx, screenLongSidePx, cardBgColor,
                        preferenceManager.isNightMode(), false));

        // The in-memory caches are filled last, after injection has supplied the repositories.
        loadDeckProgress();
        loadWatchlists();
        loadSpaces();
    }

    public DisplayAgent getDisplayAgent() {
        return displayAgent;
    }

    public Gson getGson() {
        return gson;
    }

    /**
     * Unlike getStatusBarHeight, this returns 0 when the platform dimension is missing.
     */
    public int getNavigationBarHeight() {
        Resources resources = getResources();
        int navigationBarHeightRes = resources.getIdentifier("navigation_bar_height",
                "dimen", "android");
        if (navigationBarHeightRes > 0) {
            return resources.getDimensionPixelSize(navigationBarHeightRes);
        }
        return 0;
    }

    public Drawable getCachedBackground() {
        return cachedBackground;
    }

    public PreferenceManager getPreferenceManager() {
        return preferenceManager;
    }

    public RxBus getRxBus() {
        return rxBus;
    }
}
