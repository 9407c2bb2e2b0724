/*
 * Serializable top-up variant of PaymentDetail; orderId has no default, so decoding expects the
 * order_id key, while the account field defaults to null.
 */
package com.solnotra.sdk.payments.data.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TopUpDetail(
    @SerialName("order_id") val orderId: String?,
    @SerialName("obfuscated_account_id") val obfuscatedAccountId: String? = null,
) : PaymentDetail()
