/*
 * Decodes a call-to-action from JSON with nullable fields, reading image_url into imageUrl.
 */
package com.solnotra.sdk.payments.data.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PlanSupportCta(
    val type: String?,
    @SerialName("image_url")
    val imageUrl: String?,
    val link: String?,
    val id: String?
)
