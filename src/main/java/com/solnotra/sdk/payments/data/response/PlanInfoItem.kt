/*
 * Holds one plan info entry decoded from JSON.
 */
package com.solnotra.sdk.payments.data.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field is nullable; SerialName maps the snake_case keys.
 */
@Serializable
data class PlanInfoItem(
    val rank: Int?,
    val text: String?,
    @SerialName("sub_text") val subText: String?,
    @SerialName("image_url") val imageUrl: String?,
)
