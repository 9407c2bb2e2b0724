/*
 * Stores the fetched Spaces plans, then switches the card to its plans state.
 */
package com.lorvetro.app.ui.customView.cardView.payment

import com.lorvetro.app.network.models.payments.SpacesPaymentPlans

internal fun PaymentCardViewVM.showSpacesPlans(plans: SpacesPaymentPlans) {
    // Set first, so the plans are already stored when observers see STATE_PLANS.
    setSpacesPaymentPlans(plans)
    stateLiveData.value = PaymentCardView.PaymentStates.STATE_PLANS
}
