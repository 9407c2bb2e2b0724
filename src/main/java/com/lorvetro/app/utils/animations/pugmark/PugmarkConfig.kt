/*
 * Holds the text, highlight geometry, tooltip placement and colours that PugmarkOverlay reads; a
 * null colour leaves the inflated layout's own colour as is.
 */
package com.lorvetro.app.utils.animations.pugmark

import androidx.annotation.ColorInt
import androidx.annotation.StringRes

data class PugmarkConfig(
    @param:StringRes val titleRes: Int,
    @param:StringRes val bodyRes: Int,
    val highlightPaddingPx: Int,
    val highlightPaddingTopPx: Int,
    val highlightPaddingBottomPx: Int,
    val highlightShape: HighlightShape,
    val highlightCornerRadiusPx: Float,
    val tooltipPlacement: TooltipPlacement,
    val tooltipGapPx: Int,
    @param:ColorInt val scrimColor: Int?,
    @param:ColorInt val titleColor: Int?,
    @param:ColorInt val bodyColor: Int?,
    @param:ColorInt val tooltipBackgroundColor: Int?
) {
    enum class HighlightShape {
        OVAL,
        ROUND_RECT
    }

    /**
     * AUTO puts the tooltip above targets whose centre lies in the lower half of the overlay, and
     * below all others.
     */
    enum class TooltipPlacement {
        AUTO,
        ABOVE,
        BELOW
    }

    companion object
}
