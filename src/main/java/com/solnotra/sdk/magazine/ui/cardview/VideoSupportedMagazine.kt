/*
 * Receives the player dependencies that a card view needs for video playback.
 */
package com.solnotra.sdk.magazine.ui.cardview

import com.google.android.exoplayer2.upstream.DataSource
import com.solnotra.sdk.mediaplayer.AppStateProvider
import com.solnotra.sdk.mediaplayer.exoplayer.PlayerFactory
import com.solnotra.sdk.mediaplayer.youtubeplayer.YouTubePlayerHelper

internal interface VideoSupportedMagazine {
    /**
     * This one has an empty default body, so implementers may skip it, but they must implement the
     * other three setters.
     */
    fun setYouTubePlayerHelper(youTubePlayerHelper: YouTubePlayerHelper) {}
    fun setDataSourceFactory(dataSourceFactory: DataSource.Factory)
    fun setPlayerFactory(playerFactory: PlayerFactory)
    fun setAppStateProvider(appStateProvider: AppStateProvider)
}
