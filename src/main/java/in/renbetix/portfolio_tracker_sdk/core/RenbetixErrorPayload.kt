package `in`.renbetix.portfolio_tracker_sdk.core

import org.json.JSONObject

/**
 * An error sent to the host's message listener: a [RenbetixSDKError] code with its message.
 */
data class RenbetixErrorPayload(val code: String, val message: String) {

    fun toJsonObject(): JSONObject = JSONObject().apply {
        put("code", code)
        put("message", message)
    }
}
