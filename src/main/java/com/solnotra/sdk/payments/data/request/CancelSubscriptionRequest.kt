/*
 * Request body for cancelling a subscription, serialized by kotlinx.serialization; both fields are
 * required and written under snake_case JSON keys.
 */
package com.solnotra.sdk.payments.data.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CancelSubscriptionRequest(
    @SerialName("cancellation_reason")
    val cancellationReason: String,
    @SerialName("cancel_at_cycle_end")
    val cancelAtCycleEnd: Boolean
)
