/*
 * Describes one payment plan as decoded from JSON with kotlinx.serialization, mapping each
 * snake_case key onto a camelCase property through SerialName. Amounts, coins and discounts arrive
 * as strings, while the original amount and the billing counts arrive as integers; the coupon
 * section and pending-payment nudge decode as nested objects through their own serializers.
 */
package com.solnotra.sdk.payments.data.response

import com.solnotra.sdk.payments.data.model.PendingPaymentNudge
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default value, so under the default Json settings every key must appear in the
 * input. Only type also rejects a null value, and it is read from the key named type.
 */
@Serializable
data class PaymentPlan(
    val type: String,
    @SerialName("plan_id") val planId: String?,
    @SerialName("name") val name: String?,
    @SerialName("amount") val planAmount: String?,
    @SerialName("actual_amount") val actualAmount: String?,
    @SerialName("amount_text") val amountText: String?,
    @SerialName("discounted_amount_text") val discountedAmountText: String?,
    @SerialName("currency") val currency: String?,
    @SerialName("coins") val planCoins: String?,
    @SerialName("actual_coins") val actualCoins: String?,
    @SerialName("coins_text") val coinsAmountText: String?,
    @SerialName("description") val description: String?,
    @SerialName("offer_text") val offerText: String?,
    @SerialName("discount_percentage") val discountPercentage: String?,
    @SerialName("google_play_product_id") val googlePlayProductId: String?,
    @SerialName("original_amount") val originalAmount: Int?,
    @SerialName("discount") val discount: String?,
    @SerialName("tax_inclusive") val taxInclusive: Boolean?,
    @SerialName("interval") val interval: String?,
    @SerialName("total_count") val totalCount: Int?,
    @SerialName("interval_count") val intervalCount: Int?,
    @SerialName("trial_period_days") val trialPeriodDays: Int?,
    @SerialName("billing_cycles") val billingCycles: Int?,
    @SerialName("renewal_info") val renewalInfo: String?,
    @SerialName("analytics_name") val analyticsName: String?,
    @SerialName("coupon_code_section") val couponCodeSection: CouponCodeSectionData?,
    @SerialName("cta_original") val ctaOriginal: String?,
    @SerialName("cta_revised") val ctaRevised: String?,
    @SerialName("pending_payment_nudge") val pendingPaymentNudge: PendingPaymentNudge?,
)
