package com.lorvetro.app.ui.customView.cardView.payment

import com.lorvetro.app.network.models.payments.PaymentDetails

internal suspend fun PaymentCardViewVM.verifyPendingState1(paymentDetails1: PaymentDetails): Boolean {
    // Calls handlePaymentDetails with false, the same as verifyPendingState2.
    return handlePaymentDetails(paymentDetails1, false)
}
