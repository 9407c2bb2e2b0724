/*
 * Converts a list of Audio to and from a Bundle holding one parcelable array under "AUDIO_LIST".
 * Each entry is a Bundle with the five string fields stored under their property names, so the two
 * functions reverse each other.
 */
package com.solnotra.sdk.listen.utils

import android.os.Bundle
import com.solnotra.sdk.listen.data.entities.Audio

fun Bundle.toAudioList(): List<Audio> {
    val list = mutableListOf<Audio>()
    // A missing array yields an empty list, and a missing field becomes an empty string rather
    // than null.
    getParcelableArray("AUDIO_LIST")?.forEach { audio ->
        // Entries that are not bundles are skipped
        (audio as? Bundle)?.run {
            list += Audio(
                mediaId = getString("mediaId").orEmpty(),
                title = getString("title").orEmpty(),
                subtitle = getString("subtitle").orEmpty(),
                audioUrl = getString("audioUrl").orEmpty(),
                imageUrl = getString("imageUrl").orEmpty()
            )
        }
    }
    return list
}

fun List<Audio>.toBundle(): Bundle {
    return Bundle().apply {
        // Order is kept, so toAudioList rebuilds the items in the same sequence.
        putParcelableArray(
            "AUDIO_LIST",
            map { audio ->
                Bundle().apply {
                    putString("mediaId", audio.mediaId)
                    putString("title", audio.title)
                    putString("subtitle", audio.subtitle)
                    putString("audioUrl", audio.audioUrl)
                    putString("imageUrl", audio.imageUrl)
                }
            }.toTypedArray()
        )
    }
}
