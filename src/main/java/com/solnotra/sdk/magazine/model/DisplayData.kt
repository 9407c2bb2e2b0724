/*
 * Carries the screen width and height, a theme color, and the night-mode and debug-overlay flags,
 * with value equality written by hand over all five fields.
 */
package com.solnotra.sdk.magazine.model

class DisplayData(
    val width: Int,
    val height: Int,
    val themeColor: Int,
    val isNightModeOn: Boolean,
    val isDebugOverlayEnabled: Boolean
) {
    override fun equals(other: Any?): Boolean {
        // A null or non-DisplayData argument returns false here; past this line, other is
        // smart-cast so the field checks can read its properties.
        other as? DisplayData ?: return false
        if (width != other.width) return false
        if (height != other.height) return false
        if (themeColor != other.themeColor) return false
        if (isNightModeOn != other.isNightModeOn) return false
        if (isDebugOverlayEnabled != other.isDebugOverlayEnabled) return false

        return true
    }

    /**
     * Folds the fields with multiplier 31 in the same order equals checks them, with booleans as 1
     * or 0, so equal objects hash alike.
     */
    override fun hashCode(): Int {
        var result = width.hashCode()
        result = 31 * result + height.hashCode()
        result = 31 * result + themeColor.hashCode()
        result = 31 * result + (if (isNightModeOn) 1 else 0)
        result = 31 * result + (if (isDebugOverlayEnabled) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "DisplayData(" +
            "width=$width, " +
            "height=$height, " +
            "themeColor=$themeColor, " +
            "isNightModeOn=$isNightModeOn, " +
            "isDebugOverlayEnabled=$isDebugOverlayEnabled" +
            ")"
    }
}
