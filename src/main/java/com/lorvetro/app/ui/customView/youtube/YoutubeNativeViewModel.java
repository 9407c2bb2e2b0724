/*
 * Holds the state behind a YoutubeNativeView: the news item, flags for showing, requested and
 * autoplayed video, the saved seek time, the shared YoutubeView and the card's listeners. The view
 * reads and writes its package fields directly. Analytics and preference dependencies are injected
 * in the constructor. Playback queries and commands go through the player's UI controller and fall
 * back to fixed values or do nothing when no player or controller exists.
 */
package com.lorvetro.app.ui.customView.youtube;

import android.content.Context;

import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.database.dao.News;
import com.lorvetro.app.ui.base.BaseFrameLayoutVM;
import com.lorvetro.app.utils.YoutubeUtils;

public class YoutubeNativeViewModel extends BaseFrameLayoutVM<YoutubeNativeViewNavigator> {
    PreferenceManager preferenceManager;
    AnalyticsManager analyticsManager;
    boolean videoShowing;
    boolean autoPlay;
    boolean playRequested;
    /**
     * Stored position in milliseconds; 0 means none saved, and showVideoPlayer then takes the
     * cover's time.
     */
    float seekTimeMillis;
    News news;
    String videoId;
    YoutubeView youtubeView;
    YoutubeNativeView.NonYoutubeVideoListener nonYoutubeListener;
    FallBackOpenFullStory fallbackListener;
    YoutubeNativeView.VideoStartListener startListener;

    YoutubeNativeViewModel(YoutubeNativeViewNavigator data, Context context) {
        super(data, context);
        // Fills preferenceManager and analyticsManager, which later calls use without null checks.
        InShortsApp.getInstance().getAppComponent().inject(this);
    }

    /**
     * Live position from the player, unlike the stored seekTimeMillis field; it is 0 without a
     * player.
     */
    public float getSeekTimeMillis() {
        if (youtubeView != null) {
            return youtubeView.getCurrentSeekTimeMillis();

        }
        return 0f;


    }

    public News getNews() {
        return news;
    }

    public long getPlaybackPositionMillis() {
        if (youtubeView == null || youtubeView.getViewModel().playerUiController == null) {
            // -1 marks no player or controller and is passed to analytics unchanged.
            return -1;
        }
        return youtubeView.getViewModel().playerUiController.getCurrentPositionMillis();
    }

    public float getDurationMillis() {
        if (youtubeView != null) {
            return youtubeView.getVideoDurationMillis();

        }
        // Duration is 0 without a player.
        return 0f;

    }

    public YoutubeNativeView.VideoStartListener getStartListener() {
        return startListener;
    }

    public YoutubeView getYoutubeView() {
        return youtubeView;
    }

    public boolean isVideoShowing() {
        return videoShowing;
    }

    public boolean isPlayRequested() {
        return playRequested;
    }

    public void setFallbackListener(FallBackOpenFullStory fallbackListener) {
        this.fallbackListener = fallbackListener;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public void setNews(News news) {
        this.news = news;
    }

    public void setNonYoutubeListener(YoutubeNativeView.NonYoutubeVideoListener nonYoutubeListener) {
        this.nonYoutubeListener = nonYoutubeListener;
    }

    public void setSeekTimeMillis(float seekTimeMillis) {
        this.seekTimeMillis = seekTimeMillis;
    }

    public void setPlaybackRate(int rate) {
        // Silently does nothing without a player or controller; seekTo below behaves the same way.
        if (youtubeView != null && youtubeView.getViewModel().playerUiController != null) {
            youtubeView.getViewModel().playerUiController.setPlaybackRate(rate);
        }
    }

    public void seekTo(long positionMillis) {
        if (youtubeView != null && youtubeView.getViewModel().playerUiController != null) {
            youtubeView.getViewModel().playerUiController.seekTo(positionMillis);
        }
    }

    public void setStartListener(YoutubeNativeView.VideoStartListener startListener) {
        this.startListener = startListener;
    }

    public void onPlayClicked() {
        analyticsManager.sendVideoButtonClicked("card");
        // Analytics are sent first; a YouTube video opens with fallback true, otherwise
        // nonYoutubeListener is called and must already be set.
        if (YoutubeUtils.hasYoutubeVideo(news)) {
            data.openVideo(10, true);

        } else {
            nonYoutubeListener.onNonYoutubeVideo();
        }
    }

    @Override
    public void onAttached() {
        super.onAttached();
        // The player is obtained once and kept across re-attachments, while the seek time resets
        // to 0 on every attach so the next open uses the cover's time.
        if (youtubeView == null) {
            youtubeView = YoutubeView.obtain(context);
        }
        seekTimeMillis = 0;
    }


    /**
     * Called when a card whose video is already showing should open the full story instead.
     */
    public interface FallBackOpenFullStory {
        void call();
    }
}
