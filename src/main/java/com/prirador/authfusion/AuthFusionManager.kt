/*
 * Provides debug logging gated by isDebugLogging and an event hook: message builders run only when
 * logging is on, and pushEvent hands events to onEventReceivedCallback when one is set.
 */
package com.prirador.authfusion

import android.util.Log
import org.json.JSONObject

/**
 * Abstract Auth Fusion Manager class, provides base logging and event functionality.
 */
internal abstract class AuthFusionManager {
    /*
        Enable/Disable logs for the session
     */
    var isDebugLogging: Boolean = false
    var onEventReceivedCallback: ((event: String, params: JSONObject) -> Unit)? = null

    fun log(callback: () -> String) {
        if (!isDebugLogging)
            return
        Log.d("PriradorFusion", callback())
    }

    fun logException(callback: () -> Pair<String?, Throwable?>) {
        if (!isDebugLogging)
            return
        // A null message falls back to a default text, and a null exception logs the message
        // alone.
        val (message, exception) = callback()
        if (exception != null) {
            Log.d("PriradorFusion", message ?: "Auth Fusion Debug Log", exception)
        } else {
            Log.d("PriradorFusion", message ?: "Auth Fusion Debug Log")
        }
    }

    fun pushEvent(eventName: String, eventParams: JSONObject = JSONObject()) {
        onEventReceivedCallback?.invoke(eventName, eventParams)
    }
}
