package com.lorvetro.app.utils.ui

/**
 * Start and end colors of a gradient for light and dark mode, with border colors for each mode.
 */
data class GradientColorScheme(
    val lightStart: Int,
    val darkStart: Int,
    val lightEnd: Int,
    val darkEnd: Int,
    val lightBorder: Int,
    val darkBorder: Int
) {
    /**
     * The shorter forms reuse one start and one end color for both modes; the border takes the
     * start color, or the given one.
     */
    constructor(startColor: Int, endColor: Int) : this(startColor, startColor, endColor, endColor, startColor, startColor)
    constructor(startColor: Int, endColor: Int, borderColor: Int) : this(startColor, startColor, endColor, endColor, borderColor, borderColor)
}
