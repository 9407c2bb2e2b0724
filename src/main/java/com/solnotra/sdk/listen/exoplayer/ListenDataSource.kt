package com.solnotra.sdk.listen.exoplayer

import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.MediaMetadataCompat

import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.source.ConcatenatingMediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.solnotra.sdk.listen.data.entities.Audio

/**
 * Holds the current playlist as metadata; both views below are rebuilt from it.
 */
class ListenDataSource {

    /**
     * Only setAudioList writes this; it stays empty until that is called.
     */
    var metadataList = emptyList<MediaMetadataCompat>()
        private set

    /**
     * This is recomputed on every read and returns a fresh mutable list, so changes to it never
     * reach metadataList.
     */
    val mediaItems get() = metadataList.map { metadata ->
        val metadataCompat = MediaDescriptionCompat.Builder()
            .g(metadata.g().j())
            .i(metadata.g().m())
            .h(metadata.g().l())
            .f(metadata.g().i())
            .e(metadata.g().g()).a()
        // Every item is flagged playable.
        MediaBrowserCompat.MediaItem(metadataCompat, MediaBrowserCompat.MediaItem.FLAG_PLAYABLE)
    }.toMutableList()

    /**
     * Builds one progressive source per entry, in list order; an empty playlist yields an empty
     * concatenation.
     */
    fun buildMediaSource(dataSourceFactory: DefaultDataSourceFactory): ConcatenatingMediaSource {
        val concatenatingMediaSource = ConcatenatingMediaSource()
        metadataList.forEach { mediaMetadata ->
            val mediaSource =
                ProgressiveMediaSource.Factory(dataSourceFactory).c(MediaItem.e(mediaMetadata.j("android.media.metadata.MEDIA_URI")))
            concatenatingMediaSource.A0(mediaSource)
        }
        return concatenatingMediaSource
    }

    fun setAudioList(list: List<Audio>) {
        // subtitle fills the artist, display subtitle and description; imageUrl fills both the
        // icon and album art.
        metadataList = list.map { song ->
            MediaMetadataCompat.Builder()
                .e(MediaMetadataCompat.METADATA_KEY_ARTIST, song.subtitle)
                .e(MediaMetadataCompat.METADATA_KEY_ARTIST, song.subtitle)
                .e(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, song.mediaId)
                .e(MediaMetadataCompat.METADATA_KEY_TITLE, song.title)
                .e(MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE, song.title)
                .e(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON_URI, song.imageUrl)
                .e(MediaMetadataCompat.METADATA_KEY_MEDIA_URI, song.audioUrl)
                .e(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI, song.imageUrl)
                .e(MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE, song.subtitle)
                .e(MediaMetadataCompat.METADATA_KEY_DISPLAY_DESCRIPTION, song.subtitle)
                .a()
        }
    }

}
