/*
 * Wraps another AppStateProvider so that a checked mute toggle on the card also counts as muted;
 * foreground state passes through unchanged.
 */
package com.solnotra.sdk.magazine.ui.videomagazine

import com.solnotra.sdk.mediaplayer.AppStateProvider

internal class VideoMagazineCardAppStateProvider(
    private val provider: AppStateProvider,
    private val view: VideoMagazineCardView
) : AppStateProvider {

    override fun isAppMuted(): Boolean {
        return view.isMuteChecked() || provider.isAppMuted()
    }

    override fun isAppInForeground(): Boolean {
        return provider.isAppInForeground()
    }
}
