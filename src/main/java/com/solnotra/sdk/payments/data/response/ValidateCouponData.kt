/*
 * Maps a JSON object with snake_case keys onto nullable Kotlin properties through
 * kotlinx.serialization's generated serializer.
 */
package com.solnotra.sdk.payments.data.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so a payload that omits any key still decodes, and callers must
 * null-check values such as isValid before use.
 */
@Serializable
data class ValidateCouponData(
    @SerialName("is_valid")
    val isValid: Boolean? = null,

    val message: String? = null,

    @SerialName("coupon_code")
    val couponCode: String? = null,

    @SerialName("plan_id")
    val planId: String? = null,

    @SerialName("coupon_benefits")
    val couponBenefits: List<CouponBenefit>? = null,

    @SerialName("cta_text")
    val ctaText: String? = null,

    @SerialName("cta_not_apply_text")
    val ctaNotApplyText: String? = null,

    @SerialName("error_message")
    val errorMessage: String? = null,

    @SerialName("coupon_type")
    val couponType: String? = null,

    val reason: String? = null
)
