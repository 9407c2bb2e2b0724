/*
 * Holds one transaction record decoded from JSON by kotlinx.serialization, with each snake_case
 * key mapped onto a Kotlin property.
 */
package com.solnotra.sdk.payments.data.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default value, so under the default Json settings every key must be present;
 * all but transaction_id accept a JSON null.
 */
@Serializable
data class TransactionInfo(
    @SerialName("transaction_id") val transactionId: String,
    @SerialName("created_at") val createdAt: String?,
    @SerialName("transaction_type") val transactionType: String?,
    @SerialName("transaction_sub_type") val transactionSubType: String?,
    @SerialName("amount") val amount: Int?,
    @SerialName("coins") val coins: Int?,
    @SerialName("is_deleted") val isDeleted: Boolean?,
    @SerialName("subscription_id") val subscriptionId: String?,
    @SerialName("subscription_name") val subscriptionName: String?,
    @SerialName("subscription_status") val subscriptionStatus: String?,
    @SerialName("is_active") val isActive: Boolean?,
)
