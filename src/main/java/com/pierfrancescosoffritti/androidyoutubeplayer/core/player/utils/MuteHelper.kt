/*
 * Keeps a mute flag that only its own methods can change, and calls every registered listener when
 * mute, unmute or toggleMute actually flips it; a call made while already in that state notifies
 * nobody.
 */
package com.pierfrancescosoffritti.androidyoutubeplayer.core.player.utils

import android.view.View
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YoutubePlayerMuteListener

/**
 * Tracks the mute state and notifies the registered listeners when it changes.
 */
class MuteHelper(
    private val targetView: View
) {
    /**
     * Because this is a HashSet, adding the same listener twice keeps one entry, and addListener
     * then returns false.
     */
    private val listeners = HashSet<YoutubePlayerMuteListener>()
    var isMuted = false
        private set

    fun addListener(muteListener: YoutubePlayerMuteListener) = listeners.add(muteListener)

    fun unmute() {
        if(!isMuted)
            return

        isMuted = false
        listeners.forEach { it.onUnmute() }
    }

    fun mute() {
        if(isMuted)
            return

        isMuted = true
        listeners.forEach { it.onMute() }
    }

    fun toggleMute() {
        if(isMuted) unmute()
        else mute()
    }
}
