package com.solnotra.sdk.payments.gateway

/**
 * Extends PaymentProvider with session refresh and order lookup, both reported as Result.
 */
internal interface PaymentGateway : PaymentProvider {
    fun supportsPaymentType(paymentType: String): Boolean
    suspend fun refreshSession(): Result<String>
    suspend fun fetchOrder(orderId: String): Result<GatewayOrderData>
}
