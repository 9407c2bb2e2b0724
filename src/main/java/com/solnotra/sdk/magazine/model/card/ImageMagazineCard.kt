/*
 * An image card that can be built directly, for example by FullPageImageMagazineCard, from an id,
 * a type, a subtype and image render data.
 */
package com.solnotra.sdk.magazine.model.card

import com.google.gson.annotations.SerializedName
import com.solnotra.sdk.magazine.model.renderdata.ImageMagazineRenderData

class ImageMagazineCard(magazineId: String, type: String, subType: String?,
                        @SerializedName("render_data") val renderData : ImageMagazineRenderData) : MagazineCard(magazineId, type, subType) {
    /**
     * A module-internal flag that stays null until code in the same module assigns it.
     */
    internal var enabled : Boolean? = null
}
