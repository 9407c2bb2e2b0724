/*
 * Serializable app description, where name, package, Base64 icon and logo URL may each be null.
 */
package com.solnotra.sdk.payments.data.model

import kotlinx.serialization.Serializable

@Serializable
data class AppInfo(
    val appName: String?,
    val iconBase64: String?,
    val packageName: String?,
    val appLogoUrl: String?
)
