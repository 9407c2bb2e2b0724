/*
 * Keeps per-slot pools of loaded full-page ads for the deck and decides when each slot's Google
 * loader should fetch more. onAdConfigChanged builds the slot list for a category. After that,
 * fetchAds, position changes and a two-minute timer call refreshSlot, which starts a load when too
 * few unplaced ads cover the slot positions near the current position. Loader callbacks add ready
 * ads to a primary pool, fetch fallback ads into a secondary pool on internal errors, and post a
 * fetch-complete event once no loads are pending. getAdsForPositions and takeAdForSlot assign
 * unshown, unexpired ads to positions, and onFullPageAdShown marks them shown.
 */
package com.lorvetro.app.ads;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.nativead.NativeCustomFormatAd;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.lorvetro.app.ads.models.FullPageAd;
import com.lorvetro.app.ads.models.FullPageAdCustom;
import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.common.RxBus;
import com.lorvetro.app.data.source.NewsDataRepository;
import com.lorvetro.app.errors.DFPAdLoadFailed;
import com.lorvetro.app.events.AdEvents;
import com.lorvetro.app.network.models.config.AdSlot;
import com.lorvetro.app.network.models.config.AdSlotDfp;
import com.lorvetro.app.utils.IntentHelper;
import com.lorvetro.app.utils.Utilities;
import com.lorvetro.core.Tenant;
import com.lorvetro.core.utility.LogUtils;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import javax.inject.Singleton;

/**
 * Deck full page ads manager
 */
@Singleton
public class DeckFullPageAdsManager extends BaseFullPageAdsManager {

    private final PreferenceManager preferenceManager;
    private final AnalyticsManager analyticsManager;
    private final NewsDataRepository newsDataRepository;
    private final RxBus rxBus;

    /**
     * The slot data of the category last passed to onAdConfigChanged; every refresh, lookup and
     * placement reads only this list.
     */
    private List<AdSlotData> slotDataList;
    /**
     * Slot data cached per category name, so switching back to a category reuses its loaders and
     * pooled ads.
     */
    private Map<String, List<AdSlotData>> slotDataByKey = new HashMap<>();

    /**
     * Set through setLoading; while true, refreshSlot re-posts itself every 100 ms instead of
     * running. Being static, it is shared by every instance.
     */
    private static boolean adsPaused;
    private FullPageAdCustom currentCustomAd;
    private boolean customAdClicked;
    /**
     * URL from the last click reported through onCustomAdClickedWithUrl. onCustomAdOpened sets it
     * to null, which makes onCustomAdReady fall back to the deep link and then the click-through
     * URL.
     */
    private String customAdUrl;
    /**
     * How many positions past currentPosition the refresh window reaches; 5 when the preference is
     * negative.
     */
    private int prefetchCount;
    /**
     * Minimum gap between position-driven fetches; 1500 ms when the preference is negative.
     */
    private long minFetchIntervalMs;
    /**
     * Set when a fetch starts from a position change or from the timer, and compared against
     * minFetchIntervalMs.
     */
    private long lastFetchTimeMs;
    /**
     * Loads in flight: raised by onRequesting and lowered by onFinished, never below zero. The
     * fetch-complete event is posted only at zero.
     */
    private int pendingLoads = 0;
    private int currentPosition;

    /**
     * Created with no looper argument, so it runs posted work on the looper of the thread that
     * builds this manager. The timer, the paused retries and the fallback ads all run through it.
     */
    private final Handler handler = new Handler();
    /**
     * Shared by the two-minute timer and the throttled position fetch; removing it before each
     * post keeps at most one run pending.
     */
    private Runnable fetchRunnable = () -> {
        try {
            lastFetchTimeMs = System.currentTimeMillis();
            fetchAds();
        } catch (Exception e) {
            LogUtils.logErrorWithThrowable("DeckFullPageAdsManager","exception in fetchAdsRunnable", e);
        }
    };

    /**
     * One configured slot with its own loader. primaryAds holds ads from that loader, and
     * secondaryAds holds fallback ads fetched after internal load errors. Each list aims at one ad
     * per slot position.
     */
    static class AdSlotData {
        final AdSlot slot;
        final GoogleAdLoader loader;
        List<FullPageAd> primaryAds = new ArrayList<>();
        List<FullPageAd> secondaryAds = new ArrayList<>();

        AdSlotData(AdSlot slot, GoogleAdLoader loader) {
            this.slot = slot;
            this.loader = loader;
        }
    }

    public interface AdShownCallback {
    }

    public DeckFullPageAdsManager(PreferenceManager preferenceManager,
                                  AnalyticsManager analyticsManager,
                                  NewsDataRepository newsDataRepository,
                                  RxBus rxBus) {
        this.preferenceManager = preferenceManager;
        this.analyticsManager = analyticsManager;
        this.newsDataRepository = newsDataRepository;
        this.rxBus = rxBus;
    }

    /**
     * Returns the first ad in list order that is unshown (not enabled), unexpired and unplaced
     * (negative position); null for an empty list or when none qualifies.
     */
    private static FullPageAd findAvailableAd(List<FullPageAd> ads, long currentTime) {
        if (Utilities.isCollectionEmpty(ads)) return null;
        for (FullPageAd ad : ads) {
            if (!ad.isEnabled() && ad.getEndTime() > currentTime && ad.getPosition() < 0) {
                return ad;
            }
        }
        return null;
    }

    private boolean hasAdAtPosition(List<FullPageAd> ads, int position) {
        for (FullPageAd ad : ads) {
            if (position == ad.getPosition()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Rebuilds slotDataList for a category. Slots already known (matched by equals through
     * indexOf) keep their loader and pooled ads and come first; each remaining slot gets a new
     * loader, in config order. An empty or null adSlots leaves an empty list, so fetchAds then
     * does nothing.
     */
    private void applyAdSlotConfig(String categoryName, List<AdSlot> adSlots) {
        slotDataList = slotDataByKey.get(categoryName);
        List<AdSlotData> mappings = new ArrayList<>();
        if (!Utilities.isCollectionEmpty(adSlots)) {
            Set<Integer> indices = new HashSet<>();
            if (!Utilities.isCollectionEmpty(slotDataList)) {
                for (AdSlotData data : slotDataList) {
                    int index = adSlots.indexOf(data.slot);
                    if (index >= 0) {
                        indices.add(index);
                        mappings.add(data);
                    }
                }
            }
            for (int i = 0; i < adSlots.size(); i++) {
                // Skip indices already covered by reused slot data so no slot gets two loaders.
                if (indices.contains(i)) continue;
                AdSlot slot = adSlots.get(i);
                boolean startMuted = preferenceManager.isDfpVideoAdsStartMuted();
                boolean customDisabled = preferenceManager.isDfpCustomCardDisabled();
                mappings.add(new AdSlotData(slot, new GoogleAdLoader(InShortsApp.getInstance(), this, slot, startMuted, customDisabled)));
            }
        }
        slotDataList = mappings;
        slotDataByKey.put(categoryName, mappings);
        int range = preferenceManager.getFullPageAdsFetchRange();
        prefetchCount = range < 0 ? 5 : range;
        int interval = preferenceManager.getFullPageAdsPositionDelay();
        minFetchIntervalMs = interval < 0 ? 1500 : interval;
        // Fetch right away so the new slots start filling.
        fetchAds();
    }

    private void notifyFetchCompleteIfIdle() {
        if (pendingLoads == 0) {
            rxBus.post(new AdEvents.DeckFullPageAdFetchComplete());
        }
    }

    /**
     * Opens the URL in a new task; empty URLs are ignored and launch failures are only logged.
     */
    private static void openUrl(Context context, String url) {
        if (TextUtils.isEmpty(url)) return;
        try {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            LogUtils.logErrorWithThrowable("DeckFullPageAdsManager","exception in openUrl", e);
        }
    }

    /**
     * Starts a load only when the loader is idle and the app has started activities; otherwise the
     * request is dropped until the next refresh.
     */
    private void loadAdForSlot(AdSlotData slotData) {
        if (slotData.loader.isLoading()) return;
        if (InShortsApp.getInstance().hasStartedActivities()) {
            slotData.loader.startLoading();
        }
    }

    /**
     * Clears the position of every unshown ad in both pools so getAdsForPositions can place them
     * afresh; shown ads keep theirs.
     */
    private void resetAdPositions() {
        if (Utilities.isCollectionEmpty(slotDataList)) return;
        for (AdSlotData slotData : slotDataList) {
            if (!Utilities.isCollectionEmpty(slotData.primaryAds)) {
                for (FullPageAd ad : slotData.primaryAds) {
                    if (!ad.isEnabled()) {
                        ad.setPosition(-1);
                    }
                }
            }
            if (Utilities.isCollectionEmpty(slotData.secondaryAds)) continue;
            for (FullPageAd ad : slotData.secondaryAds) {
                if (!ad.isEnabled()) {
                    ad.setPosition(-1);
                }
            }
        }
    }

    /**
     * Replaces any pending timer run with one 120000 ms (two minutes) from now. fetchAds calls
     * this on each run, so the timer keeps repeating.
     */
    private void scheduleNextFetch() {
        try {
            handler.removeCallbacks(fetchRunnable);
            handler.postDelayed(fetchRunnable, 120000);
        } catch (Exception e) {
            LogUtils.logErrorWithThrowable("DeckFullPageAdsManager","exception in scheduleNextFetch", e);
        }
    }

    /**
     * True while the fallback pool holds fewer ads than the slot has positions.
     */
    private boolean needsMoreDfpAds(AdSlotData slotData) {
        int positionCount = slotData.slot.getPositions().size();
        return slotData.secondaryAds.size() < positionCount;
    }

    /**
     * Parses an intent URI and starts it only if something can resolve it. Returns false on empty
     * input, a parse or launch failure, or no handler, so the caller can fall back to the
     * click-through URL.
     */
    private static boolean tryOpenIntent(Context context, String deepLink) {
        if (TextUtils.isEmpty(deepLink)) return false;
        try {
            Intent intent = Intent.parseUri(deepLink, Intent.URI_INTENT_SCHEME);
            if (IntentHelper.canResolve(context, intent)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                return true;
            }
        } catch (Exception ignored) {
        }
        return false;
    }

    /**
     * Binary search for how many entries are not greater than position, assuming positions is
     * sorted ascending. For [3, 8, 15] and 10: lo=0, hi=3; mid=1, and 10 is not below 8, so lo=2;
     * mid=2, and 10 is below 15, so hi=2; the result is 2.
     */
    private static int findInsertIndex(List<Integer> positions, int position) {
        int lo = 0;
        int hi = positions.size();
        while (lo < hi) {
            int mid = lo + (hi - lo) / 2;
            if (position < positions.get(mid)) {
                hi = mid;
            } else {
                lo = mid + 1;
            }
        }
        return lo;
    }

    /**
     * Custom ads using the video template count only when their media holds video; every other ad
     * is playable.
     */
    private static boolean isAdPlayable(FullPageAd ad) {
        if (ad instanceof FullPageAdCustom) {
            FullPageAdCustom customAd = (FullPageAdCustom) ad;
            if (AdSlotDfp.TEMPLATE_VIDEO_AD.equals(customAd.getCustomFormatId())) {
                MediaContent content = customAd.getNativeCustomAd().getMediaContent();
                return content != null && content.hasVideoContent();
            }
        }
        return true;
    }

    /**
     * Unplayable ads are dropped. The ad is appended while the pool is below one ad per position.
     * Once the pool is full, the ad replaces the first shown or expired ad; if none exists it is
     * still appended, so the pool grows past capacity until trimPrimaryAds runs.
     */
    private void addToPrimaryAds(FullPageAd ad, AdSlotData slotData) {
        if (!isAdPlayable(ad)) return;
        int positionCount = slotData.slot.getPositions().size();
        if (slotData.primaryAds.size() < positionCount) {
            slotData.primaryAds.add(ad);
            return;
        }
        long currentTime = System.currentTimeMillis();
        int replaceIndex = -1;
        for (int i = 0; i < slotData.primaryAds.size(); i++) {
            FullPageAd existingAd = slotData.primaryAds.get(i);
            if (existingAd.isEnabled() || existingAd.getEndTime() <= currentTime) {
                replaceIndex = i;
                break;
            }
        }
        if (replaceIndex >= 0) {
            slotData.primaryAds.set(replaceIndex, ad);
        } else {
            slotData.primaryAds.add(ad);
        }
    }

    /**
     * Same capacity and replacement rule as addToPrimaryAds, applied to the fallback pool.
     */
    private void addToSecondaryAds(FullPageAd ad, AdSlotData slotData) {
        if (!isAdPlayable(ad)) return;
        int positionCount = slotData.slot.getPositions().size();
        if (slotData.secondaryAds.size() < positionCount) {
            slotData.secondaryAds.add(ad);
            return;
        }
        long currentTime = System.currentTimeMillis();
        int replaceIndex = -1;
        for (int i = 0; i < slotData.secondaryAds.size(); i++) {
            FullPageAd existingAd = slotData.secondaryAds.get(i);
            if (existingAd.isEnabled() || existingAd.getEndTime() <= currentTime) {
                replaceIndex = i;
                break;
            }
        }
        if (replaceIndex >= 0) {
            slotData.secondaryAds.set(replaceIndex, ad);
        } else {
            slotData.secondaryAds.add(ad);
        }
    }

    /**
     * Drops shown or expired ads, earliest in list order first, until the pool is back at one ad
     * per position. If too few such ads exist, the pool stays oversized. Example: with 3 positions
     * and 5 ads, where the 2nd and 4th are expired, the other 3 remain.
     */
    private void trimPrimaryAds(AdSlotData slotData) {
        if (slotData == null) return;
        int positionCount = slotData.slot.getPositions().size();
        int currentCount = slotData.primaryAds.size();
        if (currentCount <= positionCount) return;
        int toTrim = currentCount - positionCount;
        long currentTime = System.currentTimeMillis();
        List<FullPageAd> retained = new ArrayList<>();
        for (FullPageAd ad : slotData.primaryAds) {
            if (toTrim > 0 && (ad.isEnabled() || ad.getEndTime() <= currentTime)) {
                toTrim--;
            } else {
                retained.add(ad);
            }
        }
        slotData.primaryAds = retained;
    }

    /**
     * Same trimming rule as trimPrimaryAds, applied to the fallback pool.
     */
    private void trimSecondaryAds(AdSlotData slotData) {
        if (slotData == null) return;
        int positionCount = slotData.slot.getPositions().size();
        int currentCount = slotData.secondaryAds.size();
        if (currentCount <= positionCount) return;
        int toTrim = currentCount - positionCount;
        long currentTime = System.currentTimeMillis();
        List<FullPageAd> retained = new ArrayList<>();
        for (FullPageAd ad : slotData.secondaryAds) {
            if (toTrim > 0 && (ad.isEnabled() || ad.getEndTime() <= currentTime)) {
                toTrim--;
            } else {
                retained.add(ad);
            }
        }
        slotData.secondaryAds = retained;
    }

    /**
     * Counts unshown, unexpired ads whose position is at most maxPositionInclusive. Unplaced ads
     * have position -1, so they always count.
     */
    private static int countAvailableAds(List<FullPageAd> ads, long currentTime, int maxPositionInclusive) {
        if (Utilities.isCollectionEmpty(ads)) return 0;
        int count = 0;
        for (FullPageAd ad : ads) {
            if (!ad.isEnabled() && ad.getEndTime() > currentTime && ad.getPosition() <= maxPositionInclusive) {
                count++;
            }
        }
        return count;
    }

    /**
     * Decides whether a slot needs another load. fetchStartTime bounds the paused retries: once 30
     * seconds have passed since it, the refresh is dropped.
     */
    private void refreshSlot(AdSlotData slotData, boolean isCallbackTriggered, long fetchStartTime) {
        if (slotData == null) return;
        if (System.currentTimeMillis() - fetchStartTime > 30000) return;
        // While paused, retry every 100 ms with the same start time instead of loading now.
        if (adsPaused) {
            handler.postDelayed(() -> refreshSlot(slotData, isCallbackTriggered, fetchStartTime), 100);
            return;
        }
        long currentTime = System.currentTimeMillis();
        // Skip while the loader is still inside its retry delay after a failure.
        if (slotData.loader.getLastFailedAt() > 0
                && slotData.loader.getLastFailedAt() + slotData.loader.getRetryDelay() > currentTime) {
            return;
        }
        // Trim first so stale ads are not counted and the pools do not keep growing.
        trimPrimaryAds(slotData);
        trimSecondaryAds(slotData);
        // Compares the ads usable within the window against how many of the slot's positions fall
        // in it. Example: currentPosition 4 and prefetchCount 5 give a window up to 9; positions
        // [3, 8, 15] need 2 ads, so having only one available triggers a load.
        int availableAds = countAvailableAds(slotData.primaryAds, System.currentTimeMillis(), currentPosition + prefetchCount);
        if (availableAds < findInsertIndex(slotData.slot.getPositions(), currentPosition + prefetchCount)) {
            loadAdForSlot(slotData);
        } else if (isCallbackTriggered) {
            notifyFetchCompleteIfIdle();
        }
    }

    /**
     * Throttles fetches driven by position changes. Within minFetchIntervalMs of the last fetch,
     * the timer run is replaced by one a full interval later; otherwise it fetches at once. A
     * negative elapsed time, as after a clock change, also fetches at once.
     */
    private void fetchAdsOnPositionChangeIfNeeded() {
        try {
            if (Utilities.isCollectionEmpty(slotDataList)) return;
            if (!InShortsApp.getInstance().hasStartedActivities()) return;
            if (!preferenceManager.isOnboardingCompleted()) return;
            long currentTime = System.currentTimeMillis();
            long elapsed = currentTime - lastFetchTimeMs;
            if (elapsed >= 0 && elapsed < minFetchIntervalMs) {
                handler.removeCallbacks(fetchRunnable);
                handler.postDelayed(fetchRunnable, minFetchIntervalMs);
            } else {
                lastFetchTimeMs = currentTime;
                fetchAds();
            }
        } catch (Exception e) {
            LogUtils.logErrorWithThrowable("DeckFullPageAdsManager","exception in fetchAdsOnPositionChangeIfNeeded", e);
        }
    }

    /**
     * Matches by reference, not equals, so it finds only the exact AdSlot object held by the slot
     * data.
     */
    private AdSlotData findSlotData(AdSlot slot) {
        if (Utilities.isCollectionEmpty(slotDataList)) return null;
        for (AdSlotData slotData : slotDataList) {
            if (slotData.slot == slot) {
                return slotData;
            }
        }
        return null;
    }

    /**
     * Hands out the first unshown, unexpired, unplaced primary ad and stamps it with the position
     * so it is not handed out again. Returns null when the slot is unknown or has no such ad.
     */
    public FullPageAd takeAdForSlot(AdSlot adSlot, int position) {
        AdSlotData slotData = findSlotData(adSlot);
        if (slotData == null) return null;
        FullPageAd ad = findAvailableAd(slotData.primaryAds, System.currentTimeMillis());
        if (ad == null) return null;
        ad.setPosition(position);
        return ad;
    }

    /**
     * Stores the reader's position, which moves the refresh window, then fetches if the throttle
     * allows.
     */
    public void setCurrentPosition(int position) {
        currentPosition = position;
        fetchAdsOnPositionChangeIfNeeded();
    }

    /**
     * Logs every failure. Only the internal-error code reports to Crashlytics and, when the
     * fallback pool has room, asks the repository for a fallback ad.
     */
    @Override
    public void onLoadFailed(GoogleAdLoader googleAdLoader, LoadAdError loadAdError) {
        notifyFetchCompleteIfIdle();
        Tenant tenantEnum = preferenceManager.getTenant();
        AdSlot adSlot = googleAdLoader.getAdSlot();
        AdSlotData slotData = findSlotData(adSlot);
        if (slotData != null) {
            String errorMsg = DFPAdLoadFailed.buildErrorMessage(adSlot, loadAdError.getCode());
            LogUtils.logDebugWithThrowable("DeckFullPageAdsManager", "DFP_AD_LOAD_FAILED", new DFPAdLoadFailed(errorMsg));
            if (loadAdError.getCode() == AdRequest.ERROR_CODE_INTERNAL_ERROR) {
                if (needsMoreDfpAds(slotData)) {
                    // Runs on the io scheduler, and any error is swallowed by onErrorComplete. The
                    // result is added to the fallback pool through the handler, so the pool
                    // changes on the handler's thread.
                    newsDataRepository.getAdFallback(tenantEnum, adSlot)
                            .subscribeOn(Schedulers.io())
                            .flatMapCompletable(adItemResponse -> {
                                if (adItemResponse.getCard() != null) {
                                    FullPageAd fallbackAd = GoogleAdLoader.createFallbackAd(adItemResponse.getCard().convert(), (AdSlotDfp) adSlot);
                                    handler.post(() -> addToSecondaryAds(fallbackAd, slotData));
                                }
                                return Completable.complete();
                            })
                            .onErrorComplete()
                            .subscribe();
                }
                FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
                if (crashlytics != null) {
                    crashlytics.log("DFP_AD_LOAD_FAILED");
                    crashlytics.recordException(new DFPAdLoadFailed(errorMsg));
                }
            }
        }
    }

    @Override
    public void onSdkReady() {
        // No ad was clicked here, so no click event is sent.
    }

    @Override
    public void onRequesting(GoogleAdLoader googleAdLoader) {
        pendingLoads++;
    }

    /**
     * Decrements the pending count and, for an active loader, posts fetch-complete if that was the
     * last pending load.
     */
    @Override
    public void onFinished(GoogleAdLoader googleAdLoader, boolean isActive) {
        if (pendingLoads > 0) {
            pendingLoads--;
        }
        if (isActive) {
            notifyFetchCompleteIfIdle();
        }
    }

    /**
     * Acts only when the ready ad is the same object as the current custom ad and that ad is not
     * marked clicked. It opens a stored click URL first, else the deep link, else the
     * click-through URL.
     */
    @Override
    public void onCustomAdReady(NativeCustomFormatAd nativeCustomFormatAd) {
        if (currentCustomAd != null && currentCustomAd.getNativeCustomAd() == nativeCustomFormatAd && !customAdClicked) {
            String deepLink = currentCustomAd.getDeeplink();
            String clickThroughUrl = currentCustomAd.getClickThroughUrl();
            InShortsApp app = InShortsApp.getInstance();
            if (customAdUrl != null) {
                openUrl(app, customAdUrl);
            } else if (!tryOpenIntent(app, deepLink)) {
                openUrl(app, clickThroughUrl);
            }
        }
    }

    /**
     * Ads for unknown slots are discarded and only the fetch-complete check runs. Otherwise the ad
     * joins the primary pool, and the refresh, run as a callback, either loads more or posts
     * fetch-complete when idle.
     */
    @Override
    public void onAdReady(GoogleAdLoader googleAdLoader, FullPageAd fullPageAd) {
        AdSlot slot = googleAdLoader.getAdSlot();
        AdSlotData slotData = findSlotData(slot);
        if (slotData == null) {
            notifyFetchCompleteIfIdle();
            return;
        }
        addToPrimaryAds(fullPageAd, slotData);
        refreshSlot(slotData, true, System.currentTimeMillis());
    }

    /**
     * Pauses or resumes refreshSlot for all slots through the shared adsPaused flag.
     */
    @Override
    public void setLoading(boolean loading) {
        adsPaused = loading;
    }

    /**
     * Marks the ad shown so it can no longer be placed or counted, records the impression for
     * custom ads, and refreshes its slot so a replacement can load. If the ad's slot is not in the
     * current list, no slot data is found and refreshSlot returns.
     */
    @Override
    public void onFullPageAdShown(FullPageAd currentAd) {
        if (currentAd == null) return;
        currentAd.setEnabled(true);
        if (currentAd instanceof FullPageAdCustom) {
            ((FullPageAdCustom) currentAd).getNativeCustomAd().recordImpression();
        }
        refreshSlot(findSlotData(currentAd.getAdSlot()), false, System.currentTimeMillis());
    }

    @Override
    public void onCustomAdOpened(FullPageAdCustom fullPageAdCustom) {
        setCurrentCustomAd(fullPageAdCustom, false);
        customAdUrl = null;
    }

    @Override
    public void onCustomAdClickedWithUrl(FullPageAdCustom fullPageAdCustom, String url) {
        setCurrentCustomAd(fullPageAdCustom, false);
        customAdUrl = url;
    }

    @Override
    public void setCurrentCustomAd(FullPageAdCustom fullPageAdCustom, boolean isAdClicked) {
        currentCustomAd = fullPageAdCustom;
        customAdClicked = isAdClicked;
    }

    /**
     * Failures while applying the config are logged, not thrown.
     */
    public void onAdConfigChanged(String categoryName, List<AdSlot> adSlots) {
        try {
            applyAdSlotConfig(categoryName, adSlots);
        } catch (Exception e) {
            LogUtils.logErrorWithThrowable("DeckFullPageAdsManager","exception in adConfigChanged", e);
        }
    }

    /**
     * Refreshes every slot, then re-arms the two-minute timer. With no slots, before activities
     * have started, or before onboarding is complete, nothing runs and the timer is not re-armed.
     */
    public void fetchAds() {
        if (Utilities.isCollectionEmpty(slotDataList)) return;
        if (!InShortsApp.getInstance().hasStartedActivities()) return;
        if (!preferenceManager.isOnboardingCompleted()) return;
        for (AdSlotData slotData : slotDataList) {
            refreshSlot(slotData, false, System.currentTimeMillis());
        }
        scheduleNextFetch();
    }

    /**
     * Lays out primary ads by position across active slots, where the current time lies within the
     * slot's start and end. Each slot position tries the first free primary ad; on a clash, the ad
     * whose slot compares lower by priority keeps the position and the other is unplaced. With no
     * free primary ad, a fallback ad is stamped with the position unless one already holds it.
     * Fallback ads are not returned.
     */
    public List<FullPageAd> getAdsForPositions() {
        List<FullPageAd> result = new ArrayList<>();
        if (Utilities.isCollectionEmpty(slotDataList)) return result;
        // Unplace every unshown ad first so each call lays out from scratch.
        resetAdPositions();
        Map<Integer, FullPageAd> positionMap = new TreeMap<>();
        long currentTime = System.currentTimeMillis();
        for (AdSlotData slotData : slotDataList) {
            if (slotData.slot.getStartTime() > currentTime || slotData.slot.getEndTime() < currentTime) continue;
            for (int position : slotData.slot.getPositions()) {
                FullPageAd ad = findAvailableAd(slotData.primaryAds, currentTime);
                if (ad != null) {
                    FullPageAd existing = positionMap.get(position);
                    if (existing == null || AdSlot.comparePriority(ad.getAdSlot(), existing.getAdSlot()) < 0) {
                        ad.setPosition(position);
                        positionMap.put(position, ad);
                        if (existing != null) {
                            existing.setPosition(-1);
                        }
                    }
                } else if (!hasAdAtPosition(slotData.secondaryAds, position)) {
                    ad = findAvailableAd(slotData.secondaryAds, currentTime);
                    if (ad != null) {
                        ad.setPosition(position);
                    }
                }
            }
        }
        // The TreeMap yields the ads in ascending position order.
        for (Map.Entry<Integer, FullPageAd> entry : positionMap.entrySet()) {
            int position = entry.getKey();
            FullPageAd ad = entry.getValue();
            ad.setPosition(position);
            result.add(ad);
        }
        return result;
    }

    /**
     * Returns the fallback ads of all active slots, whatever their position or shown state.
     */
    public List<FullPageAd> getAllDeckAds() {
        List<FullPageAd> result = new ArrayList<>();
        if (Utilities.isCollectionEmpty(slotDataList)) return result;
        long currentTime = System.currentTimeMillis();
        for (AdSlotData slotData : slotDataList) {
            if (slotData.slot.getStartTime() > currentTime || slotData.slot.getEndTime() < currentTime) continue;
            result.addAll(slotData.secondaryAds);
        }
        return result;
    }
}
