/*
 * Declares callbacks for a payment's outcome: success with optional data, or an error code,
 * message and data.
 */
package com.solnotra.sdk.payments.gateway

import com.solnotra.sdk.payments.data.model.PaymentResultData

internal interface PaymentProviderCallback {
    fun onPaymentSuccess(data: PaymentResultData?)
    fun onPaymentError(code: Int, message: String?, data: PaymentResultData?)
}
