/*
 * Flattens a payment plan into an analytics property map. Its planId and planName keys match those
 * on subscription events, and the offer text is reported under label.
 */
@file:JvmName("PaymentsAnalyticsKt")

package com.solnotra.sdk.payments.analytics

import com.solnotra.sdk.payments.data.response.PaymentPlan

fun PaymentPlan.toAnalyticsProperties(): Map<String, Any?> = mapOf(
    "planId" to planId,
    "planName" to analyticsName,
    "planAmount" to planAmount,
    "actualAmount" to actualAmount,
    "planCoins" to planCoins,
    "actualCoins" to actualCoins,
    "label" to offerText,
    "discountPercentage" to discountPercentage,
    "interval" to interval
)
