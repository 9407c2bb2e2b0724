/*
 * Declares the two callbacks fired when the mute state turns on or off.
 */
package com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners

interface YoutubePlayerMuteListener {
    fun onMute()
    fun onUnmute()
}
