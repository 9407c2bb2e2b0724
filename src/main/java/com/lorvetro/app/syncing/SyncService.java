/*
 * IntentService that runs one sync per start intent on its worker thread, with the SyncManager
 * injected in onCreate before any intent is handled.
 */
package com.lorvetro.app.syncing;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.utils.LogUtils;

import io.hansel.pebbletracesdk.annotations.HanselInclude;

import javax.inject.Inject;

@HanselInclude
public class SyncService extends IntentService {
    @Inject
    SyncManager syncManager;

    public SyncService() {
        super("com.lorvetro.app.SyncService");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        InShortsApp.getInstance().getAppComponent().inject(this);
    }

    @Override
    protected void onHandleIntent(Intent intent) {

        // A null intent reschedules the repeating alarm, which is only set if it is absent, and
        // the sync below runs in both cases.
        if (intent == null) // repeating
        {
            SyncManager.scheduleRepeatingSync(getApplicationContext());
        }


        syncManager.performSync();
    }

    public static void startSync(Context context) {
        try {
            // A failure to start the service is logged and not thrown to the caller.
            context.startService(new Intent(context, SyncService.class));
        } catch (Exception e) {
            LogUtils.logException("SyncService", "caught exception in startService", e);
        }
    }
}
