/*
 * Starts a sync of likes through dataManager's fbDataManager on a background worker thread.
 * startSync starts the service with a retry count and a from-UI flag as intent extras. onCreate
 * fetches the DataManager from the app component, and onHandleIntent reads the two extras and
 * passes them to syncLikes. Each method other than the constructors first checks
 * HanselCrashReporter for a patch and runs it instead of its body when one exists.
 */
package com.lorvetro.app.syncing;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.common.DataManager;
import com.lorvetro.app.utils.LogUtils;

import io.hansel.pebbletracesdk.HanselCrashReporter;
import io.hansel.pebbletracesdk.annotations.HanselInclude;
import io.hansel.pebbletracesdk.codepatch.PatchJoinPoint;
import io.hansel.pebbletracesdk.codepatch.patch.Patch;

/**
 * Service to sync likes
 */
@HanselInclude
public class LikeSyncService extends IntentService {

    /**
     * Set in onCreate, which runs before any onHandleIntent call, so it is ready for every intent
     * handled.
     */
    private DataManager dataManager;

    public LikeSyncService(String name) {
        super(name);
    }

    /**
     * No-argument constructor that Android uses to create the service; the name labels the worker
     * thread.
     */
    public LikeSyncService() {
        super("LikeSyncService");
    }

    @Override
    public void onCreate() {

        Patch patch = HanselCrashReporter.getPatch(LikeSyncService.class, "onCreate", null);
        if (patch != null) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{})
                    .toPatchJoinPoint());
        } else {

            super.onCreate();
            dataManager = InShortsApp.getInstance().getComponent().dataManager();
        }
    }

    @Override
    protected void onHandleIntent(Intent intent) {

        Patch patch = HanselCrashReporter.getPatch(LikeSyncService.class, "onHandleIntent", Intent.class);
        if (patch != null) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{intent})
                    .toPatchJoinPoint());
        } else {

            try {
                // Defaults apply when the intent is null or an extra is missing: a retry count of
                // 0, and not from the UI.
                int toAdd = 0;
                boolean fromUi = false;
                if (intent != null) {
                    toAdd = intent.getIntExtra("EXTRA_RETRY_COUNT", 0);
                    fromUi = intent.getBooleanExtra("EXTRA_FROM_UI", false);
                }
                // The retry count is passed to syncLikes unchanged as toAdd. Any exception from
                // the sync is logged and dropped, with no rescheduling here.
                dataManager.fbDataManager.syncLikes(toAdd, fromUi);
            } catch (Exception e) {
                LogUtils.logError("LikeSyncService", "exception in LikeSyncService", e);
            }
        }
    }

    /**
     * For example, startSync(ctx, 2, true) delivers toAdd 2 and fromUi true to syncLikes. The
     * extra keys here must match those read in onHandleIntent.
     */
    public static void startSync(Context context, int retryCount, boolean fromUi) {

        Patch patch = HanselCrashReporter.getPatch(LikeSyncService.class, "a", Context.class, int.class, boolean.class);
        if (patch != null) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(LikeSyncService.class)
                    .setArguments(new Object[]{context, retryCount, fromUi})
                    .toPatchJoinPoint());
        } else {

            // Each call queues a new intent, and IntentService handles them one after another, so
            // repeated calls lead to repeated syncs.
            context.startService(new Intent(context, LikeSyncService.class)
                    .putExtra("EXTRA_RETRY_COUNT", retryCount)
                    .putExtra("EXTRA_FROM_UI", fromUi));
        }
    }
}
