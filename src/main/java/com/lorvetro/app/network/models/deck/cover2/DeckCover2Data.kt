/*
 * Gson-mapped model of one deck cover entry, binding snake-case JSON keys to camel-case
 * properties. The image list and the analytics flag are declared nullable, and the other fields
 * are declared non-null.
 */
package com.lorvetro.app.network.models.deck.cover2

import com.google.gson.annotations.SerializedName

data class DeckCover2Data(
    @SerializedName("deck_id")
    val deckId: String,
    @SerializedName("heading")
    val heading: String,
    @SerializedName("images")
    val images: List<String>?,
    @SerializedName("subheading")
    val subheading: String,
    @SerializedName("total_count")
    val totalCount: Int,
    @SerializedName("reason")
    val reason: String,
    @SerializedName("send_analytics_appsflyer")
    val sendAnalyticsAppsflyer: Boolean?
)
