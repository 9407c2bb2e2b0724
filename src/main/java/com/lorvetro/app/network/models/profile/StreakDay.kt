/*
 * Describes one day in a streak as read from JSON, with its label, display value, date string and
 * rank.
 */
package com.lorvetro.app.network.models.profile

import com.google.gson.annotations.SerializedName

/**
 * The last three properties default to null, so direct construction may omit them.
 */
data class StreakDay(
    @SerializedName("label")
    val label: String?,

    @SerializedName("display")
    val display: Int?,

    @SerializedName("date")
    val date: String?,

    @SerializedName("rank")
    val rank: Int?,

    @SerializedName("label_date")
    val labelDate: String? = null,

    @SerializedName("label_month")
    val labelMonth: String? = null,

    @SerializedName("is_current_day")
    val isCurrentDay: Boolean? = null,
)
