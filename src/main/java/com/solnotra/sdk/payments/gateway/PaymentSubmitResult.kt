/*
 * Models a submission's outcome as either Success with optional result data or Error carrying a
 * code, message and data.
 */
package com.solnotra.sdk.payments.gateway

import com.solnotra.sdk.payments.data.model.PaymentResultData

sealed class PaymentSubmitResult {
    data class Success(val data: PaymentResultData?) : PaymentSubmitResult()
    data class Error(val code: Int, val message: String?, val data: PaymentResultData?) : PaymentSubmitResult()
}
