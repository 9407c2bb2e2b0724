package com.solnotra.sdk.payments.viewmodel

import com.solnotra.sdk.payments.data.repository.PaymentsRepository
import com.solnotra.sdk.payments.data.request.ValidateCouponRequest

/**
 * Coupon validation delegate
 * Handles coupon validation API calls and result management
 */
class CouponFlowDelegate(
    private val repository: PaymentsRepository
) {
    /**
     * planId and couponCode are sent as given, with no trimming or empty check.
     */
    suspend fun validateCoupon(
        planId: String,
        couponCode: String
    ) = repository.validateCoupon(
        ValidateCouponRequest(
            couponCode = couponCode,
            planId = planId
        )
    )
}
