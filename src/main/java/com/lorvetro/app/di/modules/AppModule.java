/*
 * Declares the application-wide bindings: the InShortsApp singleton, also supplied as the Context,
 * a new CompositeDisposable per call, and the listen connection and the manager built on it.
 */
package com.lorvetro.app.di.modules;

import android.content.Context;

import com.solnotra.sdk.listen.exoplayer.ListenServiceConnection;
import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.ui.activities.HomeFeedListenManager;

import io.reactivex.disposables.CompositeDisposable;

@dagger.Module
public abstract class AppModule {

    static InShortsApp provideApplication() {
        return InShortsApp.getInstance();
    }

    static Context provideContext() {
        return InShortsApp.getInstance();
    }

    static CompositeDisposable provideCompositeDisposable() {
        // Returns a new instance on every call, so separate callers do not share one.
        return new CompositeDisposable();
    }

    static HomeFeedListenManager provideHomeFeedListenManager(ListenServiceConnection listenServiceConnection, AnalyticsManager analyticsManager) {
        return new HomeFeedListenManager(listenServiceConnection, analyticsManager);
    }


    static ListenServiceConnection provideListenServiceConnection(Context context) {
        // Uses getApplicationContext(), so the connection holds the application-level context
        // whichever Context is supplied.
        return new ListenServiceConnection(context.getApplicationContext());
    }
}
