package com.lorvetro.app.network.models.overlay

import com.google.gson.annotations.SerializedName

/**
 * Data class to store the user click responses for a particular campaign
 * @property campaignId - The campaignId for the information
 * @property clickedIds - The ids for the clicked overlays
 * @property clickCount - The number of clicks
 * */
data class ClickedOverlaysRequest(
        @SerializedName("campaign_id") val campaignId: String,
        @SerializedName("click_count") val clickCount: Int,
        @SerializedName("clicked_ids") val clickedIds: List<String>
)
