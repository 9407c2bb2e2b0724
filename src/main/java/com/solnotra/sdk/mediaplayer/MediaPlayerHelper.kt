/*
 * Declares a playback contract for a media player. Callers register listeners for player state,
 * video size, mute changes and progress. They control playback by setting a media URI, then
 * calling prepare, play, pause, seek, stop and release. ExoPlayerHelper implements it.
 */
package com.solnotra.sdk.mediaplayer

import android.net.Uri
import android.view.View

interface MediaPlayerHelper {

    fun isMuted(): Boolean

    fun setLooping(looping: Boolean)

    fun setMuted(muted: Boolean)

    fun setPlayerStateListener(listener: PlayerStateListener)

    fun setVideoListener(listener: PlayerVideoListener)

    fun setAudioListener(listener: PlayerAudioListener)

    fun release(clearSurface: Boolean = false)

    fun prepare(playWhenReady: Boolean)

    fun isPlaying(): Boolean

    fun startProgressUpdates(intervalMs: Long, listener: PlayerProgressListener)

    fun getDuration(): Long

    fun getCurrentPosition(): Long

    fun seekTo(positionMs: Long)

    fun getPlayerView(): View?

    fun pause()

    fun stop()

    fun setSurfaceAttached(attached: Boolean)

    fun setMediaUri(uri: Uri)

    fun isReleased(): Boolean

    fun play(playWhenReady: Boolean = true)
}
