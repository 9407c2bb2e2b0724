/*
 * Holds device hardware, display and storage details as text, each tied to a JSON key through
 * Gson's SerializedName.
 */
package com.prirador.v2.android.sdk.intelligence

import com.google.gson.annotations.SerializedName

/**
 * All properties have defaults, giving a no-argument constructor, so Gson leaves empty text for
 * missing keys.
 */
data class DeviceMeta(
    @SerializedName("androidVersion")
    val androidVersion: String = "",
    @SerializedName("brand")
    val brand: String = "",
    @SerializedName("cpuType")
    val cpuType: String = "",
    @SerializedName("model")
    val model: String = "",
    @SerializedName("product")
    val product: String = "",
    @SerializedName("screenResolution")
    val screenResolution: String = "",
    @SerializedName("storageAvailable")
    val storageAvailable: String = "",
    @SerializedName("storageTotal")
    val storageTotal: String = "",
    @SerializedName("totalRAM")
    val totalRAM: String = ""
)
