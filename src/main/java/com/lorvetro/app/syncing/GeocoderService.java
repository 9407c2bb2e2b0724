/*
 * Updates the stored location in the background. Each non-null intent makes the worker thread call
 * LocationHelper.updateLocation with the application context and the app's preference and
 * analytics managers. When HanselCrashReporter has a patch for onHandleIntent, the patch runs
 * instead.
 */
package com.lorvetro.app.syncing;

import android.app.IntentService;
import android.content.Intent;

import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.common.LocationHelper;
import com.lorvetro.app.common.PreferenceManager;

import io.hansel.pebbletracesdk.HanselCrashReporter;
import io.hansel.pebbletracesdk.annotations.HanselInclude;
import io.hansel.pebbletracesdk.codepatch.PatchJoinPoint;
import io.hansel.pebbletracesdk.codepatch.patch.Patch;

/**
 * Service which runs the location update in the background
 */

@HanselInclude
public class GeocoderService extends IntentService {

    /**
     * No-argument constructor that Android needs to create the service; the name labels the worker
     * thread.
     */
    public GeocoderService() {
        super("GeocoderService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {

        Patch patch = HanselCrashReporter.getPatch(GeocoderService.class, "onHandleIntent", Intent.class);
        if (patch != null) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{intent})
                    .toPatchJoinPoint());
        } else {

            // A null intent does nothing; no extras are read from the intent.
            if (intent != null) {

                PreferenceManager preferenceManager = InShortsApp.getPreferenceManager();
                AnalyticsManager analyticsManager = InShortsApp.getAnalyticsManager();
                // Runs on the IntentService worker thread, so a blocking location lookup here does
                // not hold up the main thread.
                LocationHelper.updateLocation(getApplicationContext(), preferenceManager, analyticsManager);
            }
        }
    }
}
