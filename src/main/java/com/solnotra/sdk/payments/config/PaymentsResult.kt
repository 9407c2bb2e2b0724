package com.solnotra.sdk.payments.config

/**
 * A sealed class with three cases, so an exhaustive when must handle Cancelled, Failure and
 * Success.
 */
sealed class PaymentsResult {
    /**
     * User-initiated cancellation.
     */
    data object Cancelled : PaymentsResult()

    /**
     * The payment flow failed; [message] describes the error, if any.
     */
    data class Failure(val message: String?) : PaymentsResult()

    /**
     * The purchase completed. [planId] and [transactionId] identify the
     * purchased plan and its transaction.
     */
    data class Success(val planId: String?, val transactionId: String?) : PaymentsResult()
}
