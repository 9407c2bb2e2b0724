/*
 * Legacy wrapper whose single data key holds the whole magazine payload.
 */
package com.solnotra.sdk.magazine.model.legacy

import com.google.gson.annotations.SerializedName

data class LegacyCustomCard(
    @SerializedName("data") var `data`: LegacyMagazineData
)
