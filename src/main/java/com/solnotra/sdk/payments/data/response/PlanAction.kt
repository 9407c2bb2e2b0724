/*
 * Holds one plan action decoded from JSON by kotlinx.serialization.
 */
package com.solnotra.sdk.payments.data.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only action is non-null; the validity flag and time to live may be null.
 */
@Serializable
data class PlanAction(
    val action: String,
    @SerialName("is_valid") val isValid: Boolean?,
    @SerialName("time_to_live") val timeToLive: Long?,
)
