/*
 * Wraps an ExoPlayer in a custom view that plays one looping video from a URL, with an optional
 * thumbnail, loading spinner, mute icon and play-pause icon. Each public play method funnels into
 * setUpPlayer, which releases any previous player, builds a new one, picks an HLS or progressive
 * source from the URL and attaches a listener that swaps thumbnail, spinner and video as buffering
 * turns to ready. The mute flag lives in the view model, which calls back into updateVolume and
 * togglePlayPause through the navigator interface. release frees the player; otherwise it lives
 * until the next setUpPlayer replaces it.
 */
package com.lorvetro.app.ui.customView.videoPlayer;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.Target;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.lorvetro.app.R;
import com.lorvetro.app.application.GlideApp;
import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.databinding.VideoPlayerViewBinding;
import com.lorvetro.app.ui.base.BaseFrameLayout;
import com.lorvetro.app.ui.customView.CustomImageView;
import com.lorvetro.app.utils.AccessibilityUtils;

public class VideoPlayerView extends BaseFrameLayout<VideoPlayerViewBinding, VideoPlayerViewModel>
        implements VideoPlayerViewNavigator {


    /**
     * Null before the first setUpPlayer and after release; the public methods that use it check
     * for null first, and getPlayer can return null.
     */
    SimpleExoPlayer player;

    /**
     * Kept so releasePlayer can detach this same listener instance from the old player before
     * releasing it.
     */
    Player.Listener playerListener;

    /**
     * Flag from the last setUpPlayer; togglePlayPause and setProgressBarVisibility touch the
     * spinner only while it is true.
     */
    boolean showProgressBar = false;

    public VideoPlayerView(Context context) {
        super(context);
    }

    public VideoPlayerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * scaleType sets the video resize mode, while thumbnailScaleType and thumbnailPosition set how
     * the thumbnail image is laid out; listener may be null.
     */
    private void setUpPlayer(String videoUrl, int scaleType, boolean showProgressBar, boolean showThumbnail, String thumbnailUrl, VideoPlayerStateChangedListener listener, int thumbnailScaleType, float thumbnailPosition) {

        this.showProgressBar = showProgressBar;
        // When requested, the spinner and video frame are shown up front, before any state
        // callback arrives.
        if (this.showProgressBar) {
            binding.progressBar.setVisibility(VISIBLE);
            binding.playerFrame.setVisibility(VISIBLE);
        }


        // A null URL skips the thumbnail even when showThumbnail is true; Glide loads it at
        // original size rather than the view's size, using the application context so the request
        // is not tied to this view's lifecycle.
        if (showThumbnail && thumbnailUrl != null) {
            binding.thumbnail.setDisplayType(thumbnailScaleType);
            binding.thumbnail.setDisplayPosition(thumbnailPosition);
            GlideApp.with(InShortsApp.getInstance().getApplicationContext())
                    .load(thumbnailUrl)
                    .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                    .into(binding.thumbnail);
        }
        // Drops the previous player and its listener before building a new one, so repeated play
        // calls do not leave two players running at once.
        releasePlayer();
        // Decoder fallback lets ExoPlayer try another decoder when the preferred one fails to
        // initialise.
        DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(getContext()).setEnableDecoderFallback(true);
        DefaultTrackSelector trackSelector = new DefaultTrackSelector(getContext());
        player = new SimpleExoPlayer.Builder(getContext(), renderersFactory)
                .setTrackSelector(trackSelector)
                .build();
        binding.playerView.setResizeMode(toResizeMode(scaleType));

        binding.playerView.setPlayer(player);

        MediaSource mediaSource = createMediaSource(Uri.parse(videoUrl));

        // Repeats the single item, so playback restarts at the end instead of stopping.
        player.setRepeatMode(Player.REPEAT_MODE_ONE);
        // Applied before prepare so the first audio already follows the muted flag, which starts
        // true in the view model.
        updateVolume();

        // prepare only loads the source; whether it plays is set by setPlayWhenReady in
        // resumePlayback or togglePlayPause.
        player.prepare(mediaSource, false, false);

        playerListener = new Player.Listener() {
            @Override
            public void onIsPlayingChanged(boolean value) {
                updatePlayPauseIcon();
            }

            // Forwards the playback state and shows or hides the loader, thumbnail and player for it
            @Override
            public void onPlayerStateChanged(boolean value, int playbackState) {
                if (listener != null) {
                    listener.onPlayerStateChanged(playbackState);
                }
                switch (playbackState) {
                    // While buffering, the spinner and thumbnail come back only if this
                    // setUpPlayer call asked for them.
                    case Player.STATE_BUFFERING:
                        if (showProgressBar) {
                            binding.progressBar.setVisibility(VISIBLE);
                        }

                        if (showThumbnail) {
                            binding.thumbnail.setVisibility(VISIBLE);
                        }
                        break;
                    // Ready always reveals the video and hides the spinner and thumbnail, whatever
                    // the flags; idle and ended leave the views as they are.
                    case Player.STATE_READY:
                        binding.playerFrame.setVisibility(VISIBLE);
                        binding.progressBar.setVisibility(GONE);
                        binding.thumbnail.setVisibility(GONE);
                }
            }
        };
        player.addListener(playerListener);
    }

    /**
     * Does nothing when no player exists, so release and setUpPlayer can both call it
     * unconditionally.
     */
    private void releasePlayer() {
        if (player != null) {
            player.removeListener(playerListener);
            player.release();
            player = null;
        }
    }


    // Maps a CustomImageView display type to a PlayerView resize mode
    private static int toResizeMode(int mode) {
        // The type is normalised by CustomImageView first; for example, 2 gives fixed height, and
        // any value outside 0 to 3 falls to FIT.
        mode = CustomImageView.sanitizeType(mode);
        switch (mode) {
            case 0:
                return AspectRatioFrameLayout.RESIZE_MODE_ZOOM;
            case 1:
                return AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH;
            case 2:
                return AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT;
            case 3:
                return AspectRatioFrameLayout.RESIZE_MODE_FILL;
            default:
                return AspectRatioFrameLayout.RESIZE_MODE_FIT;
        }
    }

    private void updateMuteIcon() {
        binding.coverImage.setImageResource(viewModel.muted ? R.drawable.ic_volume_muted : R.drawable.ic_volume_unmuted);
    }

    private void updatePlayPauseIcon() {
        // Called from the listener and togglePlayPause, both of which only run while player is
        // non-null.
        binding.overlayImage.setImageResource(player.isPlaying() ? R.drawable.ic_video_playing : R.drawable.ic_video_paused);
    }

    private MediaSource createMediaSource(Uri uri) {
        // The second argument is the user-agent string sent with HTTP requests.
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(getContext(), "newsreader");
        String lastPathSegment = uri.getLastPathSegment();
        // Only the last path segment is checked, so a query string does not hide the suffix:
        // /live/index.m3u8?t=1 goes to the HLS factory and clip.mp4 to the progressive one.
        // Chunkless preparation lets HLS start from the playlist without first fetching a media
        // chunk.
        if (lastPathSegment.endsWith(".m3u8"))
            return new HlsMediaSource.Factory(dataSourceFactory)
                    .setAllowChunklessPreparation(true)
                    .createMediaSource(MediaItem.fromUri(uri));
        else
            return new ProgressiveMediaSource.Factory(dataSourceFactory)
                    .createMediaSource(MediaItem.fromUri(uri));
    }

    @Override
    public VideoPlayerViewModel createViewModel() {
        // Passes this view as the navigator, so view-model toggles call back into updateVolume and
        // togglePlayPause.
        return new VideoPlayerViewModel(this, getContext());
    }

    public void toggleMute() {
        viewModel.toggleMute();
    }

    public void setMuted(boolean muted) {
        // Only sets the flag and hides the mute icon; a running player's volume changes on the
        // next updateVolume, which setUpPlayer calls, so this should come before a play method.
        viewModel.muted = muted;
        binding.coverImage.setVisibility(GONE);
    }

    public void hidePlayPauseButton() {
        binding.overlayImage.setVisibility(GONE);
    }

    public void playVideo(String videoUrl, int scaleType, float thumbnailPosition) {
        // No spinner, thumbnail or listener; scaleType serves both the video and thumbnail layout.
        setUpPlayer(videoUrl, scaleType, false, false, null, null, scaleType, thumbnailPosition);
    }

    public void playVideoWithProgress(String videoUrl, boolean showVideo, boolean showProgressBar) {
        // showVideo picks display type 0 or 4, used for both the video resize mode and the
        // thumbnail; the thumbnail position comes from parsing null.
        int type = showVideo ? 0 : 4;
        setUpPlayer(videoUrl, type, showProgressBar, false, null, null, type, CustomImageView.parsePosition(null));
    }

    public void playVideoWithListener(String videoUrl, boolean showVideo, boolean showProgressBar, boolean showThumbnail, String thumbnail, VideoPlayerStateChangedListener listener) {
        int type = showVideo ? 0 : 4;
        setUpPlayer(videoUrl, type, showProgressBar, showThumbnail, thumbnail, listener, type, CustomImageView.parsePosition(null));
    }

    public boolean isPlaying() {
        if (player != null) {
            return player.isPlaying();
        }
        return false;
    }

    public void release() {
        // Afterwards isPlaying returns false, getPlayer returns null, and pause and resume do
        // nothing until a play method runs again.
        releasePlayer();
    }

    @Override
    public void updateVolume() {
        // Volume is either 0 or 1 (full); with no player, neither the volume nor the icon changes.
        if (player != null) {
            if (viewModel.muted) {
                player.setVolume(0);
            } else {
                player.setVolume(1);
            }
            updateMuteIcon();
        }
    }

    public void pausePlayback() {
        if (player != null) {
            // Setting playWhenReady to false pauses without releasing, so resumePlayback continues
            // from the same position.
            player.setPlayWhenReady(false);
        }
    }

    public void resumePlayback() {
        if (player != null) {
            player.setPlayWhenReady(true);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.video_player_view;
    }

    public Player getPlayer() {
        return player;
    }

    @Override
    public void togglePlayPause() {
        if (player != null) {
            if (player.isPlaying()) {
                pausePlayback();
            } else {
                resumePlayback();
            }
            // Refreshes the icon at once; the listener's onIsPlayingChanged refreshes it again
            // when the player reports the change.
            updatePlayPauseIcon();
            // A visible loader is hidden. A hidden one comes back only when player.getPlaybackState() equals
            // STATE_BUFFERING or STATE_IDLE.
            if (showProgressBar) {
                if (binding.progressBar.getVisibility() == VISIBLE) {
                    binding.progressBar.setVisibility(GONE);
                } else if (binding.progressBar.getVisibility() == GONE && (player.getPlaybackState() == Player.STATE_BUFFERING ||
                        player.getPlaybackState() == Player.STATE_IDLE)) {
                    binding.progressBar.setVisibility(VISIBLE);
                }
            }
        }
    }

    @Override
    protected void onInitialized() {
        super.onInitialized();
        // Marks the thumbnail as a button for accessibility services.
        AccessibilityUtils.markAsButton(binding.thumbnail, null);
    }

    public void setProgressBarVisibility(int visibility){
        // Ignored unless the last setUpPlayer enabled the spinner, so callers cannot show it for a
        // player set up without one.
        if(showProgressBar){
            binding.progressBar.setVisibility(visibility);
        }
    }

}
