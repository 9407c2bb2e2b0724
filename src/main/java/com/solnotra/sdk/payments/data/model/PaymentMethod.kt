/*
 * Serializable payment option; image and app_info fall back to null when the input omits them.
 */
package com.solnotra.sdk.payments.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PaymentMethod(
	val title : String?,
	val method : String?,
	val image: String? = null,
	@SerialName("app_info") val appInfo : AppInfo? = null
)
