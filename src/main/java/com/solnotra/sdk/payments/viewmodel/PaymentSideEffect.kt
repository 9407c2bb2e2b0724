/*
 * Lists the one-off effects sent to the UI: navigation, payment provider setup, web view
 * visibility, flow termination and toast messages.
 */
package com.solnotra.sdk.payments.viewmodel

import com.solnotra.sdk.payments.data.response.GatewayConfig

sealed class PaymentSideEffect {
    data class Navigate(val intent: UiIntent.Navigate) : PaymentSideEffect()

    data class SetupPaymentProviders(
        val gatewayConfig: GatewayConfig?,
        val paymentPlans: List<*>
    ) : PaymentSideEffect()

    data class ChangeWebViewVisibility(val isVisible: Boolean) : PaymentSideEffect()

    /**
     * UiEvent.Finish emits this with resultStatus -1.
     */
    data class FlowTerminated(val resultStatus: Int) : PaymentSideEffect()

    data class ShowToast(val message: String) : PaymentSideEffect()
}
