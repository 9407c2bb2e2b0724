/*
 * Answers media-session prepare requests by finding a media ID in the data source's metadata list
 * and passing the match to a callback. Only the prepare and play from-media-ID actions are
 * advertised. Plain prepare, search and URI requests do nothing, and custom commands are declined.
 */
package com.solnotra.sdk.listen.exoplayer.callback

import android.net.Uri
import android.os.Bundle
import android.os.ResultReceiver
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.PlaybackStateCompat
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector
import com.solnotra.sdk.listen.exoplayer.ListenDataSource

class ListenPlaybackPreparer(
    private val listenDataSource: ListenDataSource,
    private val playerPrepared: (MediaMetadataCompat?) -> Unit
):
    MediaSessionConnector.PlaybackPreparer {
    /**
     * The connector reads this bitmask to know which prepare actions this preparer accepts.
     */
    override fun getSupportedPrepareActions(): Long {
        return PlaybackStateCompat.ACTION_PREPARE_FROM_MEDIA_ID or
                PlaybackStateCompat.ACTION_PLAY_FROM_MEDIA_ID
    }

    override fun onCommand(player: Player, command: String, extras: Bundle?, cb: ResultReceiver?): Boolean {
        return false
    }

    override fun onPrepare(playWhenReady: Boolean) = Unit

    override fun onPrepareFromMediaId(mediaId: String, playWhenReady: Boolean, extras: Bundle?) {
        listenDataSource.metadataList.let {
            // Takes the first item whose description media ID equals the request. With no match
            // the callback receives null, and playWhenReady and extras are not passed on.
            val itemToPlay = it.firstOrNull { mediaId == it.description.mediaId }
            playerPrepared(itemToPlay)
        }
    }
    override fun onPrepareFromSearch(query: String, playWhenReady: Boolean, extras: Bundle?)  = Unit

    override fun onPrepareFromUri(uri: Uri, playWhenReady: Boolean, extras: Bundle?)  = Unit

}
