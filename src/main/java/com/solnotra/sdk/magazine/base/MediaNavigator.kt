package com.solnotra.sdk.magazine.base

/**
 * Playback control, limited to play and pause.
 */
interface MediaNavigator {
    fun play()
    fun pause()
}
