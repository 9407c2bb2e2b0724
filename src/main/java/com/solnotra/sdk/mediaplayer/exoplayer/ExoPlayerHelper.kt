/*
 * Wraps a SimpleExoPlayer, created on demand through PlayerFactory, behind MediaPlayerHelper and
 * VideoInfoProvider. prepare builds or reuses the player and binds the TextureView and PlayerView.
 * It then picks an HLS source for .m3u8 paths or a progressive one otherwise, and registers three
 * Player.Listener objects. Those listeners turn ExoPlayer state, volume and size changes into the
 * SDK callbacks, while a main-thread Handler drives progress reports. startProgressUpdates must be
 * called before playback reaches READY for progress to flow; release resets every counter and
 * drops the player, so the next prepare or play builds a fresh one.
 */
package com.solnotra.sdk.mediaplayer.exoplayer

import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.Size
import android.view.TextureView
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.BaseMediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.video.VideoSize
import com.solnotra.sdk.mediaplayer.AppStateProvider
import com.solnotra.sdk.mediaplayer.MediaPlayerHelper
import com.solnotra.sdk.mediaplayer.PlayerAudioListener
import com.solnotra.sdk.mediaplayer.PlayerProgressListener
import com.solnotra.sdk.mediaplayer.PlayerStateListener
import com.solnotra.sdk.mediaplayer.PlayerVideoListener
import com.solnotra.sdk.mediaplayer.VideoInfoProvider
import com.solnotra.sdk.mediaplayer.util.setPlaybackActive

/**
 * videoScalingMode is applied on every prepare; a TextureView swapped in through setTextureView
 * takes effect only at the next prepare.
 */
class ExoPlayerHelper(
    private val upstreamDataSourceFactory: DataSource.Factory,
    private val playerFactory: PlayerFactory,
    private val playerView: PlayerView?,
    private var textureView: TextureView?,
    private val videoScalingMode: Int,
    private val appStateProvider: AppStateProvider,
) : MediaPlayerHelper, VideoInfoProvider {

    /**
     * Null until prepare and again after release; isReleased reports exactly this null state.
     */
    private var player: SimpleExoPlayer? = null

    /**
     * Wall-clock millis when buffering began, or 0 when no buffering period is being timed.
     */
    private var bufferStartTime: Long = 0
    private var playStartTime: Long = 0
    /**
     * Position captured when buffering starts in the foreground; a later prepare resumes from it
     * if it is positive.
     */
    private var seekPosition = 0L
    /**
     * Height from the latest size change; 0 before the first one and after release.
     */
    private var videoHeight = 0L
    /**
     * Sum of played seconds times video height, e.g. 10 s at 720 px adds 7200.
     */
    private var accumulatedWatchTime = 0F
    private var stateListener: PlayerStateListener? = null
    private var audioListener: PlayerAudioListener? = null
    private var videoListener: PlayerVideoListener? = null
    /**
     * Bound to the main looper so progress callbacks run on the UI thread.
     */
    private val handler by lazy { Handler(Looper.getMainLooper()) }
    private var progressRunnable: Runnable? = null
    private var progressListener: PlayerProgressListener? = null
    private var mediaUri: Uri = Uri.EMPTY
    private var looping = false
    private var buffering = false
    private var surfaceAttached = false
    private var allowChunklessPreparation = false

    /**
     * Every volume change is reported as a mute state, so a change from 1 to 0.5 reports unmuted.
     */
    private val playerAudioListener = object : Player.Listener {
        override fun onVolumeChanged(volume: Float) {
            audioListener?.onMuteChanged(isMuted())
        }
    }

    private val playerEventListener = object : Player.Listener {

        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            when (playbackState) {
                Player.STATE_BUFFERING -> {
                    buffering = true
                    // The view is updated even in the background; only the resume capture, the
                    // timer and the callback are skipped there.
                    setViewActive(playWhenReady)
                    if (!appStateProvider.isAppInForeground()) {
                        return
                    }
                    seekPosition = player?.currentPosition ?: 0
                    // Keeps the earliest start time across repeated BUFFERING states.
                    startBufferTimer()
                    stateListener?.onBuffering()
                }
                Player.STATE_READY -> {
                    buffering = false
                    // Runs before any ready callback so the volume already matches the app's mute
                    // state when listeners hear of it.
                    muteForAppState()
                    // True only when a buffering period was timed, i.e. BUFFERING was seen in the
                    // foreground since the last reset.
                    stateListener?.onPlayingChanged(bufferStartTime > 0)
                    resetBufferStartTime()
                    setViewActive(playWhenReady)

                    // With playWhenReady, polling starts and the resume point is cleared;
                    // otherwise polling stops and onReady is reported.
                    if (playWhenReady) {
                        scheduleProgressUpdates()
                        stateListener?.onPlaybackStarted()
                        seekPosition = 0L
                    } else {
                        cancelProgressUpdates()
                        stateListener?.onReady()
                    }
                }
                Player.STATE_ENDED -> {
                    setViewActive(false)
                    // onEnded fires only when playback had been requested.
                    if (playWhenReady) stateListener?.onEnded()
                }
                Player.STATE_IDLE -> {
                    setViewActive(false)
                }
            }
        }

        override fun onPlayerError(error: PlaybackException) {
            stateListener?.onError(error)
        }
    }

    /**
     * Reset to 0 by READY and by release.
     */
    private fun startBufferTimer() {
        if (bufferStartTime == 0L) bufferStartTime = System.currentTimeMillis()
    }

    /**
     * Posts the runnable at once; reportProgress then reposts it while playing. Without
     * startProgressUpdates both fields are null and nothing is posted.
     */
    private fun scheduleProgressUpdates() {
        if (progressRunnable != null && progressListener != null) {
            handler.post(progressRunnable!!)
        }
    }

    /**
     * Removes pending posts so polling stops on a paused READY and on release.
     */
    private fun cancelProgressUpdates() {
        if (progressRunnable != null && progressListener != null) {
            handler.removeCallbacks(progressRunnable!!)
        }
    }

    // Adds the seconds played since the last start, weighted by the video height.
    private fun accumulateWatchTime(started: Boolean) {
        // Nothing is added until a start time exists; e.g. 2500 ms at 1080 px adds 2.5 × 1080 =
        // 2700.
        if (playStartTime != 0L) {
            val durationInSeconds = (System.currentTimeMillis() - playStartTime) * 1.0F / 1000
            accumulatedWatchTime += durationInSeconds * (videoHeight * 1.0F)
        }
        // Restarts the interval so the next call measures from now.
        if (started) playStartTime = System.currentTimeMillis()
    }

    /**
     * ORs app mute with the current state: a muted player stays muted, an unmuted one is muted
     * when the app is, and otherwise the volume becomes 1.
     */
    private fun muteForAppState() {
        setMuted(appStateProvider.isAppMuted() || isMuted())
    }

    private val playerVideoListener = object : Player.Listener {
        override fun onVideoSizeChanged(videoSize: VideoSize) {
            // Skipped on the first size change; on later ones the elapsed span is credited at the
            // previous height before videoHeight is replaced.
            if (videoHeight != 0L) {
                accumulateWatchTime(true)
            }
            videoHeight = videoSize.height.toLong()
            videoListener?.onVideoSizeChanged(
                videoSize.width,
                videoSize.height,
                videoSize.unappliedRotationDegrees,
                videoSize.pixelWidthHeightRatio
            )
        }
    }

    // Reports the position and reschedules itself while playing.
    private fun reportProgress(intervalMs: Long) {
        // The chain stops once playback pauses or ends because nothing is reposted; only a READY
        // with playWhenReady posts it again.
        if (progressListener != null && isPlaying()) {
            val currentPosition = getCurrentPosition()
            progressListener?.onProgress(currentPosition)
            if (progressRunnable != null) {
                // E.g. an intervalMs of 500 gives about two reports per second.
                handler.postDelayed(progressRunnable!!, intervalMs)
            }
        }
    }

    private fun createExoPlayer() = playerFactory.createPlayer()

    private fun setViewActive(active: Boolean) {
        // Only touches the PlayerView while the surface is marked attached through
        // setSurfaceAttached.
        if (isSurfaceAttached()) playerView?.setPlaybackActive(active)
    }

    fun getMediaUri(): Uri = mediaUri

    override fun getPlayerView(): PlayerView? = playerView

    /**
     * -1 when there is no player or no video format yet.
     */
    fun getFormatHeight(): Int = player?.videoFormat?.height ?: -1

    fun getFormatWidth(): Int = player?.videoFormat?.width ?: -1

    fun resetBufferStartTime() {
        bufferStartTime = 0L
    }

    fun resetPlayStart() {
        playStartTime = 0L
    }

    fun setBuffering(b: Boolean) {
        buffering = b
    }

    fun setTextureView(textureView: TextureView?) {
        this.textureView = textureView
    }

    override fun setMuted(muted: Boolean) {
        // No effect without a player; the change reaches the audio listener through
        // onVolumeChanged.
        player?.volume = if (muted) 0F else 1F
    }

    override fun setLooping(looping: Boolean) {
        // Read only in prepare, so it takes effect at the next prepare.
        this.looping = looping
    }

    override fun setMediaUri(uri: Uri) {
        this.mediaUri = uri
    }

    override fun isMuted(): Boolean {
        // False when there is no player, since null never equals 0.
        return player?.volume == 0.0F
    }

    override fun setPlayerStateListener(listener: PlayerStateListener) {
        stateListener = listener
    }

    override fun isReleased() = player == null

    override fun isPlaying(): Boolean {
        return player?.isPlaying ?: false
    }

    override fun prepare(playWhenReady: Boolean) {
        // Reports onPreparing before the player exists, then builds or reuses it, binds the views
        // and media, and starts loading.
        stateListener?.onPreparing()

        if (player == null) {
            player = createExoPlayer()
        }

        player?.videoScalingMode = videoScalingMode

        textureView?.let {
            player?.setVideoTextureView(it)
        }

        playerView?.let {
            it.player = player
        }

        var mediaSource: BaseMediaSource
        // HLS is chosen only by the last path segment's extension, e.g. a path ending in
        // master.m3u8; a query string is not part of the path.
        if ((mediaUri.lastPathSegment ?: "").endsWith(".m3u8")) {
            mediaSource = HlsMediaSource.Factory(upstreamDataSourceFactory)
                .setAllowChunklessPreparation(allowChunklessPreparation)
                .createMediaSource(MediaItem.fromUri(mediaUri))
        } else {
            mediaSource = ProgressiveMediaSource.Factory(upstreamDataSourceFactory)
                .createMediaSource(MediaItem.fromUri(mediaUri))
        }

        player?.let {
            // REPEAT_MODE_ONE replays the single item.
            it.repeatMode = if (looping) Player.REPEAT_MODE_ONE else Player.REPEAT_MODE_OFF
            it.addListener(playerEventListener)
            it.addListener(playerAudioListener)
            it.addListener(playerVideoListener)
            // Set before prepare so playback starts as soon as the source is ready.
            it.playWhenReady = playWhenReady
            // Resumes from the captured buffering position; prepare with resetPosition false keeps
            // that seek.
            if (seekPosition > 0) {
                it.seekTo(seekPosition)
                it.prepare(mediaSource, false, false)
            } else {
                it.prepare(mediaSource)
            }
        }
    }

    fun isLooping(): Boolean = looping

    fun isSurfaceAttached(): Boolean = surfaceAttached

    /**
     * Gives -1 × -1 when no format is known.
     */
    override fun getVideoSize(): Size = Size(getFormatWidth(), getFormatHeight())

    override fun seekTo(positionMs: Long) {
        // Reports the target position at once, before the player has moved there.
        player?.seekTo(positionMs)
        progressListener?.onProgress(positionMs)
    }

    override fun getDuration() = player?.getDuration() ?: 0L

    override fun getCurrentPosition(): Long = player?.currentPosition ?: 0L

    override fun play(playWhenReady: Boolean) {
        // Reuses the player unless it is missing or IDLE (e.g. after stop), in which case a full
        // prepare rebuilds the source.
        if (player != null && player?.playbackState != Player.STATE_IDLE) {
            player?.playWhenReady = playWhenReady
        } else {
            prepare(playWhenReady)
        }
    }

    override fun setAudioListener(listener: PlayerAudioListener) {
        audioListener = listener
    }

    override fun release(clearSurface: Boolean) {
        // Every tracked counter is cleared, so a new prepare starts with no resume point, buffer
        // timer or watch time.
        seekPosition = 0L
        resetBufferStartTime()
        setBuffering(false)
        videoHeight = 0L
        accumulatedWatchTime = 0F
        resetPlayStart()
        player?.let {
            it.removeListener(playerEventListener)
            it.removeListener(playerAudioListener)
            it.removeListener(playerVideoListener)
            // Cancels progress polling before the player goes away.
            cancelProgressUpdates()
            it.release()
        }
        // Without clearSurface, the PlayerView and TextureView keep their current bindings.
        if (clearSurface) {
            player?.setVideoTextureView(null)
            textureView?.surfaceTextureListener = null
            playerView?.player = null
        }
        // Marks the helper released; play or prepare afterwards creates a new player through the
        // factory.
        player = null
    }

    override fun pause() {
        // Keeps the player and its position; a READY without playWhenReady then stops polling and
        // reports onReady.
        player?.playWhenReady = false
    }

    override fun setSurfaceAttached(attached: Boolean) {
        surfaceAttached = attached
    }

    override fun setVideoListener(listener: PlayerVideoListener) {
        videoListener = listener
    }

    override fun startProgressUpdates(intervalMs: Long, listener: PlayerProgressListener) {
        // Only stores the listener and the runnable; polling begins at the next READY with
        // playWhenReady, and a later call replaces both.
        progressListener = listener

        progressRunnable = Runnable { reportProgress(intervalMs) }
    }

    override fun stop() {
        // Clears the resume point and the media items, leaving the player IDLE so the next play
        // goes through prepare.
        player?.let {
            seekPosition = 0L
            it.stop()
            it.clearMediaItems()
        }
    }
}
