/*
 * Keeps a small deck of stack ads for the active bottom-bar config and keeps it topped up.
 * configChanged schedules applyConfig, which switches to that config's own ad list, rebuilds the
 * loader and starts fetchAds, which refreshes the deck and re-posts itself every 120 s while
 * activities are started. refreshDeck drops expired or already-shown ads, resets the session count
 * when the session time has passed, and asks the loader for the missing ads. The loader's
 * callbacks add ads and adjust the remaining request count, and getAdFor claims an ad for a news
 * card by giving it a title.
 */
package com.lorvetro.app.ads;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;

import com.google.android.gms.ads.nativead.NativeCustomFormatAd;
import com.lorvetro.app.ads.models.StackAd;
import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.common.RxBus;
import com.lorvetro.app.events.AdEvents;
import com.lorvetro.app.models.NewsCardData;
import com.lorvetro.app.network.models.config.BottomBarDfp;
import com.lorvetro.app.utils.IntentHelper;
import com.lorvetro.app.utils.Utilities;
import com.lorvetro.core.utility.LogUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Singleton;

@Singleton
public class DeckStackAdsManager extends BaseStackAdsManager{

    private static final String TAG = "DeckStackAdsManager";

    private StackAd currentAd;
    /**
     * After applyConfig this is the same list object stored in adsByConfigKey, so adding to or
     * clearing it changes that config's stored list.
     */
    private List<StackAd> ads;
    /**
     * Target number of valid ads; setDeckSize keeps it at least 2 and at most the config's max
     * ads.
     */
    private int deckSize = 2;

    private final Handler handler;
    private String adUnit;
    /**
     * Requests left in the current round: refreshDeck sets it to the gap when it is zero,
     * onAdReady counts it down, and a failed fetch forces it to 0.
     */
    private int remainingRequests;
    private StackAdLoader adLoader;
    private BottomBarDfp bottomBarConfig;

    private final Map<String, List<StackAd>> adsByConfigKey = new HashMap<>();;

    private final RxBus rxBus;
    private final PreferenceManager preferenceManager;
    private final AnalyticsManager analyticsManager;

    /**
     * Exceptions are logged here so they don't escape the handler callback.
     */
    private final Runnable fetchAdsRunnable = () -> {
        try {
            fetchAds();
        } catch (Exception e) {
            LogUtils.logErrorWithThrowable(TAG, "exception in fetchAdsRunnable", e);
        }
    };
    /**
     * Counted when an ad arrives in onAdReady, and reset by refreshDeck once the session time has
     * passed since lastAdShownTime.
     */
    private int shownCount = 0;
    private long lastAdShownTime;


    public DeckStackAdsManager(PreferenceManager preferenceManager, AnalyticsManager analyticsManager, RxBus rxBus) {
        ads = new ArrayList<>();
        currentAd = null;
        // The no-argument Handler binds to the constructing thread's Looper, so delayed fetches
        // and config changes run on that thread.
        handler = new Handler();
        this.preferenceManager = preferenceManager;
        this.analyticsManager = analyticsManager;
        this.rxBus = rxBus;
    }

    private void addAd(StackAd ad, String adUnit) {
        ads.add(ad);
    }

    /**
     * Titled ads have been handed to cards by getAdFor and are left undestroyed; the passed list
     * itself is cleared.
     */
    private void releaseAds(List<StackAd> adsToRelease) {
        if (adsToRelease == null) {
            return;
        }

        for (StackAd stackAd : adsToRelease) {
            if (stackAd != null && stackAd.getTitle() == null) {
                stackAd.destroy();
            }
        }
        adsToRelease.clear();
    }

    /**
     * Keeps ads that are unexpired and not yet shown, destroying dropped ones only if no card has
     * claimed them.
     */
    private void removeExpiredAds() {
        if (Utilities.isCollectionEmpty(ads)) {
            return;
        }

        long now = System.currentTimeMillis();
        List<StackAd> validAds = new ArrayList<>();

        for (StackAd ad : ads) {
            if (!ad.isEnabled() && ad.getEndTime() > now) {
                validAds.add(ad);
            } else if (ad.getTitle() == null) {
                ad.destroy();
            }
        }

        ads.clear();
        ads.addAll(validAds);
    }

    @Override
    public void onFetchDone(StackAdLoader stackAdLoader, boolean isNotification) {
        LogUtils.logDebugWithExtras(TAG, "STACK_AD_LOAD_FAILED", null, Collections.singletonMap("NOTIFICATION", String.valueOf(isNotification)));
        if (!isNotification) {
            // Error occurred, so set number of remaining request as 0, so that no further requests are made for this iteration
            remainingRequests = 0;
        }
        notifyFetchComplete();
    }

    /**
     * Example: three ads with the right label, one enabled and one past its end time, give a count
     * of 1.
     */
    private static int countValidAds(List<StackAd> ads, String adUnit) {
        if (Utilities.isCollectionEmpty(ads)) {
            return 0;
        }

        int count = 0;
        long now = System.currentTimeMillis();

        for (StackAd ad : ads) {
            if (!ad.isEnabled() && ad.getEndTime() > now && adUnit.equals(ad.getLabel())) {
                count++;
            }
        }

        return count;
    }

    @Override
    public void onAdClicked() {

    }

    @Override
    public void onAdReady(StackAdLoader adLoader, StackAd ad, String impressionId, boolean isNotification) {

        // Only non-notification loads use up the round, and the check keeps the count from going
        // below zero.
        if (!isNotification && remainingRequests > 0){
            remainingRequests--;
        }

        BottomBarDfp config = ad.getBottomBarDfp();
        // Reference check: an ad loaded under a config that has since been replaced is not added.
        if (config != bottomBarConfig) {
            return;
        }

        if (!isNotification || !config.getAdUnit().equals(config.getNotificationAdUnit())) {
            shownCount++;
            lastAdShownTime = System.currentTimeMillis();
        }
        addAd(ad, impressionId);
        // Only non-notification loads continue the round by refreshing, which requests the next
        // ad.
        if (!isNotification) {
            refreshDeck();
        }
    }

    @Override
    public void onStackAdShown(StackAd ad) {
        if (ad == null) {
            return;
        }

        // Enabled marks the ad as shown, so the next refresh no longer counts it and may request a
        // replacement.
        ad.setEnabled(true);
        if (ad.getAd() instanceof NativeCustomFormatAd) {
            ((NativeCustomFormatAd)ad.getAd()).recordImpression();
        }
        refreshDeck();
    }

    public void configChanged(String configKey, BottomBarDfp adConfig) {
        try {
            // applyConfig runs 1.5 s later on the handler's thread; the catch only covers posting.
            handler.postDelayed(() -> applyConfig(configKey, adConfig), 1500);

        } catch (Exception e) {
            LogUtils.logErrorWithThrowable(TAG, "exception in configChanged", e);
        }
    }

    private void applyConfig(String configKey, BottomBarDfp bottomBarConfig) {
        // Each config key keeps its own list, so switching back to a key reuses the ads stored for
        // it.
        if (!adsByConfigKey.containsKey(configKey)) {
            adsByConfigKey.put(configKey, new ArrayList<>());
        }
        ads = adsByConfigKey.get(configKey);

        // If current config is null, don't fetch further ads
        if (bottomBarConfig == null) {
            this.bottomBarConfig = null;
            if (adLoader != null) {
                adLoader.release();
                adLoader = null;
            }
            releaseAds(ads);
            return;
        }

        // If new config is same as previous one, don't reset the ad load
        if (bottomBarConfig.equals(this.bottomBarConfig)) {
            return;
        }

        // Old ads are released before the new config is stored and a new loader is built for it.
        releaseAds(ads);
        this.bottomBarConfig = bottomBarConfig;

        // On config change release ad loader and load ads again
        if (adLoader != null) {
            adLoader.release();
            adLoader = null;
        }

        adLoader = new StackAdLoader(InShortsApp.getInstance(), this, bottomBarConfig);
        fetchAds();
    }

    public void fetchAds() {
        if (bottomBarConfig == null) {
            return;
        }

        refreshDeck();
        scheduleNextFetch();
    }

    private void notifyFetchComplete() {
        if (ads.size() > 0) {
            rxBus.post(new AdEvents.DeckStackAdFetchComplete());
        }
    }

    private void refreshDeck() {
        if (bottomBarConfig == null) {
            return;
        }

        int validAdCount = countValidAds(ads, bottomBarConfig.getAdUnit());
        if (validAdCount < ads.size()) {
            removeExpiredAds();
        }

        long now = System.currentTimeMillis();
        long timeSinceLastShown = now - lastAdShownTime;
        // A negative gap means the clock moved back; both it and a gap past the session time start
        // a new session.
        if (timeSinceLastShown < 0 || timeSinceLastShown > bottomBarConfig.getSessionTime()) {
            shownCount = 0;
        }

        // Skip fetching when the requests of this round are used up or the session limit is reached
        if ((validAdCount >= deckSize && remainingRequests <= 0) || (shownCount >= bottomBarConfig.getSessionMaxAds()) || (shownCount == 1 && validAdCount == 1)) {
            notifyFetchComplete();
            return;
        }

        // Only one request runs at a time; e.g. deckSize 3 and 1 valid ad starts a round of 2, and
        // each onAdReady calls back here to request the next.
        if (adLoader != null && !adLoader.isFetching()) {
            if (remainingRequests == 0) {
                int requestCount = deckSize - validAdCount;
                remainingRequests = requestCount;
            }
            adLoader.requestAd();
        }
    }


    @Override
    public void onStackAdUrl(String adUrl) {
        adUnit = adUrl;
    }

    /**
     * Returns the first ad in list order that is unclaimed, not shown, unexpired and matches the
     * card's targeting, or null if none; setting the title claims it.
     */
    public StackAd getAdFor(NewsCardData data) {
        if (ads == null) {
            return null;
        }

        long now = System.currentTimeMillis();

        for (StackAd ad : ads) {
            if (ad.getTitle() == null && !ad.isEnabled() && ad.getEndTime() > now && StackAd.matchesTargeting(ad, data)) {
                ad.setTitle(data.news.getTitle());
                return ad;
            }
        }

        return null;
    }

    private static void openUrl(Context context, String url) {
        // An empty URL does nothing and launch failures are only logged.
        if (!TextUtils.isEmpty(url)) {

            try {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } catch (Exception e) {
                LogUtils.logErrorWithThrowable(TAG, "exception in openUrl", e);
            }
        }
    }

    /**
     * Returns true only when the intent URI parses, resolves to an activity and is started.
     */
    private static boolean tryOpenIntent(Context context, String intentUrl) {
        if (TextUtils.isEmpty(intentUrl)) {
            return false;
        }

        try {
            Intent intent = Intent.parseUri(intentUrl, Intent.URI_INTENT_SCHEME);
            if (IntentHelper.canResolve(context, intent)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                return true;
            }
        } catch (Exception e) {
            return false;
        }

        return false;
    }

    private void scheduleNextFetch() {
        try {
            // With no started activities the 120 s cycle is not re-posted.
            if (InShortsApp.getInstance().hasStartedActivities()) {
                // Removing first leaves at most one pending fetch.
                handler.removeCallbacks(fetchAdsRunnable);
                handler.postDelayed(fetchAdsRunnable, 120_000);
            }
        } catch (Exception e) {
            LogUtils.logErrorWithThrowable(TAG, "exception in scheduleNextFetch", e);
        }
    }

    @Override
    public void onStackAdClicked(StackAd stackAd) {
        currentAd = stackAd;
    }

    public interface AdShownCallback {

    }

    /**
     * Ignored without a config; e.g. a request of 5 with max ads 3 gives 3, and 1 gives 2 unless
     * max ads is lower, and the deck is only refreshed when it grows.
     */
    public void setDeckSize(int deckSize) {
        if (bottomBarConfig == null) {
            return;
        }

        int prevSize = this.deckSize;
        int newDeckSize = Math.max(deckSize, 2);
        this.deckSize = Math.min(newDeckSize, bottomBarConfig.getMaxAds());
        if (this.deckSize > prevSize) {
            refreshDeck();
        }
    }
}
