/*
 * Reads the device-unique ID property from a MediaDrm session, hashes it with SHA-256 and returns
 * the hex digest under "mediaId"; getDeviceId turns any failure in that chain into a
 * "mediaIdError" entry instead of throwing.
 */
package com.prirador.v2.android.sdk.utils

import android.media.MediaDrm
import android.os.Build
import java.security.MessageDigest
import java.util.UUID

/**
 * Provides a hashed device/media DRM identifier.
 */
internal class MediaDrmIdApi : DeviceIdApi {

    override suspend fun getDeviceId(): Map<String, String> {
        // runCatching covers session creation, the property read and hashing, so callers get a
        // one-entry map either way.
        return runCatching { readMediaDrmId() }
            .getOrElse { mapOf("mediaIdError" to "Failed to fetch media drm id") }
    }

    private fun readMediaDrmId(): Map<String, String> {
        val widevineUuid = UUID(-1301668207276963122L, -6645017420763422227L)

        val mediaDrm = MediaDrm(widevineUuid)
        val deviceUniqueId = try {
            mediaDrm.getPropertyByteArray(MediaDrm.PROPERTY_DEVICE_UNIQUE_ID)
        } finally {
            releaseDrm(mediaDrm)
        }

        val digest = MessageDigest.getInstance("SHA-256").apply {
            update(deviceUniqueId)
        }.digest()

        return mapOf("mediaId" to digest.toHexString())
    }

    private fun releaseDrm(drm: MediaDrm) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            drm.release()
        } else {
            @Suppress("DEPRECATION")
            drm.release()
        }
    }

}
