package com.solnotra.sdk.payments.data.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Coupon code section data
 */
@Serializable
data class CouponCodeSectionData(
    @SerialName("cta_text")
    val ctaText: String?,
    @SerialName("icon_url")
    val iconUrl: String?,
    @SerialName("background_image")
    val backgroundImage: String?,
    @SerialName("applied_coupon")
    val appliedCoupon: String?,
    @SerialName("coupon_type")
    val couponType: String?,
)
