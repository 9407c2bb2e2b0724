/*
 * Reads ANDROID_ID from Settings.Secure for the device-id collector and always returns a map with
 * exactly one entry.
 */
package com.prirador.v2.android.sdk.utils

import android.provider.Settings

internal class AndroidIdApi(
    private val contentResolver: android.content.ContentResolver
): DeviceIdApi {

    override suspend fun getDeviceId(): Map<String, String> {
        return try {
            val androidId = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
            // A null value throws here and is caught, so the result becomes the androidIdError
            // entry instead.
            mapOf("androidId" to androidId!!)
        } catch(_: Throwable) {
            mapOf("androidIdError" to "Failed to fetch android id")
        }
    }

}
