/*
 * A news card view that swaps its thumbnail container for an inline YouTube player placed in an
 * overlay. It creates a YoutubeNativeViewModel and reads and writes that model's package fields
 * directly, while the model calls back through openVideo as its navigator. requestPlay and the
 * model's play click lead to openVideo, which sets a VideoEventListener on the player, moves the
 * player view into the overlay and cues the video. showThumbnail and savePlaybackState reverse
 * this, keeping the seek time for the next open. When the video is already showing, a fallback
 * request opens the full story instead.
 */
package com.lorvetro.app.ui.customView.youtube;

import android.content.Context;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.lorvetro.app.R;
import com.lorvetro.app.databinding.YoutubeNativeViewBinding;
import com.lorvetro.app.ui.activities.VideoPlayerActivityViewModel;
import com.lorvetro.app.ui.base.BaseFrameLayout;
import com.lorvetro.app.utils.AccessibilityUtils;
import com.lorvetro.app.utils.Connectivity;
import com.lorvetro.app.utils.YoutubeUtils;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.customui.DefaultPlayerUiController;

public class YoutubeNativeView extends BaseFrameLayout<YoutubeNativeViewBinding, YoutubeNativeViewModel> implements YoutubeNativeViewNavigator {
    /**
     * Wall-clock time of the last onVideoStarted callback.
     */
    private long lastStartMillis = 0;

    public YoutubeNativeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public YoutubeNativeViewModel createViewModel() {
        return new YoutubeNativeViewModel(this, getContext());
    }


    public void resetPlayRequest() {
        viewModel.playRequested = false;
    }

    /**
     * The player UI is destroyed only once the player reports ready; youtubeView must be non-null
     * here, which onAttached ensures.
     */
    public void destroyPlayerUiIfReady() {
        if (viewModel.youtubeView.getViewModel().playerReady) {
            viewModel.youtubeView.getViewModel().onDestroyPlayerUi();
        }
    }

    public void savePlaybackState(boolean stopVideo) {
        if (stopVideo) {
            // With stopVideo set, end analytics are sent first: the position is -1 without a
            // controller and the rate is 0 without one.
            long playbackPositionMillis = viewModel.getPlaybackPositionMillis();
            boolean isMute = viewModel.preferenceManager.isMuteVideoPreference();
            DefaultPlayerUiController playerUiController = viewModel.youtubeView.getViewModel().getPlayerUiController();
            int playbackRate = playerUiController != null ? playerUiController.getPlaybackRate() : 0;
            viewModel.analyticsManager.sendVideoEnded(viewModel.getDurationMillis(), viewModel.getSeekTimeMillis(), playbackPositionMillis, isMute, playbackRate);
            // Rewinding and resetting the rate come after the analytics call, so the reported
            // position is the one before the rewind.
            viewModel.seekTo(0);
            viewModel.setPlaybackRate(0);

        }
        // This runs with or without stopVideo; showThumbnail does nothing unless the video is
        // showing, but the autoplay switch is turned off either way.
        showThumbnail();
        viewModel.youtubeView.updateAutoplaySwitch(false);
    }

    public void handleAutoPlayPreference(String autoplayPref) {
        // A null, empty or AUTO_PLAY_USER_SPECIFIED value defers to the user's setting, and plays
        // only when connected and shouldAutoPlay(isWifi) agrees.
        if (autoplayPref == null || TextUtils.isEmpty(autoplayPref)
                || autoplayPref.equals("AUTO_PLAY_USER_SPECIFIED")) {
            NetworkInfo ni = Connectivity.getNetworkInfo(getContext());
            boolean isConnected = Connectivity.isConnected(ni);
            boolean isWifi = Connectivity.isConnectedWifi(ni);
            if (isConnected) {
                boolean shouldAutoPlay = viewModel.preferenceManager.shouldAutoPlay(isWifi);
                if (shouldAutoPlay)
                    requestPlay(false);
            }
        } else if (autoplayPref.equals("AUTO_PLAY_ON")) {
            // AUTO_PLAY_ON plays regardless of network, and any other value never plays.
            requestPlay(false);
        }
        // Visibility is updated for every preference value, with the raw value passed through.
        viewModel.youtubeView.updateAutoplaySwitchVisibility(true, autoplayPref);
    }

    public void showThumbnail() {
        if (!viewModel.videoShowing) {
            return;
        }
        binding.container.setVisibility(View.VISIBLE);
        binding.overlay.setVisibility(View.GONE);

        if (viewModel.youtubeView != null) {
            // The paused position is saved before videoShowing is cleared, and showVideoPlayer
            // cues from it on the next open unless it is 0.
            viewModel.seekTimeMillis = viewModel.youtubeView.pauseAndGetSeekTimeMillis();
        }
        viewModel.videoShowing = false;
    }

    /*
        Requests inline playback; when the player is already showing,
        a main view click falls back to opening the full story
     */
    public void requestPlay(boolean isMainViewClick) {

        // The flag is set only when a player exists; openVideo is called either way.
        if (viewModel.youtubeView != null && !viewModel.playRequested) {
            viewModel.playRequested = true;
        }
        // A remaining time of 10 is always positive, so videoShowing alone picks the branch: if
        // the video is already showing, a main view click (true) calls the fallback listener and
        // an autoplay request (false) does nothing.
        openVideo(10, isMainViewClick);
    }

    @Override
    public void openVideo(int remainingTime, boolean fallback) {
        if (!viewModel.videoShowing && remainingTime > 0) {
            // A fallback-capable open counts as user-started, so autoPlay is false and is reported
            // that way in sendVideoStarted.
            viewModel.autoPlay = !fallback;

            if (viewModel.youtubeView != null) {
            // The player's view model holds one listener, so each open replaces the previous
            // card's callbacks.
            viewModel.youtubeView.getViewModel().setVideoEventListener(new VideoEventListener() {

                @Override
                public void onFullscreenRequested() {
                    try {
                        savePlaybackState(true);
                        viewModel.analyticsManager.sendVideoFullscreenClicked();
                        VideoPlayerActivityViewModel.launchVideo(getContext(), viewModel.getNews(), viewModel.seekTimeMillis, viewModel.getYoutubeView());
                    } catch (Exception e) {
                        Log.e("YoutubeNativeView", "Failed to launch fullscreen video", e);
                    }
                    // Cleared outside the try, so the card is marked as not showing even if
                    // launching fails.
                    viewModel.videoShowing = false;

                }

                @Override
                public void onVideoStarted(int playbackRate) {
                    viewModel.playRequested = true;
                    if (viewModel.getStartListener() != null) {
                        viewModel.getStartListener().onVideoStart();
                    }
                    lastStartMillis = System.currentTimeMillis();
                    viewModel.analyticsManager.sendVideoStarted(viewModel.videoId, viewModel.autoPlay, "card", playbackRate);

                }

                @Override
                public void onVideoError() {
                    savePlaybackState(true);
                    // The seek time saved by savePlaybackState is replaced with the cover's time,
                    // so the next open starts there.
                    viewModel.seekTimeMillis = YoutubeUtils.getSeekTimeMillis(viewModel.news.getCover());
                    viewModel.videoShowing = false;
                }
            });
            }

            if (viewModel.youtubeView != null) {
                attachToContainer(viewModel.youtubeView);
            }
            binding.container.setVisibility(View.GONE);
            binding.overlay.setVisibility(View.VISIBLE);
            //Open youtube view and play video
            showVideoPlayer();

        } else if (fallback && viewModel.fallbackListener != null) {
            viewModel.fallbackListener.call();
        }
    }

    /**
     * The player view may be under another parent; it is detached first because a child with a
     * parent cannot be added again, and it is left alone if it is already in the overlay.
     */
    private void attachToContainer(View v) {
        if (v.getParent() != null) {
            ViewGroup parent = (ViewGroup) v.getParent();
            if (parent == binding.overlay) {
                return;
            } else {
                parent.removeView(v);
            }
        }
        binding.overlay.addView(v);
    }

    private void showVideoPlayer() {
        if (viewModel.news != null) {
            // Without news nothing is cued and videoShowing stays false.
            String videoId = viewModel.news.getExt69();
            binding.container.setVisibility(View.GONE);
            binding.overlay.setVisibility(View.VISIBLE);
            if (viewModel.youtubeView != null) {
                // With no saved seek time, takes the one from the cover.
                if (viewModel.seekTimeMillis == 0) {
                    viewModel.seekTimeMillis = YoutubeUtils.getSeekTimeMillis(viewModel.news.getCover());
                }

                viewModel.youtubeView.cueVideo(videoId, viewModel.seekTimeMillis);
                // videoShowing becomes true only after a cue, so it needs both news and a player.
                viewModel.videoShowing = true;
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.youtube_native_view;
    }

    @Override
    protected void onInitialized() {
        viewModel.videoShowing = false;
        // The thumbnail container is announced to accessibility services as a button.
        AccessibilityUtils.markAsButton(binding.container, null);
    }

    /**
     * Player callbacks that openVideo sets on the YoutubeView's view model.
     */
    public interface VideoEventListener {
        void onFullscreenRequested();

        void onVideoStarted(int playbackRate);

        void onVideoError();
    }

    public interface NonYoutubeVideoListener {
        void onNonYoutubeVideo();
    }

    public interface VideoStartListener {
        void onVideoStart();
    }

}
