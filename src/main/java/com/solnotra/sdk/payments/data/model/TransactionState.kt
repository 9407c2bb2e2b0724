/*
 * Closed set of outcomes a transaction can end in. Success carries optional typed data, Failure
 * carries a message and a code that defaults to -1.
 */
package com.solnotra.sdk.payments.data.model

sealed class TransactionState {
    data class Success<T>(val data: T? = null) : TransactionState()
    data class Failure(val message: String? = null, val responseCode: Int = -1) : TransactionState()
    data class Finish(val message: String? = null) : TransactionState()
    data class Cancel(val message: String? = null) : TransactionState()
    data class Pending(val isSubscriptionFlow: Boolean = false, val message: String? = null) :
        TransactionState()
}
