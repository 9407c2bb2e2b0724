package com.solnotra.sdk.mediaplayer

/**
 * Fired on every volume change; muted means the volume is exactly zero.
 */
interface PlayerAudioListener {
    fun onMuteChanged(isMuted: Boolean)
}
