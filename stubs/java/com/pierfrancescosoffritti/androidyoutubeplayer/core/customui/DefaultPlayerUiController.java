// Stand-in for DefaultPlayerUiController of android-youtube-player's custom-ui module, which Maven
// Central does not serve (only the core module, 12.1.0, which has no UI controller). It draws no
// controls: its root view holds the views callers add; position, seeking and playback rate go to
// the core player. Only the members the app calls.
package com.pierfrancescosoffritti.androidyoutubeplayer.core.customui;

import android.view.View;
import android.widget.FrameLayout;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.utils.YouTubePlayerTracker;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public class DefaultPlayerUiController {

    /** Rates by the index the app stores and reports; 0 is normal speed. */
    private static final PlayerConstants.PlaybackRate[] RATES = {
            PlayerConstants.PlaybackRate.RATE_1, PlayerConstants.PlaybackRate.RATE_1_5,
            PlayerConstants.PlaybackRate.RATE_2, PlayerConstants.PlaybackRate.RATE_0_5,
            PlayerConstants.PlaybackRate.RATE_0_25};

    private final YouTubePlayer youTubePlayer;
    private final FrameLayout rootView;
    private final YouTubePlayerTracker tracker = new YouTubePlayerTracker();
    private int playbackRate;

    public DefaultPlayerUiController(YouTubePlayerView youTubePlayerView, YouTubePlayer youTubePlayer) {
        this.youTubePlayer = youTubePlayer;
        this.rootView = new FrameLayout(youTubePlayerView.getContext());
        youTubePlayer.addListener(tracker);
    }

    public View getRootView() {
        return rootView;
    }

    public void showUi() {
        rootView.setVisibility(View.VISIBLE);
    }

    public void addView(View view) {
        if (view.getParent() == null) {
            rootView.addView(view);
        }
    }

    public void removeView(View view) {
        rootView.removeView(view);
    }

    public void onEnterFullscreen() {
        // no fullscreen button to switch
    }

    public void onExitFullscreen() {
        // no fullscreen button to switch
    }

    public void onMute() {
        // no mute button to switch
    }

    public void onUnmute() {
        // no mute button to switch
    }

    public void destroy() {
        youTubePlayer.removeListener(tracker);
        rootView.removeAllViews();
    }

    public long getCurrentPositionMillis() {
        return (long) (tracker.getCurrentSecond() * 1000);
    }

    public void seekTo(long positionMillis) {
        youTubePlayer.seekTo(positionMillis / 1000f);
    }

    public int getPlaybackRate() {
        return playbackRate;
    }

    public void setPlaybackRate(int rate) {
        playbackRate = rate >= 0 && rate < RATES.length ? rate : 0;
        youTubePlayer.setPlaybackRate(RATES[playbackRate]);
    }
}
