/*
 * Defines what every payment provider offers: configuration, starting a payment, suspending
 * submission that yields a PaymentSubmitResult, cancellation and release.
 */
package com.solnotra.sdk.payments.gateway

import com.solnotra.sdk.payments.config.PaymentsUserInfo
import com.solnotra.sdk.payments.data.model.PaymentInstrument
import com.solnotra.sdk.payments.data.model.PaymentMethod
import com.solnotra.sdk.payments.data.response.GatewayConfig
import com.solnotra.sdk.payments.data.response.PaymentDetail
import com.solnotra.sdk.payments.data.response.PaymentPlan

interface PaymentProvider {
    /**
     * PaymentProviderRegistry stores the provider under this key, so a later provider with the
     * same type replaces it.
     */
    val providerType: String
    fun configure(config: GatewayConfig?)
    fun cancel()
    fun startPayment(
        method: PaymentMethod,
        instrument: PaymentInstrument?,
        detail: PaymentDetail,
        plan: PaymentPlan,
        userInfo: PaymentsUserInfo,
    ): Any?
    suspend fun submitPayment(request: Any?, extra: Any?): PaymentSubmitResult
    fun release()
}
