package com.lorvetro.app.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.List;

/**
 * Initializes the Google Mobile Ads SDK off the main thread, at most once.
 *
 * Callbacks waiting for the SDK run when initialization reports back, or when a timeout
 * fires first, so that ads never block the app on a stuck initialization.
 */
public final class MobileAdsInitializer {

    private static boolean initStarted;
    private static boolean initDone;

    private static final Object lock = new Object();
    private static final Handler handler = new Handler(Looper.getMainLooper());

    // Callbacks waiting for the SDK to be ready; guarded by lock and flushed on init completion.
    private static final List pendingCallbacks = new ArrayList<>();

    // Our end of the init timeout: proceed once the SDK has not reported back.
    private static final Runnable timeoutRunnable = () -> finishInit();


    /**
     * Starts MobileAds.initialize off the UI thread, at most once. Safety timeout is armed first
     * so ads are never blocked if the SDK gets stuck.
     */
    public static void initialize(Context context) {
        // A null context returns before initStarted is set, so a later call with a context can
        // still start init.
        if (context == null) {
            return;
        }
        synchronized (lock) {
            if (initStarted) {
                return;
            }
            // Set under the lock so that concurrent callers start the SDK only once.
            initStarted = true;
        }

        final Context appContext = context.getApplicationContext();
        // Armed before the thread starts, so if MobileAds.initialize hangs, waiting callbacks
        // still run after 5000 ms.
        handler.postDelayed(timeoutRunnable, 5000L);

        new Thread(() -> {
            try {
                MobileAds.initialize(appContext, status -> finishInit());
            } catch (Throwable t) {
                // SDK could not be initialized, ads may not work but should not crash
                finishInit();
            }
        }, "MobileAdsInit").start();
    }

    /**
     * Completes the init (idempotent) and posts every pending callback to the main thread.
     */
    private static void finishInit() {
        final List toRun;
        synchronized (lock) {
            // The timeout, the SDK callback and the catch path may all arrive. Only the first one
            // completes init.
            if (initDone) {
                return;
            }
            initDone = true;
            handler.removeCallbacks(timeoutRunnable);
            // Callbacks are copied under the lock but posted outside it, so none runs while the
            // lock is held.
            toRun = new ArrayList(pendingCallbacks);
            pendingCallbacks.clear();
        }
        for (final Runnable r : (List<Runnable>) toRun) {
            if (r != null) {
                handler.post(r);
            }
        }
    }

    private static void runOnMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            handler.post(r);
        }
    }

    /**
     * Runs the callback after MobileAds init finishes (or its timeout fires). Runs immediately
     * (on the main thread) if init already completed. Callbacks are flushed on the main thread.
     */
    public static void whenInitialized(Context context, Runnable onReady) {
        if (onReady == null) {
            return;
        }
        initialize(context);
        final boolean done;
        // Reading initDone and queuing happen in one locked block. A concurrent finishInit
        // therefore cannot flush before this callback is added and leave it waiting forever.
        synchronized (lock) {
            done = initDone;
            if (!done) {
                pendingCallbacks.add(onReady);
            }
        }
        if (done) {
            runOnMain(onReady);
        }
    }

}
