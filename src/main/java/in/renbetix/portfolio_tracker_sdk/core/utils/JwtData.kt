/*
 * Bundles the web view and base addresses, partner identifiers, optional query parameters and an
 * analytics switch into one immutable value.
 */
package `in`.renbetix.portfolio_tracker_sdk.core.utils

import androidx.annotation.RequiresApi

/**
 * Only partnerDeviceId must be non-null, and disableAnalytics is false when left out.
 */
@RequiresApi
internal data class JwtData(
    val webviewUrl: String?,
    val baseUrl: String?,
    val partnerID: String?,
    val partnerDeviceId: String,
    val partnerUserId: String?,
    val queryParams: Map<String, String>?,
    val disableAnalytics: Boolean = false
)
