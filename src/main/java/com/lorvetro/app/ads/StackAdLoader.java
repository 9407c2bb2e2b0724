package com.lorvetro.app.ads;

import android.content.Context;
import android.util.DisplayMetrics;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.android.gms.ads.formats.OnAdManagerAdViewLoadedListener;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeCustomFormatAd;
import com.lorvetro.app.R;
import com.lorvetro.app.ads.models.StackAd;
import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.common.DisplayAgent;
import com.lorvetro.app.network.models.ads.AdSizeObj;
import com.lorvetro.app.network.models.config.BottomBarDfp;
import com.lorvetro.app.utils.Utilities;
import com.lorvetro.core.utility.LogUtils;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Loads Google banner and custom format ads for a {@link BottomBarDfp} config, for the
 * regular ad unit and for the notification ad unit, and reports them to the owning
 * {@link BaseStackAdsManager}.
 */
public class StackAdLoader {


    /**
     * Callbacks delivered to the owning {@link BaseStackAdsManager} as load
     * results become available.
     */
    interface StackAdListener {
        void onFetchDone(StackAdLoader loader, boolean isNotification);
        void onAdReady(StackAdLoader carouselContainer, StackAd ad, String uid, boolean isNotification);
        void onAdClicked();
    }

    /**
     * The two flags are independent. One regular and one notification request can be in flight at
     * the same time, but never two of the same kind.
     */
    private boolean fetching;
    private boolean notificationFetching;
    private final BaseStackAdsManager manager;
    private BottomBarDfp dfp;
    private InShortsApp app;
    /**
     * Once set, this is never cleared. Results arriving after release are destroyed instead of
     * being handed over.
     */
    private boolean released;

    /**
     * Constructor
     * @param app         application instance
     * @param manager    stack ads manager instance
     * @param dfp        bottomBarDfp instance
     */
    StackAdLoader(final InShortsApp app,
                  final BaseStackAdsManager manager,
                  final BottomBarDfp dfp) {
        this.manager = manager;
        this.dfp = dfp;
        this.app = app;
    }

    /**
     * This method will create a new AdLoader instance.
     *
     * @param ctx the context instance.
     * @param sid the bottom bar ad config.
     * @param uid the ad unit.
     * @param forNotification if this is for notification.
     */
    private AdLoader createAdLoader(final Context ctx,
                                    final BottomBarDfp sid,
                                    final String uid,
                                    final boolean forNotification) {
        // Read on every request, so a change to the mute preference applies from the next load on.
        boolean videoStartMuted = app.getPreferenceManager().isDfpVideoAdsStartMuted();
        AdLoader.Builder builder = new AdLoader.Builder(ctx, uid)
                .withAdListener(new AdListener(this, uid, forNotification))
                .withNativeAdOptions(new NativeAdOptions.Builder()
                        .setMediaAspectRatio(NativeAdOptions.NATIVE_MEDIA_ASPECT_RATIO_PORTRAIT)
                        .setReturnUrlsForImageAssets(true)
                        .setRequestMultipleImages(false)
                        .setAdChoicesPlacement(NativeAdOptions.ADCHOICES_BOTTOM_LEFT)
                        .setVideoOptions(new VideoOptions.Builder()
                                // Request custom video controls from the Google Mobile Ads SDK.
                                .setCustomControlsRequested(true)
                                // Start video ads muted
                                .setStartMuted(videoStartMuted)
                                .build())
                .build());
        // Each template's listener carries the ad unit and the notification flag, so every result
        // clears the right fetch flag.
        for(String template : sid.getTemplates()) {
            // Only this template reports custom clicks to the manager.
            if (template.equals(BottomBarDfp.CUBE_TEMPLATE_ID)) {
                NativeCustomFormatAd.OnCustomClickListener clickHandler = (customFormatAd, click) -> manager.onAdClicked();
                builder.forCustomFormatAd(
                template, new OnCustomTemplateAdLoadedListener(this, uid, forNotification),
                clickHandler);
            } else {
                builder.forCustomFormatAd(
                        template, new OnCustomTemplateAdLoadedListener(this, uid, forNotification),
                        null);
            }
        }

            // The same loader accepts banners in any of these sizes as well as the custom formats.
            final AdSize[] sizes = buildAdSizes(ctx);
            builder.forAdManagerAdView(new BannerAdLoadedListener(this, uid, forNotification),
                    sizes);

        return builder.build();
    }

    private AdSize[] buildAdSizes(Context context) {
        // A set, so a size produced twice (the same width and height from config and from an
        // adaptive banner) is requested once. Its order is not kept.
        final Set<AdSize> sizes = new HashSet<>();
        final List<AdSizeObj> syncedSizes = dfp.getSize();
        if (dfp.getShowAdaptiveBanner()) {
            sizes.add(createAdaptiveSize());
        }
        if (dfp.getShowInlineAdaptiveBanner()) {
            final DisplayMetrics metrics = InShortsApp.getInstance().getResources().getDisplayMetrics();
            final DisplayAgent displayAgent = InShortsApp.getInstance().getDisplayAgent();
            // The width in dp is truncated: 1080 px at density 2.75 gives 392.7, so 392 dp. The
            // height is bounded by the inline_adaptive_banner_max_height dimension.
            final AdSize size = AdSize.getInlineAdaptiveBannerAdSize((int) (metrics.widthPixels / metrics.density), displayAgent.getDimensionDp(context, R.dimen.inline_adaptive_banner_max_height));
            sizes.add(size);
        }
        // A null or empty list from config adds nothing. Entries with a zero or negative dimension
        // are skipped.
        if (!Utilities.isCollectionEmpty(syncedSizes)) {
            for (final AdSizeObj size : syncedSizes) {
                final int width = size.getAdWidth();
                final int height = size.getAdHeight();
                if (isValidSize(width, height)) {
                    sizes.add(new AdSize(width, height));
                }
            }
        }
        if (sizes.isEmpty()) {
            // This fallback makes the request always carry at least one size, even when config
            // enables no valid size.
            sizes.add(AdSize.MEDIUM_RECTANGLE);
        }
        return sizes.toArray(new AdSize[0]);
    }
    private AdSize createAdaptiveSize() {
        final DisplayMetrics metrics = InShortsApp.getInstance().getResources().getDisplayMetrics();
        // Uses the same truncated screen width as the inline adaptive case.
        final int widthDp = (int) (metrics.widthPixels / metrics.density);
        return AdSize.getCurrentOrientationInlineAdaptiveBannerAdSize(InShortsApp.getInstance(), widthDp);
    }

    private boolean isValidSize(final int width, final int height) {
        return width > 0 && height > 0;
    }
    /**
     * Destroys an ad which is loaded after the loader has been released and therefore will never
     * be handed to the manager.
     *
     * @param ad the orphaned banner ad.
     */
    private void destroyBanner(final AdManagerAdView ad) {
        if (ad != null) {
            try {
                // A late ad is destroyed because no StackAd will ever own it. A failure here is
                // only logged, so it does not escape into the SDK callback.
                ad.destroy();
            } catch (Exception destroyEx) {
                LogUtils.logErrorWithThrowable("StackAdLoader", "exception destroying orphaned banner ad",
                        destroyEx);
            }
        }
    }

    /**
     * Destroys an ad which is loaded after the loader has been released and therefore will never
     * be handed to the manager.
     *
     * @param ad the orphaned custom format ad.
     */
    private void destroyCustomAd(final NativeCustomFormatAd ad) {
        if (ad != null) {
            try {
                ad.destroy();
            } catch (Exception destroyEx) {
                LogUtils.logErrorWithThrowable("StackAdLoader", "exception destroying orphaned custom format ad",
                        destroyEx);
            }
        }
    }

    /**
     * This method is called to load the ad.
     *
     * @param uid the ad unit id.
     * @param forNotification request for notification ad.
     */
    private void loadAd(final String uid, final boolean forNotification) {
        try {
            // Both exits clear the flag, so a skipped or failed load never leaves later requests
            // blocked behind a fetch that will not finish.
            if (released || dfp == null) {
                clearLoading(forNotification);
                return;
            }
            final AdManagerAdRequest.Builder builder = new AdManagerAdRequest.Builder();
            // These targeting values go on every request, for regular and notification ad units
            // alike.
            builder.addCustomTargeting("version", Integer.toString(934));
            builder.addCustomTargeting("version_name", ("6.12.34"));
            builder.addCustomTargeting("tenant", app.getPreferenceManager().getTenant().getEnumName());
            builder.addCustomTargeting("region", app.getPreferenceManager().getRegion().name());
            builder.addCustomTargeting("device_group", app.getPreferenceManager().getDeviceGroup());
            final AdManagerAdRequest request = builder.build();
            // A new AdLoader is built per request, with the application as its Context.
            final AdLoader loader = createAdLoader(app,
                    dfp,
                    uid,
                    forNotification);
            loader.loadAd(request);
        } catch (Exception ex) {
            LogUtils.logErrorWithThrowable("StackAdLoader", "exception in loadAd", ex);
            clearLoading(forNotification);
        }
    }

    private void clearLoading(final boolean forNotification) {
        if (forNotification) {
            notificationFetching = false;
        } else {
            fetching = false;
        }
    }

    /**
     * Google Ads listener; its callbacks presently do nothing.
     */
    private static class AdListener extends com.google.android.gms.ads.AdListener {
        private StackAdLoader loader;
        private String adUnit;
        private boolean notification;

        AdListener(final StackAdLoader loader, final String uid,
                          final boolean forNotification) {
            this.loader = loader;
            adUnit = uid;
            notification = forNotification;
        }

        @Override
        public void onAdClicked() {
        }

        @Override
        public void onAdFailedToLoad(LoadAdError adError) {
        }
    }

    /**
     * This class delivers a loaded banner ad to the loader.
     */
    private static class BannerAdLoadedListener implements OnAdManagerAdViewLoadedListener {
        private final StackAdLoader loader;
        private final String adUnit;
        private final boolean notification;

        BannerAdLoadedListener(final StackAdLoader loader,
                                      final String uid, final boolean forNotification) {
            this.loader = loader;
            this.adUnit = uid;
            this.notification = forNotification;
        }

        @Override
        public void onAdManagerAdViewLoaded(AdManagerAdView adManagerAdView) {
            loader.onBannerLoaded(adManagerAdView, adUnit, notification);
        }
    }

    /**
     * Called if ad request failed.
     * Note - on failing to load an ad, we do not trigger an ad request
     *
     * @param adError    AdError instance.
     * @param forNotification    forNotification flag.
     */
    void onLoadFailed(final LoadAdError adError, final boolean forNotification) {
        // The flag is cleared even after release. Only the manager call is skipped.
        if (forNotification) {
            notificationFetching = false;
        } else {
            fetching = false;
        }
        if (released) {
            return;
        }
        manager.onFetchDone(this, forNotification);
    }

    /**
     * This method is called when a banner ad is loaded.
     *
     * @param adManagerAdView the admanager ad view instance.
     * @param uid uid.
     * @param forNotification notification.
     */
    void onBannerLoaded(final AdManagerAdView adManagerAdView,
                        final String uid,
                        final boolean forNotification) {
        // The flag is cleared before the released check, so a late result still frees the slot for
        // the next request.
        if (forNotification) {
            notificationFetching = false;
        } else {
            fetching = false;
        }
        if (released) {
            destroyBanner(adManagerAdView);
            return;
        }
        StackAd ad = createBannerAd(adManagerAdView, uid);
        manager.onAdReady(this, ad, uid, forNotification);
    }

    /**
     * This class delivers a loaded custom format ad to the loader.
     */
    private static class OnCustomTemplateAdLoadedListener implements NativeCustomFormatAd.OnCustomFormatAdLoadedListener {
        private StackAdLoader loader;
        private String adUnit;
        private boolean notification;

        OnCustomTemplateAdLoadedListener(final StackAdLoader loader,
                                                final String uid,
                                                final boolean forNotification) {
            this.loader = loader;
            this.adUnit = uid;
            this.notification = forNotification;
        }

        @Override
        public void onCustomFormatAdLoaded(NativeCustomFormatAd ad) {
            loader.onCustomLoaded(ad, adUnit, notification);
        }
    }



    /**
     * This method is called when custom ads are loaded.
     *
     * @param ad the native custom format ad.
     * @param uid uid.
     * @param forNotification notification.
     */
    void onCustomLoaded(final NativeCustomFormatAd ad,
                        final String uid,
                        final boolean forNotification) {
        if (forNotification) {
            notificationFetching = false;
        } else {
            fetching = false;
        }
        if (released) {
            destroyCustomAd(ad);
            return;
        }
        StackAd stackAd = createCustomAd(ad, uid);
        manager.onAdReady(this, stackAd, uid, forNotification);
    }

    /**
     * Creates a StackAd instance from the provided banner ad instance.
     *
     * @param ad the banner ad instance.
     * @return StackAd instance.
     */
    private StackAd createBannerAd(AdManagerAdView ad, final String uid) {
        long start = System.currentTimeMillis();
        // The validity window is the load time plus the config's refresh interval. With an
        // interval of 30000, the ad ends 30 s after it loaded.
        long end = start + dfp.getRefreshInterval();
        StackAd result = new StackAd(dfp, uid, start, end, false /* expired */,
                null, ad);
        return result;
    }

    /**
     * Creates a StackAd instance from the custom ad.
     *
     * @param ad the custom format ad.
     * @param uid ad uid.
     * @return the StackAd instance.
     */
    private StackAd createCustomAd(NativeCustomFormatAd ad, final String uid) {
        long start = System.currentTimeMillis();
        long end = start + dfp.getRefreshInterval();
        StackAd result = new StackAd(dfp, uid, start, end, false /* expired */,
                null/* index */, ad);
        return result;
    }

    /**
     * This method is called to check if bottom bar banner is
     * already submitted for ad fetching.
     *
     * @return to know whether a fetch is currently in progress or not.
     */
    public boolean isFetching() {
        return fetching;
    }

    /**
     * This method is called to check if bottom bar notification banner is
     * already submitted for ad fetching.
     *
     * @return to know whether a fetch is currently in progress or not.
     */
    public boolean isNotificationFetching() {
        return notificationFetching;
    }

    /**
     * This method will be called to request an ad for this ad loader.
     */
    void requestAd() {
        try {
            // Only one regular request runs at a time. Calls made while one is pending are
            // dropped, not queued.
            if (fetching) {
                return;
            }
            fetching = true;
            // The unit id is read now, not when the deferred load runs.
            final String uid = dfp.getAdUnit();
            // If the SDK is not initialized yet, the load runs later on the main thread, once init
            // completes or times out.
            MobileAdsInitializer.whenInitialized(app, () -> loadAd(uid, false));
        } catch (Exception ex) {
            LogUtils.logErrorWithThrowable("StackAdLoader", "exception in requestAd", ex);
            // This only covers exceptions from scheduling. Errors inside the deferred load are
            // handled in loadAd.
            fetching = false;
        }
    }

    /**
     * Same rules as requestAd, for the notification ad unit and its own flag.
     */
    void requestNotificationAd() {
        try {
            if (notificationFetching) {
                return;
            }
            notificationFetching = true;
            final String uid = dfp.getNotificationAdUnit();
            MobileAdsInitializer.whenInitialized(app, () -> loadAd(uid, true));
        } catch (Exception ex) {
            LogUtils.logErrorWithThrowable("StackAdLoader", "exception in requestAdForNotification", ex);
            notificationFetching = false;
        }
    }

    /**
     * Marks this loader as released; results arriving afterwards are not reported to the
     * manager.
     */
    void release() {
        // Does not cancel requests already issued. Their results are destroyed when they arrive.
        released = true;
    }

    /**
     * Uses the same manager callback as the click handler registered for the one custom template.
     */
    void reportClick() {
        manager.onAdClicked();
    }
}
