package com.solnotra.sdk.magazine.base

/**
 * Playback control, limited to toggling playback and toggling mute.
 */
interface MediaNavigator {
    fun togglePlayback()
    fun toggleMute()
}
