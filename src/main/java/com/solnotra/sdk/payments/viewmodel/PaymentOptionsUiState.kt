/*
 * Holds the payment options screen state as one immutable value; every field has a default, and a
 * fresh state reports UPI apps as still loading.
 */
package com.solnotra.sdk.payments.viewmodel

import com.solnotra.sdk.payments.data.model.AppInfo
import com.solnotra.sdk.payments.data.model.PaymentMethod

data class PaymentOptionsUiState(
    val amountText: String = "",
    val paymentMethods: List<PaymentMethod> = emptyList(),
    val selectedPaymentMethod: PaymentMethod? = null,
    val selectedDisplayPaymentMethod: PaymentMethod? = null,
    val upiApps: List<AppInfo> = emptyList(),
    val upiAppsLoading: Boolean = true,
    val defaultAppPackage: String? = null
)
