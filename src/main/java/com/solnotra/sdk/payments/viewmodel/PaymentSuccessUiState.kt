package com.solnotra.sdk.payments.viewmodel

/**
 * UI state for the payment success screen, which closes itself after autoCloseDelaySeconds.
 */
data class PaymentSuccessUiState(
    val autoCloseDelaySeconds: Int = 3,
)
