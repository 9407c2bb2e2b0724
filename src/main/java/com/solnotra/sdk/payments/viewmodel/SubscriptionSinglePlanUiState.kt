package com.solnotra.sdk.payments.viewmodel

import com.solnotra.sdk.payments.data.model.PaymentMethod
import com.solnotra.sdk.payments.data.response.PaymentPlan
import com.solnotra.sdk.payments.data.response.PaymentPlanData

/**
 * UI state for the single-plan subscription screen.
 */
data class SubscriptionSinglePlanUiState(
    val planData: PaymentPlanData? = null,

    val validPlanActions: Set<String> = emptySet(),
    val selectedPlan: PaymentPlan? = null,
    val selectedPaymentMethod: PaymentMethod? = null,

    // This state will be used to display the payment method in the UI
    val selectedDisplayPaymentMethod: PaymentMethod? = null,

    val showPaymentMethodSection: Boolean = true,

    val showCouponCodeBottomSheet: Boolean = false,
    val couponValidationState: CouponValidationState = CouponValidationState.Idle,
    val showPlanChangeAnimation: Boolean = false,
    val isLoading: Boolean = true,
    val error: String? = null,
)
