/*
 * Declares a read/write contract for payment selections and subscription flags, where each setter
 * pairs with a getter for the same value.
 */
package com.solnotra.sdk.payments.preferences

import com.solnotra.sdk.payments.data.model.PaymentMethod

interface PaymentsPreferenceStore {
    /**
     * Null is accepted here and in the other nullable setters.
     */
    fun saveLastSelectedPaymentMethod(method: PaymentMethod?)
    fun getLastSelectedPaymentMethod(): PaymentMethod?
    fun setFreeTrialActive(value: Boolean)
    fun isFreeTrialActive(): Boolean
    fun setSubscriptionCancelled(value: Boolean)
    fun isSubscriptionCancelled(): Boolean
    fun setSubscriptionStatus(status: String?)
    fun getSubscriptionStatus(): String?
    fun setLastSelectedUpiAppPackage(packageName: String?)
    fun getLastSelectedUpiAppPackage(): String?
}
