/*
 * Payment outcome identifiers; each defaults to null, so any subset may be set.
 */
package com.solnotra.sdk.payments.data.model

data class PaymentResultData(
     val paymentId: String?= null,
     val orderId: String?= null,
     val signature: String?= null,
     val purchaseToken: String?= null
)
