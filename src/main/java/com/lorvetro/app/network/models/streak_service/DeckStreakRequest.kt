/*
 * Gson request body that reports a completion flag together with the ids of decks that were read.
 */
package com.lorvetro.app.network.models.streak_service

import com.google.gson.annotations.SerializedName

data class DeckStreakRequest(
    @SerializedName("completed")
    val isCompleted: Boolean?,
    @SerializedName("read_deck_ids")
    val readDeckIds: List<String?>?,
)
