package com.lorvetro.app.ui.customView.nonYTPlayer

import android.content.Context
import com.google.android.exoplayer2.SimpleExoPlayer
import com.solnotra.sdk.mediaplayer.exoplayer.PlayerFactory

/**
 * Player factory of [NonYTPlayerView]: each call builds a new player on the view's context.
 */
class NonYTPlayerViewPlayerFactory(private val context: Context) : PlayerFactory {
    override fun createPlayer(): SimpleExoPlayer = SimpleExoPlayer.Builder(context).build()
}
