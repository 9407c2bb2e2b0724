package com.solnotra.sdk.payments.data.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Payment gateway configuration
 */
@Serializable
data class GatewayConfig(
    @SerialName("gateway_client_id")
    val gatewayClientId: String?,
    @SerialName("gateway_type")
    val gatewayType: String?,
    @SerialName("merchant_name")
    val merchantName: String?,
    @SerialName("merchant_logo")
    val merchantLogo: String?,
    @SerialName("merchant_color")
    val merchantColor: String?
)
