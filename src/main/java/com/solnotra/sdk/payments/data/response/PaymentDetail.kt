/*
 * Describes one payment decoded from JSON, mapping snake_case keys onto properties and nesting
 * gateway, Google Play and user objects.
 */
package com.solnotra.sdk.payments.data.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so a key missing from the JSON decodes as null instead of
 * failing.
 */
@Serializable
open class PaymentDetail(
    val id : String? = null,
    @SerialName("payment_type")
    val paymentType: String? = null,
    @SerialName("gateway_config")
    val gatewayConfig: GatewayConfig? = null,
    @SerialName("google_play_config")
    val googlePlayConfig: GooglePlayConfig? = null,
    @SerialName("user_info")
    val userInfo: PaymentUserInfo? = null,
    val amount: Int? = null
)
