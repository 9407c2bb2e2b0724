/*
 * Describes one carousel box in the legacy format, read from JSON. It holds the box spacing and
 * size, a click target, and the image, name and text used for sharing. The click and share heights
 * are strings, while the box dimensions are integers.
 */
package com.solnotra.sdk.magazine.model.legacy

import com.google.gson.annotations.SerializedName

data class Carousal(
    @SerializedName("box_distance") var boxDistance: Int,
    @SerializedName("box_height") var boxHeight: Int,
    @SerializedName("box_width") var boxWidth: Int?,
    @SerializedName("click_height") var clickHeight: String?,
    @SerializedName("click_url") var clickUrl: String?,
    @SerializedName("id") var id: Long,
    @SerializedName("image_url") var imageUrl: String?,
    @SerializedName("magazine_id") var magazineId: Long,
    @SerializedName("share_height") var shareHeight: String?,
    @SerializedName("share_image_url") var shareImageUrl: String?,
    @SerializedName("share_name") var shareName: String?,
    @SerializedName("share_text") var shareText: String?
)
