/*
 * Maps a deck's ad settings from JSON: cover page image strings, a list of ad slot entries and one
 * bottom bar entry, each null when its key is missing.
 */
package com.lorvetro.app.network.models.deck

import com.google.gson.annotations.SerializedName
import com.lorvetro.app.network.models.config.AdSlotDfp
import com.lorvetro.app.network.models.config.BottomBarDfp

data class DeckAdConfig(
    @SerializedName("cover_page_images")
    val coverPageImages: List<String>?,
    @SerializedName("dfp_ad_slots")
    val dfpAdSlots: List<AdSlotDfp>?,
    @SerializedName("bottom_bar_dfp")
    val bottomBarDfp: BottomBarDfp?
)
