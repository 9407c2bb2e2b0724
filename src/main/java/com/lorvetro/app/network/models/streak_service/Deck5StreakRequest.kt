/*
 * Gson maps this body to JSON keys "completed" and "read_deck_ids".
 */
package com.lorvetro.app.network.models.streak_service

import com.google.gson.annotations.SerializedName

/**
 * Both fields are nullable; default Gson omits null fields when serializing.
 */
data class Deck5StreakRequest(
    @SerializedName("completed") val isCompleted : Boolean?,
    @SerializedName("read_deck_ids") val readDeckIds: List<String>?
)
