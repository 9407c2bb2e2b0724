/*
 * Holds render settings for gallery cards as Gson fills them from the named JSON keys; the setters
 * are private, so callers can only read them.
 */
package com.solnotra.sdk.magazine.model.renderdata

import com.google.gson.annotations.SerializedName
import com.solnotra.sdk.magazine.model.Entity

class GalleryMagazineRenderData : RenderData() {
    @SerializedName("entities")
    var entities: List<Entity>? = null
        private set

    /**
     * Stays 0 when the key is absent.
     */
    @SerializedName("last_position")
    var lastPosition: Int = 0
        private set

    @SerializedName("contains_initial_video")
    private var containsInitialVideo: Boolean = false

    @SerializedName("fix_videos_from_bottom")
    var fixVideosFromBottom: Boolean? = null
        private set
}
