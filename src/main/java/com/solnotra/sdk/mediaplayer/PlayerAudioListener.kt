/*
 * Single-method callback, usable as a lambda, that receives the new mute state.
 */
package com.solnotra.sdk.mediaplayer

fun interface PlayerAudioListener {
    fun onMuteChanged(isMuted: Boolean)
}
