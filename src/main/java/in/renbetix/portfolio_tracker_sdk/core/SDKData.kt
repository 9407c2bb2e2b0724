package `in`.renbetix.portfolio_tracker_sdk.core

import androidx.annotation.RequiresApi
import `in`.renbetix.portfolio_tracker_sdk.core.utils.Logger
import org.json.JSONObject

/**
 * Holds SDK-collected metadata and configuration.
 *
 * ## Purpose
 * Acts as an immutable container of data collected by the SDK, including:
 * - Platform details (platform type and version, host version, manufacturer, model).
 * - SDK metadata (version).
 * - Partner-provided metadata (auth token, user meta, device/user IDs, theme, app ID).
 * - Biometric availability and the biometric check result.
 *
 * ## Responsibilities
 * - **Data Storage:** Stores the SDK data points.
 * - **Serialization:** Converts internal fields into a JSON header object.
 *
 * ## How to extend
 * - Add new, custom properties to this data class and update [toJson] to include them in the header object.
 */
@RequiresApi
data class SDKData(
    val sdkVersion: String,
    val platformType: String,
    val platformVersion: String,
    val hostVersion: String,
    val baseUrl: String?,
    val partnerAuthToken: String,
    val partnerUserMeta: Any?,
    val partnerId: String?,
    val partnerDeviceId: String?,
    val partnerUserId: String?,
    val theme: String,
    val appId: String,
    val manufacturer: String,
    val model: String,
    val isBiometricAvailable: Boolean,
    val checkBiometricResult: JSONObject
) {

    /**
     * Serializes this data into a JSON header object.
     * * ## Implementation Details
     * - Maps platform fields into a `platformMeta` JSON object.
     * - Maps the SDK version into a `sdkMeta` JSON object.
     * - Partner fields and the remaining values are put at the top level.
     * - On failure the exception is reported and the object built so far is returned.
     */
    fun toJson(): JSONObject {
        // This is created outside the try so that a failure part-way still returns every field put
        // before the exception.
        val headersJson = JSONObject()

        try {
            val platformMetaJson = JSONObject().apply {
                put("platformType", platformType)
                put("hostVersion", hostVersion)
                put("platformVersion", platformVersion)
                put("manufacturer", manufacturer)
                put("model", model)
            }
            val sdkMetaJson = JSONObject().apply {
                put("sdkVersion", sdkVersion)
            }
            // This runs before anything is put into headersJson. If it throws, the catch returns
            // an empty object, not one with only the platform and SDK meta.
            SDKDataBuilder.validateDeeplinkInUserMeta(partnerUserMeta)
            // Nested Objects
            headersJson.put("platformMeta", platformMetaJson)
            headersJson.put("sdkMeta", sdkMetaJson)


            // Top-level Flat Fields
            baseUrl?.let { headersJson.put("baseUrl", it) }
            headersJson.put("partnerAuthToken", partnerAuthToken)
            // On Android's JSONObject, put with a null value removes the key. So a null
            // partnerUserMeta, partnerId, partnerDeviceId or partnerUserId is left out of the
            // headers rather than sent as JSON null.
            headersJson.put("partnerUserMeta", partnerUserMeta)
            headersJson.put("partnerId", partnerId)
            headersJson.put("partnerDeviceId", partnerDeviceId)
            headersJson.put("partnerUserId", partnerUserId)
            headersJson.put("theme", theme)
            headersJson.put("appId", appId)
            headersJson.put("isBiometricAvailable", isBiometricAvailable)
            headersJson.put("checkBiometricResult", checkBiometricResult)
            // This is always true; no field of this class controls it.
            headersJson.put("supportsNativeOverlayWebview", true)

            // The auth token is masked in the logged copy
            val loggedHeadersJson = JSONObject(headersJson.toString()).apply {
                put("partnerAuthToken", "***")
            }
            Logger.d("RenbetixSDKHeaders", "Generated Headers: $loggedHeadersJson")
        } catch (e: Exception) {
            SentryManager.captureException(
                e,
                mapOf(
                    "function_name" to "SDKData.toJson",
                    "message" to "Failed to build headers"
                )
            )
            Logger.e("RenbetixSDKHeaders", "Failed to build headers", e)
        }

        // Callers get no exception. On failure this is the partial object, so missing keys are the
        // only sign that building failed.
        return headersJson
    }
    override fun toString(): String {
        return buildString {
            appendLine("SDKData:")
            appendLine("  sdkVersion       = $sdkVersion")
            appendLine("  platformType     = $platformType")
            appendLine("  platformVersion  = $platformVersion")
            appendLine("  hostVersion      = $hostVersion")
            appendLine("  baseUrl          = ${baseUrl ?: "null"}")
            appendLine("  partnerAuthToken = $partnerAuthToken")
            appendLine("  partnerUserMeta  = $partnerUserMeta")
            appendLine("  partnerId        = ${partnerId ?: "null"}")
            appendLine("  partnerDeviceId  = ${partnerDeviceId ?: "null"}")
            appendLine("  partnerUserId    = ${partnerUserId ?: "null"}")
            appendLine("  theme            = $theme")
            appendLine("  appId            = $appId")
            appendLine("  model           = $model")
            appendLine("  manufacturer           = $manufacturer")
            appendLine("  isBiometricAvailable = $isBiometricAvailable")
            appendLine("  checkBiometricResult = $checkBiometricResult")
        }
    }
}
