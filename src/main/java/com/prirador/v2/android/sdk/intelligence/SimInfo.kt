/*
 * Gson-mapped SIM summary; it defaults to no SIM ids and a zero count.
 */
package com.prirador.v2.android.sdk.intelligence

import com.google.gson.annotations.SerializedName

data class SimInfo(
    @SerializedName("simIds") val simIds: List<String> = emptyList(),
    @SerializedName("totalSimUsed") val totalSimUsed: Int = 0
)
