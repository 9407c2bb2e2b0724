/*
 * Holds the state YoutubeView shares between its public calls and the player callbacks: the
 * player, its UI controller, the video id, position, duration, last state and readiness flags. Its
 * preference and analytics managers are injected in the constructor, so every method can use them.
 * Autoplay is stored as an integer: setAutoplayEnabled writes 0 or 1, and isAutoplayOn counts 0
 * and 2 as on.
 */
package com.lorvetro.app.ui.customView.youtube;

import android.content.Context;

import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.ui.base.BaseFrameLayoutVM;
import com.lorvetro.core.Tenant;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.customui.DefaultPlayerUiController;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;

import javax.inject.Inject;

public class YoutubeViewModel extends BaseFrameLayoutVM<YoutubeViewNavigator> {

    @Inject
    PreferenceManager preferenceManager;

    @Inject
    AnalyticsManager analyticsManager;

    /**
     * Null until the player's onReady callback builds it.
     */
    DefaultPlayerUiController playerUiController;
    public YouTubePlayer player;
    public PlayerConstants.PlayerState playerState;
    public float currentSeekTimeMillis;
    public float videoDurationMillis;
    String videoId;
    boolean initialized = false;
    /**
     * True after a ready callback and false after an error; decides whether loadVideoWithOrigin
     * initializes the player.
     */
    boolean playerReady = false;
    /**
     * Cleared by skipUiSetup; read once in onReady.
     */
    boolean uiSetupPending = true;
    /**
     * Null until set; every use in YoutubeView checks for null first.
     */
    YoutubeNativeView.VideoEventListener videoEventListener;

    public YoutubeViewModel(final YoutubeViewNavigator navigator, final Context context) {
        super(navigator, context);

        // Fills preferenceManager and analyticsManager before any other method can read them.
        InShortsApp.getInstance().getAppComponent().inject(this);
    }

    public void onDestroyPlayerUi() {
        if (playerUiController != null) {
            playerUiController.destroy();
        }
    }

    public void setVideoEventListener(final YoutubeNativeView.VideoEventListener videoEventListener) {
        this.videoEventListener = videoEventListener;
    }

    public int getAutoplayPreference() {
        return preferenceManager.getAutoplayPreference();
    }

    public boolean isAutoplayEnabled() {
        return preferenceManager.isAutoPlayEnabled();
    }

    public DefaultPlayerUiController getPlayerUiController() {
        return playerUiController;
    }

    public Tenant getTenant() {
        return preferenceManager.getTenant();
    }

    public boolean isAutoplayOn() {
        int autoplaySummaryIndex = getAutoplayPreference();
        // For example, 2 gives true and 1 gives false.
        return ((autoplaySummaryIndex == 0) || (autoplaySummaryIndex == 2));
    }

    public void setAutoplayEnabled(final boolean isChecked) {
        // Checked stores 0 and unchecked stores 1; this never writes 2.
        int value = isChecked ? 0 : 1;
        preferenceManager.setAutoplayPreference(value);
        analyticsManager.sendAutoplayPreferenceChanged(value, "youtube");
    }
}
