package com.lorvetro.app.common;

import android.content.Context;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.core.utility.LogUtils;

/**
 * Reads the device's advertising id when the home screen starts and keeps it in preferences, where
 * ads, analytics and custom cards read it. Nothing is kept while the user limits ad tracking.
 */
public class AdManager {

    private final PreferenceManager preferenceManager;
    private final AnalyticsManager analyticsManager;

    public AdManager(PreferenceManager preferenceManager, AnalyticsManager analyticsManager) {
        this.preferenceManager = preferenceManager;
        this.analyticsManager = analyticsManager;
    }

    public void init(Context context) {
        final Context appContext = context.getApplicationContext();
        // The id lookup blocks, so it runs off the main thread.
        new Thread(() -> {
            try {
                AdvertisingIdClient.Info info = AdvertisingIdClient.getAdvertisingIdInfo(appContext);
                if (info != null && !info.isLimitAdTrackingEnabled() && info.getId() != null) {
                    preferenceManager.setAdvertisingId(info.getId());
                }
            } catch (Exception e) {
                LogUtils.logErrorWithThrowable("AdManager", "exception reading the advertising id", e);
            }
        }, "AdManagerInit").start();
    }
}
