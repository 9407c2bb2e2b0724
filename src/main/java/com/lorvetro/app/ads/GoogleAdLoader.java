package com.lorvetro.app.ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.android.gms.ads.formats.OnAdManagerAdViewLoadedListener;
import com.google.android.gms.ads.nativead.NativeCustomFormatAd;
import com.lorvetro.app.ads.models.FullPageAd;
import com.lorvetro.app.ads.models.FullPageAdBanner;
import com.lorvetro.app.ads.models.FullPageAdCustom;
import com.lorvetro.app.ads.models.FullPageAdFallback;
import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.database.dao.CustomCard;
import com.lorvetro.app.network.models.config.AdSlot;
import com.lorvetro.app.network.models.config.AdSlotDfp;
import com.lorvetro.core.utility.LogUtils;

import java.util.UUID;

/**
 * Google ad loading for a single {@link AdSlot}.
 *
 * <p>Issues the request for its slot and reports every result to the owning
 * {@link BaseFullPageAdsManager} through the {@link GoogleAdListener} callbacks,
 * wrapping loaded ads in {@link FullPageAd} instances.
 */
public class GoogleAdLoader {
    // Retry delay windows (in millis) used for back-off on failed loads.
    private static final Long[] retryDelays = {1000L, 5000L, 30000L, 60000L, 300000L};

    /**
     * Callbacks delivered to the owning {@link BaseFullPageAdsManager} as load
     * results become available.
     */
    interface GoogleAdListener {
        void onSdkReady();
        void onRequesting(GoogleAdLoader loader);
        void onFinished(GoogleAdLoader loader, boolean expire);
        void onAdReady(GoogleAdLoader loader, FullPageAd ad);
        void onLoadFailed(GoogleAdLoader loader, LoadAdError adError);
        void onCustomAdReady(NativeCustomFormatAd ad);
        void setLoading(boolean loading);
    }

    private AdSlot adSlot;
    private BaseFullPageAdsManager manager;
    /**
     * -1 means no failure since the last loaded ad. Both load callbacks put it back to -1, and
     * getLastFailedAt returns it as is.
     */
    private Long lastFailedAt = -1L;
    /**
     * Starts at the first window, 1000 ms. onLoadFailed advances the index before reading it, so
     * the first failure already yields 5000 ms.
     */
    private Long retryDelay = retryDelays[0];
    private int retryIndex = 0;
    private boolean loading;
    private boolean pending;
    private boolean cacheEnabled;
    private boolean preloadEnabled;


    private InShortsApp app;

    /**
     * Constructor for the ad loader.
     *
     * @param app the application instance.
     * @param manager the FullPageAdsManager instance.
     * @param adSlot the AdSlot instance.
     * @param cacheEnabled the cache enabled flag.
     * @param preloadEnabled the preload enabled flag.
     */
    GoogleAdLoader(final InShortsApp app,
                   final BaseFullPageAdsManager manager, final AdSlot adSlot,
                   boolean cacheEnabled, boolean preloadEnabled) {
        this.manager = manager;
        this.adSlot = adSlot;
        this.app = app;
        this.cacheEnabled = cacheEnabled;
        this.preloadEnabled = preloadEnabled;
    }

    /**
     * Start the ad load process for the given loader.
     */
    public static void startLoad(final GoogleAdLoader loader) {
        // Waits for the mobile ads SDK to finish initializing, then reports it and issues the request.
        MobileAdsInitializer.whenInitialized(loader.app, () -> {
            loader.reportSdkReady();
            loader.loadAdAfterSdkReady();
        });
    }

    /**
     * Reports the end of a pending request to the manager, once.
     *
     * @param expire expire flag.
     */
    private void finishPending(final boolean expire) {
        // This guard makes onFinished fire at most once per request, so a second result, or an
        // exception after a result, reports no second finish.
        if (!pending) {
            return;
        }

        pending = false;
        manager.onFinished(this, expire);
    }

    /**
     * Marks the request as pending, notifies the manager and issues the ad request
     * for the slot.
     */
    private void loadAdAfterSdkReady() {
        try {
            // pending is set before anything that can throw, so the catch below can still report
            // the finish.
            pending = true;
            manager.onRequesting(this);
            adSlot.requestAd(app, this, cacheEnabled, preloadEnabled);
        } catch (Exception ex) {
            LogUtils.logErrorWithThrowable("GoogleAdLoader", "exception in loadAdAfterSdkReady", ex);
            // Only exceptions thrown while issuing the request reach this path. They end the
            // request with expire true, while results reported by the SDK finish with expire
            // false.
            loading = false;
            manager.setLoading(loading);
            finishPending(true);
        }
    }

    /**
     * Notifies the manager that the ads SDK is ready.
     */
    void reportSdkReady() {
        manager.onSdkReady();
    }

    /**
     * Google Ads listener: a failed request goes to the loader's onLoadFailed.
     */
    public static class AdListener extends com.google.android.gms.ads.AdListener {
        private GoogleAdLoader loader;

        public AdListener(GoogleAdLoader loader) {
            this.loader = loader;
        }

        @Override
        public void onAdClicked() {

        }

        @Override
        public void onAdFailedToLoad(LoadAdError adError) {
            loader.onLoadFailed(adError);
        }
    }

    /**
     * This class delivers a loaded banner ad to the loader.
     */
    public static class BannerAdLoadedListener implements OnAdManagerAdViewLoadedListener {
        private GoogleAdLoader loader;

        public BannerAdLoadedListener(GoogleAdLoader loader) {
            this.loader = loader;
        }

        @Override
        public void onAdManagerAdViewLoaded(AdManagerAdView adManagerAdView) {
            loader.onBannerLoaded(adManagerAdView);
        }
    }

    /**
     * Called if request fails
     */
    void onLoadFailed(LoadAdError adError) {
        loading = false;
        manager.setLoading(loading);
        // The index goes 0 to 1 (5000 ms), then 30000 and 60000. From the fourth failure on it
        // stays at 300000, the last entry.
        retryIndex = Math.min(retryDelays.length - 1, retryIndex+1);
        retryDelay = retryDelays[retryIndex];
        // Back-off state is updated before the callbacks below, so the manager already reads the
        // new getRetryDelay and getLastFailedAt values.
        lastFailedAt = System.currentTimeMillis();
        // The finish is reported before the failure itself, so the request is already closed when
        // the manager gets onLoadFailed.
        finishPending(false);
        manager.onLoadFailed(this, adError);
    }

    /**
     * This method is called when a banner ad is loaded.
     *
     * @param adManagerAdView the admanager ad view instance.
     */
    void onBannerLoaded(final AdManagerAdView adManagerAdView) {
        loading = false;
        manager.setLoading(loading);
        // Clears only the failure timestamp. The retry index and delay keep their current values.
        lastFailedAt = -1L;
        // Every result follows the same order: loading cleared, request finished, then the ad
        // handed over.
        finishPending(false);
        FullPageAd ad = createBannerAd(adManagerAdView, adSlot);
        manager.onAdReady(this, ad);
    }

    /**
     * This class delivers a loaded custom format ad to the loader.
     */
    public static class OnCustomTemplateAdLoadedListener implements NativeCustomFormatAd.OnCustomFormatAdLoadedListener {
        private GoogleAdLoader loader;

        public OnCustomTemplateAdLoadedListener(GoogleAdLoader loader) {
            this.loader = loader;
        }

        @Override
        public void onCustomFormatAdLoaded(NativeCustomFormatAd ad) {
            loader.onCustomLoaded(ad);
        }
    }

    /**
     * This is called when a custom click event happens
     */
    public static class OnCustomClickHandler implements NativeCustomFormatAd.OnCustomClickListener {
        private GoogleAdLoader loader;

        public OnCustomClickHandler(GoogleAdLoader loader) {
            this.loader = loader;
        }

        @Override
        public void onCustomClick(NativeCustomFormatAd ad, String click) {
            loader.onCustomClick(ad, click);
        }
    }

    /**
     * A click on a custom format ad passes the clicked ad to the manager through onCustomAdReady.
     */
    void onCustomClick(final NativeCustomFormatAd ad, final String click) {
        manager.onCustomAdReady(ad);
    }
    /**
     * This method is called when custom ads are loaded.
     */
    void onCustomLoaded(final NativeCustomFormatAd ad) {
        loading = false;
        manager.setLoading(loading);
        lastFailedAt = -1L;
        finishPending(false);
        // The cast requires this loader's slot to be an AdSlotDfp. Any other AdSlot type throws
        // ClassCastException here, after the request was already marked finished.
        FullPageAd customAd = createCustomAd(ad, (AdSlotDfp) adSlot);
        manager.onAdReady(this, customAd);
    }


    void startLoading() {
        // The manager calls this on a loader that is not loading: it starts the slot's request.
        loading = true;
        manager.setLoading(loading);
        startLoad(this);
    }

    /**
     * Creates a FullPageAd instance from the provided banner ad instance.
     *
     * @param ad the banner ad instance.
     * @return FullPageAd instance.
     */
    private FullPageAd createBannerAd(AdManagerAdView ad,
                                      final AdSlot slot) {
        long start = System.currentTimeMillis();
        // The ad is valid from now until now plus the slot's refresh interval. With an interval of
        // 60000 and a start of 1,000,000 the end is 1,060,000. New ads are never expired and carry
        // index -1.
        long end = start + slot.getRefreshInterval();
        FullPageAd result = new FullPageAdBanner(slot, start, end, false /* expired */, -1,
                ad);
        return result;
    }

    /**
     * Creates a FullPageAd instance from the custom ad.
     *
     * @param ad the custom format ad.
     * @return the FullPageAd instance.
     */
    private FullPageAd createCustomAd(NativeCustomFormatAd ad,
                                      final AdSlotDfp slot) {
        long start = System.currentTimeMillis();
        // Same window as banners: the end is the start plus the slot's refresh interval.
        long end = start + slot.getRefreshInterval();
        FullPageAd result = new FullPageAdCustom(slot, start, end, false /* expired */,
                -1/* index */, ad);
        return result;
    }

    /**
     * Creates a fallback FullPageAd from a custom card, giving the card a new random id.
     *
     * @param card   CustomCard object.
     * @param slotDfp   AdSlotDfp object.
     * @return FullPageAd.
     */
    public static FullPageAd createFallbackAd(final CustomCard card,
                                              final AdSlotDfp slotDfp) {
        long start = System.currentTimeMillis();
        long end = start + slotDfp.getRefreshInterval();
        // This changes the caller's card in place. Every call gives it a fresh random UUID, so two
        // fallback ads from the same card never share an id.
        card.setCardId(UUID.randomUUID().toString());
        FullPageAd result = new FullPageAdFallback(slotDfp, start, end,
                false, /* expired */
                -1, /* index */
                card);
        return result;
    }

    /**
     * This method returns the expected retry delay since the last failed request.
     *
     * @return retry delay in millis.
     */
    public Long getRetryDelay() {
        return retryDelay;
    }

    /**
     * This method returns the time of last failed request.
     *
     * @return the last failed at timestamp in millis.
     */
    public Long getLastFailedAt() {
        // Returns -1 when no failure has happened since the last loaded ad.
        return lastFailedAt;
    }

    /**
     * This method returns the ad slot bound to this loader.
     *
     * @return the ad slot.
     */
    public AdSlot getAdSlot() {
        return adSlot;
    }

    /**
     * This method returns the loading status of this ad loader.
     *
     * @return loading status.
     */
    public boolean isLoading() {
        return loading;
    }
}
