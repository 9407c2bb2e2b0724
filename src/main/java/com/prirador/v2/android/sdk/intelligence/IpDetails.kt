/*
 * Gson-mapped IP lookup result whose JSON keys match the property names. Every field has a
 * default: empty strings, zero score and zero coordinates.
 */
package com.prirador.v2.android.sdk.intelligence

import com.google.gson.annotations.SerializedName

data class IpDetails(
    @SerializedName("asn") val asn: String = "",
    @SerializedName("city") val city: String = "",
    @SerializedName("country") val country: String = "",
    @SerializedName("fraudScore") val fraudScore: Int = 0,
    @SerializedName("isp") val isp: String = "",
    @SerializedName("latitude") val latitude: Double = 0.0,
    @SerializedName("longitude") val longitude: Double = 0.0,
    @SerializedName("region") val region: String = ""
)
