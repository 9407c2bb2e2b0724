/*
 * Adapts a YouTubePlayerView to the MediaPlayerHelper interface. The init block waits for the view
 * to hand over its YouTubePlayer, then stores it and registers a tracker, the player listener and
 * the mute listener. Setters only record the uri, flags and SDK listeners. prepare later reads the
 * uri to load or cue the video. Player callbacks are translated into SDK listener calls, with
 * seconds converted to milliseconds, and the query methods read the tracker's cached values.
 */
package com.solnotra.sdk.mediaplayer.youtubeplayer

import android.net.Uri
import android.util.Log
import android.view.ViewGroup
import com.solnotra.sdk.mediaplayer.MediaPlayerHelper
import com.solnotra.sdk.mediaplayer.PlayerAudioListener
import com.solnotra.sdk.mediaplayer.PlayerProgressListener
import com.solnotra.sdk.mediaplayer.PlayerStateListener
import com.solnotra.sdk.mediaplayer.PlayerVideoListener
import com.solnotra.sdk.mediaplayer.util.YoutubeUtils
import com.solnotra.sdk.mediaplayer.util.applyViewState
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerCallback
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YoutubePlayerMuteListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.utils.MuteHelper
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.utils.YouTubePlayerTracker
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import java.util.concurrent.TimeUnit

internal class YouTubePlayerHelper(private val playerView: YouTubePlayerView) :
    MediaPlayerHelper {

    /**
     * Set only by the ready callback in init, so until then the queries that read it fall back to
     * their null defaults.
     */
    private var tracker: YouTubePlayerTracker? = null
    private var player: YouTubePlayer? = null
    private var videoUri: Uri = Uri.EMPTY
    private var autoPlayEnabled = false
    private var repeatEnabled = false
    private var stateListener: PlayerStateListener? = null
    private var audioListener: PlayerAudioListener? = null
    private var videoListener: PlayerVideoListener? = null
    private var progressListener: PlayerProgressListener? = null
    private val muteHelper = MuteHelper(playerView)

    private val youTubePlayerListener = object : AbstractYouTubePlayerListener() {

        // Only whole seconds are reported: 12.7 s becomes 12 and is sent as 12000 ms.
        override fun onCurrentSecond(youTubePlayer: YouTubePlayer, second: Float) {
            progressListener?.onProgress(TimeUnit.SECONDS.toMillis(second.toLong()))
        }

        override fun onStateChange(
            youTubePlayer: YouTubePlayer,
            state: PlayerConstants.PlayerState,
        ) {
            // The view state is reset on every change and re-enabled only for BUFFERING and
            // PLAYING, so every other state leaves it disabled.
            updateViewState(false)
            when (state) {
                PlayerConstants.PlayerState.BUFFERING -> {
                    updateViewState(true)
                    stateListener?.onBuffering()
                    return
                }

                PlayerConstants.PlayerState.PLAYING -> {
                    updateViewState(true)
                    stateListener?.onPlaybackStarted()
                    return
                }

                // prepare cues rather than loads when autoPlay is false, which leads to this
                // state.
                PlayerConstants.PlayerState.VIDEO_CUED -> {
                    stateListener?.onPlayingChanged(true)
                    return
                }

                PlayerConstants.PlayerState.ENDED -> {
                    stateListener?.onEnded()
                    return
                }

                // A paused player is reported to the listener as ready, not as a distinct paused
                // event.
                PlayerConstants.PlayerState.PAUSED -> {
                    stateListener?.onReady()
                    return
                }

                else -> {
                    return
                }
            }
        }


        // Errors are only logged; no SDK listener is told.
        override fun onError(youTubePlayer: YouTubePlayer, error: PlayerConstants.PlayerError) {
            Log.e("YouTubePlayerHelper", "Error: $error")
        }
    }

    /**
     * Registered on MuteHelper in init; forwards its mute and unmute events to audioListener.
     */
    private val muteListener = object : YoutubePlayerMuteListener {
        override fun onMute() {
            audioListener?.onMuteChanged(true)
        }

        override fun onUnmute() {
            audioListener?.onMuteChanged(false)
        }
    }

    /**
     * Does nothing unless setSurfaceAttached(true) has set the autoPlayEnabled flag.
     */
    private fun updateViewState(enabled: Boolean) {
        if (isAutoPlayEnabled()) {
            playerView.applyViewState(enabled)
        }
    }

    override fun getPlayerView(): YouTubePlayerView {
        return playerView
    }


    /**
     * The tracker is added as a player listener so that it caches the state, duration and current
     * second that isPlaying, getDuration, getCurrentPosition and play read.
     */
    init {
        // initialize the player
        playerView.getYouTubePlayerWhenReady(object : YouTubePlayerCallback {
            override fun onYouTubePlayer(youTubePlayer: YouTubePlayer) {
                player = youTubePlayer
                tracker = YouTubePlayerTracker()
                tracker?.let { playerTracker ->
                    player?.addListener(playerTracker)
                }
                player?.addListener(youTubePlayerListener)
                muteHelper.addListener(muteListener)
            }
        })
    }


    /**
     * Both the player and MuteHelper are updated so that isMuted, which reads MuteHelper, agrees
     * with the player.
     */
    override fun setMuted(muted: Boolean) {
        if (muted) {
            player?.mute()
            muteHelper.mute()
        } else {
            player?.unMute()
            muteHelper.unmute()
        }
    }

    override fun setLooping(looping: Boolean) {
        repeatEnabled = looping
    }

    override fun setMediaUri(uri: Uri) {
        videoUri = uri
    }

    override fun isMuted(): Boolean {
        return muteHelper.isMuted
    }

    override fun setPlayerStateListener(listener: PlayerStateListener) {
        stateListener = listener
    }

    override fun isPlaying(): Boolean {
        return tracker?.state == PlayerConstants.PlayerState.PLAYING
    }

    /**
     * Reads the uri stored by setMediaUri, so that must be set first. autoPlay picks loadVideo,
     * which starts playback, over cueVideo, which only loads; both begin at the start offset
     * parsed from the uri.
     */
    override fun prepare(autoPlay: Boolean) {
        val videoId = YoutubeUtils.getVideoId(videoUri.toString())
        val startSeconds = YoutubeUtils.getStartTimeSeconds(videoUri.toString())

        val loadVideo = {
            if (autoPlay) {
                player?.loadVideo(videoId, startSeconds.toFloat())
            } else {
                player?.cueVideo(videoId, startSeconds.toFloat())
            }
        }

        // Before the player is ready, loading waits for the view's ready callback.
        if (player == null) {
            playerView.getYouTubePlayerWhenReady(object : YouTubePlayerCallback {
                override fun onYouTubePlayer(youTubePlayer: YouTubePlayer) {
                    player = youTubePlayer
                    loadVideo()
                }
            })
        } else {
            loadVideo()
        }
    }

    /**
     * Milliseconds are truncated to whole seconds: 2500 becomes 2.0.
     */
    override fun seekTo(position: Long) {
        player?.seekTo(TimeUnit.MILLISECONDS.toSeconds(position).toFloat())
    }

    override fun getDuration(): Long {
        // Without a tracker the -1 fallback is still converted, giving -1000; with a duration of
        // 95.6 s the result is 95000.
        return TimeUnit.SECONDS.toMillis(tracker?.videoDuration?.toLong() ?: -1)
    }

    override fun getCurrentPosition(): Long {
        return TimeUnit.SECONDS.toMillis(tracker?.currentSecond?.toLong() ?: -1)
    }

    override fun play(shouldPlay: Boolean) {
        // In UNKNOWN state the video is prepared, with shouldPlay used as autoPlay. A null tracker
        // does not match UNKNOWN, so it falls through to play or pause, which do nothing while
        // player is null.
        if (tracker?.state == PlayerConstants.PlayerState.UNKNOWN) {
            prepare(shouldPlay)
        } else if (shouldPlay) {
            player?.play()
        } else {
            player?.pause()
        }
    }

    override fun isReleased(): Boolean {
        // True until a ready callback has stored a player.
        return player == null
    }

    override fun stop() {
        player?.pause()
    }

    override fun setAudioListener(listener: PlayerAudioListener) {
        this.audioListener = listener
    }

    override fun release(removeView: Boolean) {
        // Detaches the view from its parent if that parent is a ViewGroup; a view with no parent
        // is left as it is.
        val parent = playerView.parent
        if (parent is ViewGroup) {
            parent.removeView(playerView)
        }
    }

    fun isAutoPlayEnabled(): Boolean = autoPlayEnabled
    fun getVideoUri(): Uri = videoUri

    override fun pause() {
        player?.pause()
    }

    override fun setSurfaceAttached(enabled: Boolean) {
        // This is the flag that updateViewState checks and that isAutoPlayEnabled returns.
        autoPlayEnabled = enabled
    }

    override fun setVideoListener(listener: PlayerVideoListener) {
        videoListener = listener
    }

    override fun startProgressUpdates(intervalMillis: Long, listener: PlayerProgressListener) {
        // Progress comes from the player's onCurrentSecond callbacks, so updates arrive at the
        // player's own pace.
        this.progressListener = listener
    }
}
