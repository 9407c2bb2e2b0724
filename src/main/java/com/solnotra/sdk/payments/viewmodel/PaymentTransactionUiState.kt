/*
 * Holds the optional transaction state and whether a payment transaction is currently active.
 */
package com.solnotra.sdk.payments.viewmodel

import com.solnotra.sdk.payments.data.model.TransactionState

data class PaymentTransactionUiState(
    val transactionState: TransactionState? = null,
    val isPaymentTransactionActive: Boolean = false
)
