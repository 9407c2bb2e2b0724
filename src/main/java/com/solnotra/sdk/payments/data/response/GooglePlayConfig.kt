/*
 * Holds a product id and an optional public key, both decoded from snake_case JSON fields.
 */
package com.solnotra.sdk.payments.data.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only the key has a default, so JSON may omit it but not product_id.
 */
@Serializable
data class GooglePlayConfig(
    @SerialName("product_id")
    val productId: String?,
    @SerialName("base64_encoded_public_key")
    val base64EncodedPublicKey: String? = null,
)
