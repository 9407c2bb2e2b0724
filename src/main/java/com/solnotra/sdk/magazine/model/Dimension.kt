package com.solnotra.sdk.magazine.model

/**
 * A page's size in pixels; compared by value, so an unchanged size is not applied again.
 */
data class Dimension(val width: Int, val height: Int)
