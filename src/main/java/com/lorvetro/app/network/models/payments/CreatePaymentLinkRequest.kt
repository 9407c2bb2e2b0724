/*
 * Request body for a payment link; by default Gson leaves out null fields, so unset optional flags
 * are not sent.
 */
package com.lorvetro.app.network.models.payments

import com.google.gson.annotations.SerializedName

data class CreatePaymentLinkRequest(
    @SerializedName("plan_id")
    val planId: String,
    @SerializedName("is_native")
    val isNative: Boolean?,
    @SerializedName("switch_plan")
    val switchPlan: Boolean?,
    @SerializedName("existing_subscription_id")
    val existingSubscriptionId: String?
)
