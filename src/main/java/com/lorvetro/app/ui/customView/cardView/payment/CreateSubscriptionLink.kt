/*
 * Requests a payment link up to maxRetries times and stores the returned details on the view
 * model. It then either activates the subscription on the main thread or opens Razorpay checkout.
 * An exception at any step, including those follow-ups, waits retryDelayMs and repeats the whole
 * request.
 */
package com.lorvetro.app.ui.customView.cardView.payment

import android.util.Log
import com.lorvetro.app.database.dao.OtherCard
import com.lorvetro.app.network.models.payments.CreatePaymentLinkRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal suspend fun PaymentCardViewVM.createSubscriptionLink(
    maxRetries: Int,
    planId: String,
    autopayEnabled: Boolean,
    couponCode: String?,
    retryDelayMs: Long
) {
    // With maxRetries 3, attempts 0 and 1 are each followed by a delay, and a failure in attempt 2
    // shows the error. With 0, nothing runs and no error appears.
    repeat(maxRetries) { attempt ->
        try {
            // Falls back to "spaces" when there is no card or feature. A model that is not an
            // OtherCard makes the cast throw and uses up an attempt.
            setPaymentDetails(paymentDataRepository.createPaymentLink(
                preferenceManager.getLanguage().string(),
                (card?.model as OtherCard?)?.feature ?: "spaces",
                CreatePaymentLinkRequest(
                    planId = planId,
                    enableUpi = true,
                    enableAutopay = autopayEnabled,
                    couponCode = couponCode
                )
            ))

            when (getPaymentDetails()?.status) {
                "ACTIVE" -> {
                    withContext(Dispatchers.Main.immediate) { activateSubscription() }
                }

                else -> {
                    activity.startRazorpay(getPaymentDetails())
                }
            }
            return  // Success, exit the function

        } catch (e: Exception) {
            Log.e(tag, "Attempt ${attempt + 1}: Error creating subscription link is: $e")

            if (attempt == maxRetries - 1) {
                // Last attempt failed
                withContext(Dispatchers.Main.immediate){ showSubscriptionError() }
            } else {
                // Wait before retrying
                delay(retryDelayMs)
            }
        }
    }
}
