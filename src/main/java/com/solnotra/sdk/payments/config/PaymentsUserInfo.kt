package com.solnotra.sdk.payments.config

/**
 * User-provided payment identity data.
 */
data class PaymentsUserInfo(
    val displayName: String? = null,
    val phoneNumber: String? = null,
    val emailId: String? = null
)
