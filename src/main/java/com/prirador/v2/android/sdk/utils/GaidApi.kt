/*
 * Fetches the advertising id through Play services and returns it as a one-entry map. When
 * tracking is limited or the lookup fails, it returns a gaidError entry instead. Limited tracking
 * and exceptions also send an event through EventApiRepository.
 */
package com.prirador.v2.android.sdk.utils

import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.prirador.v2.android.sdk.repository.EventApiRepository
import org.json.JSONObject

internal class GaidApi(private val context: Context): DeviceIdApi {

    private fun queryAdvertisingId(): Map<String, String> {
        return try {
            val adInfo: AdvertisingIdClient.Info = AdvertisingIdClient.getAdvertisingIdInfo(context)
            // With limited ad tracking the id is not reported; an event is sent and an error entry
            // is returned instead.
            if (adInfo.isLimitAdTrackingEnabled) {
                EventApiRepository.sendEvent("native_gaid_limited_tracking", JSONObject(), null, null)
                mapOf("gaidError" to "gaid limited ad tracking enabled")
            } else {
                // A null id throws here and is handled by the catch below like any other
                // exception.
                val gaid = adInfo.id!!
                mapOf("gaid" to gaid)
            }
        } catch(e: Exception) {
            EventApiRepository.sendEvent(
                "native_gaid_fetch_exception",
                JSONObject().apply {  put("gaidError", e.message ?: "failed to parse gaid exception") },
                null,
                null
            )
            mapOf("gaidError" to (e.message ?: "failed to parse gaid exception"))
        }
    }

    override suspend fun getDeviceId(): Map<String, String> {
        // The outer catch turns any Throwable that the inner handler lets through, such as an
        // Error, into a generic gaidError entry.
        return try {
            queryAdvertisingId()
        } catch(_: Throwable) {
            mapOf("gaidError" to "failed to fetch gaid")
        }
    }

}
