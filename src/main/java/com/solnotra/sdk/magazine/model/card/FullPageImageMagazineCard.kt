/*
 * A Gson-built card whose render data is turned into an ImageMagazineCard by toImageMagazineCard.
 * The empty base arguments are placeholders for the values read from JSON.
 */
package com.solnotra.sdk.magazine.model.card

import com.google.gson.annotations.SerializedName
import com.solnotra.sdk.magazine.model.renderdata.ImageMagazineRenderData

class FullPageImageMagazineCard protected constructor() : MagazineCard("", "", null) {
    @SerializedName("render_data")
    private lateinit var renderData : ImageMagazineRenderData

    /**
     * Copies the id, type and subType together with renderData. Reading renderData throws if
     * render_data was never filled.
     */
    fun toImageMagazineCard() = ImageMagazineCard(magazineId, type, subType, renderData)
}
