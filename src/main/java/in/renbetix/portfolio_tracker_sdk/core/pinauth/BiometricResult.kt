/*
 * Carries the outcome of a biometric check or prompt and turns it into JSON.
 */
package `in`.renbetix.portfolio_tracker_sdk.core.pinauth

import org.json.JSONObject

/**
 * Result class for biometric operations
 */
data class BiometricResult(
    val success: Boolean,
    val type: String? = null,
    val error: String? = null
) {
    /**
     * Null fields are left out rather than written as null.
     */
    fun toJson(): JSONObject {
        return JSONObject().apply {
            put("success", success)
            type?.let { put("type", it) }
            error?.let { put("error", it) }
        }
    }
}
