package com.lorvetro.app.utils.ui

/**
 * Data class representing corner radius configuration
 */
data class CornerRadius(
    val topLeft: Float = 0f,
    val topRight: Float = 0f,
    val bottomLeft: Float = 0f,
    val bottomRight: Float = 0f
) {
    constructor(uniform: Float) : this(uniform, uniform, uniform, uniform)
    /**
     * Horizontal sets both top corners and vertical sets both bottom corners.
     */
    constructor(horizontal: Float, vertical: Float) : this(horizontal, horizontal, vertical, vertical)
    
    /**
     * Convert to array format expected by GradientDrawable
     */
    fun toRadiiArray(): FloatArray = floatArrayOf(
        topLeft, topLeft,     // top-left corner (x, y)
        topRight, topRight,   // top-right corner (x, y)
        bottomRight, bottomRight, // bottom-right corner (x, y)
        bottomLeft, bottomLeft    // bottom-left corner (x, y)
    )
}
