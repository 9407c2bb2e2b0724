/*
 * Defines the closed set of events a payments screen can send, from plan, method, card, UPI,
 * coupon and app choices to payment, retry, dismissal and navigation. Each event carries only the
 * values it needs. Because UiIntent is sealed, a `when` over it can be exhaustive. Data classes
 * compare by their fields, and each data object is a single shared instance.
 */
package com.solnotra.sdk.payments.viewmodel

import com.solnotra.sdk.payments.data.model.AppInfo
import com.solnotra.sdk.payments.data.model.PaymentCard
import com.solnotra.sdk.payments.data.model.PaymentMethod
import com.solnotra.sdk.payments.data.model.TransactionState
import com.solnotra.sdk.payments.data.response.PaymentPlan

sealed class UiIntent {

    /**
     * The action defaults to null, so PaymentPlanChanged() can be sent without an argument.
     */
    data class PaymentPlanChanged(
        val action: String? = null,
    ) : UiIntent()

    data class PaymentMethodSelected(val paymentMethod: PaymentMethod) : UiIntent()
    data class PaymentCardUpdated(val card: PaymentCard) : UiIntent()
    /**
     * Both values are nullable, so either one may be missing.
     */
    data class UpiVpaUpdated(val vpa: String?, val vpaToken: String?) : UiIntent()
    /**
     * Each object's toString returns its bare name.
     */
    data object DismissBottomSheet : UiIntent() {
        override fun toString(): String = "DismissBottomSheet"
    }

    data object CancelPayment : UiIntent() {
        override fun toString(): String = "CancelPayment"
    }

    data object GooglePlayBillingSelected : UiIntent() {
        override fun toString(): String = "GooglePlayBillingSelected"
    }

    data class UserAction(val action: String) : UiIntent()
    data object RetryFetch : UiIntent() {
        override fun toString(): String = "RetryFetch"
    }

    /**
     * isDefault is false unless the sender passes true.
     */
    data class AppSelected(val appInfo: AppInfo, val isDefault: Boolean = false) : UiIntent()
    data class SubscriptionPlanSelected(val plan: PaymentPlan) : UiIntent()
    data class TopUpPlanSelected(val plan: PaymentPlan) : UiIntent()
    /**
     * host is typed Any?, so any object or null is accepted and the receiver must cast it.
     */
    data class MakePaymentIntent(
        val source: String,
        val host: Any?
    ) : UiIntent()

    data class ApplyCouponCode(val couponCode: String) : UiIntent()
    /**
     * With no argument, couponCode is null.
     */
    data class RemoveCoupon(val couponCode: String? = null): UiIntent()
    data class ValidateCouponCode(val couponCode: String, val planId: String?) : UiIntent()
    data object OpenEnterCouponCodeScreen : UiIntent() {
        override fun toString(): String = "OpenEnterCouponCodeScreen"
    }
    data class CouponScreenClosed(val appliedCouponCode: String?) : UiIntent()
    data class CouponExitPopupClicked(val accepted: Boolean) : UiIntent()
    data class UpdateTransactionState(val state: TransactionState?) : UiIntent()
    /**
     * Navigate is sealed too, so its cases can be matched as a group or one at a time.
     */
    sealed class Navigate : UiIntent() {
        /**
         * The destination can be any object. Both flags default to false.
         */
        data class To(
            val destination: Any,
            val singleTop: Boolean = false,
            val clearBackStack: Boolean = false
        ) : Navigate()

        /**
         * inclusive has no default, so every sender must choose it.
         */
        data class PopUpTo(
            val destination: Any,
            val inclusive: Boolean
        ) : Navigate()

        data object Back : Navigate() {
            override fun toString(): String = "Back"
        }
    }
}
