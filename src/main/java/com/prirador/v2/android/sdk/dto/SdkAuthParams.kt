/*
 * Holds SDK authorization request inputs and writes them to a JSONObject keyed by property names;
 * unset flags default to false, true and true.
 */
package com.prirador.v2.android.sdk.dto

import org.json.JSONArray
import org.json.JSONObject

internal data class SdkAuthParams(
    private val nonce: String,
    private val clientId: String,
    val channelType: PriradorChannelType,
    private val permissions: List<*>,
    private val authorizedAccounts: Boolean = false,
    private val autoSelectable: Boolean = true,
    private val verifiedPhone: Boolean = true
) {
    fun toJson(): JSONObject {
        return JSONObject().apply {
            put("nonce", nonce)
            put("clientId", clientId)
            put("channelType", channelType)
            // Elements are added one by one, so an empty list still writes an empty array.
            put("permissions", JSONArray().apply { permissions.forEach { put(it) } })
            put("authorizedAccounts", authorizedAccounts)
            put("autoSelectable", autoSelectable)
            put("verifiedPhone", verifiedPhone)
        }
    }
}
