/*
 * Coupon benefit icon URL and message, where null defaults let either JSON key be absent.
 */
package com.solnotra.sdk.payments.data.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CouponBenefit(
    @SerialName("icon_url")
    val iconUrl: String? = null,
    @SerialName("benefit_message")
    val benefitMessage: String? = null,
)
