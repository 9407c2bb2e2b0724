/*
 * Drives playback on a media service connection through its transport controls. It can resume or
 * pause the current item, or start a new item by media ID. playMedia compares the requested ID and
 * the connection's current playback state to choose which of these to do.
 */
package com.lorvetro.app.listen

import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.PlaybackStateCompat
import com.solnotra.sdk.listen.exoplayer.ListenServiceConnection
import com.lorvetro.core.utility.LogUtils

class PlaybackController(private val listenServiceConnection: ListenServiceConnection) {
    /**
     * A getter, so each call uses the controls the connection holds at that moment. When they are
     * null, the call does nothing.
     */
    private val transportControls get() = listenServiceConnection.transportControls

    /**
     * Exceptions thrown by the controls are logged here and not propagated.
     */
    fun pause() {
        try {
            transportControls?.pause()
        } catch (e: Exception) {
            LogUtils.logErrorWithThrowable("PlaybackController", "pause: ${e.message}", e)
        }
    }

    fun playMedia(
        mediaId: String,
        pauseIfPlaying: Boolean = false,
    ) {

        val currentPlaybackState = listenServiceConnection.playBackState.value
        val currentPlayingMedia = listenServiceConnection.metadata.value
        // Same item already loaded and buffering, playing or paused, so the item is not reloaded.
        // For example, if item X is paused with ACTION_PLAY set, playMedia("X") calls play().
        if (currentPlaybackState != null && (currentPlaybackState.state == PlaybackStateCompat.STATE_BUFFERING ||
                        currentPlaybackState.state == PlaybackStateCompat.STATE_PLAYING || currentPlaybackState.state == PlaybackStateCompat.STATE_PAUSED) && mediaId == currentPlayingMedia?.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID)) {
            if (currentPlaybackState != null) {
                // An item that is already active keeps playing unless the caller asked for a pause
                // toggle.
                if(currentPlaybackState.state == PlaybackStateCompat.STATE_PLAYING || currentPlaybackState.state==PlaybackStateCompat.STATE_BUFFERING) {
                    if(pauseIfPlaying){
                        pause()
                    }
                } else if (((currentPlaybackState.actions and PlaybackStateCompat.ACTION_PLAY) != 0L) ||
                    (((currentPlaybackState.actions and PlaybackStateCompat.ACTION_PLAY_PAUSE) != 0L)
                            && currentPlaybackState.state == PlaybackStateCompat.STATE_PAUSED)
                ) {
                    play()
                }
            }
        } else {
            // A different item, or no buffering, playing or paused state, so the item is loaded by
            // ID with no extras.
            transportControls?.playFromMediaId(mediaId, null)
        }
    }

    fun play() {
        transportControls?.play()
    }
}
