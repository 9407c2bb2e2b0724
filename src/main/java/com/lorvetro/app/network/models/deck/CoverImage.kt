/*
 * Pairs an image string with an integer position; neither may be null.
 */
package com.lorvetro.app.network.models.deck

data class CoverImage(
    val image: String,
    val position: Int,
)
