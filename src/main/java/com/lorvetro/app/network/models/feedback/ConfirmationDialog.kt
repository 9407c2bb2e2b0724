/*
 * Gson model for a confirmation dialog, holding title and subtitle heading lists, two buttons, and
 * light and dark background and border colors, using StaticCardData's heading and button types.
 */
package com.lorvetro.app.network.models.feedback

import com.google.gson.annotations.SerializedName
import com.lorvetro.app.network.models.deck.StaticCardData

/**
 * Gson leaves absent keys null, so callers must check each field before use.
 */
data class ConfirmationDialog(
    @SerializedName("title") val title: List<StaticCardData.HeadingData>?,
    @SerializedName("subtitle") val subtitle: List<StaticCardData.HeadingData>?,
    @SerializedName("first_button") val firstButton: StaticCardData.ButtonData?,
    @SerializedName("second_button") val secondButton: StaticCardData.ButtonData?,
    @SerializedName("background_color") val backgroundColor: String?,
    @SerializedName("dark_mode_background_color") val darkModeBackgroundColor: String?,
    @SerializedName("border_color") val borderColor: String?,
    @SerializedName("dark_mode_border_color") val darkModeBorderColor: String?
)
