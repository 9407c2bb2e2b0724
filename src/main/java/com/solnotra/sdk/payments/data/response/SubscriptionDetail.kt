/*
 * Decodes a subscription record from JSON, mapping snake_case keys such as valid_till and title
 * onto its properties, and extends PaymentDetail. Two derived flags turn the nullable status and
 * cancelled values into plain booleans.
 */
package com.solnotra.sdk.payments.data.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SubscriptionDetail(
    @SerialName("gateway_subscription_id")
    val gatewaySubscriptionId: String?,
    val status: String?,
    @SerialName("valid_till")
    val validTill: String?,
    @SerialName("paid_through")
    val paidThrough: String?,
    @SerialName("title")
    val membershipTitle: String?,
    val cancelled: Boolean?,
    @SerialName("button_cta")
    val buttonCta: String?,
    @SerialName("analytics_name")
    val analyticsName: String?,
    @SerialName("plan_id")
    val planId: String?,
    @SerialName("is_free_trial_active")
    val isFreeTrialActive: Boolean?,
    @SerialName("coupon_code")
    val couponCode: String?
) : PaymentDetail() {

    /**
     * Delegates to the companion check, so a null status or a differently cased one such as
     * "active" yields false.
     */
    val isActive: Boolean
        get() = Companion.isStatusActive(status)

    /**
     * A null cancelled value counts as not cancelled.
     */
    val isCancelled: Boolean
        get() = cancelled == true

    companion object {
        // A subscription counts as active only for the "ACTIVE" status value.
        fun isStatusActive(status: String?): Boolean = status == "ACTIVE"
    }
}
