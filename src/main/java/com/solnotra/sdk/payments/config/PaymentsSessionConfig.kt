package com.solnotra.sdk.payments.config

import com.solnotra.sdk.payments.gateway.PaymentProviderType

/**
 * Configuration for a payments session.
 */
data class PaymentsSessionConfig(
    val type: String? = null,
    val source: String? = null,
    val episodeId: String? = null,
    val seriesId: String? = null,
    val campaign: String? = null,
    val feature: String? = null,
    val fallbackEmailId: String = "noreply@example.com",
    val userInfoProvider: () -> PaymentsUserInfo = { PaymentsUserInfo() },
    val paymentProviderTypes: List<PaymentProviderType> = listOf(
        PaymentProviderType.Razorpay,
        PaymentProviderType.GooglePlay
    )
)
