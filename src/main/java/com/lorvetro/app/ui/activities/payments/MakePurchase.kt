/*
 * Activity-result contract that opens PaymentsActivity with the purchase parameters and returns
 * the activity's raw result code.
 */
package com.lorvetro.app.ui.activities.payments

import android.content.Context
import android.content.Intent

import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
class MakePurchase : ActivityResultContract<MakePurchase.PurchaseParams, Int>() {
    data class PurchaseParams(val type: String?, val source: String, val feature: String?, val campaign: String?)

    override fun createIntent(context: Context, input: PurchaseParams): Intent =
        PaymentsActivity.createIntent(context, input)

    /**
     * Any data Intent sent back is ignored; callers only see the result code, such as RESULT_OK or
     * RESULT_CANCELED.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): Int = resultCode

}
