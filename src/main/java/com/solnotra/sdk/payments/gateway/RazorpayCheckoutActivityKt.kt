/*
 * Turns Razorpay PaymentData into PaymentResultData, using a separately supplied payment id when
 * the data lacks one.
 */
package com.solnotra.sdk.payments.gateway

import com.solnotra.sdk.payments.data.model.PaymentResultData
import com.razorpay.PaymentData

internal fun PaymentData?.toPaymentResultData(fallbackPaymentId: String?): PaymentResultData? =
  buildPaymentResult(paymentData = this, fallbackPaymentId = fallbackPaymentId)

internal fun buildPaymentResult(
  paymentData: PaymentData?,
  fallbackPaymentId: String? = null,
): PaymentResultData? {
  // With null data and fallback "p1", the result is paymentId p1 with null orderId and null
  // signature.
  if (paymentData == null && fallbackPaymentId.isNullOrBlank()) return null
  // A non-null paymentId from the data wins over the fallback.
  val paymentId = paymentData?.paymentId ?: fallbackPaymentId
  return PaymentResultData(
    paymentId = paymentId,
    orderId = paymentData?.orderId,
    signature = paymentData?.signature,
  )
}
