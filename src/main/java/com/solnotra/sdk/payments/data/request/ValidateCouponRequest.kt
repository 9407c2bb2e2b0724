/*
 * Request body pairing a required plan ID and coupon code, serialized under snake_case JSON keys.
 */
package com.solnotra.sdk.payments.data.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ValidateCouponRequest(
    @SerialName("plan_id")
    val planId: String,
    @SerialName("coupon_code")
    val couponCode: String
)
