/*
 * Bundles the outcome of one payment attempt. Every field defaults to null, so a result can carry
 * just a status and a plan, or just an error message and code.
 */
package com.solnotra.sdk.payments.config

import com.solnotra.sdk.payments.data.model.PaymentResultData
import com.solnotra.sdk.payments.data.model.PendingPaymentNudge
import com.solnotra.sdk.payments.data.response.PaymentDetail
import com.solnotra.sdk.payments.data.response.TransactionDetail

data class PaymentResult(
    val resultStatus: Int? = null,
    val planId: String? = null,
    val nudge: PendingPaymentNudge? = null,
    val paymentDetail: PaymentDetail? = null,
    val gatewayData: PaymentResultData? = null,
    val verification: TransactionDetail? = null,
    val errorMessage: String? = null,
    val errorCode: Int? = null,
)
