/*
 * Holds a user's profile parsed from JSON, with Gson mapping each snake_case key onto its property
 * through @SerializedName. Every property is nullable, so a key missing from the payload leaves it
 * null and readers must check before use.
 */
package com.lorvetro.app.network.models.profile

import com.google.gson.annotations.SerializedName
import com.lorvetro.app.network.models.deck.StaticCardData
import com.lorvetro.app.network.models.payments.PaymentDetails

data class SpacesUserProfile(
    @SerializedName("user_id") val userId: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("designation") val designation: String?,
    @SerializedName("field") val field: String?,
    @SerializedName("organisation") val organisation: String?,
    @SerializedName("achievements") val achievements: Achievements?,
    @SerializedName("is_verified") val isVerified: Boolean?,
    @SerializedName("user_subscription") val subscriptionData: PaymentDetails?,
) {

    /**
     * Level entries reuse the heading type from the deck models; either list may be null.
     */
    data class Achievements(
        @SerializedName("level") val level: List<StaticCardData.HeadingData>?,
        @SerializedName("badges") val badges: List<BadgeImages>?,
    )

    /**
     * Each badge has separate image strings for normal and dark mode, and either can be null
     * independently.
     */
    data class BadgeImages(
        @SerializedName("activated_image") val activatedImage: String?,
        @SerializedName("dark_mode_activated_image") val darkModeActivatedImage: String?,
    )
}
