package com.prirador.v2.android.sdk.utils

/**
 * One source of device identifiers (ANDROID_ID, advertising id, media DRM id). Each returns its
 * ids, or a single "...Error" entry when it cannot read them.
 */
internal interface DeviceIdApi {
    suspend fun getDeviceId(): Map<String, String>
}
