/*
 * Keeps at most one in-memory PaymentDetails per category: addSubscription ignores null and
 * replaces any entry sharing the new one's category, while findByCategory and removeByCategory
 * match on category equality.
 */
package com.lorvetro.app.utils

import com.lorvetro.app.network.models.payments.PaymentDetails

object UserSubscriptionsUtilities {

    private var subscriptions = mutableListOf<PaymentDetails>()

    fun addSubscription(newPaymentDetails: PaymentDetails?) {
        if (newPaymentDetails == null) return
        subscriptions.removeAll { it.category == newPaymentDetails.category }
        subscriptions.add(newPaymentDetails)
    }

    fun clearSubscriptions() {
        subscriptions.clear()
    }

    fun findByCategory(category: String?): PaymentDetails? = subscriptions.firstOrNull { it.category == category }

    fun removeByCategory(category: String?) {
        subscriptions.removeAll { it.category == category }
    }
}
