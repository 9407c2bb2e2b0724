/*
 * Implements the MediaPlayerHelper contract by playing a fixed list of URIs back to back in one
 * player. On first use prepare creates the player. It builds an HLS source for each URI whose last
 * path segment ends in .m3u8 and a progressive source for the rest, joins them into one
 * concatenating source and prepares it. play attaches the player to the PlayerView at the current
 * window index and then either resumes playback or prepares. seekTo treats its argument as a
 * window index, not a time.
 */
package com.lorvetro.app.ui.customView.multiVideoPlayer

import android.net.Uri
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ConcatenatingMediaSource
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DataSource
import com.solnotra.sdk.mediaplayer.MediaPlayerHelper
import com.solnotra.sdk.mediaplayer.PlayerAudioListener
import com.solnotra.sdk.mediaplayer.PlayerProgressListener
import com.solnotra.sdk.mediaplayer.PlayerStateListener
import com.solnotra.sdk.mediaplayer.PlayerVideoListener
import com.solnotra.sdk.mediaplayer.exoplayer.PlayerFactory

class MultiVideoMediaPlayerHelper(
    private val upstreamFactory: DataSource.Factory,
    private val playerFactory: PlayerFactory,
    private val playbackMode: Int,
    private val mediaUris: List<Uri>,
    private val playerViews: List<PlayerView>
) : MediaPlayerHelper {
    /**
     * Indexes both the concatenated playlist and playerViews, and is set by seekTo.
     */
    private var currentWindowIndex: Int = 0
    private var playWhenReady = false
    /**
     * Set only through setMediaUri; playback reads mediaUris instead.
     */
    private var mediaUri: Uri = Uri.EMPTY
    /**
     * Null before the first prepare and after release, which is what isReleased reports.
     */
    private var player: SimpleExoPlayer? = null
    private var repeatEnabled = false
    private var chunklessPreparation = false
    /**
     * Rebuilt from mediaUris on every prepare.
     */
    private val mediaSources = mutableListOf<MediaSource>()

    private fun createPlayer() = playerFactory.createPlayer()

    /**
     * Reports muted only when the volume is exactly zero, and with no player null is not 0F, so it
     * gives false.
     */
    override fun isMuted(): Boolean = player?.volume == 0F

    override fun setMuted(isMuted: Boolean) {
        // Does nothing while no player exists, for example before the first prepare.
        player?.volume = if (isMuted) 0F else 1F
    }

    override fun setMediaUri(uri: Uri) {
        mediaUri = uri
    }

    override fun setLooping(isLooping: Boolean) {
        repeatEnabled = isLooping
    }

    override fun setSurfaceAttached(hasSurface: Boolean) {
        playWhenReady = hasSurface
    }

    override fun prepare(force: Boolean) {
        // An existing player is reused, so repeated prepares keep a single instance.
        if (player == null) player = createPlayer()
        player?.videoScalingMode = playbackMode

        // Cleared first so that a second prepare does not append duplicate sources.
        mediaSources.clear()
        for (uri in mediaUris) {
            // A URI with no path segments gets an empty string and so takes the progressive
            // branch.
            val format = uri.lastPathSegment ?: ""
            mediaSources.add(if (format.endsWith(".m3u8")) {
                val medSource = HlsMediaSource.Factory(upstreamFactory).setAllowChunklessPreparation(chunklessPreparation)
                medSource.createMediaSource(MediaItem.fromUri(uri))
            }else{
                val medSource = ProgressiveMediaSource.Factory(upstreamFactory)
                medSource.createMediaSource(MediaItem.fromUri(uri))
            })
        }
        // Sources are added in mediaUris order, so window index i plays mediaUris[i].
        val concatenatingMediaSource = ConcatenatingMediaSource()
        for (mediaSource in mediaSources)  {
            concatenatingMediaSource.addMediaSource(mediaSource)
        }

        player?.apply {
            // REPEAT_MODE_ONE loops only the current item, not the whole list.
            repeatMode = if (isRepeatEnabled()) Player.REPEAT_MODE_ONE else Player.REPEAT_MODE_OFF

            // Inside apply this sets the player's own flag, not the helper's field.
            playWhenReady = force
            prepare(concatenatingMediaSource)
        }
    }

    override fun play(force: Boolean) {
        // Binds whichever player exists at this moment to the view for the current index.
        playerViews[currentWindowIndex].apply { player = this@MultiVideoMediaPlayerHelper.player }
        // A player that is idle, for example after stop, is prepared again instead of only being
        // resumed.
        if (player != null && player?.playbackState != Player.STATE_IDLE) {
            player?.playWhenReady = force
        } else {
            prepare(force)
        }
    }

    override fun pause() {
        player?.playWhenReady = false
        getPlayerView()?.apply { player = null }
    }

    override fun stop() {
        player?.apply {
            stop()
            // Clearing the items leaves the player idle, so the next play goes through prepare.
            clearMediaItems()
        }
    }

    override fun release(resetPosition: Boolean) {
        player?.apply {
            release()
            if (resetPosition) setVideoTextureView(null)
        }
        // Dropping the reference makes isReleased true and makes the next prepare create a fresh
        // player.
        player = null
    }

    override fun isPlaying(): Boolean = player?.isPlaying ?: false

    override fun isReleased(): Boolean = player == null

    override fun seekTo(position: Long) {
        // The position is a window index, so seekTo(2) jumps to the start of the third URI.
        currentWindowIndex = position.toInt()
        player?.seekTo(currentWindowIndex, 0)
    }

    /**
     * Gives the position within the current item, or 0 when there is no player.
     */
    override fun getCurrentPosition(): Long = player?.currentPosition ?: 0L

    override fun getDuration(): Long = player?.duration ?: 0L

    override fun setAudioListener(listener: PlayerAudioListener) {
        TODO("Not yet implemented")
    }

    override fun setPlayerStateListener(listener: PlayerStateListener) {
        TODO("Not yet implemented")
    }

    override fun setVideoListener(listener: PlayerVideoListener) {
        TODO("Not yet implemented")
    }

    override fun startProgressUpdates(interval: Long, listener: PlayerProgressListener) {
        TODO("Not yet implemented")
    }

    fun isRepeatEnabled(): Boolean = repeatEnabled

    override fun getPlayerView(): PlayerView? {
        return null
    }

}
