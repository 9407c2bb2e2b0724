/*
 * Dot-indicator styling for a legacy magazine. The alignment, color, height and size are all
 * strings. It also holds an optional full-card share URL and a flag for whether dots show on the
 * first card.
 */
package com.solnotra.sdk.magazine.model.legacy

import com.google.gson.annotations.SerializedName

data class MagazineDots(
    @SerializedName("dot_alignment") var dotAlignment: String,
    @SerializedName("dot_color") var dotColor: String,
    @SerializedName("dot_height") var dotHeight: String,
    @SerializedName("dot_size") var dotSize: String,
    @SerializedName("full_card_share_url") var fullCardShareUrl: String?,
    @SerializedName("id") var id: Long,
    @SerializedName("magazine_id") var magazineId: Long,
    @SerializedName("show_dots_on_first_card") var showDotsOnFirstCard: Boolean
)
