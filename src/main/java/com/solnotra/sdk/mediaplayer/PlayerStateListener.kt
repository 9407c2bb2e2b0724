/*
 * Playback lifecycle callbacks; only onBuffering and onReady must be implemented, and the rest
 * default to doing nothing.
 */
package com.solnotra.sdk.mediaplayer

interface PlayerStateListener {
    fun onError(e: Exception?) {}
    fun onBuffering()
    fun onPreparing() {}
    fun onReady()
    fun onPlayingChanged(isPlaying: Boolean) {}
    fun onEnded() {}
    fun onPlaybackStarted() {}
}
