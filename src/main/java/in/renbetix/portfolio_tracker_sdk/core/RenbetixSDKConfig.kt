/*
 * Bundles the partner token, user metadata and theme; view type defaults to full view, and debug
 * is off.
 */
package `in`.renbetix.portfolio_tracker_sdk.core

import org.json.JSONObject

data class RenbetixSDKConfig(
    val partnerAuthToken: String,
    val partnerUserMeta: JSONObject,
    val theme: RenbetixSDKTheme,
    val viewType: RenbetixViewType = RenbetixViewType.FULL_VIEW,
    val isDebug: Boolean = false
)
