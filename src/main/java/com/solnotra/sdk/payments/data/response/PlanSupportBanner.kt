/*
 * Holds a plan support banner decoded from JSON.
 */
package com.solnotra.sdk.payments.data.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The cta key holds a nested PlanSupportCta object; every field may be null.
 */
@Serializable
data class PlanSupportBanner(
    @SerialName("bottom_text") val bottomText: String?,
    @SerialName("support_text") val supportText: String?,
    val cta: PlanSupportCta?,
)
