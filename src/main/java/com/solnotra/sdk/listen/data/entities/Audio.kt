/*
 * Holds one track's id, title, subtitle and URLs; only mediaId is non-nullable.
 */
package com.solnotra.sdk.listen.data.entities

data class Audio(
    val mediaId: String,
    val title: String?,
    val subtitle: String?,
    val audioUrl: String?,
    val imageUrl: String?,
)
