/*
 * Holds the payer's name, phone and email, decoded from the JSON keys named in SerialName.
 */
package com.solnotra.sdk.payments.data.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each field accepts null but has no default, so its key is required under default Json settings.
 */
@Serializable
data class PaymentUserInfo(
    @SerialName("display_name")
    val displayName: String?,
    @SerialName("phone_number")
    val phoneNumber: String?,
    @SerialName("email_id")
    val emailId: String?
)
