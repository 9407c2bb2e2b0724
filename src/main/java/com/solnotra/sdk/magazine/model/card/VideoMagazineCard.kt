/*
 * A video card filled by Gson. Reading renderData before render_data is set throws.
 */
package com.solnotra.sdk.magazine.model.card

import com.google.gson.annotations.SerializedName
import com.solnotra.sdk.magazine.model.renderdata.VideoMagazineRenderData

class VideoMagazineCard protected constructor() : MagazineCard("", "", null) {
    @SerializedName("render_data")
    lateinit var renderData: VideoMagazineRenderData
        private set
}
