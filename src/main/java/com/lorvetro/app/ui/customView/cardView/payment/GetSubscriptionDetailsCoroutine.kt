/*
 * Fetches subscription status through the view model's repository, trying up to maxAttempts times
 * with retryDelay between tries, and passes the result to handleSubscriptionDetails on the main
 * thread. When every attempt fails it only logs and leaves the view model's state unchanged.
 */
package com.lorvetro.app.ui.customView.cardView.payment

import android.util.Log
import com.lorvetro.app.database.dao.OtherCard
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class GetSubscriptionDetailsCoroutine(private val maxAttempts:Int, private val viewModel: PaymentCardViewVM,private val retryDelay:Long) {

   suspend fun invoke() {
        var attemptsDone = 0
        while (attemptsDone < maxAttempts) {
            try {
                val subscriptionDetails = viewModel.paymentDataRepository.getSubscriptionStatus(
                    flowId = viewModel.preferenceManager.flowIdPreference().string(),
                    feature = (viewModel.getOtherCard()?.model as? OtherCard)?.feature?: "spaces",
                        category = (viewModel.getOtherCard()?.model as? OtherCard)?.category
                )
                withContext(Dispatchers.Main.immediate) {
                    viewModel.handleSubscriptionDetails(subscriptionDetails)
                }
                break
            } catch (e: Exception) {
                Log.e(viewModel.TAG, "Error in attempt:${attemptsDone+1} while fetching subscription data is: $e")
                // The final failed attempt exits without waiting, so no delay follows the last
                // try.
                if (attemptsDone == maxAttempts - 1) break
                delay(retryDelay)
            }
            attemptsDone++
        }
    }
}
