/*
 * Keeps, for each configured ad slot, a loader plus lists of loaded primary and fallback full-page
 * ads, and maps them onto feed card positions. Slot configuration is read from preferences by a
 * delayed rebuild, which keeps loaders for slots still configured, creates loaders for new ones
 * and then starts fetchAds. fetchAds refreshes each slot and re-arms itself every two minutes,
 * while position updates trigger debounced fetches. Loader callbacks add ready ads, count
 * outstanding requests and, on internal errors, request a server fallback. getActiveAds assigns
 * unshown, unexpired primary ads to positions by slot priority, and getFallbackAds exposes the
 * fallbacks placed during that pass.
 */
package com.lorvetro.app.ads;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.nativead.NativeCustomFormatAd;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.lorvetro.app.ads.models.FullPageAd;
import com.lorvetro.app.ads.models.FullPageAdBanner;
import com.lorvetro.app.ads.models.FullPageAdCustom;
import com.lorvetro.app.ads.models.FullPageAdFallback;
import com.lorvetro.app.ads.models.FullPageAdNative;
import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.common.RxBus;
import com.lorvetro.app.data.source.NewsDataRepository;
import com.lorvetro.app.errors.DFPAdLoadFailed;
import com.lorvetro.app.events.AdEvents;
import com.lorvetro.app.network.models.config.AdSlot;
import com.lorvetro.app.network.models.config.AdSlotAdMob;
import com.lorvetro.app.network.models.config.AdSlotDfp;
import com.lorvetro.app.utils.IntentHelper;
import com.lorvetro.app.utils.Utilities;
import com.lorvetro.core.Tenant;
import com.lorvetro.core.utility.LogUtils;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import javax.inject.Singleton;

/**
 * Manages full-page ad slots loaded from preferences.
 * Handles ad fetching, priority resolution, position mapping and fallback ads.
 * <p>
 * Each GoogleAdLoader handles one AdSlot (which may have multiple positions).
 */
@Singleton
public class FullPageAdsManager extends BaseFullPageAdsManager {
    private static final String LOG_TAG = "FullPageAdsManager";

    /**
     * Current AdSlotData entries, replaced as a whole by rebuildAdSlots; null until the first
     * rebuild runs, which every reader handles through isCollectionEmpty.
     */
    private List slotData;
    private final PreferenceManager preferenceManager;
    private final AnalyticsManager analyticsManager;
    private final NewsDataRepository newsRepository;
    private final RxBus rxBus;
    /**
     * Custom ad the user last opened or clicked, and the URL captured from that click;
     * onCustomAdReady acts only while this ad is set and not marked shown.
     */
    private FullPageAdCustom currentCustomAd;
    private boolean customAdShown;
    private String customClickUrl;
    /**
     * Feed position last reported by setCurrentPosition; refreshSlot looks minAdCount cards beyond
     * it.
     */
    private int currentPosition;
    private int minAdCount;
    private long refreshIntervalMs;
    /**
     * Time of the last timer or position-triggered fetch, used to debounce fetchIfPositionChanged;
     * fetches started by a rebuild do not update it.
     */
    private long lastFetchTime;
    /**
     * Incremented by onRequesting and decremented by onFinished; completion events are posted only
     * when it is zero.
     */
    private int pendingLoads = 0;
    /**
     * Static, so it is shared by every instance; while true, refreshSlot re-posts itself every 100
     * ms instead of running.
     */
    static boolean blocked;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Only schedules the first rebuild one second later, so until then fetchAds does nothing and
     * getActiveAds returns an empty list.
     */
    public FullPageAdsManager(PreferenceManager preferenceManager, AnalyticsManager analyticsManager, NewsDataRepository newsRepository, RxBus rxBus) {
        this.preferenceManager = preferenceManager;
        this.analyticsManager = analyticsManager;
        this.newsRepository = newsRepository;
        this.rxBus = rxBus;
        startLoadingAdSlots();
    }

    /**
     * Returns the first ad in list order that is unshown, unexpired and has a negative position;
     * the caller sets a position on each ad it takes, so repeated calls in one pass hand out
     * different ads.
     */
    private static FullPageAd findUnassignedAd(List ads, long currentTime) {
        if (Utilities.isCollectionEmpty(ads)) return null;
        for (FullPageAd ad : (List<FullPageAd>) ads) {
            if (!ad.isEnabled() && ad.getEndTime() > currentTime && ad.getPosition() < 0) return ad;
        }
        return null;
    }

    /**
     * Pairs one configured slot with its loader and its loaded ads; add and trim keep both lists
     * near the slot's position count, and trimming replaces a list rather than editing it in
     * place.
     */
    static class AdSlotData {
        final AdSlot slot;
        List primaryAds = new ArrayList<>();
        List fallbackAds = new ArrayList<>();
        final GoogleAdLoader loader;

        AdSlotData(AdSlot slot, GoogleAdLoader loader) {
            this.slot = slot;
            this.loader = loader;
        }
    }

    public void reloadAds() {
        startLoadingAdSlots();
    }

    /**
     * Failures in the rebuild are logged here rather than thrown on the main looper.
     */
    private final Runnable loadAdSlotsTask = () -> {
        try {
            rebuildAdSlots();
        } catch (Exception e) {
            LogUtils.logErrorWithThrowable(LOG_TAG, "exception in loadAdSlotsRunnable", e);
        }
    };

    public void startLoadingAdSlots() {
        try {
            // Removing before posting collapses rapid calls into a single rebuild one second after
            // the last call.
            mainHandler.removeCallbacks(loadAdSlotsTask);
            mainHandler.postDelayed(loadAdSlotsTask, 1000L);
        } catch (Exception e) {
            LogUtils.logErrorWithThrowable(LOG_TAG, "exception in startLoadingAdSlots", e);
        }
    }

    private void rebuildAdSlots() {
        List currentSlots = new ArrayList<>();
        // AdMob slots come first, then DFP slots for the current tenant; a null result from either
        // parser is skipped.
        final List adMobSlots = AdSlotAdMob.fromJson(preferenceManager.getAdSlots());
        if (adMobSlots != null) {
            currentSlots.addAll(adMobSlots);
        }
        final Tenant tenant = preferenceManager.getTenant();
        final List dfpSlots = AdSlotDfp.fromJson(preferenceManager.getDfpAdSlots(tenant));
        if (dfpSlots != null) {
            currentSlots.addAll(dfpSlots);
        }

        final List newSlotData = new ArrayList<>();
        if (!Utilities.isCollectionEmpty(currentSlots)) {
            // Keep existing slot data for slots that are still configured
            final Set usedIndices = new HashSet<>();
            if (!Utilities.isCollectionEmpty(slotData)) {
                for (AdSlotData existing : (List<AdSlotData>) slotData) {
                    // indexOf matches by equals, but a kept entry keeps the AdSlot instance it was
                    // created with, and findSlotData compares slots by reference.
                    int index = currentSlots.indexOf(existing.slot);
                    if (index >= 0) {
                        usedIndices.add(index);
                        newSlotData.add(existing);
                    }
                }
            }

            // Create new loaders for any slots without an existing loader
            for (int i = 0; i < currentSlots.size(); i++) {
                if (!usedIndices.contains(i)) {
                    AdSlot slot = (AdSlot) currentSlots.get(i);
                    final boolean videoStartsMuted = preferenceManager.isDfpVideoAdsStartMuted();
                    final boolean customCardDisabled = preferenceManager.isDfpCustomCardDisabled();
                    final GoogleAdLoader loader = new GoogleAdLoader(InShortsApp.getInstance(), this, slot, videoStartsMuted, customCardDisabled);
                    newSlotData.add(new AdSlotData(slot, loader));
                }
            }
        }

        this.slotData = newSlotData;

        int fetchRange = preferenceManager.getFullPageAdsFetchRange();
        // Negative preference values fall back to defaults: 5 cards of look-ahead and a 1500 ms
        // debounce interval.
        this.minAdCount = fetchRange >= 0 ? fetchRange : 5;

        int delay = preferenceManager.getFullPageAdsPositionDelay();
        this.refreshIntervalMs = delay >= 0 ? delay : 1500;

        fetchAds();
    }

    /**
     * With two requests in flight, for example, the event waits until both onFinished calls have
     * brought the count back to zero.
     */
    private void notifyFetchComplete() {
        if (pendingLoads == 0) {
            rxBus.post(new AdEvents.FullPageAdFetchComplete());
        }
    }

    /**
     * Timer and debounced entry point; it stamps lastFetchTime before fetching so
     * fetchIfPositionChanged measures from here.
     */
    private final Runnable fetchAdsTask = () -> {
        try {
            lastFetchTime = System.currentTimeMillis();
            fetchAds();
        } catch (Exception e) {
            LogUtils.logErrorWithThrowable(LOG_TAG, "exception in fetchAdsRunnable", e);
        }
    };

    /**
     * Returns early when there are no slots, no activity has started yet or onboarding is not
     * complete, and then the two-minute timer is not re-armed; otherwise every slot is refreshed
     * and the timer is pushed back.
     */
    public void fetchAds() {
        if (Utilities.isCollectionEmpty(slotData) || !InShortsApp.getInstance().hasStartedActivities() || !preferenceManager.isOnboardingCompleted()) {
            return;
        }
        for (AdSlotData data : (List<AdSlotData>) slotData) {
            refreshSlot(data, false, System.currentTimeMillis());
        }
        scheduleNextFetch();
    }

    private void fetchIfPositionChanged() {
        try {
            if (Utilities.isCollectionEmpty(slotData) || !InShortsApp.getInstance().hasStartedActivities() || !preferenceManager.isOnboardingCompleted()) {
                return;
            }
            long now = System.currentTimeMillis();
            long elapsed = now - lastFetchTime;
            // Debounce example with a 1500 ms interval and a fetch at t: a call at t+400 posts
            // fetchAdsTask for t+1900, and each further call inside the window moves it later. A
            // negative elapsed time, which happens when the clock moves backwards, fetches at
            // once.
            if (elapsed >= 0 && elapsed < refreshIntervalMs) {
                mainHandler.removeCallbacks(fetchAdsTask);
                mainHandler.postDelayed(fetchAdsTask, refreshIntervalMs);
                return;
            }
            lastFetchTime = now;
            fetchAds();
        } catch (Exception e) {
            LogUtils.logErrorWithThrowable(LOG_TAG, "exception in fetchAdsOnPositionChangeIfNeeded", e);
        }
    }

    private void scheduleNextFetch() {
        try {
            mainHandler.removeCallbacks(fetchAdsTask);
            // The removal keeps only one periodic fetch pending, 120000 ms after the latest fetch.
            mainHandler.postDelayed(fetchAdsTask, 120000L);
        } catch (Exception e) {
            LogUtils.logErrorWithThrowable(LOG_TAG, "exception in scheduleNextFetch", e);
        }
    }

    private void refreshSlot(AdSlotData data, boolean notify, long fetchedAt) {
        if (data == null) {
            return;
        }
        // fetchedAt is passed unchanged through the blocked retries below, so a deferred slot is
        // dropped once 30 s have passed since the first request, which at 100 ms per retry is
        // roughly 300 attempts.
        if (System.currentTimeMillis() - fetchedAt > 30000L) {
            return;
        }
        if (blocked) {
            mainHandler.postDelayed(() -> refreshSlot(data, notify, fetchedAt), 100L);
            return;
        }

        long now = System.currentTimeMillis();

        // Skip this slot while its loader is still within the retry delay after a failure
        if (data.loader.getLastFailedAt() > 0
                && data.loader.getLastFailedAt() + data.loader.getRetryDelay() > now) {
            return;
        }

        // Trimming first removes surplus shown or expired ads, so the count below works on current
        // lists.
        trimPrimaryAds(data);
        trimFallbackAds(data);

        // Load more ads when fewer valid ads exist than slot positions up to the fetch range ahead
        int visibleThreshold = currentPosition + minAdCount;
        int scrollingAdsValid = countValidAds(data.primaryAds, System.currentTimeMillis(), visibleThreshold);
        // findInsertPosition gives the number of sorted slot positions at or below the threshold;
        // for example, positions [3, 8, 15] with currentPosition 4 and minAdCount 5 give threshold
        // 9 and 2 required ads.
        int requiredAds = findInsertPosition(data.slot.getPositions(), visibleThreshold);

        if (scrollingAdsValid < requiredAds) {
            startLoader(data);
        } else {
            // onAdReady passes notify as true, so a slot that is now full enough can end the fetch
            // cycle, subject to pendingLoads being zero.
            if (notify) {
                notifyFetchComplete();
            }
        }
    }

    private void startLoader(AdSlotData data) {
        // A loader that is already loading is left alone, so repeated refreshes do not stack
        // requests.
        if (!data.loader.isLoading() && InShortsApp.getInstance().hasStartedActivities()) {
            data.loader.startLoading();
        }
    }

    /**
     * Removes shown or expired ads in list order until the list is back to the position count,
     * destroying each one it removes; unshown live ads are never removed. For example, capacity 2
     * with [shown, live, live] leaves [live, live].
     */
    private void trimPrimaryAds(AdSlotData data) {
        if (data == null) return;
        int max = data.slot.getPositions().size();
        int size = data.primaryAds.size();
        if (size <= max) return;
        int toRemove = size - max;
        long now = System.currentTimeMillis();
        List trimmed = new ArrayList<>();
        for (FullPageAd ad : (List<FullPageAd>) data.primaryAds) {
            if (toRemove > 0 && (ad.isEnabled() || ad.getEndTime() <= now)) {
                toRemove--;
                destroyAd(ad);
                continue;
            }
            trimmed.add(ad);
        }
        data.primaryAds = trimmed;
    }

    /**
     * Same rule as trimPrimaryAds, but removed fallbacks are not passed to destroyAd.
     */
    private void trimFallbackAds(AdSlotData data) {
        if (data == null) return;
        int max = data.slot.getPositions().size();
        int size = data.fallbackAds.size();
        if (size <= max) return;
        int toRemove = size - max;
        long now = System.currentTimeMillis();
        List trimmed = new ArrayList<>();
        for (FullPageAd ad : (List<FullPageAd>) data.fallbackAds) {
            if (toRemove > 0 && (ad.isEnabled() || ad.getEndTime() <= now)) {
                toRemove--;
                continue;
            }
            trimmed.add(ad);
        }
        data.fallbackAds = trimmed;
    }

    /**
     * Rejects custom ads of the video template whose media content is missing or has no video;
     * every other ad passes.
     */
    private static boolean passesVideoCheck(FullPageAd ad) {
        if (ad instanceof FullPageAdCustom) {
            FullPageAdCustom customAd = (FullPageAdCustom) ad;
            if (AdSlotDfp.TEMPLATE_VIDEO_AD.equals(customAd.getCustomFormatId())) {
                MediaContent mediaContent = customAd.getNativeCustomAd().getMediaContent();
                return mediaContent != null && mediaContent.hasVideoContent();
            }
        }
        return true;
    }

    /**
     * Appends below capacity. At capacity it replaces the first shown or expired ad and destroys
     * it. With none of those, it appends past capacity, and the next refresh trims the
     * list.
     */
    private void addPrimaryAd(FullPageAd ad, AdSlotData data) {
        // An ad that fails the video check is ignored and not added to any list.
        if (!passesVideoCheck(ad)) return;
        int maxAds = data.slot.getPositions().size();
        if (data.primaryAds.size() < maxAds) {
            data.primaryAds.add(ad);
            return;
        }

        // Replace the first shown or expired ad
        long now = System.currentTimeMillis();
        int replaceIndex = -1;
        for (int i = 0; i < data.primaryAds.size(); i++) {
            FullPageAd existAd = (FullPageAd) data.primaryAds.get(i);
            if (existAd.isEnabled() || existAd.getEndTime() <= now) {
                replaceIndex = i;
                break;
            }
        }

        if (replaceIndex >= 0) {
            destroyAd((FullPageAd) data.primaryAds.get(replaceIndex));
            data.primaryAds.set(replaceIndex, ad);
        } else {
            data.primaryAds.add(ad);
        }
    }

    /**
     * Same capacity rule as addPrimaryAd, except that a replaced fallback is overwritten but not
     * destroyed.
     */
    private void addFallbackAd(FullPageAd ad, AdSlotData data) {
        if (!passesVideoCheck(ad)) return;
        int maxFallbacks = data.slot.getPositions().size();
        if (data.fallbackAds.size() < maxFallbacks) {
            data.fallbackAds.add(ad);
            return;
        }

        // Replace the first shown or expired fallback
        long now = System.currentTimeMillis();
        int replaceIndex = -1;
        for (int i = 0; i < data.fallbackAds.size(); i++) {
            FullPageAd existAd = (FullPageAd) data.fallbackAds.get(i);
            if (existAd.isEnabled() || existAd.getEndTime() <= now) {
                replaceIndex = i;
                break;
            }
        }

        if (replaceIndex >= 0) {
            data.fallbackAds.set(replaceIndex, ad);
        } else {
            data.fallbackAds.add(ad);
        }
    }

    /**
     * onLoadFailed requests a server fallback only while the slot holds fewer fallbacks than it
     * has positions.
     */
    private static boolean needsFallbackAd(AdSlotData data) {
        int maxFallbacks = data.slot.getPositions().size();
        return data.fallbackAds.size() < maxFallbacks;
    }

    /**
     * Recomputes assignments from scratch: unshown ads lose their positions, then each live slot
     * offers one unassigned primary ad for each of its positions. A slot is live when its start
     * time is not after now and its end time is not before now. When slots share a position, the
     * new ad wins if comparePriority of its slot against the holder's slot is negative. Shown ads
     * keep their positions but are not returned.
     */
    public List getActiveAds() {
        List activeList = new ArrayList<>();

        if (!Utilities.isCollectionEmpty(slotData)) {
            clearAssignedPositions();

            // Position -> assigned primary ad, ordered by position
            Map assignments = new TreeMap<>();
            long now = System.currentTimeMillis();

            for (AdSlotData data : (List<AdSlotData>) slotData) {
                if (data.slot.getStartTime() > now || data.slot.getEndTime() < now)
                    continue;

                // Slots are handled in slotData order and their positions in list order, so on
                // equal priority the slot that came first keeps the position.
                for (Integer position : data.slot.getPositions()) {
                    FullPageAd adSlotForPosition = findUnassignedAd(data.primaryAds, now);

                    if (adSlotForPosition != null) {
                        // Found an unassigned primary ad — consider priority against any existing assignment
                        FullPageAd existingAd = (FullPageAd) assignments.get(position);
                        if (existingAd == null || AdSlot.comparePriority(adSlotForPosition.getAdSlot(), existingAd.getAdSlot()) < 0) {
                            adSlotForPosition.setPosition(position);
                            assignments.put(position, adSlotForPosition);
                            if (existingAd != null) {
                                // The displaced ad goes back to unassigned and is left out of this
                                // pass's result.
                                existingAd.setPosition(-1);
                            }
                        }
                    } else if (!containsPosition(data.fallbackAds, position)) {
                        // No unassigned primary ad — fill with a fallback
                        FullPageAd fallbackSlotForPosition = findUnassignedAd(data.fallbackAds, now);
                        if (fallbackSlotForPosition != null) {
                            fallbackSlotForPosition.setPosition(position);
                        }
                    }
                }
            }

            // Build the result list in position order
            for (Object entryObj : assignments.entrySet()) {
                Map.Entry entry = (Map.Entry) entryObj;
                int position = (Integer) entry.getKey();
                FullPageAd ad = (FullPageAd) entry.getValue();
                ad.setPosition(position);
                activeList.add(ad);
            }
        }

        return activeList;
    }

    /**
     * Shown ads keep their positions; all others are reset to -1 so getActiveAds can assign them
     * again.
     */
    private void clearAssignedPositions() {
        if (Utilities.isCollectionEmpty(slotData)) return;
        for (AdSlotData data : (List<AdSlotData>) slotData) {
            if (!Utilities.isCollectionEmpty(data.primaryAds)) {
                for (FullPageAd ad : (List<FullPageAd>) data.primaryAds) {
                    if (!ad.isEnabled()) {
                        ad.setPosition(-1);
                    }
                }
            }
            if (Utilities.isCollectionEmpty(data.fallbackAds)) continue;
            for (FullPageAd ad : (List<FullPageAd>) data.fallbackAds) {
                if (!ad.isEnabled()) {
                    ad.setPosition(-1);
                }
            }
        }
    }

    /**
     * Upper-bound binary search that assumes ascending positions: it returns the count of entries
     * not greater than targetCard. For example, [3, 8, 15] gives 2 for 8 and 0 for 2.
     */
    private static int findInsertPosition(List sortedPositions, int targetCard) {
        int lo = 0;
        int hi = sortedPositions.size();
        while (lo < hi) {
            int mid = lo + (hi - lo) / 2;
            if (targetCard < (Integer) sortedPositions.get(mid)) {
                hi = mid;
            } else {
                lo = mid + 1;
            }
        }
        return lo;
    }

    /**
     * Counts unshown, unexpired ads at or below maxPosition; unassigned ads hold -1, so they
     * always pass the bound and count as covering upcoming positions.
     */
    private static int countValidAds(List ads, long currentTime, int maxPosition) {
        if (Utilities.isCollectionEmpty(ads)) return 0;
        int count = 0;
        for (FullPageAd ad : (List<FullPageAd>) ads) {
            if (!ad.isEnabled() && ad.getEndTime() > currentTime && ad.getPosition() <= maxPosition) {
                count++;
            }
        }
        return count;
    }

    private boolean containsPosition(List fallbacks, int position) {
        for (FullPageAd fb : (List<FullPageAd>) fallbacks) {
            if (position == fb.getPosition()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Releases the view of a banner ad or the custom-format ad object; native and fallback ads are
     * left untouched here.
     */
    private void destroyAd(FullPageAd ad) {
        if (ad == null) return;
        if (ad instanceof FullPageAdBanner) {
            FullPageAdBanner bannerAd = (FullPageAdBanner) ad;
            if (bannerAd.getAdManagerView() != null) {
                bannerAd.getAdManagerView().destroy();
            }
        } else if (ad instanceof FullPageAdNative) {
            // Native ads are not destroyed here
        } else if (ad instanceof FullPageAdCustom) {
            FullPageAdCustom customAd = (FullPageAdCustom) ad;
            if (customAd.getNativeCustomAd() != null) {
                customAd.getNativeCustomAd().destroy();
            }
        } else if (ad instanceof FullPageAdFallback) {
            // Nothing to destroy for fallback ads
        }
    }

    @Override
    public void onAdReady(GoogleAdLoader loader, FullPageAd ad) {
        // A loader whose slot is no longer in slotData only reports completion, and its ad is not
        // kept.
        AdSlotData data = findSlotData(loader.getAdSlot());
        if (data == null) {
            notifyFetchComplete();
            return;
        }

        addPrimaryAd(ad, data);
        // With notify set, refreshSlot either starts another load if the slot is still short or
        // posts completion.
        refreshSlot(data, true, System.currentTimeMillis());
    }

    @Override
    public void onLoadFailed(GoogleAdLoader loader, LoadAdError error) {
        // Completion is checked first, whether or not the slot is still known.
        notifyFetchComplete();
        Tenant tenant = preferenceManager.getTenant();
        AdSlot slot = loader.getAdSlot();
        AdSlotData data = findSlotData(slot);
        if (data != null) {
            String errorMsg = DFPAdLoadFailed.buildErrorMessage(slot, error.getCode());
            LogUtils.logDebugWithThrowable(LOG_TAG, "DFP_AD_LOAD_FAILED", new DFPAdLoadFailed(errorMsg));
            // Only internal errors lead to the server fallback request and crash reporting; other
            // error codes are only logged.
            if (error.getCode() == AdRequest.ERROR_CODE_INTERNAL_ERROR) {
                if (needsFallbackAd(data)) {
                    // The fallback is fetched on the IO scheduler and added on the main handler,
                    // so the slot's lists are changed on the main thread; any error ends the chain
                    // through onErrorComplete.
                    newsRepository.getAdFallback(tenant, slot)
                            .subscribeOn(Schedulers.io())
                            .flatMapCompletable(adResponse -> {
                                if (adResponse.getCard() != null) {
                                    final FullPageAd fallbackAd = GoogleAdLoader.createFallbackAd(adResponse.getCard().convert(), (AdSlotDfp) slot);
                                    mainHandler.post(() -> addFallbackAd(fallbackAd, data));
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
    }

    @Override
    public void onRequesting(GoogleAdLoader loader) {
        pendingLoads++;
    }

    @Override
    public void onFinished(GoogleAdLoader loader, boolean notify) {
        // The guard keeps the count from going below zero when a finish arrives without a matching
        // request.
        if (pendingLoads > 0) pendingLoads--;
        if (notify) {
            notifyFetchComplete();
        }
    }

    @Override
    public void onFullPageAdShown(FullPageAd ad) {
        if (ad == null)
            return;
        // Marking the ad shown removes it from assignment and makes it first in line for trimming
        // and replacement; custom ads also record their impression here.
        ad.setEnabled(true);
        if (ad instanceof FullPageAdCustom) {
            NativeCustomFormatAd nativeCustomFormatAd = ((FullPageAdCustom) ad).getNativeCustomAd();
            nativeCustomFormatAd.recordImpression();
        }
        AdSlotData data = findSlotData(ad.getAdSlot());
        // Refreshing the slot can start a load to replace the ad that has just been used up.
        refreshSlot(data, false, System.currentTimeMillis());
    }

    @Override
    public void onCustomAdReady(NativeCustomFormatAd successAd) {
        // Acts only for the ad held by setCurrentCustomAd while it is not marked shown. The target
        // is chosen in this order: the captured click URL, then the deeplink as an intent URI,
        // then the click-through URL, or the third-party click tracker when that URL is empty.
        if (currentCustomAd != null && currentCustomAd.getNativeCustomAd() == successAd && !customAdShown) {
            final String deeplinkUrl = currentCustomAd.getDeeplink();
            final Context context = InShortsApp.getInstance();
            if (customClickUrl != null) {
                openUrl(context, customClickUrl);
            } else if (!openIntentUri(context, deeplinkUrl)) {
                String url = currentCustomAd.getClickThroughUrl();
                String trackerUrl = currentCustomAd.getThirdPartyClickTracker();
                openUrl(context, TextUtils.isEmpty(url) ? trackerUrl : url);
            }
        }
    }

    @Override
    public void onCustomAdOpened(FullPageAdCustom customAdInfo) {
        // Opening clears any earlier click URL so that the deeplink path is used; both opening and
        // clicking reset shown to false.
        setCurrentCustomAd(customAdInfo, false);
        customClickUrl = null;
    }

    @Override
    public void onCustomAdClickedWithUrl(FullPageAdCustom customAdInfo, String clickUrl) {
        setCurrentCustomAd(customAdInfo, false);
        customClickUrl = clickUrl;
    }

    /**
     * Parses an intent: URI, adds the browsable category and clears the explicit component and
     * selector, so it resolves only by its action, data and categories. It starts the activity
     * only when IntentHelper finds a match; empty input, no match or any exception returns false.
     */
    private static boolean openIntentUri(Context context, String intentUri) {
        if (TextUtils.isEmpty(intentUri)) {
            return false;
        }
        try {
            Intent intent = Intent.parseUri(intentUri, Intent.URI_INTENT_SCHEME);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setComponent(null);
            intent.setSelector(null);
            if (IntentHelper.canResolve(context, intent)) {
                // NEW_TASK is required because this context is the application, not an activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                return true;
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Opens the URL with a VIEW intent; empty input is ignored and launch failures are logged.
     */
    private static void openUrl(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        try {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            LogUtils.logErrorWithThrowable(LOG_TAG, "exception in openUrl", e);
        }
    }

    @Override
    public void setCurrentCustomAd(FullPageAdCustom customAd, boolean shown) {
        currentCustomAd = customAd;
        customAdShown = shown;
    }

    public void setCurrentPosition(int position) {
        currentPosition = position;
        // Every position update can trigger a debounced fetch.
        fetchIfPositionChanged();
    }

    @Override
    public void setLoading(boolean isLoading) {
        // Writes the static flag, so the pause applies to every refreshSlot call until it is
        // cleared.
        blocked = isLoading;
    }

    /**
     * Binds the first unassigned, unshown, unexpired primary ad of the slot to the given position,
     * or returns null when the slot is unknown or no such ad exists. The next getActiveAds call
     * clears that position again unless the ad has been shown by then.
     */
    public FullPageAd getAdForSlot(AdSlot slot, int position) {
        AdSlotData data = findSlotData(slot);
        if (data == null) {
            return null;
        }
        FullPageAd ad = findUnassignedAd(data.primaryAds, System.currentTimeMillis());
        if (ad == null) {
            return null;
        }
        ad.setPosition(position);
        return ad;
    }

    /**
     * Matches by reference rather than equals, so callers must pass the same AdSlot instance that
     * slotData holds.
     */
    private AdSlotData findSlotData(AdSlot slot) {
        if (Utilities.isCollectionEmpty(slotData)) {
            return null;
        }
        for (AdSlotData data : (List<AdSlotData>) slotData) {
            if (data.slot == slot) {
                return data;
            }
        }
        return null;
    }

    /**
     * Returns the fallbacks of every live slot in slot order, whether assigned or not; their
     * positions come from the last getActiveAds pass.
     */
    public List getFallbackAds() {
        List fallbackAds = new ArrayList<>();
        if (!Utilities.isCollectionEmpty(slotData)) {
            long now = System.currentTimeMillis();
            for (AdSlotData data : (List<AdSlotData>) slotData) {
                if (data.slot.getStartTime() > now || data.slot.getEndTime() < now) continue;
                fallbackAds.addAll(data.fallbackAds);
            }
        }
        return fallbackAds;
    }

    public interface AdShownCallback {
        void onAdShown(FullPageAd ad);
    }
}
