/*
 * Fetches payment history for the stored user preference and the current payment id, retrying
 * attempts that throw. A successful fetch passes the response to verifyPaymentDetails and returns;
 * if all attempts fail, paymentState is posted to the state LiveData instead.
 */
package com.lorvetro.app.ui.customView.cardView.payment

import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

// Retries the payment status check; every UI update is switched to the main thread.
internal suspend fun PaymentCardViewVM.verifyPaymentStatus(maxRetries: Int, delayMillis: Long) {
    // With maxRetries of zero or less, the body never runs and no state is posted.
    repeat(maxRetries) { attempt ->
        try {
            val response = paymentDataRepository.getPaymentHistory(
                preferenceManager.userPreference().string(),
                getPaymentDetails()?.id ?: ""
            )
            withContext(Dispatchers.Main.immediate) {
                verifyPaymentDetails(response)
            }
            return
        } catch (e: Exception) {
            Log.e(TAG, "Attempt ${attempt + 1}: Error verifying payment status is: $e")
            // For maxRetries 3, attempts 0 and 1 wait delayMillis before retrying, and only
            // attempt 2 posts the fallback state.
            if (attempt == maxRetries - 1) {
                withContext(Dispatchers.Main.immediate) {
                    getStateLiveData().setValue(paymentState)
                }
            } else {
                delay(delayMillis)
            }
        }
    }
}
