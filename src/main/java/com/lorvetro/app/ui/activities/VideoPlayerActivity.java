/*
 * Full-screen YouTube player screen. On creation it reads the launch extras through its view
 * model, loads the video at the requested start offset and shows or hides the player container by
 * orientation. Lifecycle hooks report analytics: each resume sends a video-started event, and each
 * pause sends a video-ended event with the player's position and then rewinds the player. The view
 * model reaches back into the activity through the navigator interface to read the intent and to
 * close the screen.
 */
package com.lorvetro.app.ui.activities;

import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;

import com.lorvetro.app.R;
import com.lorvetro.app.databinding.PlayerviewBinding;
import com.lorvetro.app.ui.base.BaseAppCompatActivity;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.customui.DefaultPlayerUiController;

public class VideoPlayerActivity extends BaseAppCompatActivity<PlayerviewBinding, VideoPlayerActivityViewModel> implements VideoPlayerActivityNavigator {

    @Override
    public int getLayoutId() {
        return R.layout.K4;
    }

    @Override
    public VideoPlayerActivityViewModel createViewModel() {
        return new VideoPlayerActivityViewModel(this, this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updateControlsVisibility(newConfig);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the fade pair is in place for this activity's entering
        // transition.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        super.onCreate(savedInstanceState);
        // Must run before initPlayer, which reads youtubeId, startMillis and the embed URL that
        // readIntent fills in.
        viewModel.readIntent();
        initPlayer();
        // Stays transparent until the window first gains focus; onWindowFocusChanged then clears
        // it.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Applies the current orientation once at start, since onConfigurationChanged only fires
        // on later changes.
        updateControlsVisibility(getResources().getConfiguration());
    }

    private void initPlayer() {
        binding.youtubeView.skipUiSetup();
        binding.youtubeView.loadVideoWithOrigin(viewModel.youtubeId, true, viewModel.startMillis, viewModel.getEmbedUrl());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the player view after the base teardown has run.
        binding.youtubeView.releaseView();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The controller may be null, and then nothing is reported or reset.
        DefaultPlayerUiController customUi = binding.youtubeView.getViewModel().getPlayerUiController();
        if (customUi != null) {
            long duration = customUi.getCurrentPositionMillis();
            boolean isMuted = viewModel.preferences.isMuteVideoPreference();
            int lastProgress = customUi.getPlaybackRate();
            // The position is also sent in seconds: for example, 12500 ms becomes 12.5.
            viewModel.analytics.sendVideoEnded(viewModel.getCurrentPosition(), duration * 1f / 1000f, duration, isMuted, lastProgress);
            if (binding.youtubeView.getViewModel() != null) {
                // The player is reset only after its position and rate have been read for the
                // event above.
                customUi.seekTo(0L);
                customUi.setPlaybackRate(0);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fires on every resume, so each pause/resume cycle yields one ended event and one started
        // event.
        viewModel.analytics.sendVideoStarted(viewModel.hashId, viewModel.autoplay,
            "fullscreen", viewModel.startMillis);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            getWindow().setBackgroundDrawable(null);
        }
    }

    @Override
    public void finishPlayer() {
        finish();
        // Called after finish so the fade pair replaces the default closing transition.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /**
     * Landscape hides the container and portrait shows it; any other orientation value leaves the
     * visibility as it was.
     */
    private void updateControlsVisibility(Configuration newConfig) {
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            binding.playerContainer.setVisibility(View.GONE);
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            binding.playerContainer.setVisibility(View.VISIBLE);
        }
    }
}
