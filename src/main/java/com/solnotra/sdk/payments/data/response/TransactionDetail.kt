/*
 * Decodes a transaction's id and payment status from JSON, with a helper that tests the status.
 */
package com.solnotra.sdk.payments.data.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TransactionDetail(
    @SerialName("transaction_id") val transactionId: String?,
    @SerialName("payment_status") val paymentStatus: String?,
)

/**
 * Exact, case-sensitive match, so a null status or "paid" in lower case yields false.
 */
fun TransactionDetail.isPaidOrActive() = paymentStatus == "PAID" || paymentStatus == "ACTIVE"
