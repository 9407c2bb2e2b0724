/*
 * Payment id, order id and signature, held as a kotlinx-serializable request.
 */
package com.solnotra.sdk.payments.data.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field is nullable and has no default value.
 */
@Serializable
data class VerifySubscriptionStatusRequest(
    @SerialName("payment_id") val paymentId: String?,
    @SerialName("order_id") val orderId: String?,
    val signature: String?
)
