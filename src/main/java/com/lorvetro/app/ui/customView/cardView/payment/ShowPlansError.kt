package com.lorvetro.app.ui.customView.cardView.payment

internal fun PaymentCardViewVM.showPlansError() {
    // Only the state changes here. Any stored spacesPaymentPlans are left untouched.
    getStateLiveData().setValue(PaymentCardView.PaymentStates.STATE_ERROR)
}
