/*
 * Turns a list of Audio records into media metadata and exposes it in two forms: browsable
 * MediaBrowserCompat items and one concatenated ExoPlayer media source for playback. setAudioList
 * must run first; until then metadataList is empty, so mediaItems is an empty list and
 * buildMediaSource returns a concatenation with no children. Both outputs are rebuilt from
 * metadataList on each call and keep the order of the audio list passed in.
 */
package com.solnotra.sdk.listen.exoplayer

import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.MediaMetadataCompat

import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.source.ConcatenatingMediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.solnotra.sdk.listen.data.entities.Audio

class ListenDataSource {

    var metadataList = emptyList<MediaMetadataCompat>()
        private set

    /**
     * This is a custom getter, so every read builds a new mutable list, and edits to that list do
     * not reach metadataList.
     */
    val mediaItems get() = metadataList.map { metadata ->
        val metadataCompat = MediaDescriptionCompat.Builder()
            .setMediaUri(metadata.description.mediaUri)
            .setTitle(metadata.description.title)
            .setSubtitle(metadata.description.subtitle)
            .setMediaId(metadata.description.mediaId)
            .setIconUri(metadata.description.iconUri).build()
        // Every item is flagged playable and none browsable, so a browser sees a flat list of
        // tracks.
        MediaBrowserCompat.MediaItem(metadataCompat, MediaBrowserCompat.MediaItem.FLAG_PLAYABLE)
    }.toMutableList()

    fun buildMediaSource(dataSourceFactory: DefaultDataSourceFactory): ConcatenatingMediaSource {
        val concatenatingMediaSource = ConcatenatingMediaSource()
        metadataList.forEach { mediaMetadata ->
            val mediaSource =
                ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(mediaMetadata.getString("android.media.metadata.MEDIA_URI")))
            // Sources are appended in metadataList order, so track index N in the player matches
            // entry N of the audio list.
            concatenatingMediaSource.addMediaSource(mediaSource)
        }
        return concatenatingMediaSource
    }

    fun setAudioList(list: List<Audio>) {
        // Replaces the whole list rather than appending, so each call starts a new playlist.
        metadataList = list.map { song ->
            MediaMetadataCompat.Builder()
                .putString(MediaMetadataCompat.METADATA_KEY_ARTIST, song.subtitle)
                .putString(MediaMetadataCompat.METADATA_KEY_ARTIST, song.subtitle)
                .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, song.mediaId)
                .putString(MediaMetadataCompat.METADATA_KEY_TITLE, song.title)
                .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE, song.title)
                .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON_URI, song.imageUrl)
                .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI, song.audioUrl)
                .putString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI, song.imageUrl)
                .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE, song.subtitle)
                .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_DESCRIPTION, song.subtitle)
                .build()
        }
    }

}
