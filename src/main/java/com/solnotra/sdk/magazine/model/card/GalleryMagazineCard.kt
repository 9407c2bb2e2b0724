/*
 * A gallery card filled by Gson. Outside code can only read renderData, and reading it before
 * render_data is set throws.
 */
package com.solnotra.sdk.magazine.model.card

import com.google.gson.annotations.SerializedName
import com.solnotra.sdk.magazine.model.renderdata.GalleryMagazineRenderData

class GalleryMagazineCard protected constructor() : MagazineCard("", "", null) {
    @SerializedName("render_data")
    lateinit var renderData: GalleryMagazineRenderData
        private set
}
