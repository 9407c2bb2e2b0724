/*
 * Creates the SimpleExoPlayer that ExoPlayerHelper builds when preparing without a live player.
 */
package com.solnotra.sdk.mediaplayer.exoplayer

import com.google.android.exoplayer2.SimpleExoPlayer

interface PlayerFactory {
    fun createPlayer(): SimpleExoPlayer
}
