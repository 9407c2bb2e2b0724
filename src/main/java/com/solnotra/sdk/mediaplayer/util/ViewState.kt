package com.solnotra.sdk.mediaplayer.util

import android.view.View
import com.google.android.exoplayer2.ui.PlayerView

/** A player view keeps the screen on while its playback is active. */
fun View.applyViewState(enabled: Boolean) {
    keepScreenOn = enabled
}

fun PlayerView.setPlaybackActive(active: Boolean) = applyViewState(active)
