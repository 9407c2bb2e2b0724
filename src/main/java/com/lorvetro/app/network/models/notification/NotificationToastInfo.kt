/*
 * Gson-mapped model for a toast: a show flag, a key, light and dark background colors as strings,
 * title and subtitle as lists of heading data, and label text. Every field is nullable, so JSON
 * that lacks any key still parses.
 */
package com.lorvetro.app.network.models.notification

import com.google.gson.annotations.SerializedName
import com.lorvetro.app.network.models.deck.StaticCardData

data class NotificationToastInfo (

    @SerializedName("show")
    val show: Boolean?,

    @SerializedName("key")
    val key: String?,

    @SerializedName("background_color")
    val backgroundColor: String?,

    @SerializedName("dark_mode_background_color")
    val darkModeBackgroundColor: String?,

    @SerializedName("title")
    val title: List<StaticCardData.HeadingData>?,

    @SerializedName("subtitle")
    val subtitle: List<StaticCardData.HeadingData>?,

    @SerializedName("label")
    val labelText: String?,
)
