/*
 * Gson model for a completion card: light and dark variants of the background color and image,
 * plus title and subtitle heading lists and button text.
 */
package com.lorvetro.app.network.models.feedback

import com.google.gson.annotations.SerializedName
import com.lorvetro.app.network.models.deck.StaticCardData

/**
 * Every field is nullable, so a key missing from the JSON is left null.
 */
data class CompletionCard(
    @SerializedName("background_color") val backgroundColor: String?,
    @SerializedName("dark_mode_background_color") val darkModeBackgroundColor: String?,
    @SerializedName("completion_image") val completionImage: String?,
    @SerializedName("dark_mode_completion_image") val darkModeCompletionImage: String?,
    @SerializedName("title") val title: List<StaticCardData.HeadingData>?,
    @SerializedName("subtitle") val subtitle: List<StaticCardData.HeadingData>?,
    @SerializedName("button_text") val buttonText: String?
)
