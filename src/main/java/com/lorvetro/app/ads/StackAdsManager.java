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
import com.lorvetro.app.models.VideoNewsCardData;
import com.lorvetro.app.models.cards.CardData;
import com.lorvetro.app.network.models.config.BottomBarDfp;
import com.lorvetro.app.utils.IntentHelper;
import com.lorvetro.app.utils.Utilities;
import com.lorvetro.core.Tenant;
import com.lorvetro.core.utility.LogUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.inject.Singleton;

/**
 * Manages stack ads: loads them for the current bottom bar config and hands them out to cards.
 */
@Singleton
public class StackAdsManager extends BaseStackAdsManager {

    /**
     * Ads are handed to cards by their position in this list, so the order they arrive in is kept.
     */
    private static final String TAG = "StackAdsManager";
    // config used currently
    private BottomBarDfp bottomBarConfig;
    //Ads in the sequence as they are received
    private List<StackAd> ads;
    // initial number of ads to keep loaded
    private static final int FIRST_LAUNCH_MAX_ADS = 2;
    // number of ads to keep loaded
    private int targetAdCount;
    // number of ads loaded in this session
    private int shownCount;
    // number of fetch requests
    private int pendingRequests;
    // loads ads for the current config
    private StackAdLoader adLoader;
    // time of last loaded ad
    private long lastAdLoadTime;


    private final Handler handler = new Handler();
    private final PreferenceManager preferenceManager;
    private final AnalyticsManager analyticsManager;
    private final RxBus rxBus;

    private String currentPlacement;
    private StackAd currentAd;

    /**
     * Starts with FIRST_LAUNCH_MAX_ADS as the target until setDesiredAdCount raises it.
     */
    public StackAdsManager(PreferenceManager preferenceManager, AnalyticsManager analyticsManager, RxBus rxBus) {
        targetAdCount = FIRST_LAUNCH_MAX_ADS;
        ads = new ArrayList<>();
        shownCount = 0;
        this.preferenceManager = preferenceManager;
        this.analyticsManager = analyticsManager;
        this.rxBus = rxBus;

        // reload the ad config shortly after start
        handler.postDelayed(this::reloadConfig, 1500);
    }

    /**
     * adUnit is not stored separately; countValidAds reads the unit from the ad itself.
     */
    private void addAd(StackAd ad, String adUnit) {
        ads.add(ad);
    }

    /**
     * Ads already bound to a card (non-null news hash id) are not destroyed here because the card
     * still shows them. They are still dropped from the list, so the list is empty afterwards
     * either way.
     */
    private void releaseAds(List<StackAd> deletedAds) {
        if (deletedAds == null)
            return;
        for (StackAd ad : deletedAds) {
            if (ad != null && ad.getTitle() == null) ad.destroy();
        }
        deletedAds.clear();
    }

    /**
     * Keeps ads that are neither dismissed nor past expiry, from any ad unit, including
     * notification ads.
     */
    private void removeExpiredAds() {
        if (Utilities.isCollectionEmpty(ads))
            return;
        long tms = System.currentTimeMillis();

        List<StackAd> validAds = new ArrayList<>();
        for (StackAd ad : ads) {
            if (!ad.isEnabled() && ad.getEndTime() > tms) {
                validAds.add(ad);
            } else if (ad.getTitle() == null) {
                ad.destroy();
            }
        }
        ads.clear();
        ads = validAds;
    }

    /**
     * Counts only ads of the given unit. A notification unit that differs from the regular one is
     * counted apart from regular ads.
     */
    private static int countValidAds(List<StackAd> ads, String adUnit) {
        if (Utilities.isCollectionEmpty(ads))
            return 0;
        int count = 0;
        long tms = System.currentTimeMillis();
        for (StackAd ad : ads) {
            if (!ad.isEnabled() && ad.getEndTime() > tms && adUnit.equals(ad.getLabel())) {
                count++;
            }
        }
        return count;
    }

    /**
     * A missing or unparsable config tears everything down, so later fetch calls return early on
     * the null config.
     */
    private void reloadConfig() {
        Tenant tenant = preferenceManager.getTenant();
        BottomBarDfp newConfig = BottomBarDfp.fromJson(preferenceManager.getBottomBarDfp(tenant));
        if (newConfig == null) {
            bottomBarConfig = null;
            if (adLoader != null) adLoader.release();
            adLoader = null;
            releaseAds(ads);
            return;
        }

        // check if there is a config change
        if (newConfig.equals(bottomBarConfig))
            return;

        // Destroy all the ads not shown yet.
        releaseAds(ads);

        // The old loader is released before it is replaced. Ads it delivers late are then dropped
        // by the config identity check in onAdReady.
        bottomBarConfig = newConfig;
        if (adLoader != null) adLoader.release();
        adLoader = new StackAdLoader(InShortsApp.getInstance(), this, newConfig);
        fetchAds();
    }

    private void notifyFetchComplete() {
        if (ads.size() > 0) {
            rxBus.post(new AdEvents.StackAdFetchComplete());
        }
    }

    private static void openUrl(Context context, String url) {
        if (TextUtils.isEmpty(url)) return;
        try {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            LogUtils.logErrorWithThrowable(TAG, "exception in openUrl", e);
        }
    }

    private final Runnable fetchRunnable = () -> {
        try {
            fetchAds();
        } catch (Exception e) {
            LogUtils.logErrorWithThrowable(TAG, "exception in fetchAdsRunnable", e);
        }
    };

    /**
     * Refetches every 2 minutes only while activities are started. Removing the pending callback
     * first keeps repeated calls from stacking several timers.
     */
    private void scheduleNextFetch() {
        try {
            if (InShortsApp.getInstance().hasStartedActivities()) {
                handler.removeCallbacks(fetchRunnable);
                handler.postDelayed(fetchRunnable, 2 * 60 * 1000);
            }
        } catch (Exception e) {
            LogUtils.logErrorWithThrowable(TAG, "exception in scheduleNextFetch", e);
        }
    }

    private static boolean tryOpenDeepLink(Context context, String deeplink) {
        if (TextUtils.isEmpty(deeplink))
            return false;
        try {
            // Accepts intent: URIs as well as plain ones. The intent is started only if something
            // can resolve it, so a bad link returns false instead of throwing.
            Intent intent = Intent.parseUri(deeplink, Intent.URI_INTENT_SCHEME);
            if (IntentHelper.canResolve(context, intent)) {
                // NEW_TASK is required when the context is not an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                return true;
            }
        } catch (Exception e) {
            // ignored
        }
        return false;
    }

    @Override
    public void onFetchDone(StackAdLoader loader, boolean isNotification) {
        Map<String, String> extraMap = Collections.singletonMap("NOTIFICATION", String.valueOf(isNotification));
        LogUtils.logDebugWithExtras(TAG, "STACK_AD_LOAD_FAILED", null, extraMap);
        if (!isNotification) {
            // Ends the regular batch so the next fetchAdsIfNeeded computes a fresh request count.
            pendingRequests = 0;
        }
        notifyFetchComplete();
    }

    @Override
    public void onAdReady(StackAdLoader loader, StackAd ad, String adUnit, boolean isNotification) {
        if (!isNotification && pendingRequests > 0)
            pendingRequests--;

        // check if the config has changed. if it has changed, don't add this config to the pool and dont fetch any more ads.
        BottomBarDfp currConfig = ad.getBottomBarDfp();
        // Compares by reference, not equals, so any reload replaces the instance and drops ads
        // from older loaders.
        if (currConfig != bottomBarConfig) {
            return;
        }

        // When notifications share the regular unit, these ads don't use up the session cap or
        // reset the session clock.
        if (isNotification && currConfig.getAdUnit().equals(currConfig.getNotificationAdUnit())) {
            // notification ad from the regular ad unit: don't count it.
        } else {
            shownCount++;
            lastAdLoadTime = System.currentTimeMillis();
        }
        addAd(ad, adUnit);

        // notification ads don't trigger the next regular fetch
        if (!isNotification)
            fetchAdsIfNeeded();
    }

    public interface AdShownCallback {
        void onAdDisplayed(StackAd mAd);
    }

    @Override
    public void onStackAdShown(StackAd ad) {
        if (ad == null)
            return;
        ad.setEnabled(true);
        // Custom format ads do not count impressions themselves, so the impression is recorded
        // when the ad is shown.
        if (!ad.isBannerAd() && ad.getAd() instanceof NativeCustomFormatAd) {
            ((NativeCustomFormatAd) ad.getAd()).recordImpression();
        }
        fetchAdsIfNeeded();
    }

    @Override
    public void onStackAdClicked(StackAd ad) {
        this.currentAd = ad;
    }


    @Override
    public void onAdClicked() {

    }

    @Override
    public void onStackAdUrl(String url) {
        this.currentPlacement = url;
    }

    public void onConfigChanged() {
        try {
            handler.postDelayed(this::reloadConfig, 1500);
        } catch (Exception e) {
            LogUtils.logErrorWithThrowable(TAG, "exception in configChanged", e);
        }
    }

    public void prefetchNotificationAds() {
        if (bottomBarConfig == null) {
            return;
        }

        // At most one notification ad is prefetched at a time.
        int noOfLoadedNotificationAds = countValidAds(ads, bottomBarConfig.getNotificationAdUnit());
        if (noOfLoadedNotificationAds > 0) {
            // there is already an ad prefetched. Do nothing.
            return;
        }
        removeExpiredAds();

        long tmsSinceLastAd = System.currentTimeMillis() - lastAdLoadTime;
        // A negative gap means the clock moved back; either that or a gap over the session time
        // starts a new session.
        if (tmsSinceLastAd < 0 || tmsSinceLastAd > bottomBarConfig.getSessionTime())
            shownCount = 0;

        // check if the number of ads shown is less than session cap
        if (shownCount >= bottomBarConfig.getSessionMaxAds()) {
            // limit has been reached
            return;
        }

        if (adLoader != null && !adLoader.isNotificationFetching()) {
            adLoader.requestNotificationAd();
        }
    }

    /**
     * Stops when the target count is loaded with no batch in flight, when the session cap is hit,
     * or after one shown ad with one loaded. Otherwise it requests one ad at a time.
     */
    void fetchAdsIfNeeded() {
        if (bottomBarConfig == null)
            return;

        int reqCount = countValidAds(ads, bottomBarConfig.getAdUnit());
        // Prunes only when something other than a valid regular ad is in the list.
        if (reqCount < ads.size())
            removeExpiredAds();
        long tmsSinceLastAd = System.currentTimeMillis() - lastAdLoadTime;
        if (tmsSinceLastAd < 0 || tmsSinceLastAd > bottomBarConfig.getSessionTime())
            shownCount = 0;
        if ((reqCount >= targetAdCount && pendingRequests <= 0)
                || shownCount >= bottomBarConfig.getSessionMaxAds()
                || (shownCount == 1 && reqCount == 1)) {
            // limit has been reached
            notifyFetchComplete();
            return;
        }

        if (adLoader != null && !adLoader.isFetching()) {
            // Sizes a new batch to fill up to the target. Example: target 3 with 1 valid ad gives
            // 2 pending; each regular onAdReady decrements it.
            if (pendingRequests == 0)
                pendingRequests = targetAdCount - reqCount;
            adLoader.requestAd();
        }
    }

    public void fetchAds() {
        if (bottomBarConfig == null)
            return;

        // While there is a pending ad loading, dont make any new requests.
        // Load the number of ads, such that total number of ads for the given ad unit is going to be the desired ad count
        fetchAdsIfNeeded();
        scheduleNextFetch();
    }

    /**
     * Returns the first unassigned, live, eligible ad. Tagging it with the news hash id keeps it
     * from being handed out again and from being destroyed by releaseAds. Other card types get the
     * ad untagged.
     */
    public StackAd getAdForCard(CardData cardData) {
        if (ads == null)
            return null;
        long tms = System.currentTimeMillis();
        for (StackAd ad : ads) {
            if (ad.getTitle() == null && !ad.isEnabled() && ad.getEndTime() > tms
                    && StackAd.matchesTargeting(ad, cardData)) {
                if (cardData instanceof NewsCardData) {
                    ad.setTitle(((NewsCardData) cardData).news.getNewsId());
                    return ad;
                }
                if (cardData instanceof VideoNewsCardData) {
                    ad.setTitle(((VideoNewsCardData) cardData).news.getNewsId());
                }
                return ad;
            }
        }
        return null;
    }

    /**
     * Clamps to at least 2 and at most the config's maxAds. Example: 5 with maxAds 3 gives 3; 0
     * gives 2. It fetches only when the target grows.
     */
    public void setDesiredAdCount(int adCount) {
        if (bottomBarConfig == null)
            return;
        int currAdCount = targetAdCount;
        targetAdCount = Math.min(Math.max(adCount, 2), bottomBarConfig.getMaxAds());
        if (targetAdCount > currAdCount) {
            fetchAdsIfNeeded();
        }
    }
}
