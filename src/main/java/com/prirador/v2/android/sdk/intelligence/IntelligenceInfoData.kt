/*
 * Holds a device risk report that Gson maps from JSON: flags for conditions such as rooting,
 * emulation, cloning, hooking, VPN or proxy use, plus identifiers, IP and SIM details and a nested
 * DeviceMeta. Every property has a default, so keys absent from the JSON leave false, zero, empty
 * text or null.
 */
package com.prirador.v2.android.sdk.intelligence

import com.google.gson.annotations.SerializedName

data class IntelligenceInfoData(
    @SerializedName("appTampering")
    val appTampering: Boolean = false,
    @SerializedName("cloned")
    val cloned: Boolean = false,
    @SerializedName("deviceId")
    val deviceId: String = "",
    @SerializedName("deviceMeta")
    val deviceMeta: DeviceMeta? = null,
    @SerializedName("emulator")
    val emulator: Boolean = false,
    @SerializedName("factoryReset")
    val factoryReset: Boolean = false,
    @SerializedName("factoryResetTime")
    val factoryResetTime: Long = 0,
    @SerializedName("geoSpoofed")
    val geoSpoofed: Boolean = false,
    @SerializedName("hooking")
    val hooking: Boolean = false,
    @SerializedName("ip")
    val ip: String = "",
    @SerializedName("ipDetails")
    val ipDetails: IpDetails? = null,
    @SerializedName("mirroredScreen")
    val mirroredScreen: Boolean = false,
    @SerializedName("newDevice")
    val newDevice: Boolean = false,
    @SerializedName("proxy")
    val proxy: Boolean = false,
    @SerializedName("remoteAppProviders")
    val remoteAppProviders: Boolean = false,
    @SerializedName("remoteAppProvidersCount")
    val remoteAppProvidersCount: Int = 0,
    @SerializedName("requestId")
    val requestId: String = "",
    @SerializedName("rooted")
    val rooted: Boolean = false,
    @SerializedName("simInfo")
    val simInfo: SimInfo? = null,
    @SerializedName("vpn")
    val vpn: Boolean = false,
    @SerializedName("sdkTsid")
    var sdkTsid: String = ""
)
