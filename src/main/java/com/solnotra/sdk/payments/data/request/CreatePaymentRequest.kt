/*
 * Request body for creating a payment, serialized by kotlinx.serialization under snake_case JSON
 * keys.
 */
package com.solnotra.sdk.payments.data.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only planId and isGooglePlayPayment are required; the seven other fields default to null, so
 * callers set only those that apply and decoding accepts input that lacks them.
 */
@Serializable
data class CreatePaymentRequest(
    @SerialName("plan_id")
    val planId: String,
    @SerialName("is_google_play_payment")
    val isGooglePlayPayment: Boolean,
    @SerialName("source")
    val source: String? = null,
    @SerialName("episode_id")
    val episodeId: String? = null,
    @SerialName("series_id")
    val seriesId: String? = null,
    @SerialName("campaign")
    val campaign: String? = null,
    @SerialName("feature")
    val feature: String? = null,
    @SerialName("coupon_code")
    val couponCode: String? = null,
    @SerialName("transaction_id")
    val transactionId: String? = null
)
