/*
 * Switches the payment card to its error state. Setting LiveData.value requires the main thread.
 */
package com.lorvetro.app.ui.customView.cardView.payment

internal fun PaymentCardViewVM.showPlansError() {
    stateLiveData.value = PaymentCardView.PaymentStates.STATE_ERROR
}
