/*
 * Loads custom-format native ads from Google Mobile Ads for one TopImageDfp config, keeping
 * separate in-flight flags for the regular and the notification ad unit. A request sets its flag,
 * waits for MobileAdsInitializer, then loadAd builds a targeted request and an AdLoader. That
 * loader's listeners route back to onCustomAdLoaded or onAdFailedToLoad, which clear the matching
 * flag and report to the manager passed in. After release(), new loads are skipped, failures go
 * unreported and late ads are destroyed.
 */
package com.lorvetro.app.ads;

import android.content.Context;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeCustomFormatAd;
import com.lorvetro.app.ads.models.TopAd;
import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.network.models.config.TopImageDfp;
import com.lorvetro.core.utility.LogUtils;

public class TopAdLoader {

    private final InShortsApp app;
    private final TopImageDfp config;
    private final BaseTopAdsManager listener;
    /**
     * True from requestAd until the regular-unit load succeeds, fails or is abandoned in loadAd;
     * while set, further regular requests are ignored.
     */
    private boolean requesting;
    /**
     * Same as requesting, but for the notification ad unit, so one kind of load never blocks the
     * other.
     */
    private boolean requestingNotification;
    /**
     * Set by release() and never cleared; checked both before loading and when a result arrives.
     */
    private boolean released;

    /**
     * Carries the ad unit and kind chosen at request time, so a loaded ad clears the right flag
     * and is tagged with its unit.
     */
    private static class OnCustomTemplateAdLoadedListener implements NativeCustomFormatAd.OnCustomFormatAdLoadedListener {
        private final TopAdLoader loader;
        private final String adUnit;
        private final boolean isNotification;

        OnCustomTemplateAdLoadedListener(TopAdLoader loader, String adUnit, boolean isNotification) {
            this.loader = loader;
            this.adUnit = adUnit;
            this.isNotification = isNotification;
        }

        @Override
        public void onCustomFormatAdLoaded(NativeCustomFormatAd nativeCustomFormatAd) {
            loader.onCustomAdLoaded(nativeCustomFormatAd, adUnit, isNotification);
        }

    }

    /**
     * Forwards load failures, tagged with the request kind, and clicks to the loader.
     */
    private static class AdListener extends com.google.android.gms.ads.AdListener {
        private final TopAdLoader loader;
        private final boolean isNotification;

        AdListener(TopAdLoader loader, boolean isNotification) {
            this.loader = loader;
            this.isNotification = isNotification;
        }

        @Override
        public void onAdFailedToLoad(LoadAdError loadAdError) {
            loader.onAdFailedToLoad(loadAdError, isNotification);
        }

        @Override
        public void onAdClicked() {
            loader.notifyAdClicked();
        }
    }

    /**
     * Callbacks for load results and clicks; the loader itself calls these on the
     * BaseTopAdsManager it holds.
     */
    public interface TopAdListener {
        void onAdFailed(TopAdLoader loader, boolean isNotification);

        void onAdLoaded(TopAdLoader loader, TopAd ad, String adUnit, boolean isNotification);

        void onAdClicked();
    }

    TopAdLoader(InShortsApp app, BaseTopAdsManager listener, TopImageDfp conf) {
        this.listener = listener;
        this.config = conf;
        this.app = app;
    }

    public boolean isRequesting() {
        return requesting;
    }

    public boolean isRequestingNotification() {
        return requestingNotification;
    }

    /**
     * Reads the ad unit now, not when the SDK is ready; the flag is rolled back here only if
     * scheduling itself throws.
     */
    void requestAd() {
        try {
            if (requesting) return;
            requesting = true;
            String adUnit = config.getAdUnit();
            // The actual load is deferred until the ads SDK reports initialization through
            // MobileAdsInitializer.
            MobileAdsInitializer.whenInitialized(app, ()-> loadAd(adUnit, false));
        } catch (Exception e) {
            LogUtils.logErrorWithThrowable("TopAdLoader", "exception in requestAd", e);
            requesting = false;
        }
    }

    void requestAdForNotification() {
        try {
            if (requestingNotification)
                return;
            requestingNotification = true;
            String notifAdUnit = config.getNotificationAdUnit();
            MobileAdsInitializer.whenInitialized(app, ()-> loadAd(notifAdUnit, true));
        } catch (Exception e) {
            LogUtils.logErrorWithThrowable("TopAdLoader", "exception in requestAdForNotification", e);
            requestingNotification = false;
        }
    }

    /**
     * The flag is cleared before the release check, so no in-flight state is left behind even for
     * a released loader.
     */
    void onAdFailedToLoad(LoadAdError loadAdError, boolean isNotification) {
        if (isNotification)
            requestingNotification = false;
        else
            requesting = false;
        if (released) return;
        listener.onAdFailed(this, isNotification);
    }

    void notifyAdClicked() {
        listener.onAdClicked();
    }

    void onCustomAdLoaded(NativeCustomFormatAd ad, String adUnit, boolean isNotification) {
        if (isNotification)
            requestingNotification = false;
        else
            requesting = false;
        // A released loader has no one to hand the ad to, so it is destroyed here instead of being
        // reported.
        if (released) {
            destroyAd(ad);
            return;
        }
        TopAd topAd = createTopAd(ad, adUnit);
        listener.onAdLoaded(this, topAd, adUnit, isNotification);
    }

    /**
     * Used by loadAd's early exit and its catch, so a request that never reaches the SDK does not
     * block later ones.
     */
    private void resetLoadingFlag(boolean isNotification) {
        if (isNotification)
            requestingNotification = false;
        else
            requesting = false;
    }

    /**
     * Registers one custom-format listener per template ID in the config; an ad matching any of
     * them ends in onCustomAdLoaded.
     */
    private AdLoader buildAdLoader(Context context, TopImageDfp config,
                                   String adUnit, boolean isNotification) {
        AdLoader.Builder builder = new AdLoader.Builder(context, adUnit)
                .withAdListener(new AdListener(this, isNotification))
                .withNativeAdOptions(new NativeAdOptions.Builder()
                        .setMediaAspectRatio(3)
                        .setReturnUrlsForImageAssets(true)
                        .setRequestMultipleImages(false)
                        .setAdChoicesPlacement(3)
                        .build()
                );

        for (String tmp : config.getTemplates()) {
            builder.forCustomFormatAd(tmp, new OnCustomTemplateAdLoadedListener( this, adUnit, isNotification), null);
        }
        return builder.build();
    }

    private void loadAd(String adUnit, boolean isNotification) {
        try {
            // Bails out before building anything if released or configless, clearing the flag so
            // the next request can proceed.
            if (released || config == null) {
                resetLoadingFlag(isNotification);
                return;
            }

            // device targeting
            AdManagerAdRequest.Builder builder = new AdManagerAdRequest.Builder()
                    .addCustomTargeting("version", Integer.toString(934))
                    .addCustomTargeting("version_name", "6.12.34")
                    .addCustomTargeting("tenant", app.getPreferenceManager().getTenant().getEnumName())
                    .addCustomTargeting("region", app.getPreferenceManager().getIndiaRegion().name())
                    .addCustomTargeting("device_group", app.getPreferenceManager().getDeviceGroup());

            AdManagerAdRequest adRequest = builder.build();
            // A fresh AdLoader is built for every load, each carrying listeners bound to this
            // request's unit and kind.
            AdLoader adLoader = buildAdLoader(app, config, adUnit, isNotification);
            adLoader.loadAd(adRequest);
        } catch (Exception e) {
            LogUtils.logErrorWithThrowable("TopAdLoader", "exception in loadAd", e);
            resetLoadingFlag(isNotification);
        }
    }

    /**
     * Exceptions from destroy are logged and swallowed so a late callback cannot throw.
     */
    private void destroyAd(NativeCustomFormatAd ad) {
        if (ad != null) {
            try {
                ad.destroy();
            } catch (Exception e) {
                LogUtils.logErrorWithThrowable("TopAdLoader", "exception destroying orphaned custom format ad", e);
            }
        }
    }

    /**
     * Refresh time is the load time plus the config's refresh interval, defaulting to one hour;
     * for example, loaded at time t with no interval set, refreshTms is t + 3,600,000 ms.
     */
    private TopAd createTopAd(NativeCustomFormatAd ad, String adUnit) {
        long tms = System.currentTimeMillis();
        Long refreshInterval = config.getRefreshInterval();
        if (refreshInterval == null) refreshInterval = 60 * 60 * 1000L;
        long refreshTms = tms + refreshInterval;
        return new TopAd(config, adUnit, tms, refreshTms, false, null,
                ad);
    }


    /**
     * Only sets the flag; in-flight loads still finish and clear their flags, but their results
     * are dropped.
     */
    void release() {
        released = true;
    }
}
