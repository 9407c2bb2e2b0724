/*
 * Holds the state of the video player screen. Static helpers build an intent from a news item and
 * start the activity, and readIntent later unpacks the same extra keys into fields that the
 * activity reads to load the video and send analytics. The extra names written in
 * startVideoActivity must match those read in readIntent. Preferences and analytics arrive through
 * field injection in the constructor.
 */
package com.lorvetro.app.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.database.dao.News;
import com.lorvetro.app.ui.base.BaseAppCompatActivityVM;
import com.lorvetro.app.utils.YoutubeUtils;

import javax.inject.Inject;

public class VideoPlayerActivityViewModel extends BaseAppCompatActivityVM<VideoPlayerActivityNavigator> {
    @Inject PreferenceManager preferences;
    @Inject AnalyticsManager analytics;

    String videoUrl = null;
    String youtubeId = null;
    String hashId = null;
    private String title = null;
    private String searchType;
    private String topic;
    private String queryId;
    /**
     * Start offset handed to the player; readIntent sets it from PARAM_START_MILLIS, and it is 0
     * when that extra is absent.
     */
    public float startMillis = 0;
    public float currentPosition;
    boolean autoplay;

    public VideoPlayerActivityViewModel(VideoPlayerActivityNavigator navigator, Context context) {
        super(navigator, context);

        // Fills preferences and analytics, which the activity later uses in onPause and onResume.
        InShortsApp.getInstance().getAppComponent().inject(this);
    }

    /**
     * Returns false only when the autoplay query parameter is exactly "0". For example,
     * "?autoplay=0" gives false, while "?autoplay=false", a missing parameter or any exception
     * from parsing gives true.
     */
    private static boolean isAutoplayEnabled(String videoUrl) {
        try {
            Uri uri = Uri.parse(videoUrl);
            String autoplay = uri.getQueryParameter("autoplay");
            if ("0".equals(autoplay)) {
                return false;
            }
        } catch (Exception ignore) {
        }

        return true;
    }

    public static void launchVideo(Context context, News newsItem, float startMillis, View sourceView) {
        // Starts the player with no search type, topic or query id.
        startVideoActivity(context, newsItem, null, null, null, startMillis, sourceView);
    }

    public static void startVideoActivity(Context context, News newsItem, String searchType, String topic, String queryId,
        float startMillis, View sourceView) {
        String videoUrl = newsItem.getCover();
        String hashId = newsItem.getNewsId();
        String title = newsItem.getImageUrl();
        // With CLEAR_TOP, if a player activity is already in the task, the activities above it are
        // cleared.
        Intent intent = new Intent(context, VideoPlayerActivity.class)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            .putExtra("videoUrl", videoUrl)
            .putExtra("hashId", hashId)
            .putExtra("title", title)
            .putExtra("PARAM_SEARCH_TYPE", searchType)
            .putExtra("PARAM_TOPIC", topic)
            .putExtra("PARAM_QUERY_ID", queryId)
            .putExtra("PARAM_START_MILLIS", startMillis)
            .putExtra("YOUTUBE_VIDEO_ID", newsItem.getExt69());
        launchIntent(context, intent, sourceView);
    }

    private static void launchIntent(Context context, Intent intent, View sourceView) {
        context.startActivity(intent);
    }

    @Override
    public void onStart2() {
        super.onStart2();
    }

    @Override
    public void onStop2() {
        super.onStop2();
    }

    float getCurrentPosition() {
        return currentPosition;
    }

    public String getEmbedUrl() {
        return YoutubeUtils.getUtmSourceUrl(videoUrl);
    }

    void readIntent() {
        Intent intent = data.getIntent();
        // Without an intent every field keeps its default, and autoplay stays false.
        if (intent == null) {
            return;
        }
        // The URL, hash id and title are read only together, keyed on the videoUrl extra; without
        // it they stay null.
        if (intent.hasExtra("videoUrl")) {
            videoUrl = intent.getStringExtra("videoUrl");
            hashId = intent.getStringExtra("hashId");
            title = intent.getStringExtra("title");
        }
        // An explicit id takes precedence; otherwise the id is derived from videoUrl, which may
        // still be null here.
        if (intent.hasExtra("YOUTUBE_VIDEO_ID")) {
            youtubeId = intent.getStringExtra("YOUTUBE_VIDEO_ID");
        } else {
            youtubeId = YoutubeUtils.getVideoIdOrDefault(videoUrl);
        }

        searchType = intent.getStringExtra("PARAM_SEARCH_TYPE");
        topic = intent.getStringExtra("PARAM_TOPIC");
        queryId = intent.getStringExtra("PARAM_QUERY_ID");
        startMillis = intent.getFloatExtra("PARAM_START_MILLIS", 0);
        // Computed last because it depends on the videoUrl set above.
        autoplay = VideoPlayerActivityViewModel.isAutoplayEnabled(videoUrl);
    }

    public void close() {
        // Delegates to the navigator, which finishes the activity with a fade.
        data.finishPlayer();
    }
}
