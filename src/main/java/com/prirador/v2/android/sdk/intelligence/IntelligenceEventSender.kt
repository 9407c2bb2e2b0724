/*
 * Forwards intelligence events to PriradorSDK.trackEvent, and can itself be passed wherever a
 * (String, JSONObject) callback is expected.
 */
package com.prirador.v2.android.sdk.intelligence

import com.prirador.v2.android.sdk.main.PriradorSDK
import org.json.JSONObject

internal object IntelligenceEventSender : (String, JSONObject) -> Unit {
    override fun invoke(eventName: String, params: JSONObject) {
        sendEvent(eventName, params)
    }

    fun sendEvent(eventName: String, params: JSONObject) {
        PriradorSDK.trackEvent(eventName, params)
    }
}
