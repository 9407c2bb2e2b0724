package com.lorvetro.app.ui.customView.cardView.payment

import com.lorvetro.app.network.models.payments.PaymentDetails

internal suspend fun PaymentCardViewVM.verifyPendingState1(paymentDetails: PaymentDetails): Boolean {
    // Calls handlePaymentInfo with false, the same as verifyPendingState2.
    return handlePaymentInfo(paymentDetails, false)
}
