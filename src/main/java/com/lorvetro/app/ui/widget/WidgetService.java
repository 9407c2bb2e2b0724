/*
 * Hands each widget list request a StackRemoteViewsFactory, built from the request intent and the
 * injected helpers.
 */
package com.lorvetro.app.ui.widget;

import android.content.Intent;
import android.widget.RemoteViewsService;

import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.data.source.FeedDataRepository;
import com.lorvetro.app.utils.ImageUtils;

import javax.inject.Inject;

/**
 * Serves the rows of each home-screen widget's list through a StackRemoteViewsFactory.
 */
public class WidgetService extends RemoteViewsService {

    @Inject
    PreferenceManager preferenceManager;

    @Inject
    FeedDataRepository feedDataRepository;

    @Inject
    ImageUtils imageUtils;

    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        // Injection runs on each request before the fields are read, so they are set by the time
        // the factory receives them.
        InShortsApp.getInstance().getAppComponent().inject(this);
        return new StackRemoteViewsFactory(getApplicationContext(), intent, preferenceManager,
                feedDataRepository, imageUtils);
    }
}
