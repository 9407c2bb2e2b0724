/*
 * Fetches the plan list through the view model's repository, retrying up to maxAttempts times with
 * retryDelay between tries, and hands the result to setAllPlans on the main thread; once every
 * attempt has failed it sets an error response instead.
 */
package com.lorvetro.app.ui.customView.cardView.payment

import android.util.Log
import com.lorvetro.app.database.dao.OtherCard
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal class GetAllPlansCoroutine(
    private val maxAttempts: Int,
    private val viewModel: PaymentCardViewVM,
    private val retryDelay: Long,
){
    suspend operator fun invoke() {
    repeat(maxAttempts) { attempt ->
        try {
            val plans = viewModel.paymentDataRepository.setAutoRenew(
                flowId = viewModel.preferenceManager.flowIdPreference().string(),
                feature = (viewModel.getOtherCard()?.model as? OtherCard)?.feature,
                category = (viewModel.getOtherCard()?.model as? OtherCard)?.category,
                sponsored = (viewModel.getOtherCard()?.model as? OtherCard)?.sponsored != false
            )

            withContext(Dispatchers.Main.immediate) {
                viewModel.setAllPlans(plans)
            }
            return // success → exit
        } catch (e: Exception) {
            Log.e(viewModel.TAG, "Attempt ${attempt + 1}: Error fetching plans: $e")
            // Only the last attempt publishes the error (index 2 when maxAttempts is 3); earlier
            // failures wait and retry.
            if (attempt == maxAttempts - 1) {
                // ✅ Directly set error state on failure
                withContext(Dispatchers.Main.immediate) {
                    viewModel.setAllPlansResponse(
                        ResponseData.error(null)
                    )
                }
            } else {
                delay(retryDelay)
            }
        }
    }
}
}
