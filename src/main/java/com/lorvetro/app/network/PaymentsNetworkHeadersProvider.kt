/*
 * Builds a new header map on every call from stored preferences, the device and app state. Fixed
 * headers are always set. The Android id, the auth token, and the logged-in user id and token are
 * added only when non-empty, so callers must not assume those keys exist.
 */
package com.lorvetro.app.network

import android.os.Build
import com.lorvetro.app.application.InShortsApp
import com.lorvetro.app.common.PreferenceManager
import com.lorvetro.app.utils.FirebaseUserUtils
import com.lorvetro.app.utils.Utilities
import com.lorvetro.app.utils.Utils
import com.lorvetro.core.Tenant
import java.util.TimeZone

object PaymentsNetworkHeadersProvider {
    fun buildHeaders(preferenceManager: PreferenceManager): Map<String, CharSequence> {
        val headers = mutableMapOf<String, CharSequence>()

        headers["X-DEVICE-ID"] = preferenceManager.deviceId
        headers["X-OS-TYPE"] = "ANDROID"
        headers["X-OS-VERSION"] = Build.VERSION.SDK_INT.toString()
        headers["X-APP-VERSION"] = "934"
        headers["X-ACTIVE-REFRESH"] =
            if (InShortsApp.getInstance().hasStartedActivities()) "true" else "false"
        // Stored tenant and Tenant.ENGLISH go through firstNonNull, so a missing tenant falls back
        // to English.
        headers["x-selected-tenant"] = Utilities
            .firstNonNull(preferenceManager.tenant, Tenant.ENGLISH)
            .getEnumName()
        headers["X-REGION-ID"] = preferenceManager.indiaRegion.code
        headers["X-TIMEZONE"] = TimeZone.getDefault().id
        // Campaign, media source and Android id pass through encodeHeaderValue, while the auth and
        // user tokens are written unencoded.
        headers["X-APPSFLYER-CAMPAIGN"] =
            Utils.encodeHeaderValue(preferenceManager.appsflyerCampaign)
        headers["X-APPSFLYER-MEDIA-SOURCE"] =
            Utils.encodeHeaderValue(preferenceManager.appsflyerMediaSource)
        headers["X-SESSION-COUNT"] = preferenceManager.sessionCount.toString()
        headers["X-APP-ID"] = "YOUR_APP_ID"

        val androidId = preferenceManager.androidId
        if (!androidId.isNullOrEmpty()) {
            headers["X-ANDROID-ID"] = Utils.encodeHeaderValue(androidId)
        }

        val authToken = preferenceManager.authToken
        if (!authToken.isNullOrEmpty()) {
            headers["X-AUTH-TOKEN"] = authToken
        }

        // User id and token are sent only while logged in, even if stored values remain after
        // logout.
        if (FirebaseUserUtils.isLoggedIn()) {
            val firebaseUserId = preferenceManager.firebaseUserId
            if (!firebaseUserId.isNullOrEmpty()) {
                headers["X-USER-ID"] = firebaseUserId
            }
            val firebaseUserToken = preferenceManager.firebaseUserToken
            if (!firebaseUserToken.isNullOrEmpty()) {
                headers["X-USER-TOKEN"] = firebaseUserToken
            }
        }

        // A short side of 600 dp or more counts as a tablet, so 600 gives Tablet and 599 gives
        // Phone.
        headers["X-DEVICE-TYPE"] =
            if (InShortsApp.getScreenShortSideDp() >= 600) {
                "Tablet"
            } else {
                "Phone"
            }

        return headers
    }
}
