package com.lorvetro.app.network.models.overlay

import com.google.gson.annotations.SerializedName

/**
 * Data class to store the configurations for the overlay images
 * @param id - the id for this overlay
 * @param campaignId - the id for this campaign
 * @param rank - rank of this overlay
 * @param imageUrl - the url of the image
 * @param screenRegion - name of a [ScreenLocation]; if null or not a valid name, [screenLocation] is null
 * @param horizontalBias - [Float]... horizontal bias of the overlay
 * @param verticalBias - [Float]... vertical bias of the overlay
 * @param widthPercent - [Float]... width of the overlay as a percentage, [WIDTH_HEIGHT_ORIGINAL] for the original width
 * @param aspectRatio - aspect ratio of the overlay
 * @param startTime - start time of this overlay
 * @param endTime - end time of this overlay
 * @param isHideOnClick - Controls if this overlay should be hidden after being clicked
 * @property placedPosition - [Int]... the position at which the overlay is placed, [POSITION_UNPLACED] if not placed
 */
data class ImageOverlay(
    @SerializedName("id") val id: String,
    @SerializedName("campaign_id") val campaignId: String,
    @SerializedName("rank") val rank: Int,
    @SerializedName("image_url") val imageUrl: String,
    @SerializedName("screen_region") val screenRegion: String?,
    @SerializedName("horizontal_bias") val horizontalBias: Float?,
    @SerializedName("vertical_bias") val verticalBias: Float?,
    @SerializedName("width_percent") val widthPercent: Float,
    @SerializedName("aspect_ratio") val aspectRatio: String,
    @SerializedName("start_time") val startTime: Long,
    @SerializedName("end_time") val endTime: Long,
    @SerializedName("is_hide_on_click") val isHideOnClick: Boolean
) {
    // Screen corners with their horizontal and vertical bias
    enum class ScreenLocation(val horizontalBias: Float, val verticalBias: Float) {
        /**
         * Biases run from 0 at the left or top to 1 at the right or bottom, so TOP_RIGHT sits 90%
         * across and 10% down, inset from the edges.
         */
        TOP_LEFT(0.1f, 0.1f),
        TOP_RIGHT(0.9f, 0.1f),
        BOTTOM_LEFT(0.1f, 0.9f),
        BOTTOM_RIGHT(0.9f, 0.9f),
    }

    /**
     * This is a mapping of the mapped string
     * - [screenRegion] and the mapped position in the available [ScreenLocation]
     * - [screenRegion] should be a name of the enum Entry
     * - if name is incorrect or not match then it should be null
     * */
    val screenLocation: ScreenLocation?
        get() = try {
            // valueOf needs the exact, case-sensitive entry name; anything else, including the
            // fallback used for a null region, throws. Computed on each read: Gson builds overlays
            // without running the constructor, so a lazy delegate would be left null.
            ScreenLocation.valueOf(screenRegion ?: "")
        } catch (e: IllegalArgumentException) {
            null
        }

    /**
     * Flag set to determine if this particular overlay has been clicked
     */
    var isClicked: Boolean = false

    /**
     * Returns true if the overlay hides on click and has been clicked
     * */
    fun isOverlayHideable(): Boolean = isHideOnClick && isClicked

    companion object {
        const val WIDTH_HEIGHT_ORIGINAL = -1
        /**
         * -1 is outside any list index, so isUnplaced can tell an overlay not yet given a slot
         * from one placed at position 0.
         */
        const val POSITION_UNPLACED = -1
    }

    //Position at which this overlay has been placed
    var placedPosition = POSITION_UNPLACED

    // has this been allocated a position or not
    fun isUnplaced() = placedPosition == POSITION_UNPLACED
}
