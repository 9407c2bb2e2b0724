/*
 * Holds one deserialized rectangular area of a page. Its four edges are fractions that are clamped
 * to 0..1 before width, height and center are derived. Subclasses add the content fields for each
 * kind of area. Each center is rescaled by normalizeCenter against the size on the same axis.
 */
package com.solnotra.sdk.magazine.model

import com.google.gson.annotations.SerializedName

sealed class AreaClassifier {

    @SerializedName("id")
    lateinit var id: String

    @SerializedName("display_type")
    var displayType: String? = null

    @SerializedName("type")
    private var type: String? = null

    @SerializedName("impression_url")
    var impressionUrl: String? = null

    @SerializedName("action_classifier")
    var actionClassifier: List<ActionClassifier>? = null

    @SerializedName("top_y")
    private var topY: Float = 0f

    @SerializedName("bottom_y")
    private var bottomY: Float = 0f

    @SerializedName("bottom_x")
    private var bottomX: Float = 0f

    @SerializedName("top_x")
    private var topX: Float = 0f

    private val clampedBottomY
        get() = bottomY.coerceIn(0f, 1f)

    private val clampedBottomX
        get() = bottomX.coerceIn(0f, 1f)

    private val clampedTopX
        get() = topX.coerceIn(0f, 1f)

    private val clampedTopY
        get() = topY.coerceIn(0f, 1f)

    val height
        get() = clampedBottomY - clampedTopY

    val width
        get() = clampedBottomX - clampedTopX

    val centerX
        get() = (clampedTopX + clampedBottomX).div(2).normalizeCenter(width)

    val centerY
        get() = (clampedTopY + clampedBottomY).div(2).normalizeCenter(height)

    /**
     * Maps a midpoint in the range dimen/2 to 1 - dimen/2 onto 0..1. For example, top 0.2 and
     * bottom 0.6 give height 0.4 and midpoint 0.4, so the result is (0.4 - 0.2) / 0.6 ≈ 0.33. A
     * span of 1 or more leaves no room to move, so 0.5 is returned.
     */
    private fun Float.normalizeCenter(dimen: Float) =
        if (dimen >= 1f) 0.5f else 1f.div(1f - dimen) * (this - dimen.div(2))
}
