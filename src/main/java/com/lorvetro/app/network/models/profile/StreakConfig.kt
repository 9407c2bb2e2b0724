/*
 * Holds two nullable streak messages read from JSON: highest-streak text and share-screen text.
 */
package com.lorvetro.app.network.models.profile

import com.google.gson.annotations.SerializedName

data class StreakConfig(
    @SerializedName("highest_streak_message") val highestStreakMessage: String?,
    @SerializedName("streak_share_screen_message") val streakShareScreenMessage: String?,
)
