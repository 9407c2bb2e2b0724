package com.lorvetro.app.ui.customView.cardView.payment

import com.lorvetro.app.network.models.payments.PaymentDetails

internal class PaymentStatusCheck(
    private val viewModel: PaymentCardViewVM,
    private val details: PaymentDetails,
) {
    /**
     * Returns handlePaymentInfo' result, always passing true as its second argument.
     */
    suspend fun invoke(): Boolean {
        return viewModel.handlePaymentInfo(details, true)
    }
}
