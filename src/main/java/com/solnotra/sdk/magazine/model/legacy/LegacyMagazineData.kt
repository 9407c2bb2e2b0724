/*
 * The legacy magazine payload: a type string, the carousel boxes, the grouped cards and the dot
 * indicator settings.
 */
package com.solnotra.sdk.magazine.model.legacy

import com.google.gson.annotations.SerializedName

data class LegacyMagazineData(
    @SerializedName("type") var type: String,
    @SerializedName("carousal") var carousal: List<Carousal>,
    @SerializedName("magazine_cards") var magazineCards: List<Map<String, List<LegacyMagazineCard>>>,
    @SerializedName("magazine_dots") var magazineDots: List<MagazineDots>
)
