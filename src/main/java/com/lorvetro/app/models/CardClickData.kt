/*
 * Bundles a clicked card's id, position, optional URL and two opening flags.
 */
package com.lorvetro.app.models

data class CardClickData(
    val cardId: String,
    val position: Int,
    val clickUrl: String?,
    val openOutside: Boolean,
    val preferChrome: Boolean
)
