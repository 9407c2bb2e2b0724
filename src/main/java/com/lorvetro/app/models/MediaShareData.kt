/*
 * Immutable share payload for one card: its position, optional media lists, the body text and
 * optional card or magazine share texts.
 */
package com.lorvetro.app.models

data class MediaShareData(
    val cardId: String,
    val position: Int,
    val mediaList: List<String>?,
    val mediaType: List<MediaType>?,
    val text: String,
    val cardShareText: String?,
    val magazineShareText: String?
) {
    enum class MediaType {
        VIDEO, GIF, IMAGE
    }
}
