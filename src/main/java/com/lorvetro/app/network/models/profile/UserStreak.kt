/*
 * Holds a user's streak profile as Gson parses it from JSON, with each property bound to a
 * snake_case key. Every property is nullable, so callers must handle missing keys; StreakState
 * holds the freeze data.
 */
package com.lorvetro.app.network.models.profile

import com.google.gson.annotations.SerializedName

/**
 * Date and time values stay raw strings, so any parsing happens elsewhere; lastUpdateTime is read
 * from the updated_at key.
 */
data class UserStreak(
    @SerializedName("device_id") val deviceId: String?,
    @SerializedName("current_streak") val currentStreak: Int?,
    @SerializedName("current_streak_start") val currentStreakStart: String?,
    @SerializedName("current_streak_end") val currentStreakEnd: String?,
    @SerializedName("highest_streak") val highestStreak: Int?,
    @SerializedName("highest_streak_start") val highestStreakStart: String?,
    @SerializedName("highest_streak_end") val highestStreakEnd: String?,
    @SerializedName("lifetime_highest_streak") val lifetimeHighestStreak: Int?,
    @SerializedName("updated_at") val lastUpdateTime: String?,
    @SerializedName("active_days") val activeDays: List<StreakDay>?,
    @SerializedName("streak_config") val streakConfig: StreakConfig?,
    @SerializedName("total_attempted") val totalAttempted: Int?,
    @SerializedName("correct_answer_count") val correctAnswerCount: Int?,
    @SerializedName("total_curated_picks_count") val totalCuratedPicksCounts: Int?,
    @SerializedName("streak_state") val streakState: StreakState? = null
) {
    /**
     * Milestones arrive as a string-to-string map and usage dates as a string list, all unparsed.
     */
    data class StreakState(
        @SerializedName("freeze_balance") val freezeBalance: Int?,
        @SerializedName("freeze_milestones_claimed") val freezeMilestonesClaimed: Map<String, String>?,
        @SerializedName("freeze_usage_dates") val freezeUsageDates: List<String>?
    )

    /**
     * Carries no SerializedName keys, so it is not read from the JSON.
     */
    enum class UserStreakDataFetchState {
        IN_PROGRESS, FETCH_COMPLETE, FETCH_ERROR
    }
}
