/*
 * Wraps the YouTube player view in a frame layout that loads or cues one video and records its
 * position, duration and state in YoutubeViewModel. loadVideoWithOrigin initializes the player
 * while it is not yet ready, and its onReady callback builds the DefaultPlayerUiController. The
 * mute, fullscreen and autoplay-switch code then works through that controller, and the mute and
 * fullscreen relays do nothing while it is still null. Fullscreen and mute listeners are
 * registered on the first load call only. Inside a CardActivity, obtain hands back one shared
 * instance.
 */
package com.lorvetro.app.ui.customView.youtube;

import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.lorvetro.app.R;
import com.lorvetro.app.databinding.YoutubePlayerViewBinding;
import com.lorvetro.app.ui.activities.CardActivity;
import com.lorvetro.app.ui.base.BaseFrameLayout;
import com.lorvetro.app.utils.Utilities;
import com.lorvetro.core.utility.LogUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.customui.DefaultPlayerUiController;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.FullscreenListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YoutubePlayerMuteListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.utils.MuteHelper;

public class YoutubeView extends BaseFrameLayout<YoutubePlayerViewBinding, YoutubeViewModel> implements YoutubeViewNavigator,
                                                                                                        YoutubePlayerMuteListener,
                                                                                                        FullscreenListener {

    /**
     * The switch attached to the player UI controller, or null before the first add; each add
     * inflates a new one.
     */
    private SwitchCompat autoplaySwitch;
    private final MuteHelper muteHelper = new MuteHelper(this);
    /**
     * Set by the first loadVideoWithOrigin call so that the fullscreen and mute listeners are
     * added once per view, however many videos are loaded.
     */
    private boolean playerListenersAdded;

    public YoutubeView(final Context context) {
        super(context);
    }

    public YoutubeView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Any earlier switch is removed first so the controller never holds two. Checked state and
     * label come from the autoplay preference through the view model.
     */
    private void addAutoplaySwitch() {
        if (autoplaySwitch != null) {
            removeAutoplaySwitch();
        }
        autoplaySwitch = (SwitchCompat) LayoutInflater.from(getContext()).inflate(R.layout.C5, null);
        autoplaySwitch.setChecked(viewModel.isAutoplayOn());
        autoplaySwitch.setText(getAutoplaySwitchText());
        autoplaySwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Only a user press writes the preference and sends analytics; the setChecked call in
            // updateAutoplaySwitchVisibility just refreshes the label.
            if (buttonView.isPressed()) {
                viewModel.setAutoplayEnabled(isChecked);
            }
            autoplaySwitch.setText(getAutoplaySwitchText());
        });
        viewModel.playerUiController.addView(autoplaySwitch);
    }

    /**
     * Inside a CardActivity this returns the activity's stored view, creating and storing it on
     * the first call; any other context gets a new view on every call.
     */
    public static YoutubeView obtain(final Context context) {
        if (context instanceof CardActivity) {
            CardActivity cardActivity = (CardActivity) context;
            YoutubeView youtubeView = cardActivity.getYoutubeView();
            if (youtubeView == null) {
                youtubeView = new YoutubeView(context);
                cardActivity.setYoutubeView(youtubeView);
            }
            return youtubeView;
        }
        return new YoutubeView(context);
    }

    /**
     * Stores the ready player. With loadVideo true it loads viewModel.videoId from seekTimeSec;
     * with false the id stays stored but nothing is loaded.
     */
    private void loadVideoOnReady(final boolean loadVideo, final float seekTimeSec, final YouTubePlayer youTubePlayer) {
        viewModel.player = youTubePlayer;
        if (loadVideo) {
            youTubePlayer.loadVideo(viewModel.videoId, seekTimeSec);
        }
        viewModel.playerReady = true;
    }

    /**
     * Cueing positions the video at seekTimeSec without starting playback, unlike loadVideo.
     */
    private void loadVideoOnPlayer(final String videoId, final float seekTimeSec, final YouTubePlayer youTubePlayer) {
        viewModel.player = youTubePlayer;
        viewModel.player.cueVideo(videoId, seekTimeSec);
        // The cued start is the position until the player reports one (a full-screen launch reads it).
        viewModel.currentSeekTimeMillis = seekTimeSec;
        // With the mute preference set, the cued video is muted.
        if (viewModel.preferenceManager.isMuteVideoPreference()) {
            youTubePlayer.mute();
        }
    }

    /**
     * Detaches the switch but keeps the reference, so later updates still reach the detached
     * switch.
     */
    private void removeAutoplaySwitch() {
        if (autoplaySwitch != null) {
            viewModel.playerUiController.removeView(autoplaySwitch);
        }
    }

    /**
     * For example, preference 2 picks R.string.q2 and 5 picks R.string.o2, resolved for the
     * current tenant.
     */
    private String getAutoplaySwitchText() {
        int id;
        // Autoplay preference values: 0 and 2 count as on, anything else as off.
        switch (viewModel.getAutoplayPreference()) {
            case 0:
                id = R.string.p2;
                break;
            case 2:
                id = R.string.q2;
                break;
            default:
                id = R.string.o2;
                break;
        }

        return Utilities.getTenantString(this.getContext(), viewModel.getTenant(), id);
    }

    @Override
    protected void onInitialized() {
        if (viewModel.initialized) {
            return;
        }
        viewModel.initialized = true;
    }

    @Override
    public void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Registered on the player view in loadVideoWithOrigin; the controller exists only after
     * onReady, so earlier events are dropped.
     */
    @Override
    public void onEnterFullscreen(final View fullscreenView, final Function0<Unit> exitFullscreen) {
        if (viewModel.playerUiController != null) {
            viewModel.playerUiController.onEnterFullscreen();
        }
    }

    @Override
    public void onExitFullscreen() {
        if (viewModel.playerUiController != null) {
            viewModel.playerUiController.onExitFullscreen();
        }
    }

    /**
     * Registered with muteHelper after the listener that saves the mute preference.
     */
    @Override
    public void onMute() {
        if (viewModel.playerUiController != null) {
            viewModel.playerUiController.onMute();
        }
    }

    @Override
    public void onUnmute() {
        if (viewModel.playerUiController != null) {
            viewModel.playerUiController.onUnmute();
        }
    }

    @Override
    public YoutubeViewModel createViewModel() {
        // The view is its own navigator; YoutubeViewNavigator declares no methods.
        return new YoutubeViewModel(this, this.getContext());
    }

    /**
     * Must run before the player becomes ready to have any effect. The ready callback calls
     * playerUiController.showUi() only while this flag is still true.
     */
    public void skipUiSetup() {
        viewModel.uiSetupPending = false;
    }

    /**
     * Returns the last onCurrentSecond value, or the cued start if none has arrived yet, and 0
     * before either.
     */
    public float pauseAndGetSeekTimeMillis() {
        if (viewModel.player != null) {
            viewModel.player.pause();
        }
        return viewModel.currentSeekTimeMillis;
    }

    public void releaseView() {
        binding.playerView.release();
    }

    /**
     * onReady calls this with the stored autoplay-enabled flag.
     */
    public void setAutoplaySwitch(boolean canShow) {
        if (canShow) {
            addAutoplaySwitch();
        } else {
            removeAutoplaySwitch();
        }
    }

    public void updateAutoplaySwitch(boolean canShow) {
        updateAutoplaySwitchVisibility(canShow, null);
    }

    /**
     * Does nothing while no switch exists or when canShow is false, so false never hides it. With
     * autoplay enabled, a source of "auto_play_user_specified" shows the switch, while "OTHER"
     * sets it to GONE.
     */
    public void updateAutoplaySwitchVisibility(boolean canShow, final String source) {
        if (autoplaySwitch != null && canShow) {
            boolean isSwitchEnabled =
                    viewModel.isAutoplayEnabled() && (source == null || TextUtils.isEmpty(source) || source.equalsIgnoreCase("AUTO_PLAY_USER_SPECIFIED"));
            autoplaySwitch.setVisibility(isSwitchEnabled ? View.VISIBLE : View.GONE);
            autoplaySwitch.setText(getAutoplaySwitchText());
            autoplaySwitch.setChecked(viewModel.isAutoplayOn());
        }
    }

    public void resumeView() {
        // Drives the player view's lifecycle handling with an ON_RESUME event from the process
        // lifecycle owner.
        binding.playerView.onStateChanged(ProcessLifecycleOwner.get(), Lifecycle.Event.ON_RESUME);
    }

    public void cueVideo(final String videoId, final float seekTimeSec) {
        // A null id becomes "". The callback reads viewModel.videoId when it runs, so a newer id
        // set before readiness is the one cued.
        viewModel.videoId = Utilities.firstNonNull(videoId, "");
        binding.playerView.getYouTubePlayerWhenReady(youTubePlayer -> loadVideoOnPlayer(viewModel.videoId, seekTimeSec, youTubePlayer));
    }

    public void loadVideo(final String videoId, final boolean loadVideo, final float seekTimeSec) {
        // Same as loadVideoWithOrigin with a fixed origin for the iframe options.
        loadVideoWithOrigin(videoId, loadVideo, seekTimeSec, "https://www.newsreader.example?utm_source=newsreader");
    }

    /**
     * Order: store the id, queue the ready callback, then initialize only while not ready. Once
     * playerReady is true, a new call only queues its callback, so that call's listener and origin
     * go unused.
     */
    public void loadVideoWithOrigin(final String videoId, final boolean loadVideo, final float seekTimeSec, final String origin) {

        viewModel.videoId = Utilities.firstNonNull(videoId, "");
        binding.playerView.getYouTubePlayerWhenReady(youTubePlayer -> loadVideoOnReady(loadVideo, seekTimeSec, youTubePlayer));

        AbstractYouTubePlayerListener listener = new AbstractYouTubePlayerListener() {
            @Override
            public void onReady(final YouTubePlayer youTubePlayer) {
                super.onReady(youTubePlayer);
                // A new controller is built each time onReady fires. showUi runs only if
                // skipUiSetup has not been called, and the custom UI is set after the autoplay
                // switch is added.
                viewModel.playerUiController = new DefaultPlayerUiController(binding.playerView, youTubePlayer);
                if (viewModel.uiSetupPending) {
                    viewModel.playerUiController.showUi();
                }
                setAutoplaySwitch(viewModel.preferenceManager.isAutoPlayEnabled());
                binding.playerView.setCustomPlayerUi(viewModel.playerUiController.getRootView());
                // Keeps the next load call from initializing the player again.
                viewModel.playerReady = true;
            }

            @Override
            public void onVideoDuration(final YouTubePlayer youTubePlayer, float duration) {
                super.onVideoDuration(youTubePlayer, duration);
                viewModel.videoDurationMillis = duration;
            }

            @Override
            public void onCurrentSecond(final YouTubePlayer youTubePlayer, float second) {
                super.onCurrentSecond(youTubePlayer, second);
                viewModel.currentSeekTimeMillis = second;
            }

            @Override
            public void onStateChange(YouTubePlayer youTubePlayer, PlayerConstants.PlayerState state) {
                super.onStateChange(youTubePlayer, state);
                // The previous state is compared before playerState is overwritten, so BUFFERING
                // to PLAYING reports a start while PAUSED to PLAYING does not.
                if (state == PlayerConstants.PlayerState.PLAYING && viewModel.playerState != PlayerConstants.PlayerState.PAUSED
                        && viewModel.videoEventListener != null) {
                    viewModel.videoEventListener.onVideoStarted(0);
                } else if (state == PlayerConstants.PlayerState.ENDED && viewModel.videoEventListener != null) {
                    viewModel.videoEventListener.onVideoError();
                }
                viewModel.playerState = state;
            }

            @Override
            public void onError(final YouTubePlayer youTubePlayer, final PlayerConstants.PlayerError error) {
                super.onError(youTubePlayer, error);
                // Clearing readiness lets the next loadVideoWithOrigin call initialize the player
                // again.
                viewModel.playerReady = false;
                LogUtils.logDebug("YoutubeView", "Youtube Initialize failed " + error.name());
            }
        };
        // controls(0) hides the iframe's own controls, so the controller built in onReady is the
        // visible UI.
        IFramePlayerOptions options = new IFramePlayerOptions.Builder().controls(0).origin(origin).build();

        // Initialize the player view only while the player is not ready yet.
        if (!viewModel.playerReady) {
            binding.playerView.initialize(listener, options);
        }
        if (playerListenersAdded) {
            return;
        }
        playerListenersAdded = true;
        // Entering and leaving fullscreen both report onFullscreenRequested to the video listener.
        binding.playerView.addFullscreenListener(new FullscreenListener() {
            @Override
            public void onEnterFullscreen(final View fullscreenView, final Function0<Unit> exitFullscreen) {
                if (viewModel.videoEventListener != null) {
                    viewModel.videoEventListener.onFullscreenRequested();
                }
            }

            @Override
            public void onExitFullscreen() {
                if (viewModel.videoEventListener != null) {
                    viewModel.videoEventListener.onFullscreenRequested();
                }
            }
        });
        // Saves the mute state that loadVideoOnPlayer reads back when it cues a video.
        muteHelper.addListener(new YoutubePlayerMuteListener() {
            @Override
            public void onMute() {
                viewModel.preferenceManager.setMuteVideoPreference(true);
            }

            @Override
            public void onUnmute() {
                viewModel.preferenceManager.setMuteVideoPreference(false);
            }
        });
        muteHelper.addListener(this);
        binding.playerView.addFullscreenListener(this);
    }

    public float getCurrentSeekTimeMillis() {
        return viewModel.currentSeekTimeMillis;
    }

    public float getVideoDurationMillis() {
        return viewModel.videoDurationMillis;
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        return true;
    }

    @Override
    public int getLayoutId() {
        // Layout whose binding supplies playerView.
        return R.layout.n6;
    }
}
