/*
 * Holds the plans screen state as one immutable value; a fresh state has no plan data and no
 * error, and reports loading as true.
 */
package com.solnotra.sdk.payments.viewmodel

import com.solnotra.sdk.payments.data.model.PaymentMethod
import com.solnotra.sdk.payments.data.response.PaymentPlan
import com.solnotra.sdk.payments.data.response.PaymentPlanData

data class PaymentPlansUiState(
    val planData: PaymentPlanData? = null,
    val selectedPlan: PaymentPlan? = null,
    val selectedPaymentMethod: PaymentMethod? = null,
    val selectedDisplayPaymentMethod: PaymentMethod? = null,
    val isLoading: Boolean = true,
    val error: String? = null
)
