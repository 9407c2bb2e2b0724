/*
 * Reacts to player events for ListenService. When playback is ready but paused, the service leaves
 * the foreground. Any playback error is shown as a long toast with a fixed message.
 */
package com.solnotra.sdk.listen.exoplayer.callback

import android.widget.Toast
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.solnotra.sdk.listen.exoplayer.ListenService

class ListenPlayerEventListener(
    private val listenService: ListenService
) : Player.Listener {

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        super.onPlayerStateChanged(playWhenReady, playbackState)

        if (playbackState == Player.STATE_READY && !playWhenReady) {
            // Passing false leaves the notification in place.
            listenService.stopForeground(false)
        }
    }

    override fun onPlayerError(error: PlaybackException) {
        super.onPlayerError(error)

        Toast.makeText(
            listenService,
            "An unknown error occurred",
            Toast.LENGTH_LONG
        ).show()
    }
}
