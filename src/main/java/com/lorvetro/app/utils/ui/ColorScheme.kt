package com.lorvetro.app.utils.ui

/**
 * Data class representing a color scheme for a background and its border
 */
data class ColorScheme(
    val lightBackground: Int,
    val darkBackground: Int,
    val lightBorder: Int,
    val darkBorder: Int
) {
    /**
     * The shorter forms reuse one background for both modes; ColorScheme(c) puts c in all four
     * slots.
     */
    constructor(backgroundColor: Int, lightBorder: Int, darkBorder: Int) : this(backgroundColor, backgroundColor, lightBorder, darkBorder)
    constructor(backgroundColor: Int, borderColor: Int) : this(backgroundColor, backgroundColor, borderColor, borderColor)
    constructor(singleColor: Int) : this(singleColor, singleColor, singleColor, singleColor)
}
