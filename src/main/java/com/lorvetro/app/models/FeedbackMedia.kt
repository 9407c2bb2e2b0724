/*
 * Pairs a media type string with an optional Uri; the companion constants give three type strings,
 * but type accepts any value.
 */
package com.lorvetro.app.models

import android.net.Uri

data class FeedbackMedia(val type: String, val uri: Uri?) {
    companion object {
        const val TYPE_IMAGE = "image"
        const val TYPE_VIDEO = "video"
        const val TYPE_ADD_MEDIA = "add_media"
    }
}
