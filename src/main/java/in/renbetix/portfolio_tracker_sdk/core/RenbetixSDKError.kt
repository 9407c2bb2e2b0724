/*
 * Fixed error kinds, each pairing a code with a default message, which can be turned into a
 * RenbetixErrorPayload or its JSON form.
 */
package `in`.renbetix.portfolio_tracker_sdk.core

import org.json.JSONObject

enum class RenbetixSDKError(val code: String, val message: String) {
    SDK_ERROR("sdk_error", "An unexpected SDK error occurred."),
    NETWORK_ERROR("network_error", "Network error. Please check your connection."),
    UNKNOWN("unknown_error", "Unknown error.");

    fun toJsonObject(): JSONObject {
        return RenbetixErrorPayload(code, message).toJsonObject()
    }

    /**
     * Keeps the code but swaps in the caller's message.
     */
    fun withMessage(customMessage: String): RenbetixErrorPayload {
        return RenbetixErrorPayload(code, customMessage)
    }
}
