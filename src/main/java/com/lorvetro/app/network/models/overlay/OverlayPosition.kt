/*
 * Gson maps a JSON object with the integer keys first, last and rank onto this immutable value.
 */
package com.lorvetro.app.network.models.overlay

import com.google.gson.annotations.SerializedName

data class OverlayPosition(
    @SerializedName("first")
    val first: Int,
    @SerializedName("last")
    val last: Int,
    @SerializedName("rank")
    val rank: Int
)
