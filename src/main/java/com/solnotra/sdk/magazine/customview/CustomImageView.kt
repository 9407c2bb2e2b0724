package com.solnotra.sdk.magazine.customview

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.solnotra.sdk.magazine.utils.TransformationUtils

/**
 * ImageView extension with advanced scaling modes and positions.
 *
 * This component extends [AppCompatImageView] to support different scale types
 * (like contain, fixed width/height) and precise alignment positions.
 */
internal class CustomImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /**
     * Display type values:
     * - 0: cover (default)
     * - 1: fixed width
     * - 2: fixed height
     * - 3: stretch
     * - 4: contain
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class DisplayType

    @DisplayType
    var displayType: Int = 0

    /**
     * Position for aligning the image within its bounds.
     * Value from 0.0 to 1.0, where:
     * - 0.0 = top/left aligned
     * - 0.5 = center aligned (default)
     * - 1.0 = bottom/right aligned
     */
    var displayPosition: Float = 0.5f

    /**
     * ImageView applies imageMatrix only in MATRIX scale type, so any other scale type would
     * ignore the matrix computed below.
     */
    init {
        // The image is placed through the image matrix
        scaleType = ImageView.ScaleType.MATRIX
    }

    /**
     * Recomputes the transformation matrix whenever layout, size, or content changes.
     * This respects displayType and displayPosition.
     */
    private fun updateImageMatrix() {
        // Normalize first so computeMatrix never receives a type outside 0..4 or a position
        // outside [0, 1].
        normalizeDisplayValues()

        val drawable = drawable ?: return
        val imageWidth = drawable.intrinsicWidth
        val imageHeight = drawable.intrinsicHeight
        val viewWidth = width - paddingLeft - paddingRight
        val viewHeight = height - paddingTop - paddingBottom

        // && binds tighter than ||. This is true when a known, non-negative intrinsic dimension
        // differs from the padded content size; for example, a 400x300 image in a 200x300 area
        // gives true.
        val needsTransform = imageWidth >= 0 && viewWidth != imageWidth ||
                imageHeight >= 0 && viewHeight != imageHeight

        // Drawables without an intrinsic size report -1 or 0. They are stretched over the content
        // area and get no matrix.
        val matrix =
            if (imageWidth <= 0 || imageHeight <= 0) {
                // No intrinsic size — fallback to full view
                drawable.setBounds(0, 0, viewWidth, viewHeight)
                null // no transformation matrix needed
            } else if (needsTransform) {
                // Compute transformation matrix based on display type
                if (displayType != 3) {
                    // Set drawable bounds to intrinsic dimensions unless stretching
                    drawable.setBounds(0, 0, imageWidth, imageHeight)
                }
                TransformationUtils.computeMatrix(
                    imageWidth, imageHeight,
                    viewWidth, viewHeight,
                    displayType, displayPosition
                )
            } else {
                // No transformation needed (already fits perfectly)
                drawable.setBounds(0, 0, imageWidth, imageHeight)
                null
            }

        // Apply the computed matrix
        imageMatrix = matrix
    }

    /**
     * Coerces invalid display values to safe defaults.
     * Ensures displayType is one of known values; otherwise defaults to 0.
     * Ensures displayPosition is in range [0f, 1f]; otherwise defaults to center (0.5f).
     */
    private fun normalizeDisplayValues() {
        displayType = coerceType(displayType)
        displayPosition = clampPosition(displayPosition)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        updateImageMatrix()
    }

    override fun setFrame(l: Int, t: Int, r: Int, b: Int): Boolean {
        // This runs before super.setFrame, so width and height still hold the old frame's values
        // here. onLayout repeats the update with the new size.
        updateImageMatrix()
        return super.setFrame(l, t, r, b)
    }

    companion object {

        /**
         * Checks if given type is one of supported values (0 to 4).
         */
        private fun isValidType(type: Int): Boolean {
            return type >= 0 && type < 5
        }

        /**
         * Checks that displayPosition is within [0f, 1f].
         */
        private fun isValidPosition(position: Float): Boolean {
            // A Float is tested against a Double range here. NaN falls outside it and falls back
            // to 0.5.
            return position in 0.0..1.0
        }

        /**
         * Returns the display type if valid; otherwise 0.
         */
        private fun coerceType(@DisplayType type: Int): Int {
            return if (isValidType(type)) type else 0
        }

        /**
         * Returns display position if valid; otherwise 0.5f (center).
         */
        private fun clampPosition(position: Float): Float {
            // Out-of-range values reset to center rather than to the nearest edge: 1.2 gives 0.5,
            // not 1.0.
            return if (isValidPosition(position)) position else 0.5f
        }

        /**
         * Parses a string value into the appropriate display type constant.
         *
         * @param typeStr String representation of the display type
         * @return The corresponding display type constant
         */
        @DisplayType
        fun parseDisplayType(typeStr: String?): Int {
            // Matching is case-sensitive, so null, "Cover" or any unknown string gives cover (0).
            return when (typeStr) {
                "cover" -> 0
                "contain" -> 4
                "fixed_width" -> 1
                "fixed_height" -> 2
                "stretch" -> 3
                else -> 0
            }
        }
    }
}
