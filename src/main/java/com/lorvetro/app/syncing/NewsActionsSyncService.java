/*
 * Queues news ids for an action sync on a background worker. When several requests pile up, it
 * runs the sync only for the newest one. startSync puts the ids into an intent extra and starts
 * the service. onStartCommand counts each incoming request under the instance lock, and
 * onHandleIntent, which handles requests one at a time, lowers that count and calls
 * syncNewsActions only when no request is left behind it. Each method first asks the crash
 * reporter for a patch and, if one comes back, runs it instead of its own body.
 */
package com.lorvetro.app.syncing;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.tasks.NewsActionsSyncTask;

import io.hansel.pebbletracesdk.HanselCrashReporter;
import io.hansel.pebbletracesdk.annotations.HanselInclude;
import io.hansel.pebbletracesdk.codepatch.Conversions;
import io.hansel.pebbletracesdk.codepatch.PatchJoinPoint;
import io.hansel.pebbletracesdk.codepatch.patch.Patch;

import java.util.Arrays;
import java.util.List;

@HanselInclude
public class NewsActionsSyncService extends IntentService {

    /**
     * Key under which startSync stores the id array and onHandleIntent reads it back, so both
     * sides must use this same constant.
     */
    private static final String EXTRA_NEWS_IDS = "EXTRA_NEWS_IDS";

    /**
     * Requests received by onStartCommand but not yet taken by onHandleIntent. onStartCommand runs
     * on the main thread and onHandleIntent on the worker thread, so both touch this only inside
     * synchronized (this).
     */
    private int pendingRequests = 0;

    public static void startSync(Context context, String[] newsIds) {
        // The lookup is keyed by class, the name "a" and the parameter types. A non-null patch
        // replaces the whole method, including starting the service.
        Patch patch = HanselCrashReporter.getPatch(NewsActionsSyncService.class, "a", Context.class, String[].class);
        if (patch != null) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(NewsActionsSyncService.class)
                    .setArguments(new Object[]{context, newsIds})
                    .toPatchJoinPoint());
        } else {
            // The ids travel inside the intent. If the service is already running, it just
            // receives one more queued request.
            Intent intent = new Intent(context, NewsActionsSyncService.class);
            intent.putExtra(EXTRA_NEWS_IDS, newsIds);
            context.startService(intent);
        }
    }

    /**
     * No-argument constructor that the platform uses to create the service. The string names the
     * worker thread.
     */
    public NewsActionsSyncService() {
        super("NewsActionsSyncService");
    }

    public NewsActionsSyncService(String name) {
        super(name);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Patch patch = HanselCrashReporter.getPatch(NewsActionsSyncService.class, "onStartCommand", Intent.class, int.class, int.class);
        if (patch != null) {
            // On the patch path, the patch's result is converted to an int and returned as the
            // start mode, and pendingRequests is not incremented.
            int returnValue = Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{intent, flags, startId})
                    .toPatchJoinPoint()));
            return returnValue;
        } else {
            synchronized (this) {
                // Counted before super.onStartCommand queues the intent, so by the time
                // onHandleIntent runs for this intent the count already includes it.
                pendingRequests++;
            }
            return super.onStartCommand(intent, flags, startId);
        }
    }

    @Override
    protected void onHandleIntent(Intent intent) {

        Patch patch = HanselCrashReporter.getPatch(NewsActionsSyncService.class, "onHandleIntent", Intent.class);
        if (patch != null) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{intent})
                    .toPatchJoinPoint());
        } else {
            // Only the last queued request performs the sync
            int remaining;
            synchronized (this) {
                // Example: three startSync calls arrive before the worker gets to them, so
                // pendingRequests is 3. The first two handlings leave 2 and 1 and do nothing, and
                // only the third, reaching 0, syncs its ids. The ids in the first two intents are
                // never synced. Testing <= 0 also lets an intent that was never counted proceed.
                remaining = --pendingRequests;
            }
            // A null intent, or a missing or empty id array, ends the request without syncing.
            if (intent != null && remaining <= 0) {
                String[] newsIds = intent.getStringArrayExtra(EXTRA_NEWS_IDS);
                if (newsIds != null && newsIds.length > 0) {
                    syncNewsActions(newsIds);
                }
            }
        }
    }

    private void syncNewsActions(String[] newsIds) {
        Patch patch = HanselCrashReporter.getPatch(NewsActionsSyncService.class, "a", String[].class);
        if (patch != null) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{newsIds})
                    .toPatchJoinPoint());
        } else {

            // Arrays.asList wraps the array as a fixed-size list view instead of copying it.
            List<String> newsIdist = Arrays.asList(newsIds);
            // The application context is cast to InShortsApp, so a different Application class
            // would make this throw ClassCastException.
            new NewsActionsSyncTask((InShortsApp)getApplicationContext(), newsIdist).syncNews();
        }
    }
}
