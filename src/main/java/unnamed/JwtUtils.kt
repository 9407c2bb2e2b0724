/*
 * Turns a raw JWT string into a JwtData value, returning null instead of throwing on any failure.
 * parseToken decodes the payload with the Auth0 JWT class, reads five string claims plus an
 * optional boolean and an optional map, and rejects the token when any of four required strings is
 * null or blank. Each stage leaves a breadcrumb with SentryManager, and each failure is logged
 * through Logger and reported to SentryManager before null is returned, so callers only need a
 * null check.
 */
package unnamed

import androidx.annotation.RequiresApi
import com.auth0.android.jwt.DecodeException
import com.auth0.android.jwt.JWT
import `in`.renbetix.portfolio_tracker_sdk.core.SentryManager
import `in`.renbetix.portfolio_tracker_sdk.core.utils.JwtData
import `in`.renbetix.portfolio_tracker_sdk.core.utils.Logger
import io.sentry.SentryLevel

@RequiresApi
internal object JwtUtils {

    /**
     * Decodes the JWT token and extracts claims.
     *
     * @param token The JWT token string.
     * @return A [JwtData] object, or null if parsing fails.
     */
    fun parseToken(token: String): JwtData? {
        return try {
            // The started breadcrumb is recorded before decoding so that events captured later in
            // this call carry the step trail.
            SentryManager.addStepBreadcrumb("JWT Token Parsing", "started", "jwt")
            
            // Create a JWT object without signature verification
            val jwt = JWT(token)
            
            // Reached only if the constructor did not throw; a malformed string raises
            // DecodeException, handled by the first catch at the bottom.
            SentryManager.addStepBreadcrumb("JWT Object Creation", "success", "jwt")

            // Extract claims using the Auth0 JWT library
            val webviewUrl = jwt.getClaim("webviewUrl").asString()
            val baseUrl = jwt.getClaim("baseUrl").asString()
            // This key is spelled partnerID with a capital ID, unlike the other camel-case keys,
            // so a token carrying partnerId yields null here and fails validation below.
            val partnerId = jwt.getClaim("partnerID").asString()
            val partnerDeviceId = jwt.getClaim("partnerDeviceId").asString()
            // partnerUserId is not checked below, so it can reach JwtData as null.
            val partnerUserId = jwt.getClaim("partnerUserId").asString()

            // Parse disableAnalytics claim (optional, defaults to false)
            val disableAnalytics = try {
                // asBoolean gives null for an absent claim, which the elvis turns into false; the
                // inner catch confines any error to this claim instead of letting the outer
                // handlers discard the whole token.
                jwt.getClaim("disableAnalytics").asBoolean() ?: false
            } catch (e: Exception) {
                Logger.w("TrackerSDKJwt", "Failed to parse disableAnalytics claim, defaulting to false", e)
                false
            }

            // Parse queryParams claim (optional)
            val queryParams = try {
                val claim = jwt.getClaim("queryParams")
                @Suppress("UNCHECKED_CAST")
                val map = claim.asObject(Map::class.java) as? Map<String, Any>
                // If the claim is missing or does not cast to a Map, queryParams is null without
                // entering the catch; otherwise every value is stringified with toString.
                map?.mapValues { it.value.toString() }
            } catch (e: Exception) {
                Logger.w("TrackerSDKJwt", "Failed to parse queryParams claim, continuing without query parameters", e)
                // Unlike the disableAnalytics fallback, this failure is also reported to Sentry,
                // yet the token is still accepted.
                SentryManager.captureException(e, mapOf(
                    "function_name" to "JwtUtils.parseToken.queryParams",
                    "message" to "Failed to parse queryParams claim"
                ))
                null
            }

            // Basic validation for essential claims
            if (webviewUrl.isNullOrBlank()) {
                Logger.e("TrackerSDKJwt", "JWT parsing error: 'webviewUrl' claim is missing or empty.")
                SentryManager.captureMessage(
                    "JWT parsing error: 'webviewUrl' claim is missing or empty",
                    SentryLevel.ERROR,
                    mapOf(
                        "function_name" to "JwtUtils.parseToken",
                        "message" to "JWT parsing error: 'webviewUrl' claim is missing or empty",
                        "webview_url" to (webviewUrl ?: "null")
                    )
                )
                return null
            }

            if (baseUrl.isNullOrBlank()) {
                Logger.e("TrackerSDKJwt", "JWT parsing error: 'baseUrl' claim is missing or empty.")
                SentryManager.captureMessage(
                    "JWT parsing error: 'baseUrl' claim is missing or empty",
                    SentryLevel.ERROR,
                    mapOf(
                        "function_name" to "JwtUtils.parseToken",
                        "message" to "JWT parsing error: 'baseUrl' claim is missing or empty",
                        "base_url" to (baseUrl ?: "null")
                    )
                )
                return null
            }

            if (partnerId.isNullOrBlank()) {
                Logger.e("TrackerSDKJwt", "JWT parsing error: 'partnerId' claim is missing or empty.")
                SentryManager.captureMessage(
                    "JWT parsing error: 'partnerId' claim is missing or empty",
                    SentryLevel.ERROR,
                    mapOf(
                        "function_name" to "JwtUtils.parseToken",
                        "message" to "JWT parsing error: 'partnerId' claim is missing or empty",
                        "partner_id" to (partnerId ?: "null")
                    )
                )
                return null
            }

            if (partnerDeviceId.isNullOrBlank()) {
                Logger.e("TrackerSDKJwt", "JWT parsing error: 'partnerDeviceId' claim is missing or empty.")
                SentryManager.captureMessage(
                    "JWT parsing error: 'partnerDeviceId' claim is missing or empty",
                    SentryLevel.ERROR,
                    mapOf(
                        "function_name" to "JwtUtils.parseToken",
                        "message" to "JWT parsing error: 'partnerDeviceId' claim is missing or empty",
                        "partner_device_id" to (partnerDeviceId ?: "null")
                    )
                )
                return null
            }

            Logger.d(
                "TrackerSDKJwt",
                "JWT Parsed: webviewUrl=$webviewUrl, baseUrl=$baseUrl, partnerId=$partnerId, queryParams=${queryParams?.keys?.joinToString()}",
            )

            // The isNullOrBlank contracts smart-cast webviewUrl, baseUrl, partnerId and
            // partnerDeviceId to non-null here.
            val jwtData = JwtData(
                webviewUrl = webviewUrl,
                baseUrl = baseUrl,
                partnerID = partnerId,
                partnerDeviceId = partnerDeviceId,
                partnerUserId = partnerUserId,
                queryParams = queryParams,
                disableAnalytics = disableAnalytics,
            )
            
            SentryManager.addStepBreadcrumb("JWT Token Parsing", "success", "jwt", mapOf(
                "partner_id" to partnerId,
                "webview_url" to webviewUrl
            ))
            
            return jwtData
        } catch (e: DecodeException) {
            // This branch must precede the generic Exception branch, which would otherwise absorb
            // decode failures under a different message and function_name.
            Logger.e("TrackerSDKJwt", "JWT parsing error: Invalid token format or signature.", e)
            SentryManager.captureException(e, mapOf(
                "function_name" to "JwtUtils.parseToken.DecodeException",
                "message" to "JWT parsing error: Invalid token format or signature."
            ))
            null
        } catch (e: Exception) {
            // Any other exception thrown inside the try, including from claim accessors, lands
            // here.
            Logger.e("TrackerSDKJwt", "JWT parsing error: Failed to extract claims.", e)
            SentryManager.captureException(e, mapOf(
                "function_name" to "JwtUtils.parseToken",
                "message" to "JWT parsing error: Failed to extract claims."
            ))
            null
        }
    }
}
