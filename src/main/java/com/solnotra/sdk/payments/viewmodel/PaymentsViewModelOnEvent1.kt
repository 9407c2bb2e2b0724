/*
 * Maps each user intent to a view model operation and passes the needed fields of the intent as
 * arguments. Navigate is turned into a side effect and emitted with tryEmit. DismissBottomSheet
 * clears the transaction state by passing null. The other intents call the plan, payment method,
 * UPI, card, coupon, cancel, retry and back handlers.
 */
package com.solnotra.sdk.payments.viewmodel

import android.util.Log
import kotlin.coroutines.cancellation.CancellationException

/** Dispatches a [UiIntent] to the matching view model handler; errors are logged, not rethrown. */
internal suspend fun PaymentsViewModel.onEvent(intent: UiIntent) {
    // Any Exception but cancellation thrown by a handler is logged under the PaymentsSDK tag and
    // not rethrown, so one failing intent does not reach the caller.
    try {
        // Each handler runs inside this suspend call, so exceptions from suspending handlers also
        // reach the catches below; the Boolean returned by tryEmit is discarded.
        when (intent) {
            is UiIntent.Navigate -> sideEffects.tryEmit(navigateSideEffectFor(intent))
            is UiIntent.TopUpPlanSelected -> selectTopUpPlanFor(intent.plan)
            is UiIntent.SubscriptionPlanSelected -> selectSubscriptionPlanFor(intent.plan)
            is UiIntent.PaymentPlanChanged -> fetchPlansFromBack(intent.action)
            is UiIntent.PaymentMethodSelected -> selectPaymentMethodFor(intent.paymentMethod)
            is UiIntent.MakePaymentIntent -> handleMakePaymentIntentFor(intent.source, intent.host)
            is UiIntent.AppSelected -> selectUpiAppFor(intent.app, intent.isUpiIntentFlow)
            is UiIntent.UpiVpaUpdated -> selectUpiVpaFor(intent.vpa, intent.isUpiIntentFlow)
            is UiIntent.PaymentCardUpdated -> selectCardFor(intent.card)
            is UiIntent.GooglePlayBillingSelected -> selectGooglePlayFor()
            is UiIntent.OpenEnterCouponCodeScreen -> onCouponStripClickedFor()
            is UiIntent.ValidateCouponCode -> validateCouponFor(intent.couponCode, intent.planId)
            is UiIntent.ApplyCouponCode -> applyCouponCodeFor(intent.couponCode)
            is UiIntent.RemoveCoupon -> removeCouponFor()
            is UiIntent.CouponScreenClosed -> closeCouponScreenFor(intent.appliedCouponCode)
            is UiIntent.CouponExitPopupClicked -> trackCouponExitPopupFor(intent.accepted)
            is UiIntent.CancelPayment -> resetPaymentFlowFor()
            is UiIntent.RetryFetch -> refetchPlansFor()
            is UiIntent.UserAction -> handleBackActionFor(intent.action)
            is UiIntent.DismissBottomSheet -> setTransactionStateFor(null)
            is UiIntent.UpdateTransactionState -> applyTransactionStateFor(intent.state)
        }
    } catch (e: CancellationException) {
        // Cancellation is rethrown so the calling coroutine still stops; CancellationException is
        // an Exception, so the generic catch below would otherwise swallow it.
        throw e
    } catch (e: Exception) {
        // After logging, onEvent returns normally, so the caller cannot tell a failed intent from
        // a handled one.
        Log.e("PaymentsSDK", "onEvent error", e)
    }
}
