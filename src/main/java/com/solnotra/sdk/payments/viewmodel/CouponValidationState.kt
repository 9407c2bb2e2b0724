/*
 * Models the coupon check as four states: idle, in flight, failed with an optional message, or
 * succeeded with optional response data.
 */
package com.solnotra.sdk.payments.viewmodel

import com.solnotra.sdk.payments.data.response.ValidateCouponData

/**
 * Coupon validation state
 */
sealed class CouponValidationState {
    data object Idle : CouponValidationState()
    data object Validating : CouponValidationState()
    data class Error(val message: String?) : CouponValidationState()
    data class Success(val data: ValidateCouponData?) : CouponValidationState()
}
